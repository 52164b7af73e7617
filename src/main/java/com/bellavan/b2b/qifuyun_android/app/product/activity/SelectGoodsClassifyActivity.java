/*
 * Shows a grid of goods categories for one of two series and opens ProductListActivity for the
 * tapped category. The series is chosen by the "GOODS_CLASSIFY_TAG" intent extra. initViews
 * inflates the layout, binds the annotated views and reads the tag. loadData depends on both, so
 * it has to run afterwards: it sets the title, picks the matching API call and shows a loading
 * dialog. It then enqueues the request through HttpManager, whose success callback fills the grid
 * and wires up the item clicks.
 */
package com.bellavan.b2b.qifuyun_android.app.product.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.GoodsClassify_Bean;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.GoodsClassifyAdapter;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;

import retrofit2.Call;

/**
 * 选择商品分类
 */
public class SelectGoodsClassifyActivity extends BaseAppcompatActivity {

  public static final String ACTIVITY_TAG = "SelectGoodsClassifyActivity";

  @BindView(R.id.back_iv)
  ImageView backIv;

  @BindView(R.id.title_tv)
  TextView titleTv;

  @BindView(R.id.gv_content)
  GridView mGvContent;

  /**
   * Read from the intent in initViews. It must be non-null before loadData, because switching on a
   * null String throws NullPointerException.
   */
  private String goodsClassifyTag;

  /**
   * Assigned only for the two known tags; any other tag leaves it null when it is enqueued.
   */
  private Call<GoodsClassify_Bean> classifyCall;

  private View rootView;

  LoadingDialog loadingDialog;

  @Override
  protected void initViews(Bundle savedInstanceState) {
    // Inflated into rootView first so ButterKnife can bind against it before it becomes the
    // content view.
    rootView = UIUtils.inflate(R.layout.activity_goods_classify);
    ButterKnife.bind(this, rootView);
    goodsClassifyTag = getIntent().getStringExtra("GOODS_CLASSIFY_TAG");

    setContentView(rootView);
  }

  @Override
  protected void loadData() {
    loadingDialog = new LoadingDialog(mContext, "请稍等");
    // "ENGINE_OIL_TAG" selects the oil series and "QUICK_WEAR_PART_TAG" the wear-part series. Each
    // case sets the title text and the matching classify request.
    switch (goodsClassifyTag) {
      // 油品系列
      case "ENGINE_OIL_TAG":
        titleTv.setText("油品系列");
        classifyCall = ApiManager.getApiService().getEngineOilClassify();
        break;
      // 易损件系类
      case "QUICK_WEAR_PART_TAG":
        titleTv.setText("易损件系类");
        classifyCall = ApiManager.getApiService().getQuickWearPartClassify();
        break;
      default:
        break;
    }
    backIv.setVisibility(View.VISIBLE);
    loadingDialog.showLoading();
    // Every outcome dismisses the dialog: success, a server failure and a network error alike.
    HttpManager.getInstance().enqueue(classifyCall, new OnResultListener<GoodsClassify_Bean>() {
      @Override
      public void onSuccess(final GoodsClassify_Bean result) {
        loadingDialog.dismissSafely();
        // A transparent selector removes the grid's default highlight on pressed or selected
        // items.
        mGvContent.setSelector(new ColorDrawable(Color.TRANSPARENT));
        mGvContent.setAdapter(new GoodsClassifyAdapter(SelectGoodsClassifyActivity.this,
            R.layout.goods_classify_img, result.listData));
        // The position indexes the same listData the adapter displays, so tapping cell 2 sends the
        // name and id of listData.get(2) as "content" and "goodsAssortmentId".
        mGvContent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(mContext, ProductListActivity.class);
            intent.putExtra("content", result.listData.get(position).goodsAssortmentName);
            intent.putExtra("goodsAssortmentId", result.listData.get(position).goodsAssortmentId);
            startActivity(intent);
          }
        });
      }

      // On failure the dialog is closed and the grid is left without an adapter; nothing is shown
      // to the user.
      @Override
      public void onFailure(int status, String errMsg) {
        loadingDialog.dismissSafely();
      }

      @Override
      public void onNetError() {
        loadingDialog.dismissSafely();
      }
    });

  }

  @Override
  protected void onStartExtra() {

  }

  @Override
  protected void onStopExtra() {

  }

  /**
   * Bound to back_iv; it closes this screen and returns to the previous one.
   */
  @OnClick(R.id.back_iv)
  public void onClick() {
    SelectGoodsClassifyActivity.this.finish();
  }
}
