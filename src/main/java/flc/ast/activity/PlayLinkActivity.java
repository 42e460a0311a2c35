/*
 * Takes a video link typed by the user or picked from a history list, adds it to a
 * preference-stored List<String>, then sets PlayActivity.videoUri and starts PlayActivity. The
 * history is reloaded from preferences on every onResume and after clearing, and it is shown
 * newest first. A bottom dialog, built once in initView, confirms clearing the history.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import flc.ast.BaseAc;
import flc.ast.adapter.LinkAdapter;
import flc.ast.databinding.ActivityPlayLinkBinding;

import genius.android.yingyu.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.SPUtil;

public class PlayLinkActivity extends BaseAc<ActivityPlayLinkBinding> {

    /**
     * In-memory copy given to the adapter, in reverse of stored order; getData clears and refills
     * it.
     */
    private List<String> listShow = new ArrayList<>();
    private LinkAdapter linkAdapter;
    private Dialog myClearDialog;

    @Override
    public int onCreate() {
        return R.layout.activity_play_link;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);

        mDataBinding.ivPlayLinkBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        linkAdapter = new LinkAdapter();
        mDataBinding.linkList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        mDataBinding.linkList.setAdapter(linkAdapter);
        mDataBinding.ivSearchLink.setOnClickListener(this);
        mDataBinding.tvClearRecord.setOnClickListener(this);
        linkAdapter.setOnItemClickListener(this);
        // Built once here and reused by every tap on the clear-record button.
        clearDialog();
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivSearchLink:
                String url = mDataBinding.etVideoLink.getText().toString();
                if (TextUtils.isEmpty(url)) {
                    ToastUtils.showShort(getString(R.string.please_input_play_uri));
                } else {
                    // Saved before opening the player, so the link is in the list when onResume
                    // reloads it on return.
                    saveRecord(url);
                    PlayActivity.videoUri = url;
                    startActivity(PlayActivity.class);
                }
                break;
            case R.id.tvClearRecord:
                myClearDialog.show();
                break;
            case R.id.ivDialogClearCancel:
                myClearDialog.dismiss();
                break;
            case R.id.ivDialogClearConfirm:
                // With nothing to clear, a toast is shown and the method returns before dismiss,
                // so the dialog stays open.
                if (listShow.size() == 0) {
                    ToastUtils.showShort(getString(R.string.null_play));
                    return;
                } else{
                    // Storing the emptied list overwrites the history with an empty list; getData
                    // then shows the no-data layout.
                    listShow.clear();
                    SPUtil.putObject(mContext, listShow, new TypeToken<List<String>>() {
                    }.getType());
                    getData();
                }
                myClearDialog.dismiss();
                break;
        }
    }

    private void clearDialog() {
        myClearDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_clear, null);
        myClearDialog.setContentView(inflate);
        myClearDialog.setCancelable(true);
        Window window = myClearDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics d = getResources().getDisplayMetrics();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.widthPixels * 0.9);
        p.y = 50;
        window.setAttributes(p);

        ImageView ivDialogClearConfirm = inflate.findViewById(R.id.ivDialogClearConfirm);
        ImageView ivDialogClearCancel = inflate.findViewById(R.id.ivDialogClearCancel);
        ivDialogClearConfirm.setOnClickListener(this);
        ivDialogClearCancel.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        getData();
    }

    /**
     * Stored order is oldest first, so reversing puts the latest at the top, e.g. stored [a, b, c]
     * shows [c, b, a]. On an empty or missing list only visibility changes; the adapter keeps its
     * old items but is hidden.
     */
    private void getData() {
        listShow.clear();
        List<String> temp = SPUtil.getObject(mContext, new TypeToken<List<String>>() {
        }.getType());
        if (temp != null && temp.size() > 0) {
            Collections.reverse(temp);
            listShow.addAll(temp);
            linkAdapter.setList(listShow);
            mDataBinding.linkList.setVisibility(View.VISIBLE);
            mDataBinding.noDataLayout.setVisibility(View.GONE);
        } else {
            mDataBinding.linkList.setVisibility(View.GONE);
            mDataBinding.noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends to the end of the stored list without checking for duplicates, writing a one-element
     * list when nothing is stored yet.
     */
    private void saveRecord(String url) {
        List<String> videoList;
        videoList = new ArrayList<>();
        videoList.add(url);
        List<String> temp = SPUtil.getObject(mContext, new TypeToken<List<String>>() {
        }.getType());
        if (temp != null && temp.size() > 0) {
            temp.addAll(videoList);
            SPUtil.putObject(mContext, temp, new TypeToken<List<String>>() {
            }.getType());
        } else {
            SPUtil.putObject(mContext, videoList, new TypeToken<List<String>>() {
            }.getType());
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Picking an old link appends it again, so it also shows at the top while the older entry
        // stays.
        saveRecord(linkAdapter.getItem(position));
        PlayActivity.videoUri = linkAdapter.getItem(position);
        startActivity(PlayActivity.class);
    }
}
