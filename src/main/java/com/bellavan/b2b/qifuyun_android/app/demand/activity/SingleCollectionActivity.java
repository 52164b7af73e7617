/*
 * Lets the user choose one dealer from a searchable list and returns that choice to the calling
 * activity. loadDealers fills the list: it posts a JSON query with the parts type and an optional
 * name filter, then maps the response to dealer names off the main thread. On the main thread it
 * shows the names in the adapter and keeps the matching dealer objects in dealers. The initial
 * load, the search button and every text change in the search field all go through loadDealers.
 * Tapping a row looks up the dealer at the same position and finishes with its name and user id as
 * the result.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseContentAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DealerRespEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.widget.ClearEditText;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SingleCollectionActivity extends BaseFragmentActivity {
    /**
     * Passed as the result code, not a request code, so the caller must compare resultCode with
     * this value before reading the "result_seller" bundle.
     */
    private static final int RESULT_SELLER_CODE = 0x07;

    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.edit_search)
    ClearEditText editSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.lv_collection)
    ListView lvCollection;

    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;

    @BindView(R.id.rl_data)
    RelativeLayout rlData;

    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    //选中的车型 id
    private String carType = "";
    private String partsType = "";

    /**
     * Parallel to the names in the adapter: row i of the list view is dealers.get(i). Replaced
     * only when a response with at least one dealer arrives.
     */
    private List<DealerRespEntity.Dealer> dealers;

    private BaseContentAdapter adapter;

    private LoadingDialog loadingDialog;

    @Override
    protected void setupLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_publish_my_collection);

    }

    @Override
    protected void initData() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("指定经销商");
        Intent intent = getIntent();
        if (intent != null) {
            // Both extras are null when the intent does not carry them. partsType is sent as
            // serviceTag in every request.
            carType = intent.getStringExtra("carTypeId");
            partsType = intent.getStringExtra("partsType");
        }
    }

    @Override
    protected void initListeners() {
        lvCollection.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on dealers having the same order as the names given to the adapter. For
                // example, a response with dealers A ("x") and B ("y") shows "x", "y", and tapping
                // position 1 returns B's name and id.
                DealerRespEntity.Dealer dealer = dealers.get(position);
                String sellerName = dealer.getUserName();
                String userId = dealer.getUserId();
                Logger.d("选择的经销商----" + sellerName);
                Bundle bundle = new Bundle();
                bundle.putString("sellerName", sellerName);
                bundle.putString("userId", userId);
                Intent intent = new Intent();
                intent.putExtra("result_seller", bundle);
                setResult(RESULT_SELLER_CODE, intent);
                finish();
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts its own request with the current text and does not show
                // the loading dialog. Clearing the field passes an empty string, which adds no
                // userName, so the request asks for the unfiltered list.
                loadDealers(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initExtra() {
        // The adapter and dialog are created before the first load because the subscriber uses
        // both when the response arrives.
        adapter = new BaseContentAdapter(context);
        lvCollection.setAdapter(adapter);
        loadingDialog = new LoadingDialog(context, "正在加载经销商列表...");
        loadingDialog.showLoading();
        // A null name means the request carries only serviceTag.
        loadDealers(null);
    }

    @OnClick({R.id.back_iv, R.id.tv_search})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.tv_search:
                onSearch();
                break;
        }
    }

    private void onSearch() {
        // The text is trimmed, so input of only spaces fails the empty check and sends no request.
        String content = editSearch.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showToast(context, "搜索内容不能为空!");
        } else {
            loadingDialog.showLoading();
            loadDealers(content);
        }
    }

    private void loadDealers(String name) {
        JsonObject jsonObject = new JsonObject();
        if (StringUtils.isEmpty(carType)) {
            carType = "";
        }
        // Added even when partsType is null; Gson's addProperty stores a JSON null in that case.
        jsonObject.addProperty("serviceTag", partsType);
        if (!StringUtils.isEmpty(name)) {
            jsonObject.addProperty("userName", name);
        }
        // Each call gets a new list, so a request fills only its own list and an earlier request's
        // results cannot mix into it.
        final List<DealerRespEntity.Dealer> responseDealers = new ArrayList<>();
        // bindToLifecycle ties the subscription to the activity's lifecycle, and the request and
        // mapping run on background schedulers.
        ApiManager.getApiService().getDealerList(jsonObject)
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())

                .map(new Func1<DealerRespEntity, List<String>>() {
                    @Override
                    public List<String> call(DealerRespEntity dealerRespEntity) {
                        List<String> dealerNames = null;
                        if (dealerRespEntity != null) {
                            List<DealerRespEntity.Dealer> dealerEntities = dealerRespEntity.getListData();
                            // A missing or empty dealer list maps to null, which showDealers
                            // treats like an empty result.
                            if (dealerEntities == null || dealerEntities.size() == 0) {
                                return null;
                            }
                            // The entities are kept for this request and handed to dealers on the
                            // main thread together with the names.
                            responseDealers.addAll(dealerEntities);
                            dealerNames = new ArrayList<>();
                            // Names are added in the entities' order, which keeps adapter
                            // positions aligned with responseDealers.
                            for (DealerRespEntity.Dealer dealer : dealerEntities) {
                                dealerNames.add(dealer.getUserName());
                            }
                        }
                        return dealerNames;
                    }
                })

                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<String>>() {
                    @Override
                    public void onNext(List<String> dealers) {
                        showDealers(dealers);
                    }

                    @Override
                    public void onCompleted() {
                        Logger.d("初始化完成");
                        // The dialog is dismissed on both completion and error. On the text-change
                        // path it may not be showing at all.
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error only logs and dismisses the dialog; the list and the error
                        // panel keep whatever they showed before.
                        Logger.d("初始化失败");
                        loadingDialog.dismissSafely();
                    }

                    public void showDealers(List<String> dealers) {
                        Logger.d("初始化成功");
                        // With no results, the data area is hidden and the error panel shows a
                        // message. dealers and the adapter keep the previous results.
                        if (dealers == null || dealers.size() == 0) {
                            rlData.setVisibility(View.GONE);
                            flDataError.setVisibility(View.VISIBLE);
                            tvErrorMsg.setText("没有搜索到相关经销商!");
                            return;
                        }
                        flDataError.setVisibility(View.GONE);
                        rlData.setVisibility(View.VISIBLE);
                        // dealers and the adapter's rows are replaced in the same main-thread
                        // step, keeping row positions and dealer objects in step.
                        SingleCollectionActivity.this.dealers = responseDealers;
                        adapter.setItems(dealers);
                    }
                });
    }
}
