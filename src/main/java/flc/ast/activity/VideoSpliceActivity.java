/*
 * An Android screen that keeps an ordered list of video paths, seeded from the static videoPath,
 * and lets the user add or replace entries through SelVideoActivity results and swap neighbours in
 * a horizontal list. Generate merges the list through ConverterProvider's converter; on success
 * the merged file becomes videoPath and plays in a VideoView. A seek bar and a time label follow
 * playback through a Handler task that reposts itself every 500 ms. startTime and stopTime start
 * and stop that task around playing, pausing, completion and onStop. Export copies videoPath to
 * public storage off the main thread.
 */
package flc.ast.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.VideoSpliceAdapter;
import flc.ast.databinding.ActivityVideoSpliceBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import convert.ConvertListener;
import convertprovider.ConverterProvider;

public class VideoSpliceActivity extends BaseAc<ActivityVideoSpliceBinding> {

    /**
     * Static, so every instance of this screen shares it. initData reads it as the first clip, a
     * successful merge overwrites it, and saveVideo copies whatever it holds.
     */
    public static String videoPath;
    /**
     * The order of this list is the order of the paths handed to merge, and the adapter displays
     * the same list.
     */
    private List<String> listSplice = new ArrayList<>();

    private VideoSpliceAdapter spliceAdapter;

    /**
     * Created with the activity and used only to run and cancel mTaskUpdateTime.
     */
    private Handler mHandler = new Handler();
    /**
     * Index of the tapped item, kept until the 1003 result comes back and replaces that entry.
     */
    private int selPosition;
    /**
     * Duration of the current clip in milliseconds, as the seek-bar and time-label code divides it
     * by 1000 and formats it.
     */
    private long videoLength;

    /**
     * Needs at least two paths. Otherwise it shows a toast and returns before any converter call.
     */
    private void mergeVideo() {
        if (listSplice.size() < 2) {
            ToastUtils.showShort(R.string.please_select_one);
            return;
        }

        // A separate list object is passed, so later edits to listSplice don't change the list
        // given to merge.
        ArrayList<String> videoPaths = new ArrayList<>();
        for (String name : listSplice) {
            videoPaths.add(name);
        }
        ConvertListener listener = new ConvertListener() {
            @Override
            public void onFailure(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.splice_def));
            }

            @Override
            public void onProgress(int progress) {
                // Each progress callback rewrites the dialog text, e.g. 42 gives the splicing
                // text, then 42, then the percent unit.
                showDialog(getString(R.string.splice_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outputPath) {
                dismissDialog();
                videoPath = outputPath;
                videoLength = MediaUtil.getDuration(videoPath);
                // The seek bar range is in whole seconds of the duration; a 95000 ms clip gives 95.
                mDataBinding.sbVideoSplice.setMax((int) (videoLength / 1000));
                mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
                mDataBinding.videoView.setVideoPath(videoPath);
                // Moves to 1 ms, just past the start, before playback begins.
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }
        };
        ConverterProvider.converter.merge(videoPaths, listener);
    }

    //交换列表中的元素
    private void swapVideo(int pos1, int pos2) {
        String temp = listSplice.get(pos1);
        listSplice.set(pos1, listSplice.get(pos2));
        listSplice.set(pos2, temp);
        spliceAdapter.selectedPosition = 0;
        spliceAdapter.setList(listSplice);
        spliceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // This local shadows the static field, so added or replaced clips never change the clip
        // that plays or is exported.
        String videoPath;
        // Result of the add button: the new path goes to the front, so [A] becomes [N, A].
        if (requestCode == 1002) {
            videoPath = (String) data.getSerializableExtra("VideoPath");
            listSplice.add(0, videoPath);
            spliceAdapter.selectedPosition = 0;
            spliceAdapter.setList(listSplice);
            spliceAdapter.notifyDataSetChanged();
        } else if (requestCode == 1003) {
            videoPath = (String) data.getSerializableExtra("VideoPath");
            listSplice.set(selPosition, videoPath);
            spliceAdapter.selectedPosition = 0;
            spliceAdapter.setList(listSplice);
            spliceAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows a dialog and waits 1000 ms before the copy starts. The copy runs in doBackground, and
     * accept then dismisses the dialog and posts a FinishActivityRunnable for this activity 500 ms
     * later.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        // The empty string only signals that the copy returned, and accept ignores
                        // its value.
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new FinishActivityRunnable(VideoSpliceActivity.this), 500);
                    }
                });

            }
        }, 1000);
    }

    /**
     * Uses videoLength, so initData reads the duration first. The seek listener acts only when the
     * finger lifts, so dragging doesn't seek on every step.
     */
    private void setPlayer() {
        mDataBinding.sbVideoSplice.setMax((int) (videoLength / 1000));
        mDataBinding.tvPlayTime.setText("00:00");
        mDataBinding.tvTotalTime.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideoSplice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds and VideoView.seekTo takes milliseconds.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label, bar and icon go back to their start state, and the
                // refresh loop stops so it no longer overwrites them.
                mDataBinding.tvPlayTime.setText("00:00");
                mDataBinding.sbVideoSplice.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Posts the refresh task to run at once, after which it keeps reposting itself.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * Removes any pending run of the task, which ends the loop.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each run reads the current position twice, once for the mm:ss label and once for the bar in
     * seconds.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvPlayTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Progress is written in the same seconds as the max set in setPlayer and onSuccess,
            // keeping the bar and its range consistent.
            mDataBinding.sbVideoSplice.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            // Reposting here keeps the loop alive until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Returns the layout resource for this screen.
     */
    @Override
    public int onCreate() {
        return R.layout.activity_video_splice;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.deriveText.setOnClickListener(this);
        mDataBinding.generateImage.setOnClickListener(this);
        mDataBinding.addImage.setOnClickListener(this);
        mDataBinding.rvVideoSpliceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        spliceAdapter = new VideoSpliceAdapter();
        mDataBinding.rvVideoSpliceList.setAdapter(spliceAdapter);
        spliceAdapter.setOnItemClickListener(this);
        // Only the swap view is registered for child clicks, so onItemChildClick sees just that
        // id.
        spliceAdapter.addChildClickViewIds(R.id.ivVideoSpliceItemSwap);
        spliceAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public void initData() {
        // Without a path nothing is listed and setPlayer is skipped; mHandler exists from the
        // start, so onResume's startTime still runs.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // The duration is read before setPlayer, which sets the bar maximum and total time from
        // it.
        videoLength = MediaUtil.getDuration(videoPath);
        listSplice.add(videoPath);
        spliceAdapter.setList(listSplice);
        setPlayer();
    }

    @Override
    public void onClickCallback(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ivVideoSpliceAdd:
                intent = new Intent(mContext, SelVideoActivity.class);
                intent.putExtra("Again", true);
                // Request code 1002 is the one onActivityResult treats as an insert at the front.
                startActivityForResult(intent, 1002);
                break;
            case R.id.ivGenerate:
                mergeVideo();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // Toggles by the player's real state and keeps the icon and refresh loop in step
                // with it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPosition = position;
        Intent intent = new Intent(mContext, SelVideoActivity.class);
        intent.putExtra("Again", true);
        startActivityForResult(intent, 1003);
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int id = view.getId();
        if (id != R.id.ivVideoSpliceItemSwap) {
            return;
        }
        // Swaps with the next item; the last item shows no swap control, as position + 1 is past
        // the end there.
        swapVideo(position, position + 1);
    }

    @Override
    public void onResume() {
        super.onResume();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }
}
