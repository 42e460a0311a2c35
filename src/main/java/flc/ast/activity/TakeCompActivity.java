/*
 * Plays back the clip whose path is in the static videoPath, with a play button, a seek bar
 * measured in seconds, time labels and three save buttons. While playback runs, a runnable that
 * reposts itself on mHandler refreshes the time label and seek bar every 500 ms; startTime adds it
 * and stopTime removes it. A save click shows a dialog and, 500 ms later, runs a SaveVideoTask
 * whose callback closes that dialog. videoPath must be set before this activity opens.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTakeCompBinding;

import genius.android.yingyu.R;

import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.TimeUtil;

public class TakeCompActivity extends BaseAc<ActivityTakeCompBinding> {

    /**
     * Written by TakeVideoActivity in onVideoTaken and copied from by SaveVideoCallback; null or
     * empty means there is no clip to play.
     */
    public static String videoPath;
    private Handler mHandler = new Handler();
    /**
     * Clip duration in milliseconds from MediaUtil.getDuration, set in initData; it feeds the seek
     * bar maximum and the total-time label.
     */
    private long videoLength;

    @Override
    public int onCreate() {
        return R.layout.activity_take_comp;
    }

    @Override
    public void initData() {
        // With no path the player is never set up; mHandler exists from the start, so onResume
        // and onStop still run.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        setPlayer();
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.downloadVideoText.setOnClickListener(this);
        mDataBinding.savePriText.setOnClickListener(this);
        mDataBinding.savePubText.setOnClickListener(this);
        mDataBinding.playImage.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        String msg;
        int saveMode;
        // The three save cases differ only in the mode passed on; SaveVideoCallback uses that mode
        // to pick the target folder and the toast.
        switch (view.getId()) {
            case R.id.tvDownloadVideo:
                msg = getString(R.string.save_video_ing);
                saveMode = 0;
                moveToAlbum(msg, saveMode);
                break;
            case R.id.tvSavePub:
                msg = getString(R.string.save_video_ing);
                saveMode = 1;
                moveToAlbum(msg, saveMode);
                break;
            case R.id.tvSavePri:
                msg = getString(R.string.save_video_ing);
                saveMode = 2;
                moveToAlbum(msg, saveMode);
                break;
            case R.id.ivVideoPlay:
                // The button icon and the update timer follow the player state: pausing stops the
                // timer so the labels freeze, and starting restarts it.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playImage.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
        }
    }

    private void moveToAlbum(String msg, int saveMode) {
        showDialog(msg);
        // The task runs on this thread's looper 500 ms after the dialog appears; the dialog stays
        // up until SaveVideoCallback.accept dismisses it.
        new Handler().postDelayed(new SaveVideoTask(this, saveMode), 500);
    }

    private void setPlayer() {
        // The seek bar range is the duration in whole seconds;
        // onStopTrackingTouch turns progress back into the milliseconds seekTo takes.
        mDataBinding.progressSeekBar.setMax((int) (videoLength / 1000));
        mDataBinding.currentTimeText.setText("00:00");
        mDataBinding.totalTimeText.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.progressSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: releasing the thumb at 42 seeks to 42,000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the labels and seek bar reset, the icon changes to the one set on
                // pause, and the timer stops, so the next click starts playback again from near
                // the beginning.
                mDataBinding.currentTimeText.setText("00:00");
                mDataBinding.progressSeekBar.setProgress(0);
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.currentTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Example: a position of 12,750 ms gives progress 12, in the same whole-second units
            // as the maximum.
            mDataBinding.progressSeekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            // By reposting itself, the runnable keeps the updates going until stopTime removes it.
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops every pending post of this runnable, so even if startTime ran
        // twice, one call stops all of them.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the clip from near the start and begins playback and the timer, so
        // the activity never keeps the earlier position after a resume.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playImage.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only the label timer stops here; the video view itself is not paused in this method.
        stopTime();
    }
}
