/*
 * Records video once camera and microphone permission is granted. It offers toggles for a torch, a
 * 3-second start delay and isChu, which lets taps on the whole container start and stop recording.
 * A finished recording's path goes to TakeCompActivity.videoPath and the file is copied to public
 * storage. mUpdateRecordTimeTask on mhandler shows elapsed seconds; it is started and stopped by
 * the camera's recording start and end callbacks, not by the buttons.
 */
package flc.ast.activity;

import android.Manifest;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.otaliastudios.cameraview.VideoResult;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoShootBinding;

import genius.android.yingyu.R;

import java.io.File;

import stark.common.basic.utils.DensityUtil;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.WorkPathUtil;

import size.PictureSize;
import size.PictureSizeUtil;
import listener.VideoListener;
import listener.CameraResult;
import controls.CaptureMode;
import controls.FlashMode;

public class VideoShootActivity extends BaseAc<ActivityVideoShootBinding> {

    /**
     * True while the torch is on; each press flips it along with the camera flash mode and the
     * icon.
     */
    private boolean isLight = false;
    /**
     * When true, starting a recording goes through a 3-second countdown first.
     */
    private boolean isDelay = false;
    /**
     * When true, taps on llContainer also start and stop recording; otherwise those taps are
     * ignored.
     */
    private boolean isChu = false;
    /**
     * Seconds elapsed in the current recording; startRecordTime resets it and each tick adds one.
     */
    private int mTakeTime;
    /**
     * Created in initView, so it exists before any recording callback can use it.
     */
    private Handler mhandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_shoot;
    }

    @Override
    public void initView() {
        mDataBinding.ivVideoShootBack.setOnClickListener(v -> onBackPressed());
        mDataBinding.ivVideoShootStart.setOnClickListener(this);
        mDataBinding.ivVideoShootLight.setOnClickListener(this);
        mDataBinding.ivVideoShootDelay.setOnClickListener(this);
        mDataBinding.llContainer.setOnClickListener(this);
        mDataBinding.ivVideoShootChu.setOnClickListener(this);
        mhandler = new Handler();
        mTakeTime = 0;
    }

    @Override
    public void initData() {
        // The camera is set up only on grant; on denial, a toast is shown and the camera view is
        // left unconfigured.
        getPermission();
    }

    private void getPermission() {
        StkPermissionHelper.permission(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .reqPermissionDesc(getString(R.string.get_camera_permission))
                .callback(new StkPermissionHelper.ACallback() {
                    @Override
                    public void onGranted() {
                        initCameraView();
                    }

                    @Override
                    public void onDenied(boolean alwaysDenied) {
                        ToastUtils.showShort(R.string.no_permission);
                    }
                })
                .request();
    }

    private void initCameraView() {
        //设置录像模式
        mDataBinding.cameraView.setMode(CaptureMode.VIDEO);
        //设置生命周期监听
        mDataBinding.cameraView.setLifecycleOwner(this);
        //配置参数
        int screenWidth = DensityUtil.getWith(mContext);
        // On a 1080x2340 screen, the area passed is 2527200, and the filter keeps only sizes 1080
        // wide; pickBest chooses between the two candidates.
        int screenHeight = DensityUtil.getHeight(mContext);
        PictureSize maxSize = PictureSizeUtil.findByArea(screenWidth * screenHeight);
        PictureSize bestSize = PictureSizeUtil.findByFilter(size -> size.width == screenWidth);
        PictureSize finalSize = PictureSizeUtil.pickBest(maxSize, bestSize);
        mDataBinding.cameraView.setPictureSize(finalSize);

        mDataBinding.cameraView.addCameraListener(new VideoListener() {
            @Override
            public void onVideoTaken(@NonNull VideoResult result) {
                // The recorded file keeps its path and is handed to TakeCompActivity before the
                // copy to public storage is requested.
                TakeCompActivity.videoPath = result.getFile().getPath();
                ToastUtils.showShort(R.string.take_complete);
                FileP2pUtil.copyPrivateVideoToPublic(mContext, result.getFile().getPath());
            }

            @Override
            public void onVideoResult(@NonNull CameraResult result) {
            }

            @Override
            public void onVideoRecordingStart() {
                // The counter starts when recording actually begins, not at the button press, so a
                // countdown delay is not counted.
                mDataBinding.tvVideoShootTime.setText("0s");
                startRecordTime();
            }

            @Override
            public void onVideoRecordingEnd() {
                // Runs however the recording ended, clearing the label and ending the tick chain.
                mDataBinding.tvVideoShootTime.setText("");
                stopRecordTime();
            }
        });
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoShootChu:
                if (isChu) {
                    isChu = false;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai1);
                } else {
                    isChu = true;
                    mDataBinding.ivVideoShootChu.setImageResource(R.drawable.chupingpai2);
                }
                break;
            case R.id.ivVideoShootDelay:
                if (isDelay) {
                    isDelay = false;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.yanshiguan1);
                } else {
                    isDelay = true;
                    mDataBinding.ivVideoShootDelay.setImageResource(R.drawable.s3);
                }
                break;
            case R.id.ivVideoShootLight:
                if (isLight) {
                    isLight = false;
                    mDataBinding.cameraView.setFlash(FlashMode.OFF);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng2);
                } else {
                    isLight = true;
                    mDataBinding.cameraView.setFlash(FlashMode.TORCH);
                    mDataBinding.ivVideoShootLight.setImageResource(R.drawable.shanguangdeng1);
                }
                break;
            case R.id.ivVideoShootStart:
                // One button both stops an active recording and starts a new one.
                if( mDataBinding.cameraView.isTakingVideo()){
                    mDataBinding.cameraView.stopVideo();
                }else {
                    String path = WorkPathUtil.generateVideoFilePath(null);
                    if (isDelay) {
                        // The countdown thread and the 3000 ms handler run separately. The thread
                        // shows 3, 2 and 1 one second apart. The handler then hides the label and
                        // starts recording at 3000 ms, about a second after 1 appeared.
                        new Thread(() -> delayCountdown()).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.tvDelay.setVisibility(View.GONE);
                                if (path != null) {
                                    mDataBinding.cameraView.takeVideo(new File(path));
                                }
                            }
                        }, 3000);
                    } else {
                        // A null path from generateVideoFilePath skips recording without any
                        // message.
                        if (path != null) {
                            mDataBinding.cameraView.takeVideo(new File(path));
                        }
                    }
                }
                break;

            case R.id.llContainer:
                // Ignored unless isChu is on; otherwise it follows the same start and stop logic
                // as the start button.
                if(!isChu) return;
                if( mDataBinding.cameraView.isTakingVideo()){
                    mDataBinding.cameraView.stopVideo();
                }else {
                    String path = WorkPathUtil.generateVideoFilePath(null);
                    if (isDelay) {
                        new Thread(() -> delayCountdownAlt()).start();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mDataBinding.tvDelay.setVisibility(View.GONE);
                                if (path != null) {
                                    mDataBinding.cameraView.takeVideo(new File(path));
                                }
                            }
                        }, 3000);
                    } else {
                        // Leaves onClickCallback without recording when no path could be
                        // generated.
                        if (path == null) return;
                        mDataBinding.cameraView.takeVideo(new File(path));
                    }
                }
                break;
        }
    }

    /**
     * Runs on a worker thread, so each digit is posted to the UI thread before the one-second
     * sleep. An interrupt cuts that step's wait short, and the loop goes on to the next digit.
     */
    private void delayCountdown() {
        for (int i = 3; i != 0; i--) {
            try {
                int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvDelay.setVisibility(View.VISIBLE);
                        mDataBinding.tvDelay.setText(finalI + "");
                    }
                });
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same countdown as delayCountdown, started from container taps.
     */
    private void delayCountdownAlt() {
        for (int i = 3; i != 0; i--) {
            try {
                int finalI = i;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mDataBinding.tvDelay.setVisibility(View.VISIBLE);
                        mDataBinding.tvDelay.setText(finalI + "");
                    }
                });
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    private final Runnable mUpdateRecordTimeTask = new Runnable() {
        @Override
        public void run() {
            // After five ticks, the label reads "5s".
            mTakeTime++;
            mDataBinding.tvVideoShootTime.setText(mTakeTime + "s");
            mhandler.postDelayed(this, 1000);
        }
    };

    private void startRecordTime() {
        mTakeTime = 0;
        // Removing first stops a second chain from starting if the start callback fires twice; the
        // first tick comes after 1 s, so "0s" shows for the first second.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
        mhandler.postDelayed(mUpdateRecordTimeTask, 1000);
    }

    private void stopRecordTime() {
        // mTakeTime keeps its last value until the next start resets it.
        mhandler.removeCallbacks(mUpdateRecordTimeTask);
    }
}
