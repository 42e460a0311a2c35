/*
 * Records a video after the camera and microphone permissions are granted, then opens
 * TakeCompActivity to show the result. Once permission is granted, the camera is set to video mode
 * and a listener is registered. The start button toggles recording, and the listener's start and
 * end events drive a per-second counter shown in timeText through mhandler. When a clip is saved,
 * its path goes into TakeCompActivity.videoPath. mhandler is created in initView and must exist
 * before any recording starts.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityTakeVideoBinding;

import genius.android.yingyu.R;

import size.PictureSize;
import size.PictureSizeUtil;

import listener.CameraResult;
import listener.VideoListener;

import controls.CameraFacing;
import controls.CaptureMode;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

public class TakeVideoActivity extends BaseAc<ActivityTakeVideoBinding> {

    private Handler mhandler;
    /**
     * Seconds counted since the current recording started; startRecordTime resets it to 0.
     */
    private int mTakeTime;

    @Override
    public int onCreate() {
        return R.layout.activity_take_video;
    }

    @Override
    public void initData() {
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission("android.permission.CAMERA", "android.permission.RECORD_AUDIO").reqPermissionDesc(getString(R.string.get_camera_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onDenied(boolean denied) {
                // On denial initCameraView is never called, so no capture mode, picture size or
                // listener is applied to the camera view.
                ToastUtils.showShort(R.string.no_permission);
            }

            @Override
            public void onGranted() {
                initCameraView();
            }
        }).request();
    }

    private void initCameraView() {
        mDataBinding.cameraView.setMode(CaptureMode.VIDEO);
        // Binding the camera view to this activity's lifecycle lets the activity's lifecycle
        // events open and close the camera.
        mDataBinding.cameraView.setLifecycleOwner(this);
        int screenWidth = DensityUtil.getWith(mContext);
        int screenHeight = DensityUtil.getHeight(mContext);
        // Example: a 1080 by 2340 screen gives 2,527,200 pixels as the area passed to findByArea.
        int maxPixels = screenWidth * screenHeight;
        PictureSize bestSize = PictureSizeUtil.findByArea(maxPixels);
        // only sizes whose width equals the screen width
        PictureSize targetSize = PictureSizeUtil.findByFilter(size -> size.width == screenWidth);
        // pickBest chooses between the area-based candidate and the width-matched candidate, and
        // its result becomes the camera view's picture size.
        PictureSize finalSize = PictureSizeUtil.pickBest(bestSize, targetSize);
        mDataBinding.cameraView.setPictureSize(finalSize);
        mDataBinding.cameraView.addCameraListener(new VideoListener() {
            @Override
            public void onVideoRecordingStart() {
                mDataBinding.timeText.setText("0s");
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                mDataBinding.timeText.setText("");
                stopRecordTime();
            }

            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The path must be stored before TakeCompActivity starts, because that activity
                // reads it in initData.
                TakeCompActivity.videoPath = result.getFile().getPath();
                ToastUtils.showShort(R.string.take_complete);
                // TakeCompActivity opens 500 ms after the toast, posted on this thread's looper.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startActivity(TakeCompActivity.class);
                    }
                }, 500);
            }

            @Override
            public void onVideoResult(@NonNull CameraResult result) {
            }
        });
    }

    @Override
    public void initView() {
        mDataBinding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mDataBinding.startImage.setOnClickListener(this);
        mDataBinding.reversalImage.setOnClickListener(this);

        mhandler = new Handler();
        mTakeTime = 0;
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivTakeVideoReversal:
                // Any facing other than BACK switches to BACK, so the button alternates between
                // the two cameras.
                if (mDataBinding.cameraView.getFacing() == CameraFacing.BACK) {
                    mDataBinding.cameraView.setFacing(CameraFacing.FRONT);
                } else {
                    mDataBinding.cameraView.setFacing(CameraFacing.BACK);
                }
                break;
            case R.id.ivTakeVideoStart:
                if (!mDataBinding.cameraView.isTakingVideo()) {
                    // If the generated path is null, no recording starts and no message is shown.
                    String videoFile = WorkPathUtil.generateVideoFilePath(null);
                    if (videoFile != null) {
                        mDataBinding.cameraView.takeVideo(new File(videoFile));
                    }
                } else {
                    // Stopping leads to the listener's end and taken callbacks, which halt the
                    // counter and pass the file on.
                    mDataBinding.cameraView.stopVideo();
                }
                break;
        }
    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // Each run adds one second and reposts itself 1000 ms later, so the label reads 1s,
            // 2s, 3s and so on until stopRecordTime removes it.
            mTakeTime++;
            mDataBinding.timeText.setText(mTakeTime + "s");
            mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
        }
    };

    private void startRecordTime() {
        mTakeTime = 0;
        // Removing any pending post first stops a repeated start event from running two counters
        // at once. The first tick comes after a full second, while onVideoRecordingStart has
        // already shown 0s.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }

}
