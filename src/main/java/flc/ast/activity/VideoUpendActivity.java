/*
 * Plays the video at the static videoPath, reverses it through ConverterProvider on request, plays
 * the reversed result and copies the current videoPath to public storage. initData measures the
 * duration and sets up the player once the path is non-empty. A successful reversal overwrites
 * videoPath, so both the next reversal and saving act on that output. A Runnable that reposts
 * itself on mHandler every 500 ms keeps the time label and seek bar in step, and it is started and
 * stopped along with playback.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.blankj.utilcode.util.ToastUtils;

import convertprovider.ConverterProvider;
import convert.ConvertListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 倒放视频
 */
public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Set before launch and replaced by each reversal's output. Saving copies whatever it holds,
     * which is the source file if nothing was reversed.
     */
    public static String videoPath;
    private Handler mHandler = new Handler();
    /**
     * Duration in ms, read once in initData. It sets the seek bar max and the end label.
     */
    private long videoLength;
    
    /**
     * Each progress call reopens the dialog with the percent and the unit string. Success loads
     * and plays the reversed file and starts the ticker. Failure only dismisses the dialog and
     * shows a toast, leaving videoPath unchanged.
     */
    private void startUpend() {
        ConverterProvider.converter.reverseVideo(videoPath, new ConvertListener() {
            @Override
            public void onSuccess(String outPutPath) {
                dismissDialog();
                videoPath = outPutPath;
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.setVideoPath(videoPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String message) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.upend_def));
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.upend_video_ing) + progress + getString(R.string.unit_percent));
            }
        });
    }

    /**
     * Shows the dialog and waits 1000 ms, then copies videoPath in RxUtil's background step. On
     * emission it dismisses the dialog, shows a toast and schedules FinishActivityRunnable 500 ms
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
                        FileP2pUtil.copyPrivateVideoToPublic(mContext,videoPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new FinishActivityRunnable(VideoUpendActivity.this), 500);
                    }
                });
            }
        }, 1000);
    }

    private void setPlayer() {
        // The seek bar works in whole seconds. 75,400 ms gives max 75, and releasing the thumb at
        // 30 seeks to 30,000 ms.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.tvStartVideo.setText("00:00");
        mDataBinding.tvEndVideo.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is in seconds and seekTo takes milliseconds.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms puts the player at the start before any play call.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvStartVideo.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops every pending post of the ticker, ending its reposting loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvStartVideo.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivGenerate.setOnClickListener(this);
        mDataBinding.tvDeriveVideo.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // An empty path returns before this point, so setPlayer never runs; mHandler exists from
        // the start, so onResume's startTime still runs.
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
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
            case R.id.ivGenerate:
                // A reversal takes whatever videoPath currently holds, so pressing this twice
                // reverses the previous output.
                startUpend();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts playback from the start and starts the ticker, including the first
        // resume after creation.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the ticker is stopped; onResume restarts it together with playback.
        stopTime();
    }
}
