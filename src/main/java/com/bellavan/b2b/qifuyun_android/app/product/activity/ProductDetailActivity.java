/*
 * Shows one product across three swipeable tabs, backed by ProductMessageFragment,
 * ProductDetailsFragment and ProductParamsFragment. initViews reads the product id from the Intent
 * and connects the pager to the tab strip. loadProductDetail then requests the details with that
 * id and the user's token, and shows a loading dialog while it waits. It hands the outcome to all
 * three fragments as one of the STATE_ constants, along with either an error message or the first
 * ListDataBean. After each outcome the pager adapter is notified and the dialog is dismissed.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseFragmentPagerAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductDetailsFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductMessageFragment;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ProductParamsFragment;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 商品详情界面
 */
public class ProductDetailActivity extends BaseFragmentActivity {
    /**
     * These are the status codes passed to each fragment's setter. Success carries data with a
     * null message, failure carries a message with null data, and a network error carries neither.
     */
    public static final int STATE_SUCCESS=1;
    public static final int STATE_FAILED=2;
    public static final int STATE_NETWORK_ERROR=3;
    @BindView(R.id.vp_tablayout)
    ViewPager vpTablayout;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    private CharSequence[] titles;
    @BindView(R.id.back_iv)
    View back_iv;
    @BindView(R.id.tv_detail_msg)
    View tv_detail_msg;
    /**
     * Exposes the bound tv_detail_msg view, and below it the tab strip, to code outside this
     * class.
     */
    public View getDetailMsgView(){
        return tv_detail_msg;
    }

    public TabLayout getTabLayout(){
        return tablayout;
    }
    private List<Fragment> fragments;
    private BaseFragmentPagerAdapter pagerAdapter;
    private ProductMessageFragment messageFragment;
    private ProductParamsFragment paramsFragment;
    private ProductDetailsFragment detailsFragment;
    private String productId;
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_product_detail_);
    }

    @Override
    protected void initViews() {

        // This is null if the Intent has no "id" extra. It is sent unchanged as the request's "id"
        // property.
        productId = getIntent().getStringExtra("id");

        fragments = new ArrayList<>();
        loadingDialog = new LoadingDialog(this,"请稍候……");
        // The titles follow the same order as the fragments added below: tab 0 is 商品 with the
        // message fragment, tab 1 is 详情 with the details fragment, and tab 2 is 参数 with the params
        // fragment.
        titles = new CharSequence[]{"商品", "详情", "参数"};
        messageFragment = new ProductMessageFragment();
        detailsFragment = new ProductDetailsFragment();
        paramsFragment = new ProductParamsFragment();
        fragments.add(messageFragment);
        fragments.add(detailsFragment);
        fragments.add(paramsFragment);
        pagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), fragments,titles);
        vpTablayout.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page within range of the current one, so no
        // page is destroyed when the user swipes between tabs.
        vpTablayout.setOffscreenPageLimit(3);
        tablayout.setupWithViewPager(vpTablayout);
        vpTablayout.setCurrentItem(0);

    }

    @Override
    protected void setPageListener() {
        vpTablayout.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpTablayout.setCurrentItem(position);
                // Returning to the first tab scrolls the message fragment back to its top.
                if(position==0&&messageFragment!=null){
                    messageFragment.scrollToTop();
                }

            }

            @Override
            public void onPageScrollStateChanged(int status) {

            }
        });

    }



    @Override
    public void loadProductDetail() {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("id", productId);
        jsonObject.addProperty("token",UserManager.getInstance(App.getContext()).getToken());
        // The dialog is shown before subscribing, and both the success and the error callbacks
        // dismiss it.
        loadingDialog.showLoading();
        // bindToLifecycle ties the request to this activity's lifecycle and applySchedulers sets
        // its threads. flatMap then turns a null response, or one with a non-zero code, into an
        // error.
        ApiManager.getApiService().selectProductDetails(jsonObject)
                .compose(this.<ResponProductDetailEntity>bindToLifecycle())
                .compose(RxManager.<ResponProductDetailEntity>applySchedulers())
                .flatMap(new Func1<ResponProductDetailEntity, Observable<List<ResponProductDetailEntity.ListDataBean>>>() {
                    @Override
                    public Observable<List<ResponProductDetailEntity.ListDataBean>> call(ResponProductDetailEntity response) {
                        if (response != null && response.getCode() == 0) {//商品详情请求成功！
                            return Observable.just(response.getListData());
                        } else {
                            // The error message is the server's message when there is one, and
                            // otherwise the fixed off-shelf text. For example, code 1 with an
                            // empty message yields Throwable("该商品已下架！").
                            return Observable.error(new Throwable(response != null&&!StringUtils.isEmpty(response.getMessage()) ? response.getMessage() : "该商品已下架！"));
                        }

                    }
                })
                .subscribe(new Action1<List<ResponProductDetailEntity.ListDataBean>>() {
                    @Override
                    public void call(List<ResponProductDetailEntity.ListDataBean> response) {
                        loadingDialog.dismissSafely();

                        // Only the first item is used, and only when its goodsState is exactly
                        // "1". An empty list, a null first item or any other state, such as "0",
                        // is shown as the off-shelf failure.
                        if(response!=null&&response.size()>0&&response.get(0)!=null&&response.get(0).getGoodsState()!=null&&"1".equals(response.get(0).getGoodsState())) {
                            messageFragment.setRequestParams(STATE_SUCCESS, null,response.get(0));
                            paramsFragment.setLoadParams(STATE_SUCCESS, null,response.get(0));
                            detailsFragment.setParams(STATE_SUCCESS, null,response.get(0));
                        }else{
                            messageFragment.setRequestParams(STATE_FAILED,"该商品已下架！", null);
                            paramsFragment.setLoadParams(STATE_FAILED, "该商品已下架！",null);
                            detailsFragment.setParams(STATE_FAILED, "该商品已下架！",null);
                        }
                        pagerAdapter.notifyDataSetChanged();

                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // A Throwable built in flatMap prints as "java.lang.Throwable: <message>",
                        // so it falls to the else branch and shows its message as STATE_FAILED. An
                        // exception class such as IOException has "Exception" in its toString and
                        // is shown as STATE_NETWORK_ERROR.
                        if (throwable.toString().contains("Exception")) {
                            messageFragment.setRequestParams(STATE_NETWORK_ERROR, null,null);
                            paramsFragment.setLoadParams(STATE_NETWORK_ERROR, null,null);
                            detailsFragment.setParams(STATE_NETWORK_ERROR, null, null);
                        } else {

                            // A null or empty message falls back to the off-shelf text, the same
                            // default that flatMap uses.
                            messageFragment.setRequestParams(STATE_FAILED, StringUtils.isEmpty(throwable.getMessage())?"该商品已下架！":throwable.getMessage(),null);
                            paramsFragment.setLoadParams(STATE_FAILED, StringUtils.isEmpty(throwable.getMessage())?"该商品已下架！":throwable.getMessage(),null);
                            detailsFragment.setParams(STATE_FAILED, StringUtils.isEmpty(throwable.getMessage())?"该商品已下架！":throwable.getMessage(),null);

                        }
                        pagerAdapter.notifyDataSetChanged();
                        loadingDialog.dismissSafely();

                    }
                });


    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {

        // Only back_iv is bound to this handler, through the @OnClick annotation.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

        }

    }

}
