/*
 * Plays the video at the static videoPath, lets the user type a caption and pick its color, and
 * exports the video with that caption drawn on top. initData reads the duration, then wires the
 * player and seek bar through setPlayer, sizes the text overlay through setSticker, and fills the
 * color strip. While playback runs, a Handler task refreshes the time label and seek bar every 500
 * ms; it starts and stops together with play and pause. The generate button hands the export to
 * ViewTextExportCallback, which reads the overlay view and the measured video size from this
 * activity.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityViewTextBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import util.ColorListUtil;

import bean.ColorItem;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

public class ViewTextActivity extends BaseAc<ActivityViewTextBinding> {

    /**
     * Read by initData and, as the export source, by ViewTextExportCallback; it has to be set
     * before this screen starts, and null or empty makes initData skip all setup.
     */
    public static String videoPath;
    /**
     * Duration as returned by MediaUtil.getDuration; setPlayer divides it by 1000 for the seek bar
     * range and formats it for the total-time label.
     */
    private long videoLength;

    private Handler mHandler = new Handler();
    private ColorAdapter colorAdapter;

    /**
     * Filled in onPrepared from the decoded frame size and read by ViewTextExportCallback to size
     * the caption sticker; until the player is prepared both stay 0.
     */
    int videoWidth;
    int videoHeight;

    /**
     * Index of the currently selected color; it starts at 0 to match the first entry, which
     * initData adds with true and whose color is also the initial text color.
     */
    private int oldPosition = 0; //保存旧值

    private List<ColorItem> listColor = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_view_text;
    }

    @Override
    public void initView() {
        mDataBinding.ivViewTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // These four views share onClickCallback, which tells them apart by id.
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        mDataBinding.ivVideoTextComp.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);

        mDataBinding.rvText.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvText.setAdapter(colorAdapter);
        // Color taps go to onItemClickCallback.
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // TextUtils.isEmpty also covers null; without a path the player, seek bar, overlay sizing
        // and color list all stay unset.
        if (TextUtils.isEmpty(videoPath)) return;

        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
        setSticker();
        ColorListUtil.addColor("#000000", true, listColor);
        ColorListUtil.addColor("#FFFFFF", false, listColor);
        ColorListUtil.addColor("#D8D8D8", false, listColor);
        ColorListUtil.addColor("#FF8F8F", false, listColor);
        ColorListUtil.addColor("#FFBE46", false, listColor);
        ColorListUtil.addColor("#FFEB47", false, listColor);
        ColorListUtil.addColor("#9BDC3D", false, listColor);
        ColorListUtil.addColor("#45C965", false, listColor);
        ColorListUtil.addColor("#4FADB6", false, listColor);
        ColorListUtil.addColor("#3C49DD", false, listColor);
        ColorListUtil.addColor("#6140AA", false, listColor);
        ColorListUtil.addColor("#C050DE", false, listColor);
        ColorListUtil.addColor("#E74F8E", false, listColor);
        listColor.add(new ColorItem("#C82222", false));
        Log.e("TAG", "initData: " + listColor.size());
        // setList runs only after all fourteen entries are added, so the strip appears complete at
        // once.
        colorAdapter.setList(listColor);
        mDataBinding.tvText.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> o, @NonNull View v, int position) {
        // The old selection is cleared before the new one is set, and only those two rows are
        // refreshed; tapping the entry that is already selected clears and resets the same row, so
        // it stays selected. Going from entry 0 to entry 3 redraws rows 0 and 3 and sets
        // oldPosition to 3.
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        // The item's color string goes through Color.parseColor, so it must be in a format that
        // method accepts or the call throws.
        mDataBinding.tvText.setTextColor(Color.parseColor(colorAdapter.getItem(position).color));
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDeriveVideo: //导出到相册
                saveVideo();
                break;

            case R.id.ivVideoPlay: //视频播放预览
                // The play icon and the update task follow the VideoView state: pause stops the
                // timer, start restarts it.
                if (mDataBinding.videoView.isPlaying()) { //播放状态，点击后暂停
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else { //暂停状态，点击后播放
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;

            case R.id.ivVideoTextComp: //视频加字完成
                // Only a completely empty field is rejected; text made of spaces passes and
                // becomes the caption.
                if (mDataBinding.etText.getText().toString().isEmpty()) {
                    ToastUtils.showShort(getString(R.string.please_input_text2));
                    return;
                }
                // The caption moves from the input box to the overlay and the box is cleared, so
                // later typing doesn't change the overlay until this button is pressed again.
                mDataBinding.tvText.setText(mDataBinding.etText.getText().toString());
                mDataBinding.etText.setText("");
                break;

            case R.id.ivGenerate: //生成功能
                videoText();
                break;
        }
    }

    /**
     * 保存视频
     */
    private void saveVideo() {
        // The dialog shows first and the copy starts 1000 ms later in a background task; when that
        // reports back, the dialog closes, a toast shows, and FinishActivityRunnable is posted 500
        // ms after that.
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The empty string is only a signal that lets accept run; its value is
                        // never read.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new FinishActivityRunnable(ViewTextActivity.this), 500);
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // The seek bar range is the duration in whole seconds, and its progress is filled the
        // same way in mTaskUpdateTime; the seek listener turns the progress back into the
        // milliseconds seekTo takes.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvCurrentTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));

        //绑定进度条监听事件
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeking happens only when the finger lifts, not on each progress step; progress
                // 42 seeks to 42000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms puts the player just past the start; the completion listener and
        // onResume do the same.
        mDataBinding.videoView.seekTo(1);

        //播放完成监听
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label, seek bar and icon return to the start state and the
                // timer stops, so the next play tap begins from the top.
                mDataBinding.tvCurrentTime.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void setSticker() {
        //视频加载就绪时，获取视频尺寸
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });

        //视频控件布局变化时，使文字层与视频控件尺寸一致
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The cast needs tvText's parent to be a RelativeLayout. Giving the overlay the
                // video view's size means the bitmap taken from tvText at export covers the same
                // area as the video; a video view of 1080 by 608 pixels yields an overlay of
                // exactly that size.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mDataBinding.tvText.getLayoutParams();
                layoutParams.width = right - left;
                layoutParams.height = bottom - top;
                mDataBinding.tvText.setLayoutParams(layoutParams);
            }
        });
    }

    private void startTime() {
        // post runs the first update at once; the task then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops any pending run of the task, which breaks its self-reposting loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvCurrentTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // The position in milliseconds becomes whole seconds on the seek bar: 75400 ms gives
            // progress 75.
            mDataBinding.sbVideo.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(this, 500);
        }
    };

    private void videoText() {
        // The export work lives in ViewTextExportCallback, which keeps this activity to read the
        // overlay view and the video size.
        RxUtil.create(new ViewTextExportCallback(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // 重新开始播放
        mDataBinding.videoView.seekTo(1);
        // Each resume restarts playback from the start along with the timer, and the icon shows
        // the pause state to match.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the timer stops here; without this its loop would keep updating views while the
        // screen is hidden.
        stopTime();
    }
}
