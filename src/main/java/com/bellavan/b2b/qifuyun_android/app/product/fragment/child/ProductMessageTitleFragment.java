/*
 * Shows the header of a product detail screen: images, name, store, stock, minimum order, OEM
 * code, model, brand, applicable vehicles and a horizontal list of price tiers. initData reads the
 * product from the "title_data" argument and hands it to bindProduct, which calls bindPriceList,
 * which calls bindProductDetails. That chain fills the shared fields vehicleNames, goodsPicIds,
 * moqSum and priceScopes before any text is set. The view click handler and the pager listener
 * read those fields later, to open the vehicle list, start a chat, place a call after a permission
 * check, or step through the image pager.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.PriceScopeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ApplicableModelsActivity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.PriceScopeAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.vertical.VerticalScrollView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductMessageTitleFragment extends BaseSupportFragment {

    /**
     * Exposes the tiers built by buildPriceScopes; null until bindPriceList has run.
     */
    public ArrayList<PriceScopeBean> getPriceScopes() {
        return priceScopes;
    }

    public ResponProductDetailEntity.ListDataBean getProductData() {
        return productData;
    }

    @BindView(R.id.product_name_tv)
    TextView productNameTv;
    @BindView(R.id.company_name_tv)
    TextView companyNameTv;
    @BindView(R.id.shiyong_tv)
    TextView shiyongTv;
    @BindView(R.id.oem_tv)
    TextView oemTv;
    @BindView(R.id.pinpai_tv)
    TextView pinpaiTv;
    @BindView(R.id.scrollView)
    VerticalScrollView scrollView;
    @BindView(R.id.model_tv)
    TextView model_tv;
    @BindView(R.id.moqsum_tv)
    TextView moqsum_tv;
    @BindView(R.id.kucun_tv)
    TextView kucun_tv;
    @BindView(R.id.product_img_viewpager)
    ViewPager productImgViewpager;
    @BindView(R.id.msg_v)
    BadgeView msgV;
    @BindView(R.id.left_iv)
    ImageView leftIv;
    @BindView(R.id.right_iv)
    ImageView rightIv;
    @BindView(R.id.rv_price)
    RecyclerView rvPrice;
    @BindView(R.id.shiyongchexing_ly)
    View shiyongchexing_ly;
    @BindView(R.id.msg_iv)
    ImageView msg_iv;
    @BindView(R.id.phone_iv)
    ImageView phone_iv;

    /**
     * Product from the arguments; startChat and the phone click read it and report an error when
     * it is null.
     */
    ResponProductDetailEntity.ListDataBean productData;
    private ArrayList<PriceScopeBean> priceScopes;
    private Context context;
    /**
     * Every vehicle name from the product, in server order; only the first is shown inline, and
     * the full list goes to ApplicableModelsActivity.
     */
    private ArrayList<String> vehicleNames;//适用车型
    List<ResponProductDetailEntity.ListDataBean.GoodsPICIdBean> goodsPicIds;
    /**
     * Stays "0" unless the first goods_moq entry has a non-empty moqsum, so the label reads "0"
     * when no minimum order is given.
     */
    private String moqSum="0";//最小起订量


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_message_title_product;
    }

    @Override
    protected void initViews(View view) {
        productImgViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Uses the pager's current item rather than the position argument; with three
                // pictures and the second page selected this shows "2/3".
                msgV.setText((productImgViewpager.getCurrentItem() + 1) + "/" + goodsPicIds.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The argument key must match the one the caller used; if nothing is stored there, no
        // binding happens and the labels stay as laid out.
        productData = (ResponProductDetailEntity.ListDataBean) getArguments().get("title_data");
        if(productData!=null) {
            bindProduct(productData);
        }
    }


    /**
     * Starts both lists empty before anything is added to them, then binds. When the user type is
     * 2, the chat and call icons are hidden.
     */
    protected void bindProduct(ResponProductDetailEntity.ListDataBean bean) {
        context = getContext();
        vehicleNames = new ArrayList<>();
        goodsPicIds=new ArrayList<>();
        if (UserManager.getInstance(context).getUserType() == 2) {
            msg_iv.setVisibility(View.GONE);
            phone_iv.setVisibility(View.GONE);
        }
        bindPriceList(bean);
    }

    /**
     * Builds quantity ranges from goods_offer, whose entries the loop treats as ascending by
     * number once the list is reversed in place. For offers [10 at 9, 50 at 8] and a base price P
     * the result is 1-9 at P, 10-49 at 9 and >=50 at 8. A single offer n gives 1-(n-1) and >=n.
     * When there are no offers, a single tier holds the base price and has no range. Any number
     * that is not an integer makes parseInt throw NumberFormatException.
     */
    private ArrayList<PriceScopeBean> buildPriceScopes(ResponProductDetailEntity.ListDataBean bean) {
        ArrayList<PriceScopeBean> scopes = new ArrayList<>();
        if (bean == null || bean.getGoods_offer() == null || bean.getGoods_offer().size() <= 0) {
            PriceScopeBean bean0 = new PriceScopeBean();
            bean0.setPrice(bean.getGoodsPrice());
            scopes.add(bean0);
        } else {
            // Runs before the loop, so every index below refers to the reversed order.
            Collections.reverse(bean.getGoods_offer());
            for (int i = 0; i < bean.getGoods_offer().size(); i++) {
                if (i == 0) {//首次单独-1
                    PriceScopeBean bean1 = new PriceScopeBean();
                    // The first tier ends one below the first break point and uses the base goods
                    // price.
                    int top = Integer.parseInt(bean.getGoods_offer().get(i).getNumber()) - 1;
                    bean1.setPrice(bean.getGoodsPrice());
                    bean1.setOffer("1" + "-" + top);
                    bean1.setTop(top);
                    bean1.setBottom(1);
                    scopes.add(bean1);
                } else {//获取前者的offer
                    PriceScopeBean bean2 = new PriceScopeBean();
                    // A middle tier uses the previous offer's unit price, because that price
                    // applies from the previous break point up to one below this one.
                    bean2.setPrice(bean.getGoods_offer().get(i - 1).getUnitprice());

                    int top = Integer.parseInt(bean.getGoods_offer().get(i).getNumber()) - 1;
                    int bottom = Integer.parseInt(bean.getGoods_offer().get(i - 1).getNumber());
                    bean2.setOffer(bottom + "" + "-" + top);
                    bean2.setTop(top);
                    bean2.setBottom(bottom);
                    scopes.add(bean2);
                }
                // The last offer also gets an open-ended tier, with Integer.MAX_VALUE as its top,
                // so any quantity at or above the final break point has a tier.
                if (i == bean.getGoods_offer().size() - 1) {
                    PriceScopeBean bean3 = new PriceScopeBean();
                    bean3.setPrice(bean.getGoods_offer().get(i).getUnitprice());//这里的价格是相对应的价格
                    int curTop = Integer.MAX_VALUE;
                    int curBottom = Integer.parseInt(bean.getGoods_offer().get(i).getNumber());
                    bean3.setOffer(">=" + bean.getGoods_offer().get(i).getNumber());
                    bean3.setTop(curTop);
                    bean3.setBottom(curBottom);
                    scopes.add(bean3);
                }
            }
        }
        return scopes;
    }

    @OnClick({R.id.shiyongchexing_ly,R.id.phone_iv,R.id.msg_iv,R.id.left_iv,R.id.right_iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shiyongchexing_ly:
                // Does nothing when the product has no vehicles, so the activity never opens with
                // an empty list.
                if (vehicleNames == null || vehicleNames.size() <= 0)
                    return;
                Intent intent = new Intent(context, ApplicableModelsActivity.class);
                intent.putStringArrayListExtra("chexing", vehicleNames);
                startActivity(intent);
                break;
            case R.id.msg_iv://消息
                startChat();
                break;
            case R.id.phone_iv:
                // The phone case is stopped before the permission request when there is no product
                // or the seller phone is empty.
                if(productData==null||StringUtils.isEmpty(productData.getUserPhone())){
                    ToastUtils.show(context,"获取电话号码失败！");
                    return;
                }
                PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CALL_PHONE, "示例应用" +
                        " 需要开启拨打电话权限,以便正常使用" +
                        " 是否现在去开启", new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        // Only runs after CALL_PHONE is granted; the confirm button of the dialog
                        // is what actually dials.
                        new AlertMessageDialog(activity).showWarn("是否拨打客服电话\n010-12345678", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                PhoneUtils.callPhone(activity,"01012345678");
                            }
                        });
                    }

                    @Override
                    public void onDenied(String permission) {
                        ToastUtils.show(activity, "请开启拨打电话权限");
                    }
                });
                break;
            case R.id.left_iv:
                // ViewPager keeps the requested index within 0 and the page count minus one, so
                // tapping left on the first image or right on the last changes nothing.
                productImgViewpager.setCurrentItem(productImgViewpager.getCurrentItem() - 1);
                break;
            case R.id.right_iv:
                productImgViewpager.setCurrentItem(productImgViewpager.getCurrentItem() + 1);
                break;
        }
    }

    public void startChat(){
        if (productData == null) {
            ToastUtils.show(App.getContext(), "获取商家信息失败！");
            return;
        }
        String picName="";
        // Sends the first picture's name with the chat, or an empty name when the product has no
        // pictures.
        if(goodsPicIds.size()>0){
            picName=goodsPicIds.get(0).getPicName();
        }
        ChatUtils.startGoodsChat(context, productData.getGoodsName(), productData.getUserPhone(),  picName , productData.getCompanyID(), productData.getGoodsId());
    }

    /**
     * Order matters here: goodsPicIds and moqSum must be filled before bindProductDetails, which
     * reads both for the badge and the minimum order label. The picture list is only replaced when
     * the product has pictures.
     */
    private void bindPriceList(ResponProductDetailEntity.ListDataBean bean) {
        if (bean == null)
            return;
        LinearLayoutManager manager = new LinearLayoutManager(App.getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPrice.setLayoutManager(manager);
        priceScopes = buildPriceScopes(bean);
        PriceScopeAdapter adapter = new PriceScopeAdapter(this, priceScopes);
        rvPrice.setAdapter(adapter);
        if(bean.getGoodsPICId()!=null&&bean.getGoodsPICId().size()>0){
            goodsPicIds.clear();
            goodsPicIds.addAll(bean.getGoodsPICId());
        }
        if (bean.getGoods_moq() != null && bean.getGoods_moq().size() > 0 && !StringUtils.isEmpty(bean.getGoods_moq().get(0).getMoqsum())) {
            moqSum = bean.getGoods_moq().get(0).getMoqsum();
        }
        bindProductDetails(bean);
    }

    private void bindProductDetails(ResponProductDetailEntity.ListDataBean bean) {
        // Sets the badge once at bind time, because the pager listener only updates it after a
        // page change.
        msgV.setText((productImgViewpager.getCurrentItem() + 1) + "/" + goodsPicIds.size());
        kucun_tv.setText("库存：" + bean.getGoodsStock());
        moqsum_tv.setText("起订量：" + moqSum);
        productNameTv.setText(bean.getGoodsName());
        companyNameTv.setText(bean.getStoreName());
        List<ResponProductDetailEntity.ListDataBean.VehicleBean> vehicle = bean.getVehicle();
        if (vehicle != null && vehicle.size() > 0) {
            for (int i = 0; i < vehicle.size(); i++) {
                vehicleNames.add(vehicle.get(i).getVehicleName());
                // Only the first vehicle name goes in the inline label, even though all names are
                // collected.
                if (i == 0) {
                    shiyongTv.setText("适用车型：" + vehicle.get(i).getVehicleName());
                }
            }
        }
        oemTv.setText("OEM码：" + bean.getOem());
        model_tv.setText("型号：" + bean.getModel());
        pinpaiTv.setText("品牌：" + bean.getBrandname());
//        1 议价商品
        if (bean.getBargaining().equals("1")) {
            rvPrice.setVisibility(View.GONE);
        } else {
            rvPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The null check covers calls made while the views are unbound; the scroll only happens when
     * the view is not already at the top.
     */
    public void scrollToTop() {
        if (scrollView != null && !scrollView.isAtTop()) {
            scrollView.scrollToTop();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the grant results to PermissionsManager, the object the CALL_PHONE request in
        // onClick was made through, so its onGranted or onDenied callback can run.
        PermissionsManager.getInstance().notifyPermissionsResult(permissions, grantResults);//打电话权限
    }
}
