/*
 * Plays one audio file named by the static audioPath, lets the user pick a target format and an
 * output name, then converts the file with EpEditor and stores the result. initData reads the
 * duration, prepares the MediaPlayer and sets up a Handler loop that copies the playback position
 * to the seek bar every 500 ms while playing. Pressing start builds the progress dialog, checks
 * that a format and a name were chosen, then hands the conversion to a FormatConvertListener. The
 * listener posts tasks to the UI thread that update the dialog, report failure, or copy, rename
 * and record the output in the AudioRecord list kept through SPUtil.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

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

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityAudioFormatBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bean.AudioRecord;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.media.audio.AudioFormat;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

/**
 * 音频格式转换
 */
public class AudioFormatActivity extends BaseAc<ActivityAudioFormatBinding> {
    /**
     * Static, so it must be set before this screen starts and stays set after it closes; initData,
     * renameDialog and comAudio all read it.
     */
    public static String audioPath;//地址
    /**
     * 选择的格式
     */
    private String selFormat = "";
    /**
     * 命名对话框
     */
    private Dialog myRenameDialog;
    /**
     * 命名编辑框
     */
    private EditText dialogRename;
    /**
     * 命名的名字
     */
    private String newName = "";
    /**
     * 格式转换对话框
     */
    Dialog myFormatTurnDialog;
    /**
     * 对话框-标题
     */
    TextView dialogFormatTurnTitle;
    /**
     * 对话框-说明
     */
    TextView dialogFormatTurnText;
    /**
     * 对话框-进度
     */
    TextView dialogFormatPro;
    /**
     * 进度条
     */
    ProgressBar pbFormat;
    /**
     * 转换完成按钮
     */
    TextView dialogFormatTurnComp;

    /**
     * Created with the activity and released in onDestroy; it is never recreated, so it cannot be
     * used after onDestroy.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Set once in initData and used as the seek bar maximum, on the same scale as the
     * getCurrentPosition values that the update loop writes to the bar.
     */
    private long audioLength;//音频时长
    /**
     * Null until setMedia runs; startTime and stopTime, called from onResume, onStop and the play
     * button, depend on it.
     */
    private Handler mHandler;

    /**
     * Reposts itself every 500 ms until stopTime removes it, so the time label and seek bar follow
     * playback; at a position of 65000 the bar progress becomes 65000, out of a maximum of
     * audioLength.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvAudioPlayTime.setText(TimeUtil.getMmss(mediaPlayer.getCurrentPosition()));
            mDataBinding.sbAudioPlay.setProgress(mediaPlayer.getCurrentPosition());
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_audio_format;
    }

    /**
     * Every view below except the back arrow is registered with this activity, and its id is one
     * of the cases that onClickCallback switches on.
     */
    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivAudioFormatBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.ivAudioPlay.setOnClickListener(this);
        mDataBinding.tvFormatAac.setOnClickListener(this);
        mDataBinding.tvFormatFlac.setOnClickListener(this);
        mDataBinding.tvFormatM4a.setOnClickListener(this);
        mDataBinding.tvFormatMp3.setOnClickListener(this);
        mDataBinding.tvFormatWav.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
        mDataBinding.tvAudioFormatStart.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Must come before setMedia, which uses audioLength as the seek bar maximum and the
        // total-time label.
        audioLength = MediaUtil.getDuration(audioPath);

        try {
            setMedia();
        } catch (IOException e) {
            // A file that setDataSource or prepare cannot open is rethrown unchecked, so this
            // screen fails instead of showing a silent player.
            throw new RuntimeException(e);
        }

        String name = FileUtils.getFileName(audioPath);
        // Keeps only the text after the last dot, e.g. "song.mp3" gives "mp3"; with no dot,
        // lastIndexOf returns -1, so the whole name is kept.
        name = name.substring(name.lastIndexOf(".") + 1, name.length());
        // The label starts as a prompt, and newName stays empty until the rename dialog is
        // confirmed.
        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvPlayFormat.setText(getString(R.string.play_format_text2)+name);
    }

    /**
     * Resets all five format buttons to the unselected background, so that only the button
     * highlighted next appears chosen.
     */
    private void clearFormat() {
        mDataBinding.tvFormatWav.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatMp3.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatFlac.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatAac.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatM4a.setBackgroundResource(R.drawable.shape_format);
    }

    /**
     * Builds a new dialog on every call, anchored to the bottom at 90% of the screen width and 50
     * px up; on a 1080 px wide screen the width is 972.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);
        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView dialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        String name = FileUtils.getFileName(audioPath);
        name = name.substring(name.lastIndexOf(".") + 1, name.length());

        // With a chosen format it shows "." plus selFormat, e.g. ".wav"; with none it shows the
        // source extension without a dot, e.g. "mp3".
        dialogFormat.setText(selFormat.isEmpty() ? "" + name : "." + selFormat);

        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);
    }

    /**
     * Not cancelable, so it stays up until the completion button or a failure closes it. The views
     * assigned here are the fields that the listener's tasks update, so this must run before
     * comAudio shows the dialog.
     */
    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(false);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        window.setAttributes(params);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);
        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * Disabling the start button blocks a second conversion while one is running; SuccessTask,
     * FailureTask and saveVideo each enable it again.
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

        mDataBinding.tvAudioFormatStart.setEnabled(false);
        comAudio(getFormat());//转换
    }

    /**
     * Only "wav" and "flac" change the result; every other value, including an empty one, keeps
     * the MP3 suffix set on the first line.
     */
    private String getFormat() {
        String suffix = AudioFormat.MP3.getSuffix();
        if (selFormat.equals("")) {
            suffix = AudioFormat.MP3.getSuffix();
        } else if (selFormat.equals("wav")) {
            suffix = AudioFormat.WAV.getSuffix();//wav
        } else if (selFormat.equals("")) {
            suffix = AudioFormat.AAC.getSuffix();
        } else if (selFormat.equals("flac")) {
            suffix = AudioFormat.FLAC.getSuffix();//flac
        } else if (selFormat.equals("")) {
            suffix = AudioFormat.M4A.getSuffix();
        }
        return suffix;
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    /**
     * removeCallbacks drops every pending post of the update task, which ends the 500 ms loop
     * until startTime posts it again.
     */
    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * The output file is named newName plus the suffix from getFormat. The listener keeps outPath
     * and suffix so that saveVideo can copy the finished file later.
     */
    private void comAudio(String suffix) {
        myFormatTurnDialog.show();
        String outPath = WorkPathUtil.generateAudioFilePathByName(newName + suffix);
        EpEditor.audioFormatConvert(audioPath, outPath, new FormatConvertListener(this, outPath, suffix));
    }

    //保存记录
    private void saveRecord(String filePath, int size, boolean isAudio) {
        // Reads the stored list and appends one record. If nothing is stored or the list is empty,
        // it writes a list holding only the new record. The record takes selFormat as it is at
        // save time, a fixed icon and the size passed in.
        List<AudioRecord> records = new ArrayList<>();
        AudioRecord audioRecord = new AudioRecord(filePath, FileUtils.getFileName(filePath), selFormat, size, isAudio, false, R.drawable.yinpin1);
        records.add(audioRecord);
        Type type = new TypeToken<List<AudioRecord>>() {
        }.getType();
        List<AudioRecord> list = SPUtil.getObject(mContext, type);
        if (list != null && list.size() > 0) {
            list.addAll(records);
            SPUtil.putObject(mContext, list, type);
        } else {
            SPUtil.putObject(mContext, records, type);
        }
    }

    /**
     * The copy runs in doBackground and emits the new path to accept, which renames that copy to
     * newName plus the suffix, records it and copies it to public storage.
     */
    final void saveVideo(String outPath, String suffix) {
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String path = FileUtil.generateFilePath("/myTemp", suffix);
                FileUtils.copy(outPath,path);
                emitter.onNext(path);
            }

            @Override
            public void accept(String path) {
                //重命名
                FileUtils.rename(path, newName + suffix);
                // The path is rebuilt from the internal files directory, /myTemp and the new name,
                // not taken from the emitted path, so it names the renamed copy.
                String filePath = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + suffix;
                saveRecord(filePath, 100, true);
                FileP2pUtil.copyPrivateAudioToPublic(mContext, filePath);
                mDataBinding.tvAudioFormatStart.setEnabled(true);
            }
        });
    }

    private void setMedia() throws IOException {
        // Created here, so the update loop only works after initData has run.
        mHandler = new Handler();
        mDataBinding.sbAudioPlay.setMax((int) audioLength);
        mDataBinding.tvAudioPlayTime.setText("00:00");
        mDataBinding.tvAudioTotalTime.setText(TimeUtil.getMmss(audioLength));

        mDataBinding.sbAudioPlay.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Seeks once when the finger lifts, not on every progress change during a drag.
                mediaPlayer.seekTo(seekBar.getProgress());
            }
        });

        mediaPlayer.setDataSource(audioPath);
        mediaPlayer.prepare();
        mediaPlayer.seekTo(1);
        // At the end of playback it resets the label, bar and play icon and stops the loop, which
        // would otherwise keep posting against a stopped player.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvAudioPlayTime.setText("00:00");
                mDataBinding.sbAudioPlay.setProgress(0);
                mDataBinding.ivAudioPlay.setImageResource(R.drawable.bofang1);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });
    }

    /**
     * Each return to this screen seeks back to the start and plays again, so playback restarts
     * from the beginning rather than resuming.
     */
    @Override
    public void onResume() {
        super.onResume();
        mediaPlayer.seekTo(1);
        mDataBinding.ivAudioPlay.setImageResource(R.drawable.zanting1);
        mediaPlayer.start();
        startTime();
    }

    @Override
    public void onStop() {
        super.onStop();
        mediaPlayer.pause();
        stopTime();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is set at construction, so this check passes; after release the player is not
        // used again.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivAudioPlay://播放
                if (mediaPlayer.isPlaying()) {
                    mDataBinding.ivAudioPlay.setImageResource(R.drawable.bofang1);
                    mediaPlayer.pause();
                    stopTime();
                } else {
                    mDataBinding.ivAudioPlay.setImageResource(R.drawable.zanting1);
                    mediaPlayer.start();
                    startTime();
                }
                break;
            case R.id.tvAudioFormatStart://开始格式转换
                // The dialog is built before validation so that its fields exist when comAudio
                // shows it. A click that fails validation still builds a dialog, but never shows
                // it.
                formatTurnDialog();
                startConv();
                break;
            //选择格式
            case R.id.tvFormatWav:
                clearFormat();
                mDataBinding.tvFormatWav.setBackgroundResource(R.drawable.kk2);
                selFormat = "wav";
                break;
            case R.id.tvFormatMp3:
                clearFormat();
                mDataBinding.tvFormatMp3.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.tvFormatFlac:
                clearFormat();
                mDataBinding.tvFormatFlac.setBackgroundResource(R.drawable.kk2);
                selFormat = "flac";
                break;
            case R.id.tvFormatAac:
                clearFormat();
                mDataBinding.tvFormatAac.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.tvFormatM4a:
                clearFormat();
                mDataBinding.tvFormatM4a.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                break;
            case R.id.llFileName:
                // The dialog is rebuilt on each open, so its suffix label reflects the format
                // chosen most recently.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                // The text is taken as typed; an empty entry leaves newName empty, so startConv
                // refuses to start.
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.tvDialogFormatTurnComp:
                // Leaving after completion opens HomeActivity and finishes this screen, so the
                // converted result is seen elsewhere.
                myFormatTurnDialog.dismiss();
                startActivity(HomeActivity.class);
                finish();
                break;
        }
    }
}
