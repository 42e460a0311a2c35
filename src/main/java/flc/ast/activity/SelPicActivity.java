/*
 * Image picker. Once the storage permission is granted, it loads the device's images into a
 * three-column grid and remembers the path of the last tapped item. On the import tap it passes
 * that path to PicFormatActivity through the screen's static imgPath. It reuses SelVideoAdapter,
 * whose rows hide the length text for items with zero duration. This picker does not finish, so it
 * stays behind the format screen.
 */
package flc.ast.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivitySelPicBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 选择图片: 列出设备上的图片, 选中一个后交给 PicFormatActivity (设置其静态 imgPath 并启动它)
 */
public class SelPicActivity extends BaseAc<ActivitySelPicBinding> {
    private SelVideoAdapter selPicAdapter;
    /**
     * Null until an item is tapped; import refuses to go on while it is empty.
     */
    private String selPath;

    @Override
    public int onCreate() {
        return R.layout.activity_sel_pic;
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.picList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selPicAdapter = new SelVideoAdapter();
        mDataBinding.picList.setAdapter(selPicAdapter);
        selPicAdapter.setOnItemClickListener(this);
        mDataBinding.importText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // The list loads only inside onGranted, so if the permission is refused nothing is loaded.
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO").reqPermissionDesc(getString(R.string.get_storage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                getData();
            }
        }).request();
    }

    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<SelectMediaEntity>>() {
            @Override
            public void doBackground(ObservableEmitter<List<SelectMediaEntity>> emitter) {
                // Same loader as SelVideoActivity, but called with a different kind argument.
                emitter.onNext(MediaLoader.loadMedia(getApplicationContext(), 1));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                // bottomLayout 是无数据时显示的 llSelPicNoData
                selPicAdapter.setList(list);
                // An empty result hides the grid and shows the no-data layout in its place.
                mDataBinding.picList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.bottomLayout.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // check moves the mark off any earlier item, so only the last tap counts.
        selPath = selPicAdapter.check(position);
    }

    @Override
    public void onClickCallback(View view) {
        // Clicks from any other view end here without effect.
        if (view.getId() != R.id.tvSelPicImport) {
            return;
        }
        if (TextUtils.isEmpty(selPath)) {
            ToastUtils.showShort(R.string.please_sel_import_pic);
            return;
        }
        // The path travels in a static field rather than an intent extra, so it must be set before
        // the screen starts.
        PicFormatActivity.imgPath = selPath;
        startActivity(PicFormatActivity.class);
    }
}
