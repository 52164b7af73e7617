/*
 * Lets a screen pick or take photos and upload them one at a time or as a list. pickPhoto checks
 * storage and camera permissions, then offers camera or album; for the camera it creates a file
 * and keeps it so getPhotoPath can return it once the camera is done. Each upload compresses the
 * file, sends it as a multipart "file" part, and turns a reply with code 0 and a non-empty
 * imageurl into that URL, and anything else into an error message. PhotoBean lists are keyed by
 * tag: the tag helpers edit local paths, and uploadPhotos sends entries in order, starting each
 * only after the previous one succeeds.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.UploadFileBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PhotoBean;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SelectorPhotoDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compressor;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

import okhttp3.MultipartBody;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UploadPhotoUtils {

    public static final String LICENCE = "licence"; //执照
    public static final String TAX_IDENT_CARD_IMAGE_NAME = "TaxIdentCardImageName";
    public static final String TAX_REGIS_CARD_IMAGE_NAME = "taxRegisCardImageName";
    public static final String ORGAN_CODE_CARD_IMAGE_NAME = "organCodeCardImageName";
    public static final String ACC_PERMIT_CARD_IMAGE_NAME = "accPermitCardImageName";
    public static final String LOGO = "logo";
    public static final String CORP_ID_FACE_IMAGE_NAME = "corIdenCardFaceImageName";
    public static final String CORP_ID_REVERSE_IMAGE_NAME = "corIdenCardReverImageName";

    /**
     * 拍照文件
     */
    private File photoFile;

    /**
     * 上传信息回调接口
     */
    public interface OnUploadMsg {

        /**
         * 上传成功
         *
         * @param imageUrl 图片在线地址
         */
        void onUploadSuccess(String imageUrl, String tag);

        /**
         * 上传失败
         *
         * @param message 失败信息
         */
        void onUploadFailure(String message, String tag);
    }

    /**
     * 选择图片
     */
    public void pickPhoto(final Activity activity, final String type) {
        // All three permissions must already be held for the source dialog to open directly;
        // otherwise they are requested with the rationale text below.
        String[] permissionArray = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionsManager.getInstance().hasAllPermissions(activity, permissionArray)) {
            showPhotoSourceDialog(activity, type);
        } else {
            PermissionsManager.getInstance().requestPermissions(activity, permissionArray,
                    "同城汽配 需要开启读取手机存储权限、拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            showPhotoSourceDialog(activity, type);
                        }

                        @Override
                        public void onDenied(String permission) {
                            // On denial only a toast is shown; the dialog does not open, and
                            // pickPhoto has to be called again.
                            ToastUtils.showToast(App.getContext(), "请开启读取手机存储权限、拍照权限,以便正常使用");
                        }
                    });
        }
    }

    private void showPhotoSourceDialog(final Activity activity, final String type) {
        new SelectorPhotoDialog(activity).setPictureListener(
                new SelectorPhotoDialog.OnPictureListener() {
                    @Override
                    public void onCameraSelected() {
                        // A new file is created each time the camera is chosen and replaces
                        // photoFile, so getPhotoPath gives the latest camera target; choosing the
                        // album leaves photoFile unchanged.
                        photoFile = createImageFile();
                        SystemUtils.openCamera(activity, photoFile);
                    }

                    @Override
                    public void onAlbumSelected() {
                        // type is passed only to the album picker.
                        SystemUtils.openPhotoPickerWithType(activity, type);
                    }
                }).show();
    }

    /**
     * 获取照片的实际路径
     *
     * @return 照片路径
     */
    public String getPhotoPath() {
        // Returns null until the camera has been chosen at least once.
        return photoFile == null ? null : photoFile.getAbsolutePath();
    }

    /**
     * 创建照片的新文件
     *
     * @return 照片文件
     */
    public File createImageFile() {
        File image;
        // With external storage available, the file goes under bellavan/image/camera, creating the
        // folder first if needed. Otherwise it goes under the app's internal files directory.
        if (AppUtils.isExternalStorageAvailable()) {
            String storageDir = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
            File dir = new File(storageDir);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Both branches name the file IMG_ plus a timestamp to the second, with a .jpg
            // extension.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            image = new File(storageDir + imageFileName);
        } else {
            File storageDir = App.getContext().getFilesDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp;

            image = new File(storageDir, imageFileName + ".jpg");
        }
        return image;
    }

    /**
     * 上传单张照片
     *
     * @param activity activity对象实例
     */
    private void uploadPhoto(final BaseAppcompatActivity activity, final String fileName,
                             final OnUploadMsg uploadMsg, final String tag) {
        File originalFile = new File(fileName);
        // The original file is read only to log its size; File.length gives 0 for a missing file.
        Logger.i("****原图*******" + originalFile.length() + "**********");
        // The compressed copy, not the original, is the file that is uploaded.
        File file = Compressor.getDefault(App.getContext()).compressToFile(new File(fileName));
        String compressFileName = file.getAbsolutePath();
        File compressedFile = new File(compressFileName);
        Logger.i("****压缩图*******" + compressedFile.length() + "**********");
        // The multipart part is named "file".
        MultipartBody.Part part = UploadManager.getInstance()
                .createMultipartPart("file", compressFileName);
        ApiManager.getApiService().uploadFile(part)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.<UploadFileBean>applySchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadFileBean uploadFileBean) {
                        // Success needs code 0 and a non-empty imageurl; otherwise the server's
                        // message or a fixed re-upload prompt becomes the error.
                        if (uploadFileBean != null && uploadFileBean.getCode() == 0 && !StringUtils.isEmpty(uploadFileBean.imageurl))
                            return Observable.just(uploadFileBean.imageurl);
                        else return Observable.error(new Throwable(uploadFileBean == null || uploadFileBean.getMessage() == null ? "照片上传失败，请重新上传！" : uploadFileBean.getMessage()));
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String imageUrl) {
                // With a null uploadMsg the result is simply dropped.
                if (uploadMsg != null) {
                    uploadMsg.onUploadSuccess(imageUrl, tag);
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (uploadMsg != null) {
                    // If the throwable has no message, the fixed network-error text is sent with
                    // the tag.
                    uploadMsg.onUploadFailure((throwable != null && !StringUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "网络错误！"), tag);
                }
            }
        });
    }

    /**
     * 上传单张照片
     *
     * @param activity  activity对象实例
     * @param fileName  图片路径
     * @param uploadMsg 上传信息
     */
    public void uploadPhoto(@NonNull final BaseAppcompatActivity activity, @NonNull String fileName,
                            @NonNull String tag, @NonNull OnUploadMsg uploadMsg) {
        // The public overload only reorders the arguments and passes them to the private method.
        uploadPhoto(activity, fileName, uploadMsg, tag);
    }

    /**
     * 设置图片路径
     */
    public void setPhotoFileName(ArrayList<PhotoBean> mPhotos, String fileName, String tag) {
        // Every entry with the tag gets the new path, and an entry is appended only when none
        // matches. For example, with [A:"x"], setting "y" for A gives [A:"y"], and setting "z" for
        // B appends B:"z".
        boolean isExist = false;
        for (int i = 0; i < mPhotos.size(); i++) {
            PhotoBean photoBean = mPhotos.get(i);
            if (tag.equals(photoBean.getTag())) {
                isExist = true;
                photoBean.setFileName(fileName);
            }
        }
        if (!isExist) {
            PhotoBean bean = new PhotoBean();
            bean.setFileName(fileName);
            bean.setTag(tag);
            mPhotos.add(bean);
        }
    }

    /**
     * 移除图片
     */
    public boolean removePhoto(ArrayList<PhotoBean> mPhotos, String tag) {
        // Only the first entry with the tag is removed; the result is true on a removal and false
        // when nothing matched.
        Iterator<PhotoBean> it = mPhotos.iterator();
        while (it.hasNext()) {
            PhotoBean photo = it.next();
            if (tag.equals(photo.getTag())) {
                it.remove();
                return true;
            }
        }
        return false;
    }

    /**
     * 根据tag获取图片的名字
     */
    public String getFileNameByTag(ArrayList<PhotoBean> mPhotos, String tag) {
        // Returns the path of the first entry with the tag, or null when none matches.
        String fileName = null;
        for (int i = 0; i < mPhotos.size(); i++) {
            PhotoBean photoBean = mPhotos.get(i);
            if (tag.equals(photoBean.getTag())) {
                fileName = photoBean.getFileName();
                break;
            }
        }
        return fileName;
    }

    //**********************************多张图片上传处理**************************************

    /**
     * 所有图片上传的下标
     */
    private int photoIndex = 0;

    /**
     * 上传多张照片
     *
     * @param activity  activity对象实例
     * @param uploadMsg 上传信息
     */
    public void uploadPhotos(@NonNull final BaseAppcompatActivity activity, @NonNull final ArrayList<PhotoBean> mPhotos,
                             @NonNull final OnUploadMsg uploadMsg) {
        // The index is reset for each call; an empty list uploads nothing and triggers no
        // callback.
        photoIndex = 0;
        if (mPhotos.size() > 0)
            uploadPhotoAt(activity, mPhotos, uploadMsg);
    }


    /**
     * 上传指定下标的图片
     */
    private void uploadPhotoAt(@NonNull final BaseAppcompatActivity activity, @NonNull final ArrayList<PhotoBean> mPhotos, @NonNull final OnUploadMsg uploadMsg) {
        // The entry is chosen by photoIndex when this method runs, so each call handles the
        // current position.
        File originalFile = new File(mPhotos.get(photoIndex).getFileName());
        Logger.i("****原图*******" + originalFile.length() + "**********");
        File file = Compressor.getDefault(App.getContext()).compressToFile(new File(mPhotos.get(photoIndex).getFileName()));
        String compressFileName = file.getAbsolutePath();
        File compressedFile = new File(compressFileName);
        Logger.i("****压缩图*******" + compressedFile.length() + "**********");
        MultipartBody.Part part = UploadManager.getInstance()
                .createMultipartPart("file", compressFileName);
        ApiManager.getApiService().uploadFile(part)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.<UploadFileBean>applySchedulers())
                .flatMap(new Func1<UploadFileBean, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadFileBean uploadFileBean) {
                        if (uploadFileBean != null && uploadFileBean.getCode() == 0 && !StringUtils.isEmpty(uploadFileBean.imageurl))
                            return Observable.just(uploadFileBean.imageurl);
                        else return Observable.error(new Throwable(uploadFileBean == null || uploadFileBean.getMessage() == null ? "照片上传失败，请重新上传！" : uploadFileBean.getMessage()));
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String imageUrl) {
                // The server URL is stored on the current entry before the index moves on, so
                // after a full run every entry holds its URL.
                mPhotos.get(photoIndex).setNetName(imageUrl);
                Logger.i("**mPhotos*****" + mPhotos.get(photoIndex).getTag() + "*******" + mPhotos.get(photoIndex).getNetName() + "*****");
                // onUploadSuccess fires once, for the last photo only, with its URL and tag. With
                // three photos, indexes 0 and 1 stay silent and index 2 calls back; callers read
                // the other URLs from the list.
                if (photoIndex == mPhotos.size() - 1 && uploadMsg != null) {
                    uploadMsg.onUploadSuccess(mPhotos.get(photoIndex).getNetName(), mPhotos.get(photoIndex).getTag());
                }
                // The next upload starts only from this success action, so photos are sent one
                // after another in list order.
                photoIndex++;
                if (photoIndex < mPhotos.size())
                    uploadPhotoAt(activity, mPhotos, uploadMsg);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                if (uploadMsg != null) {
                    // The failure names the tag of the photo that failed; photoIndex stays on it,
                    // later photos are not sent, and earlier entries keep their stored URLs.
                    uploadMsg.onUploadFailure((throwable != null && !StringUtils.isEmpty(throwable.getMessage()) ? throwable.getMessage() : "网络错误！"), mPhotos.get(photoIndex).getTag());
                }
            }
        });
    }
}
