/*
 * Fetches a list of brands from the server and reports the brand the user taps to EventBus
 * subscribers. initView reads the names of brands already chosen from the intent and shows the
 * loading dialog. loadData sends a request with type "2" and the user's token; on a code-0 reply,
 * setupAdapter drops entries that have no brand name and fills the list. A tap posts a
 * SelectGoodsEvent with that brand's id and name and then finishes the activity, unless the name
 * is already among the chosen ones.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelectGoodsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.RequestUserData;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseSelectGoods;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.SelectGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

public class SelectGoodsActivity extends BaseFragmentActivity{

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.lv)
    ListView lv;
    private SelectGoodsAdapter adapter;
    /**
     * The raw server list. It may be null if the reply carried no list.
     */
    private List<ResponseSelectGoods.ListDataBean> goodsList;
    private LoadingDialog loadingDialog;
    private ArrayList<String> brandNames;//已选择的品牌名称的集合
    /**
     * The adapter shows this filtered list, so list positions index into validGoods, not into
     * goodsList.
     */
    private ArrayList<ResponseSelectGoods.ListDataBean> validGoods;//筛选后品牌实体类集合

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_goods);
    }

    @Override
    protected void initView() {
        // Null when the caller passed no "brand" extra. The click handler treats null as nothing
        // chosen yet.
        brandNames = getIntent().getStringArrayListExtra("brand");
        titleTv.setText("商品品牌");
        backIv.setVisibility(View.VISIBLE);
        loadingDialog = new LoadingDialog(mContext, null);
        // Shown here and dismissed by each of the three callbacks in loadData, so every outcome of
        // the request closes it.
        loadingDialog.showLoading();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void loadData() {
        RequestUserData userData = new RequestUserData();
        userData.setType("2");
        userData.setToken(UserManager.getInstance(mContext).getToken());
        Call<ResponseSelectGoods> call = ApiManager.getApiService().requestSelectGoods(userData);
        HttpManager.getInstance().enqueue(call,new OnResultListener<ResponseSelectGoods>() {

            @Override
            public void onSuccess(ResponseSelectGoods goodsResponse) {
                loadingDialog.dismissSafely();
                // A null reply only dismisses the dialog. No toast is shown and the list stays
                // empty.
                if (goodsResponse != null){
                    int code = goodsResponse.getCode();
                    // Any nonzero code shows the retry toast and leaves the list unset.
                    if (code == 0){//成功
                        goodsList = goodsResponse.getListData();
                        setupAdapter();
                    }else{
                        ToastUtils.show(mContext,"加载失败,请稍后重试");
                    }
                }
            }

            @Override
            public void onFailure(int code, String message) {
                loadingDialog.dismissSafely();
                ToastUtils.show(mContext,"加载失败,请稍后重试");
            }

            // A network error dismisses the dialog silently, unlike onFailure, which also shows a
            // toast.
            @Override
            public void onNetError() {
                loadingDialog.dismissSafely();
            }
        });

    }

    /**
     * Runs after each successful load and rebuilds validGoods from goodsList. If goodsList is
     * null, validGoods stays empty and no adapter or click listener is set.
     */
    public void setupAdapter(){
        validGoods = new ArrayList<>();
        if (goodsList !=null){
            for (int i = 0;i<goodsList.size();i++){//去除品牌名称为空的ListDataBean对象
                // For example, entries named A, null, B keep only A and B, so tapping position 1
                // selects B.
                if (goodsList.get(i).getBrandName() !=null){
                    validGoods.add(goodsList.get(i));
                }
            }
            adapter = new SelectGoodsAdapter(App.getContext(),R.layout.activity_select_goods_logo,validGoods);
            lv.setAdapter(adapter);
            lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // flag counts how many chosen names equal the tapped one. Any match blocks the
                    // result and keeps the screen open.
                    int flag = 0;
                    if (brandNames != null){
                        for (int j= 0;j < brandNames.size();j ++){ //循环判断当前品牌是否已经选择,若已经选择就提示,不返回结果
                            if (brandNames.get(j).equals(validGoods.get(position).getBrandName())){
                                UIUtils.show("此选项已选择");
                                flag++;
                            }
                        }
                        if (flag == 0){
                            // The brand id and name are delivered through EventBus before finish
                            // closes the screen.
                            EventBus.getDefault().post(new SelectGoodsEvent(validGoods.get(position).getBrandId(),validGoods.get(position).getBrandName()));
                            SelectGoodsActivity.this.finish();
                        }
                    }else{//没有传递已选品牌集合时直接返回所选品牌
                        EventBus.getDefault().post(new SelectGoodsEvent(validGoods.get(position).getBrandId(),validGoods.get(position).getBrandName()));
                        SelectGoodsActivity.this.finish();
                    }
                }
            });
        }

    }

    @OnClick({R.id.back_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
        }
    }
}
