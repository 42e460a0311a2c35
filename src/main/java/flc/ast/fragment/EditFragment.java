/*
 * Shows the edit tab and routes taps on its eight entries to editing screens. onCreateView builds
 * the binding on fragment_edit, registers the two event containers with EventStatProxy and sets
 * the fragment as click listener on one image and seven rows; onClick switches on the view id.
 * Each row passes its editing activity's class to SelVideoActivity.start, so no editor is started
 * from here directly; only ivTakeVideo opens its screen, TakeVideoActivity, with a plain Intent.
 */
package flc.ast.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.TakeVideoActivity;
import flc.ast.activity.VideoBgActivity;
import flc.ast.activity.VideoCutActivity;
import flc.ast.activity.VideoRotateActivity;
import flc.ast.activity.VideoSpliceActivity;
import flc.ast.activity.VideoTailorActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.activity.ViewTextActivity;
import flc.ast.databinding.FragmentEditBinding;
import flc.ast.databinding.FragmentEditBindingImpl;

import genius.android.yingyu.R;

import stark.common.basic.event.EventStatProxy;

/**
 * 编辑页签: 拍视频与各项视频编辑
 */
public class EditFragment extends Fragment implements View.OnClickListener {
    /**
     * Assigned in onCreateView; null before it runs.
     */
    public FragmentEditBinding mDataBinding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        mDataBinding = new FragmentEditBindingImpl(null, inflater.inflate(R.layout.fragment_edit, container, false));
        EventStatProxy.getInstance().statEvent1(getActivity(), mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(getActivity(), mDataBinding.event5Container);
        mDataBinding.ivTakeVideo.setOnClickListener(this);
        mDataBinding.llVideoBg.setOnClickListener(this);
        mDataBinding.llVideoCut.setOnClickListener(this);
        mDataBinding.llVideoRotate.setOnClickListener(this);
        mDataBinding.llVideoUpend.setOnClickListener(this);
        mDataBinding.llVideoSplice.setOnClickListener(this);
        mDataBinding.llVideoTailor.setOnClickListener(this);
        mDataBinding.llVideoText.setOnClickListener(this);
        return mDataBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // For example, tapping llVideoCut calls SelVideoActivity.start with
        // VideoCutActivity.class, while ivTakeVideo below builds its Intent from getActivity()
        // rather than getContext(). Ids not listed are ignored.
        switch (v.getId()) {
            case R.id.llVideoBg:
                SelVideoActivity.start(getContext(), VideoBgActivity.class);
                break;
            case R.id.llVideoCut:
                SelVideoActivity.start(getContext(), VideoCutActivity.class);
                break;
            case R.id.llVideoRotate:
                SelVideoActivity.start(getContext(), VideoRotateActivity.class);
                break;
            case R.id.llVideoUpend:
                SelVideoActivity.start(getContext(), VideoUpendActivity.class);
                break;
            // Unlike the rows, this entry bypasses SelVideoActivity and opens its activity
            // straight away.
            case R.id.ivTakeVideo:
                startActivity(new Intent(getActivity(), TakeVideoActivity.class));
                break;
            case R.id.llVideoSplice:
                SelVideoActivity.start(getContext(), VideoSpliceActivity.class);
                break;
            case R.id.llVideoTailor:
                SelVideoActivity.start(getContext(), VideoTailorActivity.class);
                break;
            case R.id.llVideoText:
                SelVideoActivity.start(getContext(), ViewTextActivity.class);
                break;
        }
    }
}
