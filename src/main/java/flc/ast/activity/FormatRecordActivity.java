/*
 * Shows the stored conversion records and lets the user erase them all. getData reads the
 * AudioRecord list kept through SPUtil into listShow and either hands it to RecordAdapter or shows
 * the empty view instead. The clear dialog is built once in initView and reused for every delete
 * click; confirming writes an empty list back and reloads.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.RecordAdapter;
import flc.ast.databinding.ActivityFormatRecordBinding;

import genius.android.yingyu.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bean.AudioRecord;

import stark.common.basic.utils.SPUtil;

/**
 * 格式转换记录
 */
public class FormatRecordActivity extends BaseAc<ActivityFormatRecordBinding> {
    private Dialog myClearDialog;//清空对话框

    /**
     * The same list instance is reused; getData clears it first, so reloading never duplicates
     * entries.
     */
    private List<AudioRecord> listShow = new ArrayList<>();//展示的数据

    private RecordAdapter recordAdapter;//适配器

    @Override
    public int onCreate() {
        return R.layout.activity_format_record;
    }

    @Override
    public void initView() {
        mDataBinding.ivFormatRecordBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.rvFormatRecord.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recordAdapter = new RecordAdapter();
        mDataBinding.rvFormatRecord.setAdapter(recordAdapter);

        mDataBinding.ivFormatRecordDelete.setOnClickListener(this);
        clearDialog();
    }

    @Override
    public void initData() {
        getData();
    }

    /**
     * A stored list that is null or empty shows the empty view and hides the list; only a
     * non-empty list is given to the adapter.
     */
    private void getData() {
        listShow.clear();
        Type type = new TypeToken<List<AudioRecord>>() {
        }.getType();
        List<AudioRecord> list = SPUtil.getObject(mContext, type);
        if (list != null && list.size() > 0) {
            listShow.addAll(list);
            recordAdapter.setList(listShow);
            mDataBinding.rvFormatRecord.setVisibility(View.VISIBLE);
            mDataBinding.formatRecordEmpty.setVisibility(View.GONE);
        } else {
            mDataBinding.rvFormatRecord.setVisibility(View.GONE);
            mDataBinding.formatRecordEmpty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Built once with the same bottom placement, 90% width and 50 px offset as the rename dialog,
     * then only shown and dismissed.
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

        ImageView ivDialogClearConfirm = inflate.findViewById(R.id.ivDialogClearConfirm);
        ImageView ivDialogClearCancel = inflate.findViewById(R.id.ivDialogClearCancel);
        ivDialogClearConfirm.setOnClickListener(this);
        ivDialogClearCancel.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivFormatRecordDelete:
                myClearDialog.show();
                break;
            case R.id.ivDialogClearConfirm:
                listShow.clear();
                Type type = new TypeToken<List<AudioRecord>>() {
                }.getType();
                // An empty list is written rather than nothing, so AudioFormatActivity's
                // saveRecord later reads size 0 and stores a fresh one-record list.
                SPUtil.putObject(mContext, listShow, type);//清空

                getData();
                //继续执行,关闭对话框
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
        }
    }
}
