/*
 * Lets the user pick a background colour from a grid, renders the static videoPath onto that
 * colour with EpEditor, previews the result and copies it to public storage. initData loads the
 * source, fills the colour list and sets up the player. Generating hands off to BgEditorListener,
 * whose success task replaces outPath and restarts playback. outPath starts as the source path, so
 * saving before any render copies the unchanged video. A Handler ticker started by startTime and
 * removed by stopTime keeps the elapsed-time label and seek bar in step with the VideoView.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.databinding.ActivityVideoBgBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.ColorItem;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import util.ColorListUtil;

public class VideoBgActivity extends BaseAc<ActivityVideoBgBinding> {
    /**
     * Main-thread handler that runs mTaskUpdateTime; stopTime removes its pending posts.
     */
    private Handler mHandler = new Handler();
    public static String videoPath;
    public static String outPath;
    private long videoLength;
    private ColorAdapter colorAdapter;
    /**
     * Index of the highlighted colour; 0 matches the first entry, which initData adds
     * pre-selected.
     */
    private int oldPosition;
    /**
     * Colour passed to EpEditor; it stays white until a grid item is clicked.
     */
    private String bgColor = "#FFFFFF";
    private List<ColorItem> listColor = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_video_bg;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoBgActivity.this.onBackPressed();
            }
        });
        mDataBinding.playImage.setOnClickListener(this);
        mDataBinding.generateImage.setOnClickListener(this);
        mDataBinding.deriveText.setOnClickListener(this);
        mDataBinding.bgColorList.setLayoutManager(new GridLayoutManager(mContext, 7));
        colorAdapter = new ColorAdapter();
        mDataBinding.bgColorList.setAdapter(colorAdapter);
        colorAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        // Without a source path nothing is loaded, so the player, duration and colour list stay
        // empty.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        outPath = videoPath;
        setPlayer();
        // Only this first entry starts selected, which keeps it in step with oldPosition being 0.
        // The order of these calls is the order of the grid.
        ColorListUtil.addColor("#FFFFFF", true, listColor);
        ColorListUtil.addColor("#D8D8D8", false, listColor);
        ColorListUtil.addColor("#2D2D2D", false, listColor);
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
        ColorListUtil.addColor("#C82222", false, listColor);
        colorAdapter.setList(listColor);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The old highlight is cleared before oldPosition moves, then the new one is set, and both
        // rows are refreshed. Clicking the selected item clears and re-sets the same row, so it
        // stays selected.
        bgColor = colorAdapter.getItem(position).color;
        colorAdapter.getItem(oldPosition).selected = false;
        colorAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        colorAdapter.getItem(oldPosition).selected = true;
        colorAdapter.notifyItemChanged(oldPosition);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDeriveVideo:
                saveVideo();
                break;
            case R.id.ivGenerate:
                videoBg();
                break;
            case R.id.ivVideoPlay:
                // Icon, playback and ticker change together, so the label only updates while the
                // video runs.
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

    private void saveVideo() {
        // The dialog appears at once, and the copy starts 1000 ms later on a background thread
        // through RxUtil. accept then closes the dialog, shows a toast and finishes the activity
        // after a further 500 ms.
        showDialog(getString(R.string.save_video_ing));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // Copies whatever outPath holds at this moment: the last generated file,
                        // or the source when nothing was generated.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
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

    private void videoBg() {
        // The output path comes from FileUtil for the /myTemp folder with the unit_mp4 suffix.
        String outputPath = FileUtil.generateFilePath("/myTemp", getString(R.string.unit_mp4));
        // Always renders from the original videoPath, not outPath, so choosing another colour and
        // generating again starts from the source rather than stacking backgrounds. The listener
        // receives outputPath so it can publish it on success.
        EpEditor.insertBgColor(videoPath, 800, 1080, bgColor, outputPath, new BgEditorListener(this, outputPath));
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
                // Example: progress 65 seeks to 65000 ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });

        mDataBinding.videoView.setVideoPath(videoPath);
        // Parks the player at 1 ms, at the start, before onResume begins playback.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // At the end of playback the label, seek bar and icon return to the start state
                // and the ticker stops, so the next play starts from the beginning.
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
            // Runs on the main thread through mHandler and reposts itself every 500 ms until
            // stopTime removes it.
            mDataBinding.leftTimeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Milliseconds become whole seconds to match the seek bar's scale; for example, 12750
            // ms gives progress 12.
            mDataBinding.seekBar.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Package-visible so BgSuccessTask can restart the ticker after loading a generated video; the
     * first tick is posted immediately.
     */
    final void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts playback from the start with the pause icon shown. onStop removes
        // the ticker so no label updates run while the activity is hidden.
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
}
