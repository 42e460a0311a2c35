/*
 * Lists the device's audio files after the audio permission is granted, lets the user mark exactly
 * one of them, and hands its path to AudioFormatActivity. getData loads the media off the main
 * thread and fills listShow. oldPosition and selPath track the single current choice between taps.
 * Import is refused until a choice exists.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.AudioAdapter;
import flc.ast.databinding.ActivitySelAudioBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import k4.AudioItem;

import stark.common.basic.media.MediaInfo;
import stark.common.basic.media.MediaLoader;
import stark.common.basic.media.bean.AudioBean;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class SelAudioActivity extends BaseAc<ActivitySelAudioBinding> {
    private AudioAdapter audioAdapter;
    /**
     * Index of the currently marked item; it starts at 0, so the first tap un-marks item 0 before
     * marking the tapped one.
     */
    private int oldPosition = 0;
    /**
     * Stays null until an item is tapped, which import treats as no choice made.
     */
    private String selPath;
    private List<AudioItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_sel_audio;
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.audioList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        audioAdapter = new AudioAdapter();
        mDataBinding.audioList.setAdapter(audioAdapter);
        audioAdapter.setOnItemClickListener(this);
        mDataBinding.importText.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvSelAudioImport:
                // An empty or null selPath means nothing has been picked yet.
                if (TextUtils.isEmpty(selPath)) {
                    ToastUtils.showShort(getString(R.string.please_select_audio));
                    return;
                }
                // The path is passed through a static field, which must be set before the next
                // screen starts.
                AudioFormatActivity.audioPath = selPath;
                startActivity(AudioFormatActivity.class);
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Moves the single mark: with item 0 marked, tapping item 3 clears and redraws item 0,
        // then marks item 3 and stores its path.
        audioAdapter.getItem(oldPosition).selected = false;
        audioAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        audioAdapter.getItem(position).selected = true;
        audioAdapter.notifyItemChanged(position);
        selPath = audioAdapter.getItem(position).path;
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<AudioBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<AudioBean>> emitter) {
                List<AudioBean> listAll = MediaLoader.loadAudio();
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<AudioBean> list) {
                listShow.clear();
                // A null result is treated like an empty device, so the empty layout is shown.
                if (list != null) {
                    for (MediaInfo info : list) {
                        File file = FileUtils.getFileByPath(info.getPath());
                        // If no File is found for the path, -1 is used as the timestamp and is
                        // still formatted as a date.
                        long time = file == null ? -1 : file.lastModified();
                        // Size is shown in a fitted unit with precision 3, and the date in
                        // year-month-day form; each item starts unselected.
                        AudioItem bean = new AudioItem(info.getName(), info.getPath(), info.getUri(), ConvertUtils.byte2FitMemorySize(info.getSize(), 3), TimeUtils.millis2String(time, "yyyy年MM月dd日"), false);
                        listShow.add(bean);
                    }
                }
                // With items, the list shows and bottomLayout is hidden; with none, the reverse.
                if (listShow.size() > 0) {
                    audioAdapter.setList(listShow);
                    mDataBinding.audioList.setVisibility(View.VISIBLE);
                    mDataBinding.bottomLayout.setVisibility(View.GONE);
                } else {
                    mDataBinding.audioList.setVisibility(View.GONE);
                    mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void getPermission() {
        // Media loading happens only in onGranted, so the list stays empty if the permission is
        // refused.
        StkPermissionHelper.permission("stark.permission.ACCESS_AUDIO").reqPermissionDesc(getString(R.string.get_audio_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }
}
