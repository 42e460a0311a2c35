/*
 * Video picker. Once the storage permission is granted, it loads the device's videos into a
 * three-column grid and remembers the path of the last tapped item. Callers normally open it
 * through start(), which passes the target screen's class in the intent. On import, the picked
 * path is written by reflection into that class's public static videoPath, and the target is
 * started. When the picker is opened with the boolean extra "Again", it instead returns the path
 * as a result. Either way the picker then closes.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.stark.picselect.entity.SelectMediaEntity;

import flc.ast.BaseAc;
import flc.ast.adapter.SelVideoAdapter;
import flc.ast.databinding.ActivitySelVideoBinding;

import genius.android.yingyu.R;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.List;

import media.MediaLoader;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

/**
 * 选择视频: 列出设备上的视频, 选中一个后交给打开它的页面 (设置其静态 videoPath 并启动它);
 * 以 "Again" 打开时把路径作为 "VideoPath" 返回
 */
public class SelVideoActivity extends BaseAc<ActivitySelVideoBinding> {
    /**
     * Intent key for the target activity's Class, which travels as a Serializable value.
     */
    private static final String EXTRA_TARGET = "Target";

    private SelVideoAdapter selVideoAdapter;
    /**
     * Null until an item is tapped.
     */
    private String selPath;

    /**
     * 选择视频后打开 target 页面
     */
    public static void start(Context context, Class<? extends Activity> target) {
        // The target must declare a public static videoPath field, or the import step fails with
        // an IllegalStateException.
        context.startActivity(new Intent(context, SelVideoActivity.class).putExtra(EXTRA_TARGET, target));
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_video;
    }

    @Override
    public void initView() {
        mDataBinding.ivSelVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mDataBinding.rvSelVideoList.setLayoutManager(new GridLayoutManager(mContext, 3));
        selVideoAdapter = new SelVideoAdapter();
        mDataBinding.rvSelVideoList.setAdapter(selVideoAdapter);
        selVideoAdapter.setOnItemClickListener(this);
        mDataBinding.tvSelVideoImport.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Loading waits for onGranted, so a refused permission leaves the grid unfilled.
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
                emitter.onNext(MediaLoader.loadMedia(getApplicationContext(), 2));
            }

            @Override
            public void accept(List<SelectMediaEntity> list) {
                selVideoAdapter.setList(list);
                // For an empty list the grid is hidden and llSelVideoNoData is shown instead.
                mDataBinding.rvSelVideoList.setVisibility(list.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.llSelVideoNoData.setVisibility(list.size() > 0 ? View.GONE : View.VISIBLE);
            }
        });
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        selPath = selVideoAdapter.check(position);
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() != R.id.tvSelVideoImport) {
            return;
        }
        if (TextUtils.isEmpty(selPath)) {
            ToastUtils.showShort(R.string.please_sel_import_video);
            return;
        }
        // The result branch never reads the target extra, so a caller asking for a result does not
        // need to pass one.
        if (getIntent().getBooleanExtra("Again", false)) {
            setResult(RESULT_OK, new Intent().putExtra("VideoPath", selPath));
        } else {
            Class<?> target = (Class<?>) getIntent().getSerializableExtra(EXTRA_TARGET);
            try {
                // A null instance argument works here only because videoPath is static. For
                // PlayFormatActivity this sets PlayFormatActivity.videoPath just before that
                // screen starts.
                target.getField("videoPath").set(null, selPath);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(target.getName(), e);
            }
            startActivity(target);
        }
        // Both branches finish, which removes the picker; pressing back from the target then
        // returns to the screen that opened the picker.
        finish();
    }
}
