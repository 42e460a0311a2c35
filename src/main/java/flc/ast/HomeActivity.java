/*
 * Home screen. Two tabs share one container: the conversion fragment starts shown and the edit
 * fragment starts hidden. Six more labels open other screens. Both fragments are created with the
 * activity and added only once, so switching tabs just shows one and hides the other, and each
 * keeps its state. The play-format entry goes through SelVideoActivity first, which stores the
 * picked path in PlayFormatActivity and then opens that screen.
 */
package flc.ast;

import android.view.View;

import androidx.fragment.app.Fragment;

import flc.ast.activity.PlayLinkActivity;
import flc.ast.activity.PlayLocalActivity;
import flc.ast.activity.PriAlbumActivity;
import flc.ast.activity.PubAlbumActivity;
import flc.ast.activity.PlayFormatActivity;
import flc.ast.activity.SelVideoActivity;
import flc.ast.activity.VideoShootActivity;
import flc.ast.databinding.ActivityHomeBinding;
import flc.ast.fragment.ConvertFragment;
import flc.ast.fragment.EditFragment;

import genius.android.yingyu.R;

/**
 * 首页: 转换与编辑两个页签
 */
public class HomeActivity extends BaseAc<ActivityHomeBinding> {
    private final Fragment convertFragment = new ConvertFragment();
    private final Fragment editFragment = new EditFragment();

    @Override
    public int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    public void initView() {
        mDataBinding.tvHomeConvert.setOnClickListener(this);
        mDataBinding.tvHomeEdit.setOnClickListener(this);
        mDataBinding.tvHomePlayLink.setOnClickListener(this);
        mDataBinding.tvHomePlayLocal.setOnClickListener(this);
        mDataBinding.tvHomePubAlbum.setOnClickListener(this);
        mDataBinding.tvHomePriAlbum.setOnClickListener(this);
        mDataBinding.tvHomePlayFormat.setOnClickListener(this);
        mDataBinding.tvHomeVideoShoot.setOnClickListener(this);
        // commitNow applies the adds and the hide at once. The edit fragment is therefore never
        // visible before the first tab switch, and the conversion label can be marked straight
        // afterwards.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.flHomeContainer, convertFragment)
                .add(R.id.flHomeContainer, editFragment)
                .hide(editFragment)
                .commitNow();
        mDataBinding.tvHomeConvert.setSelected(true);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.tvHomeConvert:
                showTab(convertFragment, editFragment, view);
                break;
            case R.id.tvHomeEdit:
                showTab(editFragment, convertFragment, view);
                break;
            case R.id.tvHomePlayLink:
                startActivity(PlayLinkActivity.class);
                break;
            case R.id.tvHomePlayLocal:
                startActivity(PlayLocalActivity.class);
                break;
            case R.id.tvHomePubAlbum:
                startActivity(PubAlbumActivity.class);
                break;
            case R.id.tvHomePriAlbum:
                startActivity(PriAlbumActivity.class);
                break;
            case R.id.tvHomePlayFormat:
                // Opens the video picker with PlayFormatActivity as its target, instead of opening
                // that screen directly.
                SelVideoActivity.start(this, PlayFormatActivity.class);
                break;
            case R.id.tvHomeVideoShoot:
                startActivity(VideoShootActivity.class);
                break;
        }
    }

    /**
     * Shows one fragment, hides the other, and marks only the tapped label. For example, tapping
     * tvHomeEdit selects it and clears tvHomeConvert. Tapping the current tab again leaves the
     * same state.
     */
    private void showTab(Fragment show, Fragment hide, View tab) {
        getSupportFragmentManager().beginTransaction().show(show).hide(hide).commitNow();
        mDataBinding.tvHomeConvert.setSelected(tab == mDataBinding.tvHomeConvert);
        mDataBinding.tvHomeEdit.setSelected(tab == mDataBinding.tvHomeEdit);
    }
}
