/*
 * Plays the video at the static videoUri, so callers must set that field before starting this
 * screen. The back icon closes the screen.
 */
package flc.ast.activity;

import android.view.View;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import genius.android.yingyu.R;

/**
 * 播放页: 播放 videoUri (链接或文件路径)
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    public static String videoUri;

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        mDataBinding.ivPlayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // videoUri is read only here, when the screen opens, so a value set later is not played by
        // this instance.
        mDataBinding.vvPlay.setVideoPath(videoUri);
        mDataBinding.vvPlay.start();
    }
}
