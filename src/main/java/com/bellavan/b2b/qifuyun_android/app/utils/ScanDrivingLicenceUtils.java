/*
 * Runs a VIN scan from a driving-licence photo for one activity. The user picks camera or album,
 * and a camera photo is saved to a file. That file is compressed when large, then uploaded, and
 * the returned URL goes to a recognition call whose VIN reaches the OnResultListener. Once onStart
 * fires, the success path and each failure path shown here call onFinish, with onVinRecognized
 * just before onFinish on success. The host must forward results to onActivityResult and call
 * release at the end; network calls are bound to the activity lifecycle.
 */
package com.bellavan.b2b.qifuyun_android.app.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.DrivingLicenseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.UploadFileBean;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SelectorPhotoDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compresser;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 *  扫描行驶证
 */

public class ScanDrivingLicenceUtils {
    /**
     * Set to null by release, so nothing that reaches the activity may run after release.
     */
    private BaseAppcompatActivity activity;
    /**
     * Carries the camera output file from takePhoto to onActivityResult. It is replaced on each
     * camera launch and deleted by release.
     */
    private File photoFile;
    /**
     * Optional; every callback site checks it for null first.
     */
    private OnResultListener resultListener;

    public ScanDrivingLicenceUtils(BaseAppcompatActivity baseAppcompatActivity) {
        this.activity = baseAppcompatActivity;
    }

    /**
     * 选择拍照或相册
     */
    public void showPictureSelector() {
        SelectorPhotoDialog selectorPhotoDialog = new SelectorPhotoDialog(activity);
        selectorPhotoDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
            @Override
            public void onCameraSelected() {
                takePhoto();
            }

            @Override
            public void onAlbumSelected() {
                // The picker is started with startActivity, not for a result, so an album pick
                // never reaches onActivityResult here. The host must pass such a path to
                // processPhoto itself.
                SystemUtils.openPhotoPickerWithType(activity, "");
            }
        }).show();
    }

    /**
     * 启动相机拍照
     */
    private void takePhoto() {
        // With camera permission already held, the camera opens at once. Otherwise it opens from
        // the grant callback, and a denial does nothing.
        if (PermissionsManager.getInstance().hasPermission(activity, Manifest.permission.CAMERA)) {
            if (DeviceUtils.isExternalStorageMounted()) {
                photoFile = createImageFile();
                SystemUtils.openCamera(activity, photoFile);
            } else {
                ToastUtils.show(App.getContext(), "请插入内存卡！");
            }
        } else {
            PermissionsManager.getInstance().requestPermission(activity, Manifest.permission.CAMERA, "同城汽配 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    photoFile = createImageFile();
                    SystemUtils.openCamera(activity, photoFile);
                }

                @Override
                public void onDenied(String permission) {

                }
            });
        }
    }

    /**
     * activity  result
     */
    public void onActivityResult(int requestCode, int resultCode) {
        switch (requestCode) {
            // 100 is the request code SystemUtils.openCamera passes to startActivityForResult.
            case 100:
                if (resultCode == Activity.RESULT_OK) {
                    // Even with RESULT_OK, the photo is processed only with storage write
                    // permission and a photoFile set by takePhoto; otherwise a toast shows or
                    // nothing happens.
                    if (!PermissionsManager.getInstance().hasPermission(App.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.show(App.getContext(), "请开启读取手机存储权限");
                    } else if (photoFile != null) {
                        processPhoto(photoFile.getAbsolutePath());
                    }
                }
                break;
        }
    }

    /**
     * 处理图片
     */
    public void processPhoto(String path) {
        if (StringUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        long filelength = file.length();
        // A missing or empty file (length 0) stops here, so the listener is never called. Anything
        // above 409,600 bytes is compressed first: a 500 KB photo goes through Compresser, while a
        // 300 KB one is uploaded as it is.
        if (filelength > 0) {
            if (filelength > 400 * 1024) {
                compressAndUpload(path, true);
            } else {
                compressAndUpload(path, false);
            }
        }
    }

    /**
     * 压缩并且上传图片
     */
    private void compressAndUpload(String path, boolean isCompressed) {
        // onStart fires before either branch, so the listener sees it once for each photo that
        // gets this far.
        if (resultListener != null) {
            resultListener.onStart();
        }
        if (isCompressed) {
            new Compresser(50, path).compress(new Compresser.CompleteListener() {
                @Override
                public void onComplete(String compressedImageFile) {
                    long filelength = new File(compressedImageFile).length();
                    // A compressed file of 10 bytes or less counts as a failure. The flow then
                    // ends with a toast and onFinish, with no upload.
                    if (filelength > 10) {
                        uploadImage(compressedImageFile);
                    } else {
                        UIUtils.showToast("照片无效,请重新选择！");
                        if (resultListener != null) {
                            resultListener.onFinish();
                        }
                    }
                }

                @Override
                public void onCompleteAll(ArrayList<String> list) {

                }
            });
        } else {
            uploadImage(path);
        }
    }

    /**
     * 请求图片接口并且显示图片
     */
    private void uploadImage(String imageFile) {
        UploadManager fileUploadManager = UploadManager.getInstance();
        // The image is sent as the multipart part named "file".
        MultipartBody.Part body = fileUploadManager.createMultipartPart("file", imageFile);
        ApiManager.getApiService().uploadFile(body)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadFileBean uploadFileBean) {
                        // flatMap turns a null response or a non-zero code into an error, so one
                        // error handler covers both transport failures and rejected uploads. The
                        // error text is the server message when present, otherwise a fixed prompt.
                        if (uploadFileBean != null && uploadFileBean.getCode() == 0) {
                            return Observable.just(uploadFileBean.imageurl);
                        } else {
                            return Observable.error(new Throwable(uploadFileBean == null || StringUtils.isEmpty(uploadFileBean.getMessage())
                                    ? "照片上传失败，请重新上传!" : uploadFileBean.getMessage()));
                        }
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String imageUrl) {
                        recognizeVin(imageUrl);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (resultListener != null) {
                            resultListener.onFinish();
                        }
                        // The toast shows the message built in flatMap, or the transport
                        // exception's message.
                        ToastUtils.show(App.getContext(), throwable.getMessage());
                    }
                });
    }

    /**
     * Vin码验证
     */
    private void recognizeVin(String url) {
        JsonObject params = new JsonObject();
        // The recognition endpoint receives the image path that ImagePathUtils extracts from the
        // uploaded URL, not the full URL.
        params.addProperty("path", ImagePathUtils.getPath(url));
        ApiManager.getApiService().scanDrivingLicense(params)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<DrivingLicenseBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(DrivingLicenseBean drivingLicenseBean) {
                        // Success needs code 0 and non-empty data, and that data string is passed
                        // on as the VIN.
                        if (drivingLicenseBean != null && drivingLicenseBean.getCode() == 0 && !StringUtils.isEmpty(drivingLicenseBean.getData())) {
                            return Observable.just(drivingLicenseBean.getData());
                        } else {
                            return Observable.error(new Throwable("VIN码验证错误！"));
                        }
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String vin) {
                        if (resultListener != null) {
                            // The VIN is delivered before onFinish, so the listener has the result
                            // before the end signal.
                            resultListener.onVinRecognized(vin);
                            resultListener.onFinish();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        if (resultListener != null) {
                            resultListener.onFinish();
                        }
                        // Every failure here, whether network or rejection, shows the same fixed
                        // message instead of the server's.
                        ToastUtils.show(App.getContext(), "VIN码验证错误！");
                    }
                });
    }

    /**
     * 创建一个图片路径。
     *
     * @return 图片文件
     */
    private File createImageFile() {
        File file;
        // With usable external storage, the file goes under bellavan/image/camera on external
        // storage, creating the folders if needed. Otherwise it goes into the app's internal files
        // directory.
        if (AppUtils.canUseExternalStorage()) {
            /*相机保存到外部存储*/
            String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
            File root = new File(storageDir);
            if (!root.exists()) root.mkdirs();

            // Create an image file name
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            file = new File(storageDir + imageFileName);
        } else {
            /*相机保存到data目录*/
            File dir = App.getContext().getFilesDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp;
            file = new File(dir, imageFileName + ".jpg");
        }
        return file;
    }

    /**
     * Callbacks for one scan: onStart and onFinish bracket the work, and onVinRecognized carries
     * the recognized string.
     */
    public interface OnResultListener {
        void onStart();

        void onVinRecognized(String vin);

        void onFinish();
    }

    /**
     * 释放资源
     */
    public void release() {
        activity = null;
        // Deletes the last camera photo if it still exists. The listener reference is left in
        // place.
        if (photoFile != null && photoFile.exists()) {
            photoFile.delete();
        }
    }

    public void setOnResultListener(OnResultListener resultListener) {
        this.resultListener = resultListener;
    }
}
