/*
 * Rotates the video at the static videoPath a quarter turn either way, previews it in a VideoView
 * with a seek bar and copies it to public storage. flag picks the angle (0 gives 90, 1 gives 270),
 * and isImage is passed through to the converter as its third argument. Each successful rotation
 * replaces videoPath, so later rotations and saves use the newest output. Playback progress comes
 * from mTaskUpdateTime on mHandler: startTime posts it, it reposts itself, and stopTime removes it
 * on pause, completion and onStop.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoRotateBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import convert.ConvertListener;
import convertprovider.ConverterProvider;

public class VideoRotateActivity extends BaseAc<ActivityVideoRotateBinding> {

    /**
     * Static and read in initData; startRotate overwrites it with each converted file, so a second
     * rotation starts from the first one's result.
     */
    public static String videoPath;
    /**
     * Duration in milliseconds; setPlayer divides it by 1000 for the seek bar maximum.
     */
    private long videoLength;
    private Handler mHandler = new Handler();
    /**
     * Toggled by the ivTurnJx button and passed unchanged to the rotate call; the llTurnJx
     * highlight shows its current value.
     */
    private boolean isImage;
    /**
     * Angle choice read by the generate handler: 0 (the default) gives 90 degrees and 1 gives 270.
     */
    private int flag = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_video_rotate;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoRotateBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivTurnLeft.setOnClickListener(this);
        mDataBinding.ivTurnRight.setOnClickListener(this);
        mDataBinding.ivTurnJx.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // With no path the player is never set up; mHandler exists from the start, so startTime
        // and stopTime still run.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    private void setPlayer() {
        // Whole seconds: a 125400 ms video gives a maximum of 125, and integer division drops the
        // 400 ms remainder.
        mDataBinding.sbVideo.setMax((int) (videoLength / 1000));
        mDataBinding.tvVideoSbLeft.setText("00:00");
        mDataBinding.tvVideoSbRight.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.sbVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress counts seconds, so it is scaled back to milliseconds; seeking only when
                // the touch ends avoids one seek per drag step.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms sets the player at the start so a frame can show before playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoSbLeft.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mediaPlayer.seekTo(1);
                // The ticker is stopped so it no longer reposts after playback has ended.
                stopTime();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
            // Only flips the stored value; it takes effect at the next generate press.
            case R.id.ivTurnJx:
                if (isImage) {
                    isImage = false;
                    mDataBinding.llTurnJx.setBackground(null);
                } else {
                    isImage = true;
                    mDataBinding.llTurnJx.setBackgroundResource(R.drawable.kk001);
                }
                break;
            case R.id.ivTurnLeft:
                // clearSelection removes both highlights before one is set, so only one direction
                // is ever marked.
                flag = 0;
                clearSelection();
                mDataBinding.llTurnLeft.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.ivTurnRight:
                flag = 1;
                clearSelection();
                mDataBinding.llTurnRight.setBackgroundResource(R.drawable.kk001);
                break;
            case R.id.ivGenerate:
                // The isImage branches pass the same value that is tested, so this amounts to
                // startRotate(flag == 0 ? 90 : 270, isImage).
                if (flag == 0) {
                    if (isImage) {
                        startRotate(90, true);
                    } else {
                        startRotate(90, false);
                    }
                } else if (flag == 1) {
                    if (isImage) {
                        startRotate(270, true);
                    } else {
                        startRotate(270, false);
                    }
                }
                break;
            case R.id.ivVideoPlay:
                // Icon, VideoView state and ticker change together, so the bar advances only while
                // the video plays.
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
        }
    }

    /**
     * The parameter shadows the field. The dialog opens at 0% and is shown again with each
     * progress value. On success, the new file becomes videoPath and plays from the start; on
     * failure, videoPath is kept and a toast is shown.
     */
    private void startRotate(int degree, boolean isImage) {
        showDialog(getString(R.string.rotate_video_ing) + 0 + getString(R.string.unit_percent));
        ConverterProvider.converter.rotate(videoPath, degree, isImage, new ConvertListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                videoPath = path;
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.rotate_video_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onFailure(String err) {
                dismissDialog();
                ToastUtils.showShort(R.string.rotate_video_def);
            }
        });
    }

    private void clearSelection() {
        mDataBinding.llTurnLeft.setBackground(null);
        mDataBinding.llTurnRight.setBackground(null);
    }

    /**
     * Shows the saving dialog, waits 1 s, then copies videoPath to public storage inside
     * doBackground. accept ignores the emitted value: it hides the dialog, shows a toast and
     * finishes the activity 500 ms later.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String path) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(() -> finish(), 500);
                    }
                });
            }
        }, 1000);
    }

    private void startTime() {
        // post runs the first update at once; after that, the task schedules itself every 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the pending run ends the self-scheduling loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the activity resumes, playback restarts from the beginning and the ticker
        // starts again.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the ticker so no label or bar updates are posted while the activity is stopped.
        stopTime();
    }

    /**
     * Refreshes the elapsed label and the seek bar every 500 ms. The bar's progress and max both
     * count whole seconds, so the two use the same unit.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoSbLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sbVideo.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            // Posting itself again keeps the loop going until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };
}
