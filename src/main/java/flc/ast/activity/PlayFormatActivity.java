/*
 * Previews a source video and converts it to another container at a chosen resolution, bitrate and
 * quality, then saves the result under a name the user types. initData reads the static videoPath
 * and fills the default labels, initView wires clicks and builds the three picker dialogs, and
 * onResume sets up the VideoView with a Handler-driven progress timer. Most clicks go to
 * onClickCallback. Picker rows keep a single marked row in onItemClickCallback, and confirm
 * buttons copy that row's name into selFbl, selMl or selZl. The start button builds the progress
 * dialog, checks each choice in startConv, then comVideo runs the converter and saveVideo copies,
 * renames and publishes its output.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import convert.ConvertListener;
import convertprovider.ConverterProvider;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.ActivityPlayFormatBinding;

import helper.FormatItemFactory;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import bean.FormatItem;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRecycleView;

/**
 * The sel* fields and newName stay empty until the user confirms a choice, and startConv will not
 * convert while any of them is empty.
 */
public class PlayFormatActivity extends BaseAc<ActivityPlayFormatBinding> {

    /**
     * Static source video path read by initData, setPlayer, renameDialog and comVideo; initData
     * returns early when it is null or empty.
     */
    public static String videoPath;

    /**
     * Format key set by the format buttons; getFormat turns it into a suffix and renameDialog
     * shows it as the extension.
     */
    private String selFormat = "";

    /**
     * Duration from MediaUtil in milliseconds, divided by 1000 to size the seek bar, so 125000
     * gives a max of 125.
     */
    private long videoLength;

    /**
     * Names of the confirmed picker rows, each written only by its dialog's confirm button; selFbl
     * feeds getWidth and getHeight, selMl feeds getMl, and selZl is only checked for emptiness in
     * startConv.
     */
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";
    private Dialog myFblDialog;
    private FormatAdapter fblAdapter;
    private List<FormatItem> fblList = new ArrayList<>();
    private List<FormatItem> mlList = new ArrayList<>();
    private FormatAdapter mlAdapter;
    private Dialog myMlDialog;
    private List<FormatItem> zlList = new ArrayList<>();
    private FormatAdapter zlAdapter;
    private Dialog myZlDialog;

    /**
     * Input field of the latest rename dialog, replaced each time renameDialog rebuilds the
     * dialog.
     */
    private EditText dialogRename;
    private Dialog myRenameDialog;
    /**
     * Confirmed output base name, joined with the format suffix when saving.
     */
    private String newName = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play_format;
    }

    @Override
    public void initView() {
        // Back has its own listener instead of going through onClickCallback.
        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The remaining views use this activity as their listener, and their ids are handled in
        // onClickCallback.
        mDataBinding.ivVideoPlay.setOnClickListener(this);

        // A null listener leaves the format container with no click action of its own.
        mDataBinding.llFormat.setOnClickListener(null);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.tvPlayFormatStart.setOnClickListener(this);
        // The picker dialogs are built here, before any click can reach them, because
        // onClickCallback calls show on these fields directly.
        fblDialog();
        mlDialog();
        zlDialog();
    }

    //定时刷新播放进度
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            // Runs every 500 ms and copies the VideoView position into the time label and the seek
            // bar, which counts whole seconds: a position of 75300 ms gives progress 75. It
            // reposts itself, so it keeps running until stopTime removes it.
            mDataBinding.tvTime1.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            mDataBinding.sb.setProgress((int) (mDataBinding.videoView.getCurrentPosition() / 1000));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * Created in setPlayer on each onResume; startTime and stopTime use it, so they must not run
     * before the first onResume.
     */
    private Handler mHandler;

    @Override
    public void initData() {
        // Without a source path there is nothing to measure or name, so the labels keep their
        // layout defaults.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        videoLength = MediaUtil.getDuration(videoPath);
        String fileName = FileUtils.getFileName(videoPath);
        // Extension after the last dot: "clip.mp4" gives "mp4". With no dot, lastIndexOf is -1, so
        // the whole name comes back.
        String format = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());


        //默认信息
        mDataBinding.tvFileNameVal.setText(getString(R.string.please_input_name));
        mDataBinding.tvFileZlVal.setText(getString(R.string.please_sel_zl));
        mDataBinding.tvFileFblVal.setText(getString(R.string.please_sel_fbl));
        mDataBinding.tvFileMlVal.setText(getString(R.string.please_sel_ml));
        mDataBinding.tvPlayFormatText.setText(getString(R.string.play_format_text2) + format);
    }

    /**
     * Called from each onResume. It makes a fresh Handler, scales the seek bar to whole seconds of
     * videoLength, and loads the path into the VideoView with its listeners.
     */
    private void setPlayer() {
        mHandler = new Handler();
        mDataBinding.sb.setMax((int) (videoLength / 1000));
        mDataBinding.tvTime1.setText("00:00");
        mDataBinding.tvTime2.setText(TimeUtil.getMmss(videoLength));

        mDataBinding.sb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks only when the drag ends, turning seconds back into milliseconds: progress
                // 42 seeks to 42000.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);

            }
        });
        // 初始化播放器
        mDataBinding.videoView.setVideoPath(videoPath);
        // Parks the player at 1 ms, at the start of the clip.
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the labels, seek bar and play icon return to their start state
        // and the timer stops, so it no longer overwrites the reset values.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvTime1.setText("00:00");
                mDataBinding.sb.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });

    }

    /**
     * Playback starts each time the screen resumes, so the pause icon is shown together with the
     * running timer.
     */
    @Override
    public void onResume() {
        super.onResume();
        setPlayer();
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    /**
     * Stops the reposting timer when the screen leaves view.
     */
    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Dispatches by view id for the screen and its dialogs. Picker confirm buttons take the name
     * of the row last marked in onItemClickCallback. Cancel keeps the previous value but leaves
     * the tapped row marked, so a later confirm picks that row.
     */
    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoPlay:
                // Toggles by the player's actual state and swaps the icon and the timer with it.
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
            // Each format button restyles all five through clearFormat before highlighting itself,
            // so only one looks chosen.
            case R.id.tvFormatMp4:
                clearFormat();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.tvFormat3gp:
                clearFormat();
                mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.tvFormatAvi:
                clearFormat();
                mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.kk2);
                selFormat = "avi";
                break;
            case R.id.tvFormatMkv:
                clearFormat();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.kk2);
                selFormat = "mkv";
                break;
            case R.id.tvFormatMov:
                clearFormat();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            // The progress dialog must exist before startConv runs, because comVideo shows it and
            // its listener writes to its views. A failed check leaves the dialog built but not
            // shown.
            case R.id.tvPlayFormatStart:
                formatTurnDialog();
                startConv();
                break;

            // This button is shown only after progress reaches 100. It opens HomeActivity and
            // finishes this screen.
            case R.id.tvDialogFormatTurnComp:
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.llZl:
                myZlDialog.show();
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;
            case R.id.llFbl:
                myFblDialog.show();
                break;
            // The rename dialog is rebuilt each time so its extension label matches the current
            // selFormat.
            case R.id.llFileName:
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.ivDialogZlConfirm:
                // oldPosition3 is the marked row, so after tapping row 2 the confirm stores row
                // 2's name.
                selZl = zlAdapter.getItem(oldPosition3).name;
                mDataBinding.tvFileZlVal.setText(selZl);
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogMlConfirm:
                selMl = mlAdapter.getItem(oldPosition2).name;
                mDataBinding.tvFileMlVal.setText(selMl);
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogFblConfirm:
                selFbl = fblAdapter.getItem(oldPosition1).name;
                mDataBinding.tvFileFblVal.setText(selFbl);
                myFblDialog.dismiss();
                break;
            case R.id.ivDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileNameVal.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
        }
    }

    /**
     * Checks format, name, resolution, bitrate and quality in that order and stops at the first
     * empty one with its own toast.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
            return;
        }
        if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
            return;
        }
        if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
            return;
        }
        if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
            return;
        }
        if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
            return;
        }

        // Disabled so a second conversion cannot start while one runs; the converter callbacks
        // enable it again.
        mDataBinding.tvPlayFormatStart.setEnabled(false);
        comVideo(getWidth(), getHeight(), getMl(), getFormat());
    }

    /**
     * Progress dialog views, reassigned by formatTurnDialog each time Start is pressed and updated
     * by comVideo's listener.
     */
    private Dialog myFormatTurnDialog;
    private ProgressBar pbFormat;
    private TextView dialogFormatTurnTitle;
    private TextView dialogFormatTurnText;
    private TextView dialogFormatPro;
    private TextView dialogFormatTurnComp;

    /**
     * Builds the conversion progress dialog, anchored to the bottom at 90% of screen width, e.g.
     * 972 px on a 1080 px screen. It is not cancelable, so Back cannot dismiss it during a
     * conversion; in this code only the completion button or a failure closes it.
     */
    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(false);
        myFormatTurnDialog.getWindow().setGravity(Gravity.BOTTOM);
        float dimension = getResources().getDisplayMetrics().widthPixels;
        android.view.WindowManager.LayoutParams attr = myFormatTurnDialog.getWindow().getAttributes();
        attr.width = (int) (dimension * 0.9);
        myFormatTurnDialog.getWindow().setAttributes(attr);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * Shows the progress dialog and passes the source path, target size, bitrate and suffix to the
     * shared converter. On failure it dismisses the dialog and re-enables Start. Progress drives
     * the bar and percent text, and success hands the output path to saveVideo.
     */
    private void comVideo(int width, int height, int kb, String format) {
        myFormatTurnDialog.show();
        ConverterProvider.converter.convert(videoPath, width, height, kb, format, new ConvertListener() {
            @Override
            public void onFailure(String msg) {
                myFormatTurnDialog.dismiss();
                mDataBinding.tvPlayFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                pbFormat.setProgress(progress);
                dialogFormatPro.setText(progress + getString(R.string.unit_percent));
                // At 100 the completion button appears and the title and tip switch to their
                // finished texts.
                if (progress == 100) {
                    dialogFormatTurnComp.setVisibility(View.VISIBLE);
                    dialogFormatTurnTitle.setText(getString(R.string.format_comp_title));
                    dialogFormatTurnText.setText(getString(R.string.format_comp_tip));
                }
            }

            @Override
            public void onSuccess(String path) {
                mDataBinding.tvPlayFormatStart.setEnabled(true);
                saveVideo(path, format);
            }
        });
    }

    //开始保存到私有存储并且复制到公共存储
    private void saveVideo(String inputPath, String format) {
        // The copy runs in doBackground, and the path it emits arrives in accept. Renaming keeps
        // the file in its folder, so the path for the public copy is rebuilt from the internal
        // files directory, myTemp and newName. That path matches only when generateFilePath writes
        // under that same folder. With newName "trip", the file becomes "trip" followed by the
        // suffix.
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                String videoPath = FileUtil.generateFilePath("/myTemp", format);
                FileUtils.copy(inputPath, videoPath);
                emitter.onNext(videoPath);
            }

            @Override
            public void accept(Object o) {
                String setPath = (String) o;
                FileUtils.rename(setPath, newName + format);
                String path = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + format;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                mDataBinding.tvPlayFormatStart.setEnabled(true);
            }
        });
    }

    /**
     * Resets all five format buttons to the unselected shape, so only the button styled afterwards
     * looks chosen.
     */
    private void clearFormat() {
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_format);
    }

    /**
     * Starts from the MP4 suffix. "avi" and "mkv" map to their own suffixes, and any other value
     * keeps MP4.
     */
    private String getFormat() {
        String ret;
        ret = VideoFormat.MP4.getSuffix();
        if (!selFormat.equals("")) {
            if (selFormat.equals("avi")) {
                ret = VideoFormat.AVI.getSuffix();
            } else if (selFormat.equals("mkv")) {
                ret = VideoFormat.MKV.getSuffix();
            } else if (selFormat.equals("")) {
                ret = VideoFormat.THREE_GP.getSuffix();
            } else if (selFormat.equals("")) {
                ret = VideoFormat.MOV.getSuffix();
            }
        }
        return ret;
    }

    /**
     * Maps the resolution label to a pixel width through a first-match if-else chain, paired
     * branch by branch with getHeight: the first branch gives 2560 by 1440 and the last 640 by
     * 480. Returns 0 when no branch matches.
     */
    private int getWidth() {
        int ret = 0;
        if (selFbl.equals("")) {
            ret = 2560;
        } else if (selFbl.equals("")) {
            ret = 1920;
        } else if (selFbl.equals("")) {
            ret = 1280;
        } else if (selFbl.equals("")) {
            ret = 960;
        } else if (selFbl.equals("")) {
            ret = 640;
        }
        return ret;
    }

    /**
     * Heights follow the same branch order as getWidth and are also 0 when nothing matches.
     */
    private int getHeight() {
        int ret = 0;
        if (selFbl.equals("")) {
            ret = 1440;
        } else if (selFbl.equals("")) {
            ret = 1080;
        } else if (selFbl.equals("")) {
            ret = 720;
        } else if (selFbl.equals("")) {
            ret = 540;
        } else if (selFbl.equals("")) {
            ret = 480;
        }
        return ret;
    }

    /**
     * Maps the bitrate label to the value the converter receives as kb, each branch multiplying by
     * 1000: the first gives 256 * 1000 = 256000 and the last 8192000. Returns 0 when nothing
     * matches.
     */
    private int getMl() {
        int ret = 0;
        if (selMl.equals("")) {
            ret = 256 * 1000;
        } else if (selMl.equals("")) {
            ret = 2048 * 1000;
        } else if (selMl.equals("")) {
            ret = 5120 * 1000;
        } else if (selMl.equals("")) {
            ret = 8192 * 1000;
        }
        return ret;
    }

    /**
     * Marked row of each picker. They start at 0 because each list adds its first row with
     * selected true.
     */
    private int oldPosition1 = 0;
    private int oldPosition2 = 0;
    private int oldPosition3 = 0;

    /**
     * Keeps one marked row per list: it unmarks and redraws the old row, records the tap, then
     * marks and redraws the new row. Tapping row 3 of the bitrate list after row 0 clears row 0,
     * sets oldPosition2 to 3 and marks row 3. Tapping the marked row clears and then sets the same
     * item, so it stays marked.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == fblAdapter) {
            fblAdapter.getItem(oldPosition1).selected = false;
            fblAdapter.notifyItemChanged(oldPosition1);
            oldPosition1 = position;
            fblAdapter.getItem(position).selected = true;
            fblAdapter.notifyItemChanged(position);
        } else if (adapter == mlAdapter) {
            mlAdapter.getItem(oldPosition2).selected = false;
            mlAdapter.notifyItemChanged(oldPosition2);
            oldPosition2 = position;
            mlAdapter.getItem(position).selected = true;
            mlAdapter.notifyItemChanged(position);
        } else if (adapter == zlAdapter) {
            zlAdapter.getItem(oldPosition3).selected = false;
            zlAdapter.notifyItemChanged(oldPosition3);
            oldPosition3 = position;
            zlAdapter.getItem(position).selected = true;
            zlAdapter.notifyItemChanged(position);
        }
    }

    /**
     * Builds the resolution picker once, anchored to the bottom at 90% width and cancelable. It
     * holds five rows, the first preselected to agree with oldPosition1.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        myFblDialog.getWindow().setGravity(Gravity.BOTTOM);
        float dimension = getResources().getDisplayMetrics().widthPixels;
        android.view.WindowManager.LayoutParams attr = myFblDialog.getWindow().getAttributes();
        attr.width = (int) (dimension * 0.9);
        myFblDialog.getWindow().setAttributes(attr);

        ImageView ivDialogFblConfirm = inflate.findViewById(R.id.ivDialogFblConfirm);
        ImageView ivDialogFblCancel = inflate.findViewById(R.id.ivDialogFblCancel);
        ivDialogFblConfirm.setOnClickListener(this);
        ivDialogFblCancel.setOnClickListener(this);
        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvDialogFormatList.setAdapter(fblAdapter = new FormatAdapter());
        FormatItemFactory.addItem("", true, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        fblAdapter.setList(fblList);
        fblAdapter.setOnItemClickListener(this);
    }


    /**
     * Same layout as the resolution picker but with four rows; its confirm and cancel buttons set
     * selMl through onClickCallback.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        myMlDialog.getWindow().setGravity(Gravity.BOTTOM);
        float dimension = getResources().getDisplayMetrics().widthPixels;
        android.view.WindowManager.LayoutParams attr = myMlDialog.getWindow().getAttributes();
        attr.width = (int) (dimension * 0.9);
        myMlDialog.getWindow().setAttributes(attr);

        ImageView ivDialogFblConfirm = inflate.findViewById(R.id.ivDialogMlConfirm);
        ImageView ivDialogFblCancel = inflate.findViewById(R.id.ivDialogMlCancel);
        ivDialogFblConfirm.setOnClickListener(this);
        ivDialogFblCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvDialogFormatList.setAdapter(mlAdapter = new FormatAdapter());
        FormatItemFactory.addItem("", true, mlList);
        FormatItemFactory.addItem("", false, mlList);
        FormatItemFactory.addItem("", false, mlList);
        FormatItemFactory.addItem("", false, mlList);
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    /**
     * Quality picker with five rows, the first preselected to match oldPosition3.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        myZlDialog.getWindow().setGravity(Gravity.BOTTOM);
        float dimension = getResources().getDisplayMetrics().widthPixels;
        android.view.WindowManager.LayoutParams attr = myZlDialog.getWindow().getAttributes();
        attr.width = (int) (dimension * 0.9);
        myZlDialog.getWindow().setAttributes(attr);

        ImageView ivDialogZlConfirm = inflate.findViewById(R.id.ivDialogZlConfirm);
        ImageView ivDialogZlCancel = inflate.findViewById(R.id.ivDialogZlCancel);
        ivDialogZlConfirm.setOnClickListener(this);
        ivDialogZlCancel.setOnClickListener(this);

        StkRecycleView rvDialogFormatList = inflate.findViewById(R.id.rvDialogFormatList);
        rvDialogFormatList.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        rvDialogFormatList.setAdapter(zlAdapter = new FormatAdapter());
        FormatItemFactory.addItem("", true, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }

    /**
     * Rebuilt on each tap of the name row, with a fresh dialog and EditText each time.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        myRenameDialog.getWindow().setGravity(Gravity.BOTTOM);
        float dimension = getResources().getDisplayMetrics().widthPixels;
        WindowManager.LayoutParams attr = myRenameDialog.getWindow().getAttributes();
        attr.width = (int) (dimension * 0.9);
        // With bottom gravity, y lifts the dialog 50 px above the bottom edge.
        attr.y = 50;
        myRenameDialog.getWindow().setAttributes(attr);

        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);

        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        String fileName = FileUtils.getFileName(videoPath);
        // Same extension rule as initData: the text after the last dot, or the whole name when
        // there is no dot.
        String format = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());
        tvDialogFormat.setText("." + format);
        // Shows a dot plus the chosen format, or the bare source extension when no format is
        // chosen.
        tvDialogFormat.setText(selFormat.isEmpty() ? "" + format : "." + selFormat);
        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);

    }

}
