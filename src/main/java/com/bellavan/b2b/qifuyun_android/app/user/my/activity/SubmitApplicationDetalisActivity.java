/*
 * Shows the details of one return request and implements the callbacks of the
 * SubmitApplicationDetalisPersenter interface. initData reads the application id from the "Data"
 * bundle. loadData then creates a SubmitApplicationDetalisModel with this activity and asks it for
 * the return progress. The loading, progress and failure callbacks toggle the dialog, fill the
 * fields or show a retry bar, and tapping that bar repeats the same request. onDestroy detaches
 * the model.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.SubmitApplicationDetalisAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.model.SubmitApplicationDetalisModel;
import com.bellavan.b2b.qifuyun_android.app.user.my.persenter.SubmitApplicationDetalisPersenter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubmitApplicationDetalisActivity extends BaseAppcompatActivity implements SubmitApplicationDetalisPersenter {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_order_title)
    TextView tvOrderTitle;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_cause)
    TextView tvCause;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_sum)
    TextView tvGoodsSum;
    @BindView(R.id.cgv_photos)
    GridView cgvPhotos;
    @BindView(R.id.ll_catch_msg)
    LinearLayout llCatchMsg;

    /**
     * Set in initData before loadData uses it. The retry tap reuses the same id.
     */
    private String applicationId;//申请id

    private SubmitApplicationDetalisModel model;
    private LoadingDialog loadingDialog;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_return_goods_detalis);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("退货详情");
    }

    @Override
    protected void initData() {
        // Created in initData, so showLoading and hideLoading rely on initData having run first.
        loadingDialog = new LoadingDialog(this, "请稍候……");
        Intent intent = getIntent();
        // The intent must carry a bundle under "Data"; otherwise getSerializable is called on null
        // and throws. The value stored under the key is cast to String.
        Bundle bundle = intent.getBundleExtra("Data");
        applicationId = (String) bundle.getSerializable("GOTO_SUBMIT_APPLICATION_PAGE");
    }

    @Override
    protected void loadData() {
        model = new SubmitApplicationDetalisModel(this);
        model.loadReturnOrderProgress(applicationId);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // model is null if loadData never ran.
        if (model != null) {
            model.detachView();
        }
    }


    @OnClick({R.id.back_iv, R.id.ll_catch_msg})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.ll_catch_msg:
                // Tapping the retry bar requests the progress again for the same application id.
                model.loadReturnOrderProgress(applicationId);
                break;
        }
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
    public void showProgress(QueryReturnOrderProgressBean.DataBean dataBean) {
        // Hides the retry bar in case an earlier load failed.
        llCatchMsg.setVisibility(View.GONE);
        fillDetails(dataBean);
    }

    @Override
    public void showLoadFailed() {
        llCatchMsg.setVisibility(View.VISIBLE);
    }

    /* 填充退货详情 */
    private void fillDetails(QueryReturnOrderProgressBean.DataBean dataBean) {
        tvCause.setText(dataBean.getReturnReason());
        tvAccount.setText(dataBean.getReturnDescription());
        // User type 2 sees the user company's name; every other type sees the supplier company's
        // name.
        if (UserManager.getInstance().getUserType() == 2) {
            tvOrderTitle.setText(dataBean.getUserCompanyName());
        } else {
            tvOrderTitle.setText(dataBean.getSupplierCompanyName());
        }
        // The return order detail is read four times below, so it must be non-null.
        DisplayImageView.display(UIUtils.getContext(), ivGoods, ImagePathUtils.getImagePath(dataBean.getReturnOrderDetailDto().getProductImage()));
        tvGoodsTitle.setText(dataBean.getReturnOrderDetailDto().getProductName());
        // The price is appended after ¥ exactly as returned, with no formatting; for example, 12.5
        // shows as "¥12.5".
        tvGoodsPrice.setText("¥" + dataBean.getReturnOrderDetailDto().getProductPrice());
        tvGoodsSum.setText("退货数量：" + dataBean.getReturnOrderDetailDto().getReturnProductQuantity());
        // upPicture is split on commas; for example, "a.jpg,b.jpg" gives two grid cells. The grid
        // receives the raw split values.
        final List<String> photoUrls = StringUtils.split(dataBean.getUpPicture(), ",");
        SubmitApplicationDetalisAdapter cargodingAdapter = new SubmitApplicationDetalisAdapter(this, R.layout.application_photo, photoUrls);
        cgvPhotos.setAdapter(cargodingAdapter);
        cgvPhotos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions match photoUrls because the adapter was built from that same
                // list.
                previewPhotos(photoUrls, position);
            }
        });
    }

    /* 预览图片 */
    private void previewPhotos(List<String> gridList, int position) {
        // Passes each raw entry through ImagePathUtils.getImagePath, as the header image does,
        // before the entries reach the preview.
        List<String> photoUrls = new ArrayList<>();
        for (int i = 0; i < gridList.size(); i++) {
            photoUrls.add(ImagePathUtils.getImagePath(gridList.get(i)));
        }
        String[] strings = photoUrls.toArray(new String[photoUrls.size()]);
        // The preview starts at the tapped index among all the request's photos.
        new PreViewDialog.Builder(mActivity)
                .index(position)
                .imageUrls(strings)
                .themeResId(R.style.PreViewDialogTheme)
                .build();
    }

}
