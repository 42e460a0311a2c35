/*
 * Shows the image whose path sits in the static imgPath, lets the user choose JPEG, PNG or WEBP
 * and an output name, then writes the decoded bitmap out in that format. The bitmap is first saved
 * into a DCIM album folder named after the package, with a direct file before API 29 and a pending
 * MediaStore entry from API 29. That file is then copied into an app-private "/myTemp" file,
 * renamed, and the album copy is deleted. A record is appended to a preference-stored list.
 * imgPath must be set before launch, and every click, from the page and from both dialogs, goes
 * through onClickCallback, which shares selFormat, newName, format and bitmap.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPicFormatBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import bean.AudioRecord;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.SPUtil;

public class PicFormatActivity extends BaseAc<ActivityPicFormatBinding> {

    /**
     * Set by the launching code before the activity starts; initView, initData and renameDialog
     * all read it, so a null here breaks the screen.
     */
    public static String imgPath;
    /**
     * Suffix with its leading dot, appended to the temp file and the new name; startConv refuses
     * to run while it is empty.
     */
    private String selFormat = "";
    /**
     * Filled only by the rename dialog's confirm button; startConv needs it non-empty.
     */
    private String newName = "";
    private Dialog myFormatTurnDialog;
    private Dialog myRenameDialog;
    private Bitmap bitmap;
    /**
     * Null until one of the three format buttons is tapped; startConv uses it for the file suffix
     * and for compress.
     */
    private Bitmap.CompressFormat format;
    private TextView dialogFormatTurnTitle;
    private TextView dialogFormatTurnText;
    private TextView dialogFormatTurnComp;
    private TextView dialogFormatPro;
    private ProgressBar pbFormat;
    private EditText dialogRename;

    @Override
    public int onCreate() {
        return R.layout.activity_pic_format;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        Glide.with(mContext).load(imgPath).into(mDataBinding.ivPicture);
        // Decoded synchronously from the same path Glide shows; BitmapFactory returns null if the
        // file cannot be decoded.
        bitmap = BitmapFactory.decodeFile(imgPath);

        mDataBinding.tvFormatPng.setOnClickListener(this);
        mDataBinding.tvFormatJpg.setOnClickListener(this);
        mDataBinding.tvFormatWebp.setOnClickListener(this);

        mDataBinding.tvPicFormatStart.setOnClickListener(this);
        mDataBinding.llFileName.setOnClickListener(this);
    }

    @Override
    public void initData() {

        String fileName = FileUtils.getFileName(imgPath);
        // Text after the last dot, e.g. "a.b.png" gives "png"; with no dot, lastIndexOf is -1 and
        // the whole name is used.
        String format = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

        mDataBinding.tvFileName.setText(getString(R.string.please_input_name));
        mDataBinding.tvSourceFormat.setText(getString(R.string.play_format_text2) + format);
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.llFileName:
                // A new dialog is built on every tap, so the EditText starts empty and the suffix
                // label reflects the current selFormat.
                renameDialog();
                myRenameDialog.show();
                break;
            case R.id.ivDialogFormatRenameCancel:
                myRenameDialog.dismiss();
                break;
            case R.id.ivDialogFormatRenameConfirm:
                // Any text is accepted here, including an empty string, which later makes
                // startConv show the please_input_name toast.
                newName = dialogRename.getText().toString();
                mDataBinding.tvFileName.setText(newName);
                myRenameDialog.dismiss();
                break;
            case R.id.tvFormatJpg:
                // Reset all three backgrounds first so only the tapped button keeps the
                // highlighted drawable.
                clearFormat();
                mDataBinding.tvFormatJpg.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                format = Bitmap.CompressFormat.JPEG;
                break;
            case R.id.tvFormatPng:
                clearFormat();
                mDataBinding.tvFormatPng.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                format = Bitmap.CompressFormat.PNG;
                break;
            case R.id.tvFormatWebp:
                clearFormat();
                mDataBinding.tvFormatWebp.setBackgroundResource(R.drawable.kk2);
                selFormat = "";
                format = Bitmap.CompressFormat.WEBP;
                break;
            case R.id.tvPicFormatStart:
                // Inflates the progress dialog and binds its views before the save runs.
                formatTurnDialog();
                startConv();
                break;
        }
    }

    /**
     * Runs only when both selFormat and newName are non-empty, checked in that order; each missing
     * value gives its own toast. Any failure to produce savedFile ends with the conv_def toast.
     */
    private void startConv() {
        if (TextUtils.isEmpty(selFormat)) {
            ToastUtils.showShort(R.string.please_sel_format);
        } else {
            if (!TextUtils.isEmpty(newName)) {
                // Save the bitmap into the public DCIM album first
                String dirName = Utils.getApp().getPackageName();
                // JPEG maps to "JPG", other formats use the enum name, so PNG gives a name like
                // "<millis>_100.PNG".
                String suffix = Bitmap.CompressFormat.JPEG.equals(this.format) ? "JPG" : this.format.name();
                String albumName = System.currentTimeMillis() + "_100." + suffix;
                File savedFile = null;
                // Before API 29 the file is written directly, which needs WRITE_EXTERNAL_STORAGE;
                // without it only a log is written and savedFile stays null.
                if (Build.VERSION.SDK_INT < 29) {
                    if (!PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
                        Log.e("ImageUtils", "save to album need storage permission");
                    } else {
                        File albumFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                                dirName + "/" + albumName);
                        // Quality 100 and no recycling, so the bitmap stays usable; the scanner
                        // broadcast makes the new file visible to gallery apps.
                        if (ImageUtils.save(this.bitmap, albumFile, this.format, 100, false)) {
                            if (albumFile.exists()) {
                                Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                                intent.setData(Uri.parse("file://" + albumFile.getAbsolutePath()));
                                Utils.getApp().sendBroadcast(intent);
                            }
                            savedFile = albumFile;
                        }
                    }
                } else {
                    // Android 10+ goes through MediaStore with a pending entry
                    ContentValues values = new ContentValues();
                    // The keys are the MediaStore column names for display name, MIME type,
                    // relative path and pending flag.
                    values.put("_display_name", albumName);
                    values.put("mime_type", "image/*");
                    // When external storage is not mounted, the row goes to the internal images
                    // collection instead.
                    Uri contentUri = Environment.getExternalStorageState().equals("mounted")
                            ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                            : MediaStore.Images.Media.INTERNAL_CONTENT_URI;
                    values.put("relative_path", Environment.DIRECTORY_DCIM + "/" + dirName);
                    // The row stays pending, hidden from other apps, until the flag is cleared
                    // after the bytes are written.
                    values.put("is_pending", 1);
                    Uri uri = Utils.getApp().getContentResolver().insert(contentUri, values);
                    if (uri != null) {
                        OutputStream stream = null;
                        try {
                            stream = Utils.getApp().getContentResolver().openOutputStream(uri);
                            this.bitmap.compress(this.format, 100, stream);
                            values.clear();
                            values.put("is_pending", 0);
                            Utils.getApp().getContentResolver().update(uri, values, null, null);
                            // Resolves the content URI back to a File; a null result is caught by
                            // the savedFile check below.
                            savedFile = UriUtils.uri2File(uri);
                        } catch (Exception e) {
                            // Any failure removes the half-written row so no empty pending entry
                            // is left; savedFile stays null.
                            Utils.getApp().getContentResolver().delete(uri, null, null);
                            e.printStackTrace();
                        } finally {
                            if (stream != null) {
                                try {
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                if (savedFile == null) {
                    ToastUtils.showShort(R.string.conv_def);
                    return;
                }
                // Captured as final and effectively final locals so the anonymous callback can use
                // them.
                final String filePath = savedFile.getPath();
                File tempFile = savedFile;
                // doBackground emits the temp path, which accept then receives as its Object
                // argument.
                RxUtil.create(new RxUtil.Callback() {
                    @Override
                    public void doBackground(ObservableEmitter emitter) {
                        // A temp path under "/myTemp" is generated with selFormat as its suffix,
                        // and the album file is copied there.
                        String tempName = FileUtil.generateFilePath("/myTemp", selFormat);
                        FileUtils.copy(filePath, tempName);
                        emitter.onNext(tempName);
                    }

                    @Override
                    public void accept(Object o) {
                        // The path rebuilt below assumes the renamed file lies under the app's
                        // internal files directory in "/myTemp" with the name newName + selFormat.
                        FileUtils.rename((String) o, newName + selFormat);
                        String path = PathUtils.getInternalAppFilesPath() + "/myTemp/" + newName + selFormat;
                        // Removes the album copy, so only the private file and whatever
                        // copyPrivateImgToPublic writes remain.
                        tempFile.delete();
                        saveRecord(path, 100, true);
                        FileP2pUtil.copyPrivateImgToPublic(mContext, path);
                        ToastUtils.showShort(getText(R.string.save_suc));
                        // Posts FinishActivityRunnable for this activity 500 ms after the success
                        // toast.
                        new Handler().postDelayed(new FinishActivityRunnable(PicFormatActivity.this), 500);
                    }
                });
            } else {
                ToastUtils.showShort(R.string.please_input_name);
            }
        }
    }

    private void clearFormat() {
        mDataBinding.tvFormatJpg.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatWebp.setBackgroundResource(R.drawable.shape_format);
        mDataBinding.tvFormatPng.setBackgroundResource(R.drawable.shape_format);
    }

    /**
     * Bottom-aligned, cancelable dialog at 90% of screen width; its views are kept in fields and
     * its completion button routes to onClickCallback.
     */
    private void formatTurnDialog() {
        myFormatTurnDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_turn, null);
        myFormatTurnDialog.setContentView(inflate);
        myFormatTurnDialog.setCancelable(true);
        Window window = myFormatTurnDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        window.setAttributes(p);

        dialogFormatTurnTitle = inflate.findViewById(R.id.tvDialogFormatTurnTitle);
        dialogFormatTurnText = inflate.findViewById(R.id.tvDialogFormatTurnText);
        dialogFormatPro = inflate.findViewById(R.id.tvDialogFormatPro);
        dialogFormatTurnComp = inflate.findViewById(R.id.tvDialogFormatTurnComp);
        pbFormat = inflate.findViewById(R.id.pbFormat);

        dialogFormatTurnComp.setOnClickListener(this);
    }

    /**
     * Same bottom, 90%-width layout as the progress dialog, lifted 50 px; both buttons route to
     * onClickCallback.
     */
    private void renameDialog() {
        myRenameDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_format_rename, null);
        myRenameDialog.setContentView(inflate);
        myRenameDialog.setCancelable(true);
        Window window = myRenameDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogFormatRenameCancel = inflate.findViewById(R.id.ivDialogFormatRenameCancel);
        ImageView ivDialogFormatRenameConfirm = inflate.findViewById(R.id.ivDialogFormatRenameConfirm);
        TextView tvDialogFormat = inflate.findViewById(R.id.tvDialogFormat);
        dialogRename = inflate.findViewById(R.id.etDialogFormatRename);

        String fileName = FileUtils.getFileName(imgPath);
        String format = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length());

        // With no format chosen yet, a source "photo.jpeg" shows ".jpeg"; otherwise the chosen
        // suffix is shown.
        tvDialogFormat.setText(selFormat.isEmpty() ? "." + format : selFormat);

        ivDialogFormatRenameCancel.setOnClickListener(this);
        ivDialogFormatRenameConfirm.setOnClickListener(this);
    }

    /**
     * Reads the whole stored list, appends one record and writes everything back under the same
     * List<AudioRecord> type key. The format stored is selFormat after its first dot, e.g. ".png"
     * gives "png"; with no dot, indexOf is -1 and the whole string is kept.
     */
    private void saveRecord(String path, int status, boolean opendAd) {

        int i = selFormat.indexOf(".");
        String format = selFormat.substring(i + 1);

        List<AudioRecord> formatList;
        formatList = new ArrayList<>();
        formatList.add(new AudioRecord(path, FileUtils.getFileName(path), format, status, opendAd, false, 0));

        List<AudioRecord> temp = SPUtil.getObject(mContext, new TypeToken<List<AudioRecord>>() {
        }.getType());
        // A missing or empty stored list is replaced by the one-element list.
        if (temp != null && temp.size() > 0) {
            temp.addAll(formatList);
            SPUtil.putObject(mContext, temp, new TypeToken<List<AudioRecord>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, formatList, new TypeToken<List<AudioRecord>>() {
            }.getType());
        }
    }
}
