/*
 * Runs the screen for applying to return an ordered product. It loads the product details through
 * ApplyReturngoodsModel, lets the user pick a cause, set a quantity within the ordered amount,
 * enter an amount and attach photos, then submits through the model. The model reports back
 * through the ApplyReturnGoodsPersenter callbacks for loading, details, load failure, success,
 * messages and uploaded images. The adapter asks for new pictures through OnSelectorPicListener.
 * Photos arrive from the album picker as an EventBus GetPhotoUrls event or in onActivityResult,
 * and both are handed to the model together with the shared photoPaths list.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsDetialsBean;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SelectorPhotoDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.ApplyReturngoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.model.ApplyReturngoodsModel;
import com.bellavan.b2b.qifuyun_android.app.user.my.persenter.ApplyReturnGoodsPersenter;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ApplyReturngoodsActivity extends BaseAppcompatActivity implements ApplyReturngoodsAdapter.OnSelectorPicListener, ApplyReturnGoodsPersenter {
    private static final String TAG = "ApplyReturngoodsActivity";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_return_price)
    TextView tvReturnPrice;
    @BindView(R.id.ll_catch_msg)
    LinearLayout llCatchMsg;
    @BindView(R.id.tv_edit_sum)
    TextView tvEditSum;
    /**
     * Set only by the cause dialog; submitReturn refuses to submit while it is empty.
     */
    private String selectedCause;
    private LoadingDialog loadingDialog;
    //退货商品信息
    private ReturnGoodsDetails returnGoodsDetails;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.cgv_photos)
    CustomGridView cgvPhotos;
    private ApplyReturngoodsModel model;
    /**
     * The same list instance the photo adapter displays; the model receives it when pictures are
     * added and when the form is submitted with pictures.
     */
    private ArrayList<String> photoPaths;
    private ApplyReturngoodsAdapter photoAdapter;
    /**
     * Target file of the last camera launch, read back in onActivityResult.
     */
    private File cameraFile;
    /**
     * Null until showDetails runs; changeQuantity does nothing while it is null.
     */
    private ReturnGoodsDetialsBean.DataBean productData;

    @Override
    protected void initContentView(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_return_goods);
    }

    @Override
    protected void initViews() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("申请退货服务");
        // The quantity starts at 1, which matches bindGoodsInfo showing a total equal to one unit
        // price.
        tvEditSum.setText(String.valueOf(1));
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so album picks can reach
        // onPhotoUrlsSelected while the screen exists.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this, "请稍候……");
        // Expects the launching intent to carry a bundle under "Data" that holds a serializable
        // "return_goods"; if the bundle is missing, getBundleExtra returns null and this line
        // throws.
        Bundle bundle = getIntent().getBundleExtra("Data");
        returnGoodsDetails = (ReturnGoodsDetails) bundle.getSerializable("return_goods");
    }

    /**
     * Reads returnGoodsDetails, so it relies on initData having run first. It also creates the
     * model that onClick, the photo handlers and onDestroy use.
     */
    @Override
    protected void initPhotoGrid() {
        photoPaths = new ArrayList<>();
        photoAdapter = new ApplyReturngoodsAdapter(this, R.layout.show_photo, photoPaths);
        // Matches the limit of 5 passed to the album picker in onSelectPic.
        photoAdapter.setMaxCount(5);
        photoAdapter.setOnSelectorPicListener(this);
        cgvPhotos.setAdapter(photoAdapter);
        model = new ApplyReturngoodsModel(this);
        // First load of the product details; the result comes back through showDetails or
        // showLoadFailed.
        model.loadReturnGoodsDetails(returnGoodsDetails);
    }


    @OnClick({R.id.ll_catch_msg, R.id.iv_delete_icon, R.id.iv_add_icon, R.id.back_iv, R.id.btn_comment, R.id.rl_cause})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_catch_msg:
                // The retry row, shown only after showLoadFailed, repeats the same details
                // request.
                model.loadReturnGoodsDetails(returnGoodsDetails);
                break;
            case R.id.iv_delete_icon:
                changeQuantity(false);
                break;
            case R.id.iv_add_icon:
                changeQuantity(true);
                break;
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_comment:
                submitReturn();
                break;
            case R.id.rl_cause:
                showCauseDialog();
                break;
        }
    }

    /**
     * 选择原因弹窗
     */
    private void showCauseDialog() {
        // The chosen text itself, not its index, becomes both the submitted cause and the label.
        new AlertMessageDialog(activity).showSelect("选择退货原因",
            new CharSequence[]{"买错了", "卖家发错货了", "质量问题", "其他原因"}, 0, new AlertMessageDialog.OnSelectCallBackListener() {
            @Override
            public void onSelect(int which, CharSequence text) {
                selectedCause = text.toString();
                tvCause.setText(text);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases the model and adapter that initPhotoGrid created.
        model.detachView();
        photoAdapter.release();
    }

    @Override
    public void showLoading() {
        loadingDialog.showLoading();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismissSafely();
    }

    @Override
    public void showDetails(ReturnGoodsDetialsBean.DataBean data) {
        // Hides the retry row and stores the data that quantity changes and submission use.
        llCatchMsg.setVisibility(View.GONE);
        productData = data;
        bindGoodsInfo(data);

    }


    @Override
    public void showLoadFailed() {
        llCatchMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSubmitSuccess(BaseBean baseBean) {
        ToastUtils.show(App.getContext(), "提交成功！");
        finish();
    }

    @Override
    public void showMessage(String msg) {
        // An empty message falls back to a generic submit-failure toast.
        if (StringUtils.isEmpty(msg)) {
            ToastUtils.show(App.getContext(), "提交失败，请稍后再试");
        } else {
            ToastUtils.show(App.getContext(), msg);
        }
    }

    @Override
    public void showUploadedImages(ArrayList<String> imageUrls) {
        // Replaces the adapter's paths with the image URLs the model reports.
        photoAdapter.setPicPaths(imageUrls);
    }

    /**
     * 申请权限
     */
    @Override
    protected void onResume() {
        // Storage permissions are requested on every resume; a grant needs no action here, and a
        // denial only shows a toast.
        super.onResume();
        //申请权限
        PermissionsManager.getInstance().requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, "示例应用 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {

            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show(ApplyReturngoodsActivity.this.context, "请开启读取手机存储权限");
            }
        });
    }

    @Override
    public void onSelectPic() {
        new SelectorPhotoDialog(this).setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
            @Override
            public void onCameraSelected() {
                openCamera();
            }

            @Override
            public void onAlbumSelected() {
                SystemUtils.openMultiPhotoPickerWithMax(ApplyReturngoodsActivity.this, 5);
            }
        }).show();
    }

    private void openCamera() {
        // Without camera permission, the camera opens from the grant callback. When the permission
        // is already held, it opens only if DeviceUtils.hasSdCard() is true; otherwise a toast
        // asks for a memory card.
        if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CAMERA)) {
            PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    // cameraFile has to be set before the launch so that onActivityResult can read
                    // the photo's path.
                    cameraFile = model.createImageFile();
                    SystemUtils.openCamera(ApplyReturngoodsActivity.this, cameraFile);
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show(ApplyReturngoodsActivity.this.context, "请开启照相权限");
                }
            });
        } else {
            if (DeviceUtils.hasSdCard()) {
                cameraFile = model.createImageFile();
                SystemUtils.openCamera(this, cameraFile);
            } else {
                ToastUtils.show(App.getContext(), "请插入内存卡！");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoUrlsSelected(GetPhotoUrls photoUrls) {
        // Only RESULT_OK results are used; the picked paths come from the "default_select_array"
        // extra of the returned intent.
        if (photoUrls.getResultCode() == RESULT_OK) {
            //这个是图片选择返回的图片地址
            ArrayList<String> photoUrlsArrayList = photoUrls.getData().getStringArrayListExtra("default_select_array");
            model.addPictures(photoUrlsArrayList, photoPaths);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reads cameraFile, which the last openCamera launch must have set.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            //拍照返回路径
            model.addPicture(cameraFile.getAbsolutePath(), photoPaths);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionsManager, the same object that received the result
        // actions in the requests above.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    private void bindGoodsInfo(ReturnGoodsDetialsBean.DataBean data) {
        // Shows the unit price as both the price and the total, plus the ordered quantity; the
        // editable quantity is left as it is.
        DisplayImageView.displayImage(UIUtils.getContext(), ivGoods,
            ImagePathUtils.getImageUrl(data.getProductImg()));
        tvGoodsTitle.setText(data.getProductMsg());
        tvGoodsPrice.setText("单价：￥" + data.getProductPrice());
        tvReturnPrice.setText("合计：¥" + data.getProductPrice());
        tvGoodsSum.setText("数量：" + data.getProductQuantity());
    }

    /**
     * Keeps the quantity between 1 and the ordered quantity and recomputes the total. For example,
     * with 3 ordered at price 12.5, adding from 2 gives 3 and "37.50", and adding again stays at 3.
     */
    private void changeQuantity(boolean add) {
        if (productData == null) {
            return;
        }
        String sumText = tvEditSum.getText().toString().trim();
        // An empty quantity field counts as 1.
        int sum = Integer.valueOf(StringUtils.isEmpty(sumText) ? "1" : sumText);
        if (add) {
            // maxSum holds the ordered quantity and acts as the upper bound.
            Integer maxSum = Integer.valueOf(productData.getProductQuantity());
            if (sum < maxSum) {
                sum = (sum + 1);
            } else {
                sum = (maxSum);
            }
        } else {
            // Decreasing never goes below 1: from 1 the quantity stays at 1.
            if (sum > 1) {
                sum = (sum - 1);
            } else {
                sum = (1);
            }
        }
        tvEditSum.setText(String.valueOf(sum));
        // The total is the quantity times the unit price parsed with Double.valueOf; for example,
        // 2 × 12.5 = 25.0, which formatMoney shows as "25.00".
        double price = sum * Double.valueOf(productData.getProductPrice());
        tvReturnPrice.setText("合计：¥" + formatMoney(price));
    }

    private void submitReturn() {
        if (StringUtils.isEmpty(selectedCause)) {
            ToastUtils.show(App.getContext(), "请选择退货原因！");
        } else {
            // The quantity and the account amount are passed on as trimmed text.
            String sum = tvEditSum.getText().toString().trim();
            String accountMoney = etAccount.getText().toString().trim();
            // With pictures, the upload path is used, and it also requires write-storage
            // permission; without pictures, submitReturnOrder is called directly with an empty
            // string as its fifth argument.
            if (photoPaths != null && photoPaths.size() > 0) {
                //提交带图片
                if (!PermissionsManager.getInstance().hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.show(context, "请开启读取手机存储权限");
                } else {
                    model.submitWithPictures(productData, sum, selectedCause, accountMoney, photoPaths, returnGoodsDetails);
                }
            } else {
                //无图提交
                model.submitReturnOrder(productData, sum, selectedCause, accountMoney, "", returnGoodsDetails);
            }
        }
    }

    /**
     * 将数字格式化为金钱
     */
    private String formatMoney(double money) {
        // BigDecimal.valueOf uses the double's decimal text, so halves round up; for example,
        // 2.675 gives 2.68.
        BigDecimal bigDecimal = BigDecimal.valueOf(money);
        bigDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
        // Two decimal digits are always kept: 30 becomes "30.00".
        return bigDecimal.toPlainString();
    }
}
