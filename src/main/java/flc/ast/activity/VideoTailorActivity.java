/*
 * Lets the user pick a crop region over a playing video, crops the source file through
 * ConverterProvider, previews the result and copies it to public storage. initData reads the
 * source from the static videoPath, prepares the player and fills the ratio list. Picking a ratio
 * moves the crop box margins. onPrepared records the video size that getCropValueInfo scales by,
 * and each crop's output path replaces savePath, which is the file that saving copies. A Runnable
 * on mHandler reposts itself to keep the time label and seek bar in step with playback while it
 * runs.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import convertprovider.ConverterProvider;
import convert.ConvertListener;

import flc.ast.BaseAc;
import flc.ast.adapter.TailorAdapter;
import flc.ast.databinding.ActivityVideoTailorBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.CropRatioItem;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

/**
 * 视频裁剪
 */
public class VideoTailorActivity extends BaseAc<ActivityVideoTailorBinding> implements MediaPlayer.OnPreparedListener {
    /**
     * Set before launch. initData returns early when it is empty, and every crop reads it, so
     * repeated crops start from the source rather than from the last output.
     */
    public static String videoPath;
    /**
     * The path saveVideo copies. initData seeds it with videoPath, so saving before any crop
     * copies the source, and each successful crop replaces it.
     */
    public static String savePath;
    /**
     * These stay -1 until onPrepared fills them, and getCropValueInfo scales by them. Each
     * preparation overwrites them, including when a crop's output is loaded.
     */
    public int mVideoOriWidth = -1;
    public int mVideoOriHeight = -1;
    private TailorAdapter tailorAdapter;
    private Handler mHandler = new Handler();
    private long videoLength;
    /**
     * Index of the selected ratio item. It starts at 0 because initData creates the first item
     * already selected.
     */
    private int oldPosition = 0;
    
    /**
     * Crops with the rectangle from getCropValueInfo, passing width and height before left and
     * top. Each progress call reopens the dialog with the percent. Success loads the output into
     * the player and starts playback and the ticker. Failure logs the message and shows a toast.
     */
    private void tailorVideo() {
        Rect rect = getCropValueInfo();
        ConverterProvider.converter.cropVideo(videoPath, rect.right, rect.bottom, rect.left, rect.top, new ConvertListener() {
            @Override
            public void onSuccess(String outPutPath) {
                dismissDialog();
                savePath = outPutPath;
                mDataBinding.videoView.setVideoPath(outPutPath);
                mDataBinding.videoView.seekTo(1);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
                mDataBinding.videoView.start();
                startTime();
            }

            @Override
            public void onFailure(String message) {
                dismissDialog();
                Log.e("TAG", "onFailure: " + message);
                ToastUtils.showShort(R.string.tailor_def);
            }

            @Override
            public void onProgress(int progress) {
                showDialog(getString(R.string.tailor_ing) + progress + "%");
            }
        });
    }

    /**
     * Maps the crop box drawn over the preview into source-video pixels. Each edge is taken as a
     * fraction of the box view, then scaled by the video size from onPrepared. The Rect's right
     * and bottom hold width and height, not edge positions. With a 1000x500 view, cut (100, 50,
     * 600, 300) and a 1920x1080 video, the result is left 192, top 108, width 960, height 540.
     */
    private Rect getCropValueInfo() {
        float[] cutarr = mDataBinding.cvCutImage.getCutArr();
        float l = cutarr[0];
        float t = cutarr[1];
        float r = cutarr[2];
        float b = cutarr[3];
        int viewWidth = mDataBinding.cvCutImage.getRectWidth();
        int viewHeight = mDataBinding.cvCutImage.getRectHeight();

        float xl = l / viewWidth;
        float xt = t / viewHeight;

        float xr = r / viewWidth - xl;
        float xb = b / viewHeight - xt;

        Rect rect = new Rect((int) (xl * mVideoOriWidth),
            (int) (xt * mVideoOriHeight),
            (int) (xr * mVideoOriWidth),
            (int) (xb * mVideoOriHeight));

        return rect;
    }

    /**
     * Shows the dialog and waits 1000 ms. It then copies savePath to public storage in RxUtil's
     * background step. Once that step emits, it dismisses the dialog, shows a toast and schedules
     * FinishActivityRunnable 500 ms later.
     */
    private void saveVideo() {
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, savePath);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        new Handler().postDelayed(new FinishActivityRunnable(VideoTailorActivity.this), 500);
                    }
                });
            }
        }, 1000);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clearing the old item and setting the new one, each with its own notifyItemChanged,
        // keeps one item marked. Clicking the marked item again clears it and then sets it again.
        tailorAdapter.getItem(oldPosition).setSelected(false);
        tailorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        tailorAdapter.getItem(position).setSelected(true);
        tailorAdapter.notifyItemChanged(position);
        // The adapter position is the index into the list built in initData, which is what setView
        // switches on.
        setView(position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_tailor;
    }

    private void setPlayer() {
        // The seek bar works in whole seconds. A 75,400 ms video gets max 75, and TimeUtil.getMmss
        // formats the end label.
        mDataBinding.seekBar.setMax((int) (videoLength / 1000));
        mDataBinding.tvVideoStart.setText("00:00");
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
                mDataBinding.tvVideoStart.setText("00:00");
                mDataBinding.seekBar.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Position 0, and any index outside 1 to 5, keeps the margins read from the video view's
     * bounds. Positions 1 to 5 use fixed margins; for example, position 2 gives 200 left and right
     * and 100 top and bottom. The layout listener in initView reapplies the bounds-based margins
     * on every layout change, replacing these.
     */
    private void setView(int position) {
        int left = mDataBinding.videoView.getLeft();
        int right = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
        int top = mDataBinding.videoView.getTop();
        int bottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
        switch (position) {
            case 1:
                left = 100;
                right = 100;
                top = 100;
                bottom = 100;
                break;
            case 2:
                left = 200;
                right = 200;
                top = 100;
                bottom = 100;
                break;
            case 3:
                left = 300;
                right = 300;
                top = 100;
                bottom = 100;
                break;
            case 4:
                left = 150;
                right = 150;
                top = 100;
                bottom = 100;
                break;
            case 5:
                left = 120;
                right = 120;
                top = 100;
                bottom = 100;
                break;
        }
        mDataBinding.cvCutImage.setMargin(left, top, right, bottom);
    }

    /**
     * mHandler exists from the start, so this runs even when initData returned early on an empty
     * path.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops every pending post of the ticker, which is what ends its
        // self-reposting loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoStart.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.seekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(mTaskUpdateTime, 500);
        }
    };

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.generateImage.setOnClickListener(this);
        mDataBinding.deriveText.setOnClickListener(this);

        // onPrepared fires for every loaded path, so the stored video size follows whatever the
        // player last loaded.
        mDataBinding.videoView.setOnPreparedListener(this);

        mDataBinding.rvTailor.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        tailorAdapter = new TailorAdapter();
        mDataBinding.rvTailor.setAdapter(tailorAdapter);
        tailorAdapter.setOnItemClickListener(this);

        // Ties the crop box margins to the video view's bounds each time its layout changes.
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                mDataBinding.cvCutImage.setMargin(mDataBinding.videoView.getLeft(), mDataBinding.videoView.getTop(), mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth(), mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight());
            }
        });
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        savePath = videoPath;
        setPlayer();
        // List order sets the positions that setView switches on. Position 0 is the first item,
        // passed -1f and created selected; positions 1 to 5 are the ratios 1:1, 1:2, 1:3, 2:3 and
        // 3:4.
        List<CropRatioItem> arrayList = new ArrayList<>();
        arrayList.add(new CropRatioItem("\u539f\u56fe", R.drawable.yuantu1, -1f, true));
        arrayList.add(new CropRatioItem("1:1", R.drawable.t11, 1f, false));
        arrayList.add(new CropRatioItem("1:2", R.drawable.t12, 1f / 2, false));
        arrayList.add(new CropRatioItem("1:3", R.drawable.t13, 1f / 3, false));
        arrayList.add(new CropRatioItem("2:3", R.drawable.t23, 2f / 3, false));
        arrayList.add(new CropRatioItem("3:4", R.drawable.t34, 3f / 4, false));
        tailorAdapter.setList(arrayList);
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
                // Playback and the ticker are paused before cropping, so the preview does not
                // advance while the conversion dialog is up.
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                    mDataBinding.videoView.pause();
                    stopTime();
                }
                tailorVideo();
                break;
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
        }
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        // The sizes are in source pixels. getCropValueInfo multiplies its view fractions by these
        // values.
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume restarts playback from the start, including the first after creation, so
        // the video plays as soon as the screen shows.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }
    
    @Override
    public void onStop() {
        super.onStop();
        // Only the ticker is stopped here; onResume restarts it along with playback.
        stopTime();
    }
}
