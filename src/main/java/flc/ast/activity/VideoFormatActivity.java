/*
 * Converts one local video into another container, resolution and bit rate, and previews it with
 * play/pause and seek while settings are picked. Format buttons, three bottom list dialogs and a
 * rename dialog fill the sel* fields and newName, which startConv checks before handing them to
 * ConverterProvider.converter. Conversion progress drives a non-cancelable dialog. On success the
 * output is copied, renamed to newName plus the suffix, copied to public storage and appended as a
 * finished AudioRecord to the list kept through SPUtil. Playback time is refreshed by a Handler
 * task that startTime posts and stopTime removes.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import bean.AudioRecord;
import bean.FormatItem;
import convert.ConvertListener;
import convertprovider.ConverterProvider;
import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.FormatAdapter;
import flc.ast.databinding.ActivityVideoFormatBinding;

import genius.android.yingyu.R;

import helper.FormatItemFactory;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.view.container.StkRecycleView;

public class VideoFormatActivity extends BaseAc<ActivityVideoFormatBinding> {

    /**
     * Static source path read by initData, setPlayer, renameDialog and comVideo; when it is empty
     * initData returns before setting anything.
     */
    public static String videoPath;
    private String selFormat = "";
    private String selFbl = "";
    private String selMl = "";
    private String selZl = "";

    /**
     * Base name typed in the rename dialog, without suffix; saveVideo appends the output suffix
     * when it renames the file.
     */
    private String newName = "";

    private Dialog myRenameDialog, myFblDialog, myMlDialog, myZlDialog;
    private TextView dialogFormatTurnTitle, dialogFormatTurnText, dialogFormatTurnComp, dialogFormatPro;
    private EditText dialogRename;

    private FormatAdapter fblAdapter, mlAdapter, zlAdapter;
    private List<FormatItem> fblList = new ArrayList<>();
    private List<FormatItem> mlList = new ArrayList<>();
    private List<FormatItem> zlList = new ArrayList<>();
    /**
     * Index of the selected row in each list dialog (resolution, bit rate, quality). oldPosition3
     * has no initializer but as an int field starts at 0, which matches the first row being added
     * pre-selected.
     */
    private int oldPosition1 = 0, oldPosition2 = 0, oldPosition3;

    private Dialog myFormatTurnDialog;
    private ProgressBar pbFormat;

    private Handler mHandler;
    private long videoLength;

    // Refreshes the play time and the seek bar every 500 ms while playing.
    private final Runnable mTaskUpdateTime = new Runnable() {
        public void run() {
            mDataBinding.tvVideoSbLeft.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()));
            // Position in milliseconds becomes whole seconds, the unit setPlayer uses for the seek
            // bar max; for example 65,400 ms gives 65.
            int second = (int) (mDataBinding.videoView.getCurrentPosition() / 1000);
            mDataBinding.sbVideo.setProgress(second);
            // The task re-posts itself, so it keeps running until stopTime removes it from
            // mHandler.
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_format;
    }

    @Override
    public void onResume() {
        super.onResume();
        // setPlayer must run before startTime because it creates the mHandler that startTime posts
        // to.
        setPlayer();
        // Seeking to 1 ms shows a first frame before start.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zanting1);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        // A null listener here keeps the bottom bar from being routed into onClickCallback.
        mDataBinding.llPlayFormatBottom.setOnClickListener(null);
        mDataBinding.tvFormatMp4.setOnClickListener(this);
        mDataBinding.tvFormat3gp.setOnClickListener(this);
        mDataBinding.tvFormatAvi.setOnClickListener(this);
        mDataBinding.tvFormatMkv.setOnClickListener(this);
        mDataBinding.tvFormatMov.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.llFbl.setOnClickListener(this);
        mDataBinding.llMl.setOnClickListener(this);
        mDataBinding.llZl.setOnClickListener(this);
        mDataBinding.tvVideoFormatStart.setOnClickListener(this);

        // Each list dialog is built once here; building one again would append its items a second
        // time to the same list field.
        fblDialog();
        mlDialog();
        zlDialog();
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Duration in milliseconds, later used by setPlayer for the seek bar max and the
        // total-time label.
        videoLength = MediaUtil.getDuration(videoPath);

        String videoName = FileUtils.getFileName(videoPath);
        // Takes the text after the last dot; for "clip.mp4" that is "mp4". With no dot,
        // lastIndexOf gives -1, so the start index is 0 and the whole name is returned.
        String videoFormat = videoName.substring(videoName.lastIndexOf(".") + 1, videoName.length());

        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvZl.setText(getString(R.string.please_sel_zl));
        mDataBinding.tvFbl.setText(getString(R.string.please_sel_fbl));
        mDataBinding.tvMl.setText(getString(R.string.please_sel_ml));

        mDataBinding.tvStartFormat.setText(getString(R.string.play_format_text2) + videoFormat);
    }

    @Override
    public void onStop() {
        super.onStop();
        stopTime();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvVideoFormatStart:
                // The progress dialog is built before startConv because comVideo shows it and the
                // convert listener writes to pbFormat and its text views. A fresh dialog is made
                // on each tap.
                formatTurnDialog();
                startConv();
                break;
            case R.id.tvDialogFormatTurnComp:
                // Leaving through the completion button goes to HomeActivity and finishes this
                // screen.
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;
            case R.id.ivDialogZlConfirm:
                // Reads the row at the tracked index. If no row was tapped, this is row 0, the one
                // added pre-selected.
                selZl = zlAdapter.getItem(oldPosition3).name;
                mDataBinding.tvZl.setText(selZl);
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogZlCancel:
                myZlDialog.dismiss();
                break;
            case R.id.ivDialogMlConfirm:
                selMl = mlAdapter.getItem(oldPosition2).name;
                mDataBinding.tvMl.setText(selMl);
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogMlCancel:
                myMlDialog.dismiss();
                break;
            case R.id.ivDialogFblConfirm:
                selFbl = fblAdapter.getItem(oldPosition1).name;
                mDataBinding.tvFbl.setText(selFbl);
                myFblDialog.dismiss();
                break;
            case R.id.ivDialogFblCancel:
                myFblDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                // Only the typed text is stored; the suffix shown next to the field is not part of
                // newName.
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivVideoPlay:
                // The icon, the playback state and the time ticker are switched together, so the
                // ticker runs only while the video plays.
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
            case R.id.llFbl:
                myFblDialog.show();
                break;
            case R.id.llMl:
                myMlDialog.show();
                break;
            case R.id.llZl:
                myZlDialog.show();
                break;
            case R.id.llFileName:
                // The rename dialog is rebuilt on every open so its suffix label follows the
                // format chosen at that moment.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.tvFormatMov:
                // Each format button first resets all five backgrounds and then highlights itself,
                // so only one looks selected.
                clearFormat();
                mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.tvFormatMkv:
                clearFormat();
                mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.kk2);
                selFormat = "mkv";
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
            case R.id.tvFormatMp4:
                clearFormat();
                mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
        }
    }

    /**
     * Single choice per list: the old row is cleared and the tapped row set, and only those two
     * positions are rebound. Tapping the selected row again clears it and then sets it, so it
     * stays selected.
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
     * Restores the unselected background on all five format buttons.
     */
    private void clearFormat() {
        mDataBinding.tvFormatMov.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp4.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMkv.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAvi.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormat3gp.setBackgroundResource(R.drawable.shape_format);
    }

    /**
     * Builds the resolution dialog, anchored to the bottom and 90% of the screen wide; on a 1080
     * px screen that is 972 px. Confirm and cancel go through onClickCallback, and row taps go
     * through onItemClickCallback.
     */
    private void fblDialog() {
        myFblDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_fbl, null);
        myFblDialog.setContentView(inflate);
        myFblDialog.setCancelable(true);
        Window window = myFblDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView dialogFblConfirm = inflate.findViewById(R.id.ivDialogFblConfirm);
        ImageView dialogFblCancel = inflate.findViewById(R.id.ivDialogFblCancel);

        dialogFblConfirm.setOnClickListener(this);
        dialogFblCancel.setOnClickListener(this);

        StkRecycleView dialogFblRv = inflate.findViewById(R.id.rvDialogFormatList);
        dialogFblRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        fblAdapter = new FormatAdapter();
        dialogFblRv.setAdapter(fblAdapter);
        // Five rows, the first added selected, which matches oldPosition1 starting at 0.
        FormatItemFactory.addItem("", true, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        FormatItemFactory.addItem("", false, fblList);
        fblAdapter.setList(fblList);
        fblAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds the progress dialog shown while converting. It cannot be cancelled by back or outside
     * taps, so it stays until onFailure dismisses it or the completion button closes it.
     */
    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(params);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * Returns the output height in pixels chosen from selFbl, or 0 when no branch matches;
     * getWidth uses the same chain of checks.
     */
    private int getHeight() {
        if (selFbl.equals("")) {
            return 1440;
        } else if (selFbl.equals("")) {
            return 1080;
        } else if (selFbl.equals("")) {
            return 720;
        } else if (selFbl.equals("")) {
            return 540;
        } else if (selFbl.equals("")) {
            return 480;
        }
        return 0;
    }

    /**
     * Returns the bit rate passed to the converter, chosen from selMl, or 0 when no branch
     * matches.
     */
    private int getMl() {
        if (selMl.equals("")) {
            return 256000;
        } else if (selMl.equals("")) {
            return 2048000;
        } else if (selMl.equals("")) {
            return 5120000;
        } else if (selMl.equals("")) {
            return 8192000;
        }
        return 0;
    }

    /**
     * Maps selFormat to a VideoFormat and returns its suffix; any value not matched falls back to
     * MP4.
     */
    private String getFormat() {
        VideoFormat format;
        if (selFormat.equals("")) {
            format = VideoFormat.MP4;
        } else if (selFormat.equals("avi")) {
            format = VideoFormat.AVI;
        } else if (selFormat.equals("mkv")) {
            format = VideoFormat.MKV;
        } else if (selFormat.equals("")) {
            format = VideoFormat.THREE_GP;
        } else if (selFormat.equals("")) {
            format = VideoFormat.MOV;
        } else {
            format = VideoFormat.MP4;
        }
        return format.getSuffix();
    }

    /**
     * Returns the output width in pixels chosen from selFbl, or 0 when no branch matches.
     */
    private int getWidth() {
        if (selFbl.equals("")) {
            return 2560;
        } else if (selFbl.equals("")) {
            return 1920;
        } else if (selFbl.equals("")) {
            return 1280;
        } else if (selFbl.equals("")) {
            return 960;
        } else if (selFbl.equals("")) {
            return 640;
        }
        return 0;
    }

    /**
     * Builds the bit-rate dialog in the same way as fblDialog, with four rows and the first
     * pre-selected to match oldPosition2.
     */
    private void mlDialog() {
        myMlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_ml, null);
        myMlDialog.setContentView(inflate);
        myMlDialog.setCancelable(true);
        Window window = myMlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView dialogMlConfirm = inflate.findViewById(R.id.ivDialogMlConfirm);
        ImageView dialogMlCancel = inflate.findViewById(R.id.ivDialogMlCancel);

        dialogMlConfirm.setOnClickListener(this);
        dialogMlCancel.setOnClickListener(this);

        StkRecycleView dialogMlRv = inflate.findViewById(R.id.rvDialogFormatList);
        dialogMlRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mlAdapter = new FormatAdapter();
        dialogMlRv.setAdapter(mlAdapter);
        FormatItemFactory.addItem("", true, mlList);
        FormatItemFactory.addItem("", false, mlList);
        FormatItemFactory.addItem("", false, mlList);
        FormatItemFactory.addItem("", false, mlList);
        mlAdapter.setList(mlList);
        mlAdapter.setOnItemClickListener(this);
    }

    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        // Moves the rename dialog 50 px up from the bottom edge.
        params.y = 50;
        window.setAttributes(params);
        ImageView dialogRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView dialogRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView dialogRenameFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        String videoName = FileUtils.getFileName(videoPath);
        String videoFormat = videoName.substring(videoName.lastIndexOf(".") + 1, videoName.length());

        dialogRenameFormat.setText("." + videoFormat);

        // The label shows the chosen target suffix, or the source file's extension when selFormat
        // is empty.
        if (selFormat.isEmpty()) {
            dialogRenameFormat.setText("" + videoFormat);
        } else {
            dialogRenameFormat.setText("." + selFormat);
        }

        dialogRenameCancel.setOnClickListener(this);
        dialogRenameConfirm.setOnClickListener(this);
    }

    /**
     * Reads the stored list, appends one record and writes the whole list back. When nothing is
     * stored or the list is empty, a list holding only the new record is written.
     */
    private void saveRecord(String path, int progress, boolean isSFinish) {
        List<AudioRecord> audioRecords = new ArrayList<>();
        audioRecords.add(new AudioRecord(path, FileUtils.getFileName(path), selFormat, progress, isSFinish, true, 0));
        // The same TypeToken type is used for reading and writing, so Gson can rebuild the generic
        // List<AudioRecord>.
        List<AudioRecord> trans = SPUtil.getObject(mContext, new TypeToken<List<AudioRecord>>() {}.getType());
        if (trans != null && trans.size() > 0) {
            trans.addAll(audioRecords);
            SPUtil.putObject(mContext, trans, new TypeToken<List<AudioRecord>>() {}.getType());
        } else {
            SPUtil.putObject(mContext, audioRecords, new TypeToken<List<AudioRecord>>() {}.getType());
        }
    }

    /**
     * Copies the converted file into /myTemp under a generated name in doBackground, then renames
     * and publishes it in accept.
     */
    private void saveVideo(String paths, String outSuffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> e) {
                String outPath = FileUtil.generateFilePath("/myTemp", outSuffix);
                FileUtils.copy(paths, outPath);
                e.onNext(outPath);
            }

            @Override
            public void accept(String outPath) {
                FileUtils.rename(outPath, newName + outSuffix);
                // The path is rebuilt from the internal app files directory plus /myTemp, so it
                // has to match the folder where generateFilePath put the copy for the rename to be
                // found.
                String path = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + outSuffix;
                FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                // Each successful conversion adds a record with progress 100 and the finished flag
                // set.
                saveRecord(path, 100, true);
                mDataBinding.tvVideoFormatStart.setEnabled(true);
            }
        });
    }

    private void setPlayer() {
        // A new Handler is created on every resume, and stopTime in onStop cancels the task on the
        // current one.
        mHandler = new Handler();
        // The seek bar works in whole seconds; a 95,500 ms video gives a max of 95.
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
                // Seek bar seconds go back to milliseconds for seekTo; progress 30 seeks to 30,000
                // ms.
                mDataBinding.videoView.seekTo(seekBar.getProgress() * 1000);
            }
        });
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoSbLeft.setText("00:00");
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bofang1);
                mp.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Checks settings in a fixed order and shows a toast for the first one missing. Only when all
     * are set does it disable the start button, so a second conversion cannot start while one
     * runs, and then call comVideo.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else if (TextUtils.isEmpty(newName)) {
            ToastUtils.showShort(R.string.please_input_name);
        } else if (TextUtils.isEmpty(selFbl)) {
            ToastUtils.showShort(R.string.please_sel_fbl);
        } else if (TextUtils.isEmpty(selMl)) {
            ToastUtils.showShort(R.string.please_sel_ml);
        } else if (TextUtils.isEmpty(selZl)) {
            ToastUtils.showShort(R.string.please_sel_zl);
        } else {
            mDataBinding.tvVideoFormatStart.setEnabled(false);
            // Width, height, bit rate and suffix are all worked out from the selections at the
            // moment of the tap.
            comVideo(getWidth(), getHeight(), getMl(), getFormat());
        }
    }

    private void comVideo(int width, int height, int bitRate, String outSuffix) {
        myFormatTurnDialog.show();
        // The listener callbacks drive the progress dialog. The start button is enabled again on
        // failure and on success, and again in saveVideo.
        ConverterProvider.converter.convert(videoPath, width, height, bitRate, outSuffix, new ConvertListener() {
            @Override
            public void onFailure(String errMsg) {
                myFormatTurnDialog.dismiss();
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                ToastUtils.showShort(R.string.conv_def);
            }

            @Override
            public void onProgress(int progress) {
                pbFormat.setProgress(progress);
                dialogFormatPro.setText(progress + getString(R.string.unit_percent));
                // At 100% the dialog shows the completion button and texts, so the user can leave
                // only after progress has reached the end.
                if (progress == 100) {
                    dialogFormatTurnComp.setVisibility(View.VISIBLE);
                    dialogFormatTurnTitle.setText(getString(R.string.format_comp_title));
                    dialogFormatTurnText.setText(getString(R.string.format_comp_tip));
                }
            }

            @Override
            public void onSuccess(String outPath) {
                // The converter's output path is handed to saveVideo together with the same suffix
                // used for the conversion.
                mDataBinding.tvVideoFormatStart.setEnabled(true);
                saveVideo(outPath, outSuffix);
            }
        });
    }

    /**
     * Posts the update task to run at once; it then re-posts itself every 500 ms. Each call starts
     * its own chain, so calls are paired with stopTime.
     */
    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes any pending run of the update task, which ends the re-posting chain.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Builds the quality dialog like the other list dialogs, with five rows and the first
     * pre-selected to match oldPosition3.
     */
    private void zlDialog() {
        myZlDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_zl, null);
        myZlDialog.setContentView(inflate);
        myZlDialog.setCancelable(true);
        Window window = myZlDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (metrics.widthPixels * 0.9);
        window.setAttributes(params);

        ImageView dialogZlConfirm = inflate.findViewById(R.id.ivDialogZlConfirm);
        ImageView dialogZlCancel = inflate.findViewById(R.id.ivDialogZlCancel);

        dialogZlConfirm.setOnClickListener(this);
        dialogZlCancel.setOnClickListener(this);

        StkRecycleView dialogZlRv = inflate.findViewById(R.id.rvDialogFormatList);
        dialogZlRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        zlAdapter = new FormatAdapter();
        dialogZlRv.setAdapter(zlAdapter);
        FormatItemFactory.addItem("", true, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        FormatItemFactory.addItem("", false, zlList);
        zlAdapter.setList(zlList);
        zlAdapter.setOnItemClickListener(this);
    }
}
