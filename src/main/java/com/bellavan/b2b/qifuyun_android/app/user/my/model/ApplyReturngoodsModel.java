/*
 * Drives the return-goods application screen: it loads the order line being returned, collects up
 * to five photos, and submits the return request. A submission runs in a fixed chain:
 * submitWithPictures compresses the chosen images, uploadPictures sends the compressed files, and
 * submitReturnOrder posts the order with the returned image string. Every step reports to the held
 * activity through showLoading, hideLoading and result callbacks, and each network stream is bound
 * to that activity's lifecycle. The user details, id and token in the submitted request come from
 * the shared UserManager.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.model;

import android.os.Environment;
import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.CommentReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadPictureResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsDetialsBean;
import com.bellavan.b2b.qifuyun_android.app.manager.DataCleanManager;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.ApplyReturngoodsActivity;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compresser;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ApplyReturngoodsModel {
    /**
     * View this model drives; detachView sets it to null, and only the compression callback checks
     * for that before using it.
     */
    private ApplyReturngoodsActivity activity;
    /**
     * Supplies the user id, name, mobile, company name and token written into every submitted
     * return order.
     */
    private final UserManager userManager;

    public ApplyReturngoodsModel(ApplyReturngoodsActivity activity) {
        this.activity = activity;
        userManager = UserManager.getInstance(App.getContext());
    }

    /**
     * Only builds a path and does not create the file; on the SD-card branch it creates the camera
     * folder first if it is missing.
     */
    public File createImageFile() {
        File imagePath = null;
        if (AppUtils.hasSdCard()) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
            File dir = new File(filePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // Names have second resolution, for example IMG_20240101_093015.jpg, so two calls
            // within the same second return the same path.
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp + ".jpg";
            imagePath = new File(filePath + imageFileName);
        } else {
            // Without an SD card the photo path sits directly under
            // the app's internal files directory, with no subfolder.
            File rootDataDir = App.getContext().getFilesDir();
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            String imageFileName = "IMG_" + timeStamp;
            imagePath = new File(rootDataDir, imageFileName + ".jpg");
        }
        return imagePath;
    }

    /**
     * Requests details for one return order line; the loading indicator shown here is hidden on
     * both success and error.
     */
    public void loadReturnGoodsDetails(ReturnGoodsDetails returnGoodsDetails) {
        activity.showLoading();
        //请求退货订单详情
        ApiManager.getApiService().getReturnGoodsDetails(returnGoodsDetails)
                .compose(activity.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<ReturnGoodsDetialsBean, Observable<ReturnGoodsDetialsBean.DataBean>>() {
                    @Override
                    public Observable<ReturnGoodsDetialsBean.DataBean> call(ReturnGoodsDetialsBean returnGoodsDetialsBean) {
                        return toDetailsObservable(returnGoodsDetialsBean);
                    }

                    public Observable<ReturnGoodsDetialsBean.DataBean> toDetailsObservable(ReturnGoodsDetialsBean value) {
                        // A response counts as usable only with code 0, non-null data and a
                        // non-null brand id; anything else goes to the error branch, which shows
                        // the load-failed view.
                        if (value != null && value.getCode() == 0 && value.getData() != null
                                && value.getData().getBrandId() != null) {
                            return Observable.just(value.getData());
                        }
                        return Observable.error(new Throwable(value.getMessage()));
                    }
                }).subscribe(new Action1<ReturnGoodsDetialsBean.DataBean>() {
            @Override
            public void call(ReturnGoodsDetialsBean.DataBean dataBean) {
                onDetailsLoaded(dataBean);
            }

            public void onDetailsLoaded(ReturnGoodsDetialsBean.DataBean value) {
                activity.hideLoading();
                activity.showDetails(value);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onLoadError(throwable);
            }

            // The throwable's message is not shown; any failure gives the same load-failed view.
            public void onLoadError(Throwable e) {
                activity.hideLoading();
                activity.showLoadFailed();
            }
        });
    }

    /**
     * Call when the view is destroyed so the model no longer keeps a reference to the activity.
     */
    public void detachView() {
        activity = null;
    }

    /**
     * Entry point for submitting with photos: compression runs first, and its callback continues
     * into upload and then order submission, all sharing the same loading indicator.
     */
    public void submitWithPictures(final ReturnGoodsDetialsBean.DataBean dataBean, final String number, final String desc,
                                   final String content, ArrayList<String> uploadedImages, final ReturnGoodsDetails
                                           returnGoodsDetails) {
        activity.showLoading();
        // The compressed output paths, not the original uploadedImages, are what get uploaded.
        Compresser photoCompresser = new Compresser(30, uploadedImages);
        photoCompresser.compress(new Compresser.CompleteListener() {
            @Override
            public void onFailed(String file) {
            }

            @Override
            public void onComplete(ArrayList<String> zipImages) {
                // Compression finishes asynchronously, so the view may already be detached; stop
                // here rather than start an upload with no activity.
                if (activity == null) {
                    return;
                }
                uploadPictures(dataBean, number, desc, content, zipImages, returnGoodsDetails);
            }

        }); //1.压缩图片
    }

    /**
     * Uploads the compressed files as one multipart request and, on success, passes the returned
     * image string straight to submitReturnOrder.
     */
    private void uploadPictures(final ReturnGoodsDetialsBean.DataBean dataBean, final String totalNumber, final String
            desc,
                                final String content, ArrayList<String> zipPaths,
                                final ReturnGoodsDetails returnGoodsDetails) {
        // UploadManager turns each compressed path into a named request body part.
        Map<String, RequestBody> parts = UploadManager.getInstance().buildFileParts(zipPaths);
        ApiManager.getApiService().uploadPictures(parts)
                .compose(activity.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UploadPictureResp, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadPictureResp uploadPictureResp) {
                        return toUrlObservable(uploadPictureResp);
                    }

                    public Observable<String> toUrlObservable(UploadPictureResp uploadPictureResp) {
                        if (uploadPictureResp != null && uploadPictureResp.getCode() == 0 && !StringUtils.isEmpty(uploadPictureResp.getImageurl())) {
                            // The server joins image URLs with "##"; they are re-joined with
                            // commas, for example "a.jpg##b.jpg" becomes "a.jpg,b.jpg", which is
                            // the form stored in upPicture.
                            return Observable.just(uploadPictureResp.getImageurl().replace("##", ","));
                        }
                        return Observable.error(new Throwable(uploadPictureResp != null && !StringUtils.isEmpty(uploadPictureResp
                                .getMessage()) ? uploadPictureResp.getMessage() : "照片上传失败，请重新上传"));
                    }
                }).subscribe(new Action1<String>() {
            @Override
            public void call(String s) {
                onUploaded(s);
            }

            public void onUploaded(String path) {
                submitReturnOrder(dataBean, totalNumber, desc, content, path, returnGoodsDetails);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                onUploadError(throwable);
            }

            // The error built above carries the server message when there is one, but this handler
            // always shows the fixed upload-failure text.
            public void onUploadError(Throwable e) {
                activity.hideLoading();
                activity.showMessage("照片上传失败，请重新上传");
            }
        });
    }

    /**
     * Builds the nested request (detail DTO inside order DTO inside a token wrapper) and posts it;
     * it can also be called directly without photos, with any value for uploadPictures.
     */
    public void submitReturnOrder(@NonNull ReturnGoodsDetialsBean.DataBean returnGoodsItem, String totalNumber,
                                  String desc, String content, String uploadPictures, ReturnGoodsDetails returnGoodsDetails) {
        // Shown again here because this method is public and may run without going through the
        // upload step first.
        activity.showLoading();
        CommentReturnGoodsBean.ReturnOrderDtoBean.ReturnOrderDetailDtoBean returnOrderDetailDtoBean = new CommentReturnGoodsBean
                .ReturnOrderDtoBean.ReturnOrderDetailDtoBean();
        //构建ReturnOrderDetailDto类
        returnOrderDetailDtoBean.setOrderDetailId(returnGoodsItem.getId());
        returnOrderDetailDtoBean.setProductId(returnGoodsItem.getProductId());
        returnOrderDetailDtoBean.setProductName(returnGoodsItem.getProductMsg());
        returnOrderDetailDtoBean.setProductName(returnGoodsItem.getProductMsg());//产品名称
        returnOrderDetailDtoBean.setProductOem(returnGoodsItem.getOem());
        returnOrderDetailDtoBean.setProductImage(returnGoodsItem.getProductImg());
        returnOrderDetailDtoBean.setProductPrice(returnGoodsItem.getProductPrice());
        returnOrderDetailDtoBean.setPurchaseProductQuantity(returnGoodsItem.getProductQuantity());
        returnOrderDetailDtoBean.setReturnProductQuantity(totalNumber);
        // Return total is quantity times unit price; the same value is used below as the order's
        // applied total.
        returnOrderDetailDtoBean.setReturnTotalPrice(calculateTotalPrice(totalNumber, returnGoodsItem.getProductPrice()));
        returnOrderDetailDtoBean.setProductType(returnGoodsItem.getProductType());
        returnOrderDetailDtoBean.setProductTypeName(getProductTypeName(Integer.valueOf(returnGoodsItem.getProductType())));
        // Creator and updater are both the current user id, converted to a string.
        returnOrderDetailDtoBean.setCreateUser(String.valueOf(userManager.getUserId()));
        returnOrderDetailDtoBean.setUpdateUser(String.valueOf(userManager.getUserId()));

        CommentReturnGoodsBean.ReturnOrderDtoBean returnOrderDtoBean = new CommentReturnGoodsBean.ReturnOrderDtoBean();
        //构建ReturnOrderDto类
        returnOrderDtoBean.setOrderId(returnGoodsItem.getOrderId());
        returnOrderDtoBean.setUserName(userManager.getUserName());//用户姓名
        returnOrderDtoBean.setUserTelephone(userManager.getMobile());//用户手机号
        returnOrderDtoBean.setUserCompanyName(userManager.getCompanyName());//用户公司名称
        returnOrderDtoBean.setApplyTotalPrice(calculateTotalPrice(totalNumber, returnGoodsItem.getProductPrice()));//申请总金额
        returnOrderDtoBean.setIsInvoice(1);
        returnOrderDtoBean.setReturnReason(desc);//退货原因
        returnOrderDtoBean.setUpPicture(uploadPictures);//上传的图片拼接好的字符
        returnOrderDtoBean.setReturnDescription(content);//退货说明
        returnOrderDtoBean.setReturnOrderChannel(2);//退货来源
        returnOrderDtoBean.setOperatePort(1);//操作端口
        returnOrderDtoBean.setHostSupplierId(returnGoodsDetails.getHostSupplierId());
        returnOrderDtoBean.setSupplierId(returnGoodsDetails.getSupplierId());
        returnOrderDtoBean.setCreateUser(String.valueOf(userManager.getUserId()));
        returnOrderDtoBean.setUpdateUser(String.valueOf(userManager.getUserId()));
        // The single detail line is attached to the order before the order is put into the request
        // wrapper.
        returnOrderDtoBean.setReturnOrderDetailDto(returnOrderDetailDtoBean);

        CommentReturnGoodsBean commentReturnGoodsBean = new CommentReturnGoodsBean();
        // The session token travels in the request body rather than in a header.
        commentReturnGoodsBean.setToken(userManager.getToken());
        commentReturnGoodsBean.setReturnOrderDto(returnOrderDtoBean);
        ApiManager.getApiService()
                .applyReturnGoods(commentReturnGoodsBean).compose(activity.bindToLifecycle())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        return toResultObservable(baseBean);
                    }

                    public Observable<BaseBean> toResultObservable(BaseBean baseBean) {
                        if (baseBean != null && baseBean.getCode() == 0) {
                            return Observable.just(baseBean);
                        }
                        return Observable.error(new Throwable(baseBean != null && !StringUtils.isEmpty(baseBean.getMessage())
                                ? baseBean.getMessage() : "提交失败"));
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        onSubmitted(baseBean);
                    }

                    // Loading is hidden and DataCleanManager.cleanCompressor is called before the
                    // activity receives the result.
                    public void onSubmitted(BaseBean value) {
                        activity.hideLoading();
                        DataCleanManager.getInstance().cleanCompressor();
                        activity.onSubmitSuccess(value);

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        onSubmitError(throwable);
                    }

                    // Shows the server message, or the fixed fallback text when the server gave
                    // none.
                    public void onSubmitError(Throwable e) {
                        activity.hideLoading();
                        activity.showMessage(e.getMessage());
                    }
                });
    }

    /**
     * Merges newly picked paths into uploadedImages in place, skipping any already present and
     * enforcing a limit of five; the view is refreshed only when picturePaths is not null.
     */
    public void addPictures(ArrayList<String> picturePaths, ArrayList<String> uploadedImages) {
        if (picturePaths != null) {
            for (int i = 0; i < picturePaths.size(); i++) {
                if (!uploadedImages.contains(picturePaths.get(i))) {
                    // Example: with 4 images held and 3 new distinct paths, the first is added and
                    // the other two each show the limit toast.
                    if (uploadedImages.size() < 5) {
                        uploadedImages.add(picturePaths.get(i));
                    } else {
                        ToastUtils.show(App.getContext(), "最多不能超过5张照片！");
                    }
                }
            }
            activity.showUploadedImages(uploadedImages);
        }
    }

    /**
     * Adds one path without the duplicate check used by addPictures; the same five-image limit
     * applies and a null path leaves the list and the view untouched.
     */
    public void addPicture(String picturePath, ArrayList<String> uploadedImages) {
        if (picturePath != null) {
            if (uploadedImages.size() < 5) {
                uploadedImages.add(picturePath);
            } else {
                ToastUtils.show(App.getContext(), "最多不能超过5张照片！");
            }
            activity.showUploadedImages(uploadedImages);
        }
    }

    /**
     * 计算总价格
     */
    private String calculateTotalPrice(String number, String productPrice) {
        // Uses BigDecimal for the multiplication, for example "3" and "12.5" give 12.5 × 3 =
        // "37.5"; input that is not a number throws NumberFormatException.
        int numberInt = Integer.valueOf(number);
        double price = Double.valueOf(productPrice);
        return String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(numberInt)).doubleValue());
    }

    /**
     * 返回产品类型 1'原厂件',2'其他',3'品牌件',4'拆车件',填写对应的类型名字
     */
    private String getProductTypeName(int productType) {
        // Any code outside 1 to 4 yields the empty string.
        String productTypeName = "";
        switch (productType) {
            case 1:
                productTypeName = "原厂件";
                break;
            case 2:
                productTypeName = "其他";
                break;
            case 3:
                productTypeName = "品牌件";
                break;
            case 4:
                productTypeName = "拆车件";
                break;
        }
        return productTypeName;
    }
}
