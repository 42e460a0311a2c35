/*
 * Lists the device's videos in a three-column grid and lets the user pick one to copy into a
 * public or private album folder, or to delete from the media store. initData asks for storage
 * permission first, and only when it is granted does getData load the videos on a background
 * thread. A tap records one selection in oldPosition and selPath, and the import and delete
 * buttons check it before opening their dialogs. Both dialogs are built once in initView, and
 * every click reaches onClickCallback, which routes by view id. On Android 11 and later, deletion
 * asks the system for consent and updates the list in onActivityResult; older versions delete
 * directly.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivityPlayLocalBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.MediaLoader;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

public class PlayLocalActivity extends BaseAc<ActivityPlayLocalBinding> {


    /**
     * Holds the loaded SelectMediaEntity items; an item's checked flag marks the current
     * selection, and deleteVideo and onActivityResult scan for it.
     */
    private SelVideoAdapter selVideoAdapter;
    private Dialog myDeleteDialog;
    private Dialog myImportDialog;
    private TextView dialogPublic, dialogPrivacy;
    //选中视频的position
    private int oldPosition = 0;
    //导入的类型：1为共有，2为私有
    private int kind = 1;
    /**
     * Path of the selected video; the empty string means nothing is picked, and the import and
     * delete buttons test for that before showing a dialog.
     */
    private String selPath = "";
    /**
     * Request code that onActivityResult matches to recognise the result of the system
     * delete-consent screen.
     */
    public final int REQUEST_CODE_DELETE_IMAGE = 1000;

    @Override
    public int onCreate() {
        return R.layout.activity_play_local;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayLocalBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.localList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selVideoAdapter = new SelVideoAdapter();
        mDataBinding.localList.setAdapter(selVideoAdapter);
        // The activity itself handles both item taps and view clicks, so every button below must
        // have a case in onClickCallback.
        selVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvPlayLocalImport.setOnClickListener(this);
        // A null listener still marks the bar clickable, so taps on the bar are consumed instead
        // of reaching the grid underneath.
        mDataBinding.bottomLayout.setOnClickListener(null);
        mDataBinding.ivPlayLocalDelete.setOnClickListener(this);

        // Built once and reused; onClickCallback assumes both dialogs and their option views
        // already exist.
        importDialog();
        deleteDialog();
    }

    /**
     * Builds a bottom-anchored dialog 90% of the screen wide and 50 px above the bottom edge; on a
     * 1080 px wide screen that is 972 px. Its two options set kind, and its cancel and confirm
     * buttons are handled in onClickCallback.
     */
    private void importDialog() {
        myImportDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_import, null);
        myImportDialog.setContentView(inflate);
        myImportDialog.setCancelable(true);
        Window window = myImportDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        // Kept as fields because clearSelection and the option click cases restyle them later.
        dialogPublic = inflate.findViewById(R.id.tvDialogImportPublic);
        dialogPrivacy = inflate.findViewById(R.id.tvDialogImportPrivacy);
        ImageView cancelImpose = inflate.findViewById(R.id.ivDialogImportCancel);
        ImageView confirmImpose = inflate.findViewById(R.id.ivDialogImportConfirm);

        dialogPublic.setOnClickListener(this);
        dialogPrivacy.setOnClickListener(this);
        cancelImpose.setOnClickListener(this);
        confirmImpose.setOnClickListener(this);
    }

    /**
     * Resets both import options to a normal typeface with no background, so that after a tap only
     * the chosen option shows as highlighted.
     */
    private void clearSelection() {
        dialogPublic.setTypeface(Typeface.DEFAULT);
        dialogPublic.setBackground(null);
        dialogPrivacy.setTypeface(Typeface.DEFAULT);
        dialogPrivacy.setBackground(null);
    }

    /**
     * Same size and position as the import dialog; its confirm button leads to deleteVideo.
     */
    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView deleteConfirm = inflate.findViewById(R.id.ivDialogDeleteConfirm);
        ImageView deleteCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);

        deleteConfirm.setOnClickListener(this);
        deleteCancel.setOnClickListener(this);
    }

    /**
     * Keeps a single selection by unchecking the item at oldPosition before checking the tapped
     * one. For example, tapping item 2 and then item 5 unchecks 2, checks 5 and sets selPath to
     * item 5's path. On the first tap oldPosition is 0, so item 0 is unchecked even though it was
     * never checked.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selVideoAdapter.getItem(oldPosition).setChecked(false);
        selVideoAdapter.notifyItemChanged(oldPosition);

        oldPosition = position;
        selVideoAdapter.getItem(position).setChecked(true);
        selVideoAdapter.notifyItemChanged(position);
        selPath = selVideoAdapter.getItem(position).getPath();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            //导入视频到相册
            case R.id.tvPlayLocalImport:
                // Without a picked video the import dialog is not opened; a toast asks for a
                // selection instead.
                if (selPath.isEmpty()) {
                    ToastUtils.showShort(R.string.please_sel_import_video);
                } else {
                    myImportDialog.show();
                }
                break;
            //共有
            case R.id.tvDialogImportPublic:
                clearSelection();
                dialogPublic.setBackgroundResource(R.drawable.shape_import);
                dialogPublic.setTypeface(Typeface.DEFAULT_BOLD);
                // kind starts at 1, so confirming without tapping either option imports into the
                // public folder.
                kind = 1;
                break;
            //私有
            case R.id.tvDialogImportPrivacy:
                clearSelection();
                dialogPrivacy.setBackgroundResource(R.drawable.shape_import);
                dialogPrivacy.setTypeface(Typeface.DEFAULT_BOLD);
                kind = 2;
                break;
            case R.id.ivDialogImportCancel:
                myImportDialog.dismiss();
                break;
            case R.id.ivDialogImportConfirm:
                // Picks the target folder from kind; the dialog is dismissed at once while
                // saveToAlbum copies in the background.
                if (kind == 1) {
                    saveToAlbum("/AlbumPublic");
                } else if (kind == 2) {
                    saveToAlbum("/AlbumPrivacy");
                }
                myImportDialog.dismiss();
                break;
            //删除视频
            case R.id.ivPlayLocalDelete:
                // The same empty-selection check as import, so the delete dialog only opens with a
                // video picked.
                if (selPath.isEmpty()) {
                    ToastUtils.showShort(R.string.please_sel_delete_video);
                } else {
                    myDeleteDialog.show();
                }
                break;
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                break;
            case R.id.ivDialogDeleteConfirm:
                // On Android 11 and later this only launches the system consent screen, so the
                // list is updated later in onActivityResult.
                deleteVideo();
                myDeleteDialog.dismiss();
                break;
        }
    }

    /**
     * Gathers the content URIs of the checked items, which is at most one because of the click
     * handler. Android 11 and later need user consent to delete media the app did not create, so
     * the request goes through MediaStore. Older versions delete through the ContentResolver and
     * update the list directly.
     */
    private void deleteVideo() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {  // 当前Android版本为11及以上时
            ArrayList<Uri> uriArrayList = new ArrayList<>();
            for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                if (selVideoAdapter.getItem(i).isChecked()) {
                    uriArrayList.add(Uri.parse(selVideoAdapter.getItem(i).getUri()));
                }
            }
            // Builds a PendingIntent that opens the system dialog asking the user to confirm
            // deletion of these URIs.
            PendingIntent deleteIntent = MediaStore.createDeleteRequest(getContentResolver(), uriArrayList);
            try {
                // The outcome returns to onActivityResult with REQUEST_CODE_DELETE_IMAGE; if
                // launching fails it is only logged, and the list and selection stay as they are.
                startIntentSenderForResult(deleteIntent.getIntentSender(), REQUEST_CODE_DELETE_IMAGE, null, 0, 0, 0);
            } catch (IntentSender.SendIntentException e) {
                Log.e("TAG", "startIntentSender error:" + e.toString());
            }
        } else {   // 当前Android版本小于11时
            for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                if (selVideoAdapter.getItem(i).isChecked()) {
                    // Removes the row from the store first and then from the adapter, so the grid
                    // matches what is on the device.
                    getContentResolver().delete(Uri.parse(selVideoAdapter.getItem(i).getUri()), null, null);
                    selVideoAdapter.remove(selVideoAdapter.getItem(i));
                }
            }
            selVideoAdapter.notifyDataSetChanged();
            // Resets the selection so a new video must be picked before another import or delete.
            oldPosition = 0;
            selPath = "";
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK for this request code removes the checked item from the list. If the
        // user declines, the item stays checked and selPath stays set.
        if (requestCode == REQUEST_CODE_DELETE_IMAGE) {
            if (resultCode == RESULT_OK) {
                for (int i = 0; i < selVideoAdapter.getValidData().size(); i++) {
                    if (selVideoAdapter.getItem(i).isChecked()) {
                        selVideoAdapter.remove(selVideoAdapter.getItem(i));
                    }
                }
                selVideoAdapter.notifyDataSetChanged();
                oldPosition = 0;
                selPath = "";
                Log.e("TAG", "onActivityResult: ");
            }
        }
    }

    /**
     * Shows a progress dialog and copies the selected file on a background task to a fresh .mp4
     * path built from the given folder. It then hides the dialog, shows a success toast and posts
     * FinishActivityRunnable for this activity 500 ms later.
     */
    private void saveToAlbum(String strFilePath) {
        showDialog(getString(R.string.import_album_ing));
        String dest = strFilePath;

        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                String resultPath = FileUtil.generateFilePath(dest, ".mp4");
                FileUtils.copy(selPath, resultPath);
                // The emitted value is unused; it only signals that the copy is done so accept
                // runs.
                emitter.onNext("");
            }

            @Override
            public void accept(String result) {
                dismissDialog();
                ToastUtils.showShort(R.string.import_suc);
                new Handler().postDelayed(new FinishActivityRunnable(PlayLocalActivity.this), 500);
            }
        });
    }

    @Override
    public void initData() {
        // Loading waits for the permission, because getData is only called from the granted
        // callback.
        getPermission();
    }

    private void getPermission() {
        // Requests the library's combined image/video permission and shows the given description
        // as the reason.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
                .reqPermissionDesc(getString(R.string.get_storage_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        getData();
                    }

                    @Override
                    public void onDenied(boolean isHadReq) {
                        // On denial both the grid and the empty-state layout are hidden, which
                        // leaves the screen blank apart from the header.
                        mDataBinding.localList.setVisibility(View.GONE);
                        mDataBinding.noDataLayout.setVisibility(View.GONE);
                    }
                })
                .request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                List<SelectMediaEntity> selectMediaEntityList = MediaLoader.loadMedia(getApplicationContext(), 2);
                emitter.onNext(selectMediaEntityList);
            }

            @Override
            public void accept(List<SelectMediaEntity> s) {
                // An empty result hides the grid and the bottom bar, so the import and delete
                // buttons cannot be reached without videos.
                if (s.size() > 0) {
                    selVideoAdapter.setList(s);
                    mDataBinding.localList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataLayout.setVisibility(View.GONE);
                    mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                } else {
                    mDataBinding.localList.setVisibility(View.GONE);
                    mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
                    mDataBinding.bottomLayout.setVisibility(View.GONE);
                }
            }
        });
    }
}
