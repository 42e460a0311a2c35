package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import flc.ast.activity.SelPicActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoFormatActivity;
import flc.ast.databinding.FragmentConvertBinding;
import flc.ast.databinding.FragmentConvertBindingImpl;

import genius.android.yingyu.R;

import stark.common.basic.event.EventStatProxy;

/**
 * 转换页签: 视频, 音频, 图片格式转换与转换记录
 */
public class ConvertFragment extends Fragment implements View.OnClickListener {
    public FragmentConvertBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = new FragmentConvertBindingImpl(null, inflater.inflate(R.layout.fragment_convert, container, false));
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivVideoFormat.setOnClickListener(this);
        mDataBinding.ivAudioFormat.setOnClickListener(this);
        mDataBinding.ivPicFormat.setOnClickListener(this);
        mDataBinding.ivFormatRecord.setOnClickListener(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivPicFormat:
                startActivity(new Intent(getContext(), SelPicActivity.class));
                break;
            case R.id.ivVideoFormat:
                SelVideoActivity.start(getContext(), VideoFormatActivity.class);
                break;
        }
    }
}
