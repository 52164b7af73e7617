/*
 * A bottom-sheet dialog lets a buyer pick a purchase quantity for one product and shows the
 * running total. Callers chain setGoodsBean and setTitleFragment, and optionally setPosition and
 * setConfirmListener, before the dialog is first shown, because onCreate reads them once to fill
 * the views. The quantity field is the shared state. The minus and plus buttons and a text watcher
 * on the number field keep it within 1 to 999 and the parsed stock, write it and the matching unit
 * price back into the goods bean, and refresh the total. The confirm button hands the stored
 * position to the listener.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.PriceScopeBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ResponProductDetailEntity;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.ProductMessageTitleFragment;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;

public class ProductDialog extends Dialog {

    @BindView(R.id.iv_goods)
    ImageView ivGoods;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_inventory)
    TextView tvGoodsInventory;

    @BindView(R.id.tv_min_quantity)
    TextView tvMinQuantity;

    @BindView(R.id.tv_goods_brand)
    TextView tvGoodsBrand;

    @BindView(R.id.tv_goods_model)
    TextView tvGoodsModel;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;

    @BindView(R.id.num_et)
    EditText numEt;

    /**
     * Current purchase quantity, starting at 1. buildPriceText and the button handlers read it,
     * and every accepted change is copied into the bean's purchase number.
     */
    private int quantity = 1;
    /**
     * Supplies the price scopes in bindGoodsInfo. It must be set before the dialog is first shown,
     * or onCreate throws NullPointerException.
     */
    private ProductMessageTitleFragment titleFragment;
    private ResponProductDetailEntity.ListDataBean goodsBean;
    /**
     * Quantity ranges with their prices, copied from titleFragment when the views are filled.
     */
    private ArrayList<PriceScopeBean> priceScopes;
    /**
     * Value passed back unchanged to the confirm listener.
     */
    private int position;

    /**
     * 设置fragmentTab
     * @param fragment
     * @return
     */
    public ProductDialog setTitleFragment(ProductMessageTitleFragment fragment){
        titleFragment = fragment;
        return this;
    }



    /**
     * Multiplies quantity by the unit price from calculatePrice and rounds half-up to two
     * decimals. For example, 3 × 2.335 = 7.005 rounds to 7.01, giving "共3个 ￥7.01". The sum passes
     * through a double, so a round total prints as 7.0 rather than 7.00. Any exception, such as a
     * null bean or an unparsable price, leaves the empty string as the result.
     */
    public CharSequence buildPriceText(){
        CharSequence priceSequence = "";
        try {
            BigDecimal number = new BigDecimal(quantity);
            BigDecimal price = BigDecimal.valueOf(calculatePrice(quantity));
            double sum = number.multiply(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
            String priceString = "共"+quantity+"个"+" \uffe5"+sum;

            // The index quantity length + 2 marks the end of the "共N个" prefix; for example, it is
            // 4 for "共12个".
            priceSequence=TextUtils.buildSpannable(priceString,15,"#666666",0,String.valueOf(quantity).length()+2,15,"#E91E32");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return priceSequence;
    }


    /**
     * Uses the AlertContentDialogStyle theme by default.
     */
    public ProductDialog(@NonNull Context context) {
        this(context, R.style.AlertContentDialogStyle);
    }

    public ProductDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, which Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.product_dialog);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // Bottom gravity with full width and wrapped height makes the dialog sit along the bottom
        // edge of the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
        // Views must be bound before bindGoodsInfo fills them, and the watcher is attached only
        // after that first fill.
        ButterKnife.bind(this);
        bindGoodsInfo();
        setupNumberInput();
    }

    private void setupNumberInput() {

        numEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String quantityNumber = numEt.getText().toString();

                // 如果当前商品为空或输入为空,就直接返回
                if (goodsBean == null || StringUtils.isBlank(quantityNumber)) {
                    return;
                }
                // This local shadows the field, which is written through ProductDialog.this below.
                // The text must parse as an int here.
                int quantity = Integer.parseInt(quantityNumber);

                // 确保输入的值在1~999之间
                if (quantity > 999) {
                    // setText re-enters this watcher with the clamped text, and that inner call
                    // stores the value; the outer call then goes on with the original number. For
                    // example, typing 1500 with stock 2000: the inner call stores 999 and
                    // refreshes the price, then the outer call shows the upper-limit toast and
                    // returns.
                    numEt.setText("999");
                    numEt.setSelection(numEt.getText().toString().length());
                } else if (quantity < 1) {
                    // For 0, the inner call stores 1, and the outer call falls through to the end
                    // and reads "1" back from the field.
                    numEt.setText("1");
                    numEt.setSelection(numEt.getText().toString().length());
                }

                int stock = MathTransformUtils.parseIntOrZero(
                                            goodsBean.getGoodsStock());

                // 如果库存大于购买上限
                if (stock > 999) {

                    if (quantity > 999) {
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.goods_toplimit));
                        return ;
                    } else if (quantity > stock) {
                        numEt.setText(String.valueOf(stock));
                        numEt.setSelection(numEt.getText().toString().length());
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.stock_toplimit));
                        return ;
                    }

                } else {
                    // When stock is at most 999, the stock bound is checked first, and
                    // Math.max(stock, 1) keeps the floor at 1 when stock is 0 or below. For
                    // example, stock 50 and input 80: the text becomes 50, the inner call stores
                    // 50, and the outer call shows the stock toast.
                    if (quantity > stock) {
                        // This check ends the re-entry. With stock 0 and text 1, writing "1" again
                        // would fire the watcher again with the same value.
                        if (quantity != Math.max(stock, 1)) {
                            numEt.setText(String.valueOf(Math.max(stock, 1)));
                            numEt.setSelection(numEt.getText().toString().length());
                        }
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.stock_toplimit));
                        return ;
                    } else if (quantity > 999) {
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.goods_toplimit));
                        return ;
                    }
                }

                // The text is read again rather than the local value, because a clamp above may
                // have replaced it.
                ProductDialog.this.quantity = Integer.parseInt(numEt.getText().toString());

                goodsBean.setPurchaseNum(ProductDialog.this.quantity);

                // The bean's price is overwritten with the per-unit price for this quantity, not
                // the total.
                goodsBean.setGoodsPrice(String.valueOf(
                                calculatePrice(ProductDialog.this.quantity)));
                tvChangePrice.setText(buildPriceText());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void bindGoodsInfo() {
        priceScopes = titleFragment.getPriceScopes();
        if (goodsBean == null) {
            ToastUtils.show(App.getContext(), "获取商品信息失败！");
        } else {
            // At this point quantity is still 1, so the first total equals one unit's price.
            tvChangePrice.setText(buildPriceText());
            goodsBean.setPurchaseNum(quantity);
            // The watcher is not attached yet, so this setText does not run the clamp logic.
            numEt.setText(quantity + "");
            numEt.setSelection(numEt.getText().toString().trim().length());
            tvUnit.setText("单位：" + goodsBean.getUnits());
            tvVersion.setText("规格型号：" + goodsBean.getPackaging());
            tvGoodsBrand.setText("品牌：" + goodsBean.getBrandname());
            tvGoodsModel.setText("型号：" + goodsBean.getModel());
            tvGoodsInventory.setText("库存：" + goodsBean.getGoodsStock());
            tvMinQuantity.setText("起订量：" + getMinOrderQuantity());
            UIUtils.setPriceText(tvGoodsPrice, goodsBean.getBargaining(), getUnitPriceText());
            DisplayImageView.displayImage(UIUtils.getContext(), ivGoods,
                    ImagePathUtils.getImageUrl(getPicName()));
        }
    }

    /**
     * Shows a range from the last tier's unit price to the bean's price. For example, a last
     * unitprice of "8.5" and a goods price of "10" give "8.5-￥10". When goods_offer is null or
     * empty, or its last price is blank, the bean's price stands alone.
     */
    private String getUnitPriceText() {
        String unitPrice = null;

        try {
            unitPrice = goodsBean.getGoods_offer().get(
                                        goodsBean.getGoods_offer().size() - 1).getUnitprice();
        } catch (Exception e) {

        }

        return StringUtils.isBlank(unitPrice) ? goodsBean.getGoodsPrice() : unitPrice + "-" + "\uffe5" + goodsBean.getGoodsPrice();
    }

    @OnClick({R.id.iv_delete_icon, R.id.delete_btn, R.id.add_btn, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_icon:
                dismiss();
                break;
            // Minus lowers quantity by one but never below 1. At 1 it shows the lower-limit toast
            // and changes nothing.
            case R.id.delete_btn:
                if (null != goodsBean) {
                    if (quantity > 1) {
                        --quantity;
                    } else {
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.goods_lowerlimit));
                        return ;
                    }
                    if (quantity > 0) {
                        // This setText also fires the text watcher, which re-runs the range checks
                        // and the same bean and price updates.
                        numEt.setText(quantity + "");
                        goodsBean.setPurchaseNum(quantity);
                        goodsBean.setGoodsPrice(String.valueOf(calculatePrice(quantity)));
                        tvChangePrice.setText(buildPriceText());
                    }
                }
                break;
            case R.id.add_btn:
                if (null != goodsBean) {

                    // Plus refuses at 999, or when quantity already exceeds stock. At quantity
                    // equal to stock it still increments, and the watcher fired by setText pulls
                    // the value back. For example, with stock 5: 6 is written, the watcher
                    // rewrites 5, stores it and shows the stock toast.
                    if (quantity >= 999) {
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.goods_toplimit));
                        return ;
                    } else if (quantity > MathTransformUtils.parseIntOrZero(goodsBean.getGoodsStock()) ) {
                        ToastUtils.show(App.getContext(), UIUtils.getString(R.string.stock_toplimit));
                        return ;
                    }

                    ++quantity;
                    if (quantity > 0) {
                        numEt.setText(String.valueOf(quantity));
                        numEt.setSelection(numEt.getText().toString().length());
                        goodsBean.setPurchaseNum(quantity);
                        goodsBean.setGoodsPrice(String.valueOf(calculatePrice(quantity)));
                        tvChangePrice.setText(buildPriceText());
                    }
                }
                break;

            case R.id.btn_confirm:
                // Only an empty field is rejected, and this handler does not dismiss the dialog.
                if (StringUtils.isEmpty(numEt.getText())) {
                    ToastUtils.show(App.getContext(), "请输入商品数量！");
                    return ;
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm(position);
                }
                break;
        }
    }


    /**
     * 根据商品阶梯报价去计算单价
     * 如果没有阶梯报价就用原始报价
     * @param quantity
     * @return
     */
    private Double calculatePrice(int quantity){

        // goods_offer only decides whether tiers apply; the tier prices come from priceScopes.
        // Without offers, the bean's goodsPrice string is parsed, and that string may already be a
        // unit price written back by an earlier quantity change.
        if(goodsBean.getGoods_offer()!=null
                && goodsBean.getGoods_offer().size()>0){
            return findUnitPrice(quantity,priceScopes);
        }else{

            return Double.parseDouble(goodsBean.getGoodsPrice());
        }

    }


    /**
     * 遍历价格区间,找到其所在的区间,取出其单价
     * @param sum      商品的数量
     * @param scopes
     * @return
     */
    private Double findUnitPrice(int sum, ArrayList<PriceScopeBean> scopes){
        // Bounds are inclusive and every scope is checked, so where ranges overlap the last match
        // wins, and no match or null scopes gives 0.0. For example, with scopes 1–9 at 10 and
        // 10–99 at 8, quantity 12 gives 8.0 and quantity 150 gives 0.0.
        Double unitPrice = 0.0;
        if(scopes!=null){
            for (int i=0;i<scopes.size();i++){
                if(sum>=scopes.get(i).getBottom() && sum<= scopes.get(i).getTop()){
                    unitPrice=Double.parseDouble(scopes.get(i).getPrice());
                }
            }
        }
        return unitPrice;
    }

    public ProductDialog setGoodsBean(ResponProductDetailEntity.ListDataBean goodsBean) {
        // Must be set before the dialog is first shown, since bindGoodsInfo reads the bean only
        // once, in onCreate. A null bean makes it show a failure toast instead of filling the
        // views.
        this.goodsBean = goodsBean;
        return this;
    }

    public ProductDialog setPosition(int position) {
        // Stored only to be passed to onConfirm.
        this.position = position;
        return this;
    }

    /**
     * 获取图片名字
     *
     * @return 返回列表中第一张商品图片的名字
     */
    private String getPicName() {
        // Any failure, such as a null or empty picture list, yields the empty string, which is
        // passed to ImagePathUtils as is.
        String path = "";
        try {
            path = goodsBean.getGoodsPICId().get(0).getPicName();
        } catch (Exception e) {

        }

        return path;
    }

    /**
     * 获取商品的最小起订量
     *
     * @return
     */
    private String getMinOrderQuantity() {
        // Falls back to "0" when the first MOQ entry can't be read.
        String moq = "0";
        try {
            moq = goodsBean.getGoods_moq().get(0).getMoqsum();
        } catch (Exception e) {

        }

        return moq;
    }

    /**
     * Optional; when it is null, a confirm press does nothing after the empty-field check.
     */
    private OnConfirmOperateListen confirmListener;

    public ProductDialog setConfirmListener(OnConfirmOperateListen confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    /**
     * Receives the position given to setPosition.
     */
    public interface OnConfirmOperateListen {
        void onConfirm(int position);
    }
}
