/*
 * Shows the videos stored in the app's internal AlbumPrivacy folder in a three-column grid, plays
 * one when tapped, imports new ones through the system document picker, and deletes selected
 * videos or all of them. isMultiple decides whether a tap plays the video or toggles its
 * selection, and listPath collects the paths that deletion will remove. Three bottom dialogs are
 * built in initView, and onClickCallback routes their buttons by view id. getData rescans the
 * folder after each import, delete or cancel, and each of these paths sets the adapter's
 * selectMode back to match isMultiple.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.util.DisplayMetrics;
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
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.PubAlbumAdapter;
import flc.ast.databinding.ActivityPriAlbumBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import bean.AlbumItem;
import storage.FileComparator;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

public class PriAlbumActivity extends BaseAc<ActivityPriAlbumBinding> {

    private Dialog myMoreDialog;
    private Dialog myDeleteDialog;
    private Dialog myClearDialog;
    /**
     * A PubAlbumAdapter holding AlbumItem rows; its public selectMode and each item's selected
     * flag drive the selection display.
     */
    private PubAlbumAdapter priAlbumAdapter;
    /**
     * Paths queued for deletion; filled by toggling items or by clear-all, and emptied after a
     * deletion or a cancel.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * False plays a tapped video; true toggles selection, entered through the more dialog.
     */
    private boolean isMultiple = false;
    /**
     * Reused list that getData clears and refills, then hands to the adapter.
     */
    private List<AlbumItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pri_album;
    }

    @Override
    public void initView() {
        mDataBinding.ivPriAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        priAlbumAdapter = new PubAlbumAdapter();
        // selectMode must always equal isMultiple; each place that changes isMultiple also sets it
        // and calls notifyDataSetChanged so the rows redraw.
        priAlbumAdapter.selectMode = isMultiple;
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.albumList.setAdapter(priAlbumAdapter);
        mDataBinding.ivPriAlbumMore.setOnClickListener(this);
        priAlbumAdapter.setOnItemClickListener(this);
        // A null listener still makes the delete bar clickable, so taps on it do not fall through
        // to the grid.
        mDataBinding.deleteLayout.setOnClickListener(null);
        mDataBinding.ivPriAlbumDelete.setOnClickListener(this);
        mDataBinding.ivPriAlbumAdd.setOnClickListener(this);

        moreDialog();
        deleteDialog();
        clearDialog();
    }

    /**
     * Bottom dialog, 90% of the screen wide and 50 px above the bottom edge, offering cancel,
     * clear all and multi-select.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        TextView tvCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        TextView tvClear = inflate.findViewById(R.id.tvDialogMoreClear);
        TextView tvMultiple = inflate.findViewById(R.id.tvDialogMoreMultiple);

        tvCancel.setOnClickListener(this);
        tvClear.setOnClickListener(this);
        tvMultiple.setOnClickListener(this);
    }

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
     * Confirmation dialog for removing every video in the folder; its confirm case fills listPath
     * with all items before deleting.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.widthPixels * 0.9);
        params.y = 50;
        window.setAttributes(params);

        ImageView clearConfirm = inflate.findViewById(R.id.ivDialogClearConfirm);
        ImageView clearCancel = inflate.findViewById(R.id.ivDialogClearCancel);

        clearConfirm.setOnClickListener(this);
        clearCancel.setOnClickListener(this);
    }

    /**
     * Runs on the calling thread. It lists the files directly inside the internal files
     * directory's AlbumPrivacy folder, not recursively, in FileComparator order, and wraps each
     * one as an unselected AlbumItem. When the folder is empty the adapter keeps its previous
     * items, but the grid is hidden and the empty layout shown.
     */
    private void getData() {
        listShow.clear();
        ArrayList<File> mShowFiles = (ArrayList<File>) FileUtils.listFilesInDir(
                FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/AlbumPrivacy")
                , false, new FileComparator());
        if (mShowFiles.size() > 0) {
            for (File file : mShowFiles) {
                listShow.add(new AlbumItem(file.getPath(), "", false));
            }
        }
        if (listShow.size() > 0) {
            priAlbumAdapter.setList(listShow);
            mDataBinding.albumList.setVisibility(View.VISIBLE);
            mDataBinding.noDataLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.albumList.setVisibility(View.GONE);
            mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // In multi-select mode a tap flips the item's flag and adds or removes its path, keeping
        // listPath in step with the selected items. For example, tapping item 3 twice adds its
        // path and then removes it again.
        if (isMultiple) {
            if (priAlbumAdapter.getItem(position).selected) {
                priAlbumAdapter.getItem(position).selected = false;
                listPath.remove(priAlbumAdapter.getItem(position).path);
            } else {
                priAlbumAdapter.getItem(position).selected = true;
                listPath.add(priAlbumAdapter.getItem(position).path);
            }
            priAlbumAdapter.notifyItemChanged(position);
        } else {
            // The path is handed over through a static field on PlayActivity, so it must be set
            // before the activity starts.
            PlayActivity.videoUri = priAlbumAdapter.getItem(position).path;
            startActivity(PlayActivity.class);
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreClear:
                myMoreDialog.dismiss();
                myClearDialog.show();
                break;
            case R.id.tvDialogMoreMultiple:
                // Entering multi-select swaps the bottom bar for the delete bar and redraws all
                // rows in select mode.
                isMultiple = true;
                priAlbumAdapter.selectMode = isMultiple;
                priAlbumAdapter.notifyDataSetChanged();
                myMoreDialog.dismiss();
                mDataBinding.bottomLayout.setVisibility(View.GONE);
                mDataBinding.deleteLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.ivDialogClearConfirm:
                //全部删除
                for (AlbumItem albumItem : priAlbumAdapter.getValidData()) {
                    // Appends every shown item's path to whatever was already selected, then
                    // deletes on a background task; the dialog closes at once.
                    listPath.add(albumItem.path);
                }
                deleteVideo();
                myClearDialog.dismiss();
                break;
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
            case R.id.ivPriAlbumMore:
                myMoreDialog.show();
                break;
            case R.id.ivPriAlbumDelete:
                //彻底删除
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_video);
                } else {
                    myDeleteDialog.show();
                }
                break;
            case R.id.ivPriAlbumAdd:
                //选择视频
                gotoAlbum();
                break;
            // Cancelling also leaves multi-select: the selection is dropped, the list is reloaded
            // unselected and the bottom bar returns.
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                listPath.clear();
                getData();
                isMultiple = false;
                priAlbumAdapter.selectMode = isMultiple;
                priAlbumAdapter.notifyDataSetChanged();
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.ivDialogDeleteConfirm:
                // The delete dialog stays open until the background deletion finishes and accept
                // dismisses it.
                deleteVideo();
                break;
        }
    }

    /**
     * Shows a progress dialog and deletes each path in listPath on a background task. Afterwards
     * it rescans the folder, empties listPath, switches back to single mode and restores the
     * bottom bar.
     */
    private void deleteVideo() {
        showDialog(getString(R.string.delete_video_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (int i = 0; i < listPath.size(); i++) {
                    FileUtils.delete(listPath.get(i));
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                dismissDialog();
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                getData();
                listPath.clear();
                isMultiple = false;
                priAlbumAdapter.selectMode = isMultiple;
                priAlbumAdapter.notifyDataSetChanged();
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 1001 is the request code gotoAlbum uses, so only the picker's result triggers an
            // import.
            if (requestCode == 1001) {
                showDialog(getString(R.string.import_album_ing));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copies the picked content URI into a new .mp4 path under AlbumPrivacy,
                        // reading data from the enclosing callback.
                        FileP2pUtil.copyToPrivate(data.getData(), FileUtil.generateFilePath("/AlbumPrivacy", ".mp4"));
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        // Rescans the folder so the imported video appears in the grid.
                        getData();
                        ToastUtils.showShort(R.string.import_suc);
                    }
                });
            }
        }
    }

    /**
     * Opens the system document picker limited to openable video files; the chosen URI comes back
     * to onActivityResult with request code 1001.
     */
    private void gotoAlbum() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("video/*");
        startActivityForResult(intent, 1001);
    }
}
