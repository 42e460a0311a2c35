/*
 * Lets the user choose a clip range on a track view, cuts that range out of the static videoPath
 * through ConverterProvider's converter, previews the result and copies it to public storage. The
 * track listener keeps mCutStartTime and mCutEndTime current, and cutVideo reads them when
 * generate is pressed. cutPath starts as the source path and is replaced by each successful cut,
 * so saveVideo copies the latest output. A Handler ticker started by startTime and removed by
 * stopTime keeps the elapsed-time label and seek bar in step with playback.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import convert.ConvertListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoCutBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;


import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import convertprovider.ConverterProvider;

import track.ClipVideoListener;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> {
    private Handler mHandler = new Handler();
    /**
     * Source video path read by initData; an empty value leaves the screen unloaded.
     */
    public static String videoPath = "";
    /**
     * Path that is previewed and saved: the source until a cut succeeds, then that cut's output.
     */
    public static String cutPath = "";
    private long videoLength;
    /**
     * Cut range as the track view reports it, passed unchanged to the converter; it starts as 0
     * and videoLength.
     */
    private long mCutStartTime;
    private long mCutEndTime;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoCutActivity.this.onBackPressed();
            }
        });
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.generateImage.setOnClickListener(this);
        mDataBinding.deriveText.setOnClickListener(this);

        // Puts the track view into clip mode, so dragging it reports a start and end range through
        // the listener below.
        mDataBinding.trackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        mDataBinding.trackView.setMode(TrackModel.ClipMode.CLIP);
        mDataBinding.trackView.setClipVideoListener(new ClipVideoListener() {
            @Override
            public void onClipSet(long setSize, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
                // onClipSet and onClipDrag both show the range on the time labels and store it, so
                // the values cutVideo reads match what is displayed; the other callbacks do
                // nothing.
                mDataBinding.leftTimeText.setText(TimeUtil.getMmss(startTime));
                mDataBinding.rightTimeText.setText(TimeUtil.getMmss(endTime));
                mCutStartTime = startTime;
                mCutEndTime = endTime;
            }

            @Override
            public void onClipDrag(long offsetTime, long startTime, long endTime, long startOffsetTime, long endOffsetTime) {
                mDataBinding.leftTimeText.setText(TimeUtil.getMmss(startTime));
                mDataBinding.rightTimeText.setText(TimeUtil.getMmss(endTime));
                mCutStartTime = startTime;
                mCutEndTime = endTime;
            }

            @Override
            public void onDragStart(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }

            @Override
            public void onDragEnd(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }

            @Override
            public void onDragMove(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }

            @Override
            public void onScrollStart(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }

            @Override
            public void onScrollEnd(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }

            @Override
            public void onScrollChange(long startTime, long offsetTime, long endTime, long startOffsetTime, long endOffsetTime) {

            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        cutPath = videoPath;
        // The track view gets the source and its length, and the cut range below starts as the
        // whole video until the listener reports a clip.
        mDataBinding.trackView.setVideoSource(cutPath, videoLength, true, 0, videoLength, 1f);
        mCutStartTime = 0;
        mCutEndTime = videoLength;
        // Must come after videoLength is set, because setPlayer sizes the seek bar and right label
        // from it.
        setPlayer();
    }

    private void setPlayer() {
        // Seekbar units are whole seconds of the duration, so
        // onStopTrackingTouch turns progress back into the milliseconds seekTo takes.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.leftTimeText.setText("00:00");
        mDataBinding.rightTimeText.setText(TimeUtil.getMmss(videoLength));
        mDataBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Example: progress 30 seeks to 30000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        // Loads cutPath, which equals the source here because initData set it just before.
        mDataBinding.videoView.setVideoPath(cutPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // On completion the label, seek bar and icon reset and the ticker stops, while the
                // player waits at 1 ms for the next play.
                mDataBinding.leftTimeText.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.playImage.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // While posted, this writes the position into the left label every 500 ms and, in
            // whole seconds, into the seek bar; for example, 7400 ms gives progress 7. During
            // playback it overwrites the clip start time shown by the track listener.
            mDataBinding.leftTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts playback and the ticker from the beginning; onStop removes the
        // ticker.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.playImage.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivGenerate:
                cutVideo();
                break;
            case R.id.ivVideoPlay:
                // Icon, playback and ticker are switched together so they stay in the same state.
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
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    private void cutVideo() {
        // Always cuts from the original videoPath with the current range, so a second cut picks
        // from the source rather than from the previous output.
        ConverterProvider.converter.cut(videoPath, mCutStartTime, mCutEndTime, new ConvertListener() {
            @Override
            public void onFailure(String errorMsg) {
                dismissDialog();
                ToastUtils.showShort(getString(R.string.cut_def));
            }

            @Override
            public void onProgress(int progress) {
                // Progress arrives as an integer and is shown unchanged: 37 gives the cut_ing
                // text, then 37, then the percent unit. showDialog is called on each update.
                showDialog(getString(R.string.cut_ing) + progress + getString(R.string.unit_percent));
            }

            @Override
            public void onSuccess(String outputFile) {
                dismissDialog();
                // cutPath is replaced even when the clip is too short to preview, so saveVideo
                // still copies it.
                cutPath = outputFile;
                ToastUtils.showShort(getString(R.string.add_filter_suc));
                // Outputs under 1000 ms are not played; only a toast is shown, and the player
                // keeps the video it already had loaded.
                if (MediaUtil.getDuration(cutPath) < 1000) {
                    ToastUtils.showShort(getString(R.string.play_def));
                } else {
                    mDataBinding.playImage.setImageResource(R.drawable.zanting1);
                    mDataBinding.videoView.setVideoPath(cutPath);
                    mDataBinding.videoView.seekTo(1);
                    mDataBinding.videoView.start();
                    startTime();
                }
            }
        });
    }

    private void saveVideo() {
        // Shows the dialog and waits 1000 ms, then copies cutPath on a background thread through
        // RxUtil. accept closes the dialog, shows a toast and finishes the activity 500 ms later.
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Saves whatever cutPath holds when the copy runs, which is the source if
                        // no cut succeeded.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, cutPath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(Object o) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 500);
                    }
                });
            }
        }, 1000);

    }
}
