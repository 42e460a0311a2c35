/*
 * Base screen for every page. It inflates the layout id that a subclass returns from onCreate(),
 * builds that page's binding by reflection, sets the root as content, and then calls initView()
 * before initData(). Clicks on the activity itself are routed to onClickCallback, and clicks on
 * quick-adapter rows to onItemClickCallback, so subclasses only override those. One non-cancelable
 * progress dialog is shared by showDialog and dismissDialog, and onDestroy closes it again.
 */
package flc.ast;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.ParameterizedType;

/**
 * 所有页面的基类: 由 onCreate() 给出布局, 用同名的 Impl 绑定类绑定视图, 然后 initView() 与 initData()
 */
public abstract class BaseAc<T extends ViewDataBinding> extends AppCompatActivity
        implements View.OnClickListener, OnItemClickListener, OnItemChildClickListener {

    public T mDataBinding;

    public Context mContext;

    private ProgressDialog mDialog;//等待对话框

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        View root = LayoutInflater.from(this).inflate(onCreate(), null);
        // Binding happens before setContentView and before both init methods, so subclasses may
        // use mDataBinding in initView and initData.
        mDataBinding = bind(getClass(), root);
        setContentView(root);
        // initView runs first, so listeners and adapters exist before initData starts filling
        // them.
        initView();
        initData();
    }

    /**
     * 找到页面的绑定类 T, 用它旁边的 TImpl 绑定根视图
     */
    @SuppressWarnings("unchecked")
    private static <B extends ViewDataBinding> B bind(Class<?> owner, View root) {
        // Walks up from the concrete class until its superclass is generic. For HomeActivity the
        // first check already sees BaseAc<ActivityHomeBinding>, which gives
        // flc.ast.databinding.ActivityHomeBindingImpl. A page must therefore extend BaseAc with a
        // concrete binding type, and that type needs an Impl class with a public
        // (DataBindingComponent, View) constructor.
        Class<?> type = owner;
        while (!(type.getGenericSuperclass() instanceof ParameterizedType)) {
            type = type.getSuperclass();
        }
        Class<?> binding = (Class<?>) ((ParameterizedType) type.getGenericSuperclass()).getActualTypeArguments()[0];
        try {
            return (B) Class.forName(binding.getName() + "Impl")
                    .getConstructor(DataBindingComponent.class, View.class)
                    .newInstance(null, root);
        } catch (ReflectiveOperationException e) {
            // A missing Impl class or constructor stops creation with this exception, which
            // carries the binding's class name.
            throw new IllegalStateException(binding.getName(), e);
        }
    }

    public abstract int onCreate();

    public abstract void initView();

    public abstract void initData();

    public void onClickCallback(View view) {
    }

    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
    }

    @Override
    public void onClick(View v) {
        onClickCallback(v);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        onItemClickCallback(adapter, view, position);
    }

    public void showDialog(String text) {
        // The dialog is made once, on first use. Later calls only change its text, so repeated
        // progress updates reuse the same dialog.
        if (mDialog == null) {
            mDialog = new ProgressDialog(this);
            // Back presses cannot close it; only dismissDialog does.
            mDialog.setCancelable(false);
        }
        mDialog.setMessage(text);
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
    }

    public void dismissDialog() {
        // Does nothing when no dialog was ever made or when it is already hidden.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog before the activity is destroyed keeps its window from being leaked.
        dismissDialog();
        super.onDestroy();
    }
}
