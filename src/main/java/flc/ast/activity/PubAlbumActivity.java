/*
 * Shows the videos kept in the app's private AlbumPublic folder as a three-column grid, and lets
 * the user import a video through the system document picker, play one, or delete some or all of
 * them. getData rebuilds listShow from the folder and swaps between the grid and the empty view;
 * it runs at start and after each import or delete. Selection state is shared between isMultiple,
 * which is mirrored into the adapter's selectMode, and listPath, which holds the chosen file
 * paths. The three bottom dialogs are built once and send their button clicks to onClickCallback,
 * alongside the screen's own buttons.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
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
import flc.ast.databinding.ActivityPubAlbumBinding;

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

public class PubAlbumActivity extends BaseAc<ActivityPubAlbumBinding> {
    /**
     * Paths of the items chosen for deletion; deleteVideo removes exactly these files and clears
     * the list afterwards.
     */
    private List<String> listPath = new ArrayList<>();
    /**
     * True while the grid is in multi-select mode, where a tap toggles selection instead of
     * opening the player.
     */
    private boolean isMultiple = false;
    private Dialog myMoreDialog;
    private Dialog myClearDialog;
    private Dialog myDeleteDialog;

    private PubAlbumAdapter pubAlbumAdapter;
    private List<AlbumItem> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_pub_album;
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * Needs pubAlbumAdapter to exist already, because a non-empty folder is pushed straight into
     * it.
     */
    private void getData() {
        listShow.clear();
        File dir = FileUtils.getFileByPath(PathUtils.getInternalAppFilesPath() + "/AlbumPublic");
        // The cast assumes FileUtils.listFilesInDir returns an ArrayList. The order comes from
        // FileComparator, and the false flag is passed through as it stands.
        ArrayList<File> files = (ArrayList<File>) FileUtils.listFilesInDir(dir, false, new FileComparator());
        if (files.size() > 0) {
            for (File file : files) {
                // Each file becomes a fresh, unselected item, so a reload also drops any on-screen
                // selection.
                listShow.add(new AlbumItem(file.getPath(), "", false));
            }
        }
        // An empty or missing folder hides the grid and shows noDataLayout; in that branch the
        // adapter's list is not replaced.
        if (listShow.size() > 0) {
            pubAlbumAdapter.setList(listShow);
            mDataBinding.albumList.setVisibility(View.VISIBLE);
            mDataBinding.noDataLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.albumList.setVisibility(View.GONE);
            mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        pubAlbumAdapter = new PubAlbumAdapter();
        // The adapter starts in normal mode, matching isMultiple being false.
        pubAlbumAdapter.selectMode = isMultiple;
        mDataBinding.albumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        mDataBinding.albumList.setAdapter(pubAlbumAdapter);
        mDataBinding.moreImage.setOnClickListener(this);
        pubAlbumAdapter.setOnItemClickListener(this);
        // The delete bar gets no click handler of its own; deleting is started from deleteImage.
        mDataBinding.deleteLayout.setOnClickListener(null);
        mDataBinding.deleteImage.setOnClickListener(this);
        mDataBinding.addImage.setOnClickListener(this);
        // The dialogs must exist before any click can reach the show and dismiss calls in
        // onClickCallback.
        moreDialog();
        deleteDialog();
        clearDialog();
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
            case R.id.ivDialogClearConfirm:
                // Clear all reuses the delete path: the paths from getValidData are added to
                // listPath, and deleteVideo removes those files.
                List<AlbumItem> listItem = pubAlbumAdapter.getValidData();
                for (AlbumItem media : listItem) {
                    listPath.add(media.path);
                }
                deleteVideo();
                myClearDialog.dismiss();
                break;
            // Cancelling the delete dialog leaves multi-select entirely, dropping the chosen
            // paths, reloading unselected items and bringing the bottom bar back.
            case R.id.ivDialogDeleteCancel:
                myDeleteDialog.dismiss();
                listPath.clear();
                getData();
                isMultiple = false;
                pubAlbumAdapter.selectMode = isMultiple;
                pubAlbumAdapter.notifyDataSetChanged();
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.GONE);
                break;
            case R.id.ivDialogDeleteConfirm:
                deleteVideo();
                break;
            case R.id.ivPubAlbumAdd:
                gotoAlbum();
                break;
            case R.id.ivPubAlbumDelete:
                // A delete is only offered once at least one item is chosen.
                if (listPath.size() == 0) {
                    ToastUtils.showShort(R.string.please_sel_delete_video);
                    return;
                }
                myDeleteDialog.show();
                break;
            case R.id.ivPubAlbumMore:
                myMoreDialog.show();
                break;
            case R.id.tvDialogMoreCancel:
                myMoreDialog.dismiss();
                break;
            case R.id.tvDialogMoreClear:
                myMoreDialog.dismiss();
                myClearDialog.show();
                break;
            case R.id.tvDialogMoreMultiple:
                // Entering multi-select redraws every cell in selection mode and swaps the bottom
                // bar for the delete bar.
                isMultiple = true;
                pubAlbumAdapter.selectMode = isMultiple;
                pubAlbumAdapter.notifyDataSetChanged();
                myMoreDialog.dismiss();
                mDataBinding.bottomLayout.setVisibility(View.GONE);
                mDataBinding.deleteLayout.setVisibility(View.VISIBLE);
                break;
        }
    }


    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (isMultiple) {
            // Toggles the tapped item and keeps listPath in step with it; tapping the same cell
            // twice first adds its path and then removes it.
            if (pubAlbumAdapter.getItem(position).selected) {
                pubAlbumAdapter.getItem(position).selected = false;
                listPath.remove(pubAlbumAdapter.getItem(position).path);
            } else {
                pubAlbumAdapter.getItem(position).selected = true;
                listPath.add(pubAlbumAdapter.getItem(position).path);
            }
            pubAlbumAdapter.notifyItemChanged(position);
        } else {
            String path = pubAlbumAdapter.getItem(position).path;
            // The player receives the video path through a static field, which must be set before
            // the activity starts.
            PlayActivity.videoUri = path;
            startActivity(PlayActivity.class);
        }
    }


    /**
     * Builds a bottom-anchored dialog 90% of the screen width (972 px on a 1080 px screen) raised
     * 50 px from the bottom edge. The delete and more dialogs use the same geometry.
     */
    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int) (outMetrics.widthPixels * 0.9);
        windowParams.y = 50;
        window.setAttributes(windowParams);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogClearConfirm);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogClearCancel);
        ivDialogConfirm.setOnClickListener(this);
        ivDialogCancel.setOnClickListener(this);
    }

    private void deleteDialog() {
        myDeleteDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_delete, null);
        myDeleteDialog.setContentView(inflate);
        myDeleteDialog.setCancelable(true);
        Window window = myDeleteDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int) (outMetrics.widthPixels * 0.9);
        windowParams.y = 50;
        window.setAttributes(windowParams);
        ImageView ivDialogConfirm = inflate.findViewById(R.id.ivDialogDeleteConfirm);
        ImageView ivDialogCancel = inflate.findViewById(R.id.ivDialogDeleteCancel);
        ivDialogConfirm.setOnClickListener(this);
        ivDialogCancel.setOnClickListener(this);
    }

    /**
     * Deletes every path in listPath off the main thread behind a progress dialog. The single
     * emitted value only signals completion, so that accept can reset the screen.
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
                // Dismissed even when the delete came from the clear dialog, so both flows share
                // one finish step.
                myDeleteDialog.dismiss();
                ToastUtils.showShort(R.string.delete_suc);
                // The reload happens before the selection is reset, so the grid is rebuilt from
                // the files that remain, all unselected.
                getData();
                listPath.clear();
                isMultiple = false;
                pubAlbumAdapter.selectMode = isMultiple;
                pubAlbumAdapter.notifyDataSetChanged();
                mDataBinding.bottomLayout.setVisibility(View.VISIBLE);
                mDataBinding.deleteLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Opens the document picker for any video type, under request code 1001, which
     * onActivityResult checks.
     */
    private void gotoAlbum() {
        //相册
        Intent fileGet = new Intent();
        fileGet.setAction("android.intent.action.OPEN_DOCUMENT");
        fileGet.addCategory("android.intent.category.OPENABLE");
        fileGet.setType("video/*");
        startActivityForResult(fileGet, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from this screen's picker is handled; a cancelled pick or another
        // request code is ignored.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            Uri uri = data.getData();
            // The copy always gets an .mp4 name inside AlbumPublic, whatever format the source
            // was; if no path comes back, nothing is copied.
            String pathPri = FileUtil.generateFilePath("/AlbumPublic", ".mp4");
            if (TextUtils.isEmpty(pathPri)) return;
            // The copy runs in the background; the reload and the success toast come after it.
            showDialog(getString(R.string.import_album_ing));
            RxUtil.create(new RxUtil.Callback<String>() {
                @Override
                public void doBackground(ObservableEmitter<String> emitter) {
                    FileP2pUtil.copyToPrivate(uri, pathPri);
                    emitter.onNext("");
                }

                @Override
                public void accept(String s) {
                    dismissDialog();
                    getData();
                    ToastUtils.showShort(R.string.import_suc);
                }
            });
        }
    }

    /**
     * The three options are cancel, clear all (which swaps to the clear dialog) and multi-select
     * mode.
     */
    private void moreDialog() {
        myMoreDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_more, null);
        myMoreDialog.setContentView(inflate);
        myMoreDialog.setCancelable(true);
        Window window = myMoreDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics outMetrics = getResources().getDisplayMetrics();
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.width = (int) (outMetrics.widthPixels * 0.9);
        windowParams.y = 50;
        window.setAttributes(windowParams);
        TextView tvDialogCancel = inflate.findViewById(R.id.tvDialogMoreCancel);
        TextView tvDialogClear = inflate.findViewById(R.id.tvDialogMoreClear);
        TextView tvDialogMultiple = inflate.findViewById(R.id.tvDialogMoreMultiple);
        tvDialogCancel.setOnClickListener(this);
        tvDialogClear.setOnClickListener(this);
        tvDialogMultiple.setOnClickListener(this);
    }
}
