/*
 * Screen where the user types a VIN and looks up its car model. searchVinCode trims and checks the
 * input, shows a loading dialog, and enqueues the ApiService searchVinCode call through
 * HttpManager. Each callback dismisses the dialog first. A success with code 0 and a car type
 * opens SearchCarCodeDetailsActivity, passing the DataBean under KEY_VIN_DATA; every other outcome
 * shows a toast. The view fields and both click routes are set up by
 * SearchCarCodeActivity_ViewBinding.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SearchVincodeBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import retrofit2.Call;

/**
 * 查车码：输入17位VIN码，查询对应的车型，查到后打开车型详情。
 */
public class SearchCarCodeActivity extends BaseFragmentActivity {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.edit_vin_code)
    EditText editVinCode;//VIN码
    @BindView(R.id.tv_search_vin)
    TextView tvSearchVin;//查询

    /**
     * Created in initView and reused for every query, so searchVinCode relies on initView having
     * run.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_car_code);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        // The back icon and title belong to the shared title bar in the layout; the icon is made
        // visible here.
        titleTv.setText("查车码");
        loadingDialog = new LoadingDialog(context, null);
    }

    @OnClick({R.id.back_iv, R.id.tv_search_vin})
    public void onClick(View view) {
        // Both bound views arrive here; the default branch ignores any other id.
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.tv_search_vin://查询
                searchVinCode();
                break;
            default:
                break;
        }
    }

    /**
     * 按VIN码查询车型
     */
    private void searchVinCode() {
        // Trimming removes spaces around a typed or pasted code, so whitespace-only input becomes
        // empty.
        String vinCode = editVinCode.getText().toString().trim();
        // The empty check comes first, so blank input gets the "enter a VIN" toast rather than the
        // format toast.
        if (StringUtils.isEmpty(vinCode)) {
            ToastUtils.show(context, "请输入VIN码");
        } else if (!StringUtils.isValidVin(vinCode)) {
            ToastUtils.show(context, "请输入正确VIN码");
        } else {
            // The dialog is shown before the call is enqueued, and each callback below dismisses
            // it.
            loadingDialog.showLoadingWithMessage("查询中...");
            Call<SearchVincodeBean> call = ApiManager.getApiService().searchVinCode(vinCode);
            HttpManager.getInstance().enqueue(call, new OnResultListener<SearchVincodeBean>() {
                @Override
                public void onSuccess(SearchVincodeBean vincodeBean) {
                    loadingDialog.dismissSafely();
                    // All four conditions must hold; the details screen also shows nothing without
                    // a car type.
                    if (vincodeBean != null && vincodeBean.getCode() == 0 && vincodeBean.getData() != null
                            && vincodeBean.getData().getCarType() != null) {
                        Bundle bundle = new Bundle();
                        // The DataBean is put as a Serializable under the key that
                        // SearchCarCodeDetailsActivity reads back.
                        bundle.putSerializable(SearchCarCodeDetailsActivity.KEY_VIN_DATA, vincodeBean.getData());
                        JumpUtils.jumpWithBundle(context, SearchCarCodeDetailsActivity.class, bundle);
                    } else if (vincodeBean != null && !StringUtils.isEmpty(vincodeBean.getMessage())) {
                        ToastUtils.show(context, vincodeBean.getMessage());
                    } else {
                        // Reached for a null bean, or for a bean with no usable data and an empty
                        // message.
                        ToastUtils.show(context, "没有查到该VIN码对应的车型");
                    }
                }

                @Override
                public void onFailure(int code, String msg) {
                    // Server-side failures show one fixed text, whatever the code and msg.
                    loadingDialog.dismissSafely();
                    ToastUtils.show(context, "查询车型失败！");
                }

                @Override
                public void onNetError() {
                    // Kept separate from onFailure so that a missing connection gets its own
                    // toast.
                    loadingDialog.dismissSafely();
                    ToastUtils.show(context, "网络未连接");
                }
            });
        }
    }
}
