/*
 * Binds each store group of the order being confirmed to a row with its goods list, goods total, a
 * buyer message box and an invoice switch, writing the message and invoice choice back into the
 * group bean. Each bind builds a new ShoppingCommentOrderAdapter_child for the group's items and
 * stores the computed total and line count on the bean. When the activity's order data names
 * DemandDetailsActivity, the switch is shown read-only; otherwise it edits the bean's
 * isOpenInvoice, with "0" meaning on.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.SwitchButton;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCommentOrderAdapter extends CommonAdapter<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> {

    AllCommentOrderActivity activity;
    public ShoppingCommentOrderAdapter(Activity activity,
                                 List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> result,int layoutId){
        super(activity, layoutId, result);
        // The activity must be an AllCommentOrderActivity; any other type fails this cast.
        this.activity =(AllCommentOrderActivity)activity;

    }

    @Override
    public void convert(ViewHolder holder, final AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean bean) {
        ListView listView = (ListView) holder.findView(R.id.lv_order_message);

        ShoppingCommentOrderAdapter_child adapter = new ShoppingCommentOrderAdapter_child(UIUtils.getContext(),
                bean.getShoppingItemList(), R.layout.item_order_goods);
        listView.setAdapter(adapter);
        // The total is computed from the same items for the label and for the bean; productCount
        // is the number of item lines, not the sum of quantities, e.g. 3 × 2 and 1 × 5 give count
        // 2.
        holder.setText(R.id.goods_price_all, "商品合计:¥" +calcTotalPrice(bean.getShoppingItemList()));
        bean.setTotalPrice(calcTotalPrice(bean.getShoppingItemList()));
        bean.setProductCount(String.valueOf(bean.getShoppingItemList().size()));
        EditText wordsEt = (EditText) holder.findView(R.id.et_buyer_world);
        // The watcher from an earlier bind of this EditText is kept in its tag and removed before
        // setText, so filling the box for this bean does not write into the bean the row showed
        // before.
        TextWatcher oldWatcher = (TextWatcher) wordsEt.getTag(R.id.et_buyer_world);
        if (oldWatcher != null) {
            wordsEt.removeTextChangedListener(oldWatcher);
        }
        wordsEt.setText(bean.getMsg());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                bean.setMsg(s.toString());
            }
        };
        wordsEt.addTextChangedListener(watcher);
        // Saved so the next bind of this EditText can remove it.
        wordsEt.setTag(R.id.et_buyer_world, watcher);
        final SwitchButton switchButton = (SwitchButton) holder.findView(R.id.ss_switch);
        String invoiceStatus= activity.getOrderData().getCurrentActivity();
        // Here the switch is disabled and checked only when isOpenInvoice is "0"; "1" or any other
        // value leaves it unchecked.
        if("DemandDetailsActivity".equals(invoiceStatus)){
            if("1".equals(bean.getIsOpenInvoice())){
                switchButton.setChecked(false);
                switchButton.setEnabled(false);
            }else if(StringUtils.equals("0", bean.getIsOpenInvoice())){
                switchButton.setChecked(true);
                switchButton.setEnabled(false);
            }else{
                switchButton.setChecked(false);
                switchButton.setEnabled(false);
            }
        }else {
            // The old listener is cleared before setChecked so restoring this bean's state does
            // not fire into the bean the row showed before.
            switchButton.setOnCheckedChangeListener(null);
            switchButton.setChecked("0".equals(bean.getIsOpenInvoice()));
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Switch on stores "0", off stores "1".
                    if (isChecked) {
                        bean.setIsOpenInvoice("0");
                    } else {
                        bean.setIsOpenInvoice("1");
                    }
                }
            });
        }
    }

    private String  calcTotalPrice( List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean>
                                                        list){
        Double dPrice = 0.0;
        // Sums price × quantity over the lines, e.g. 12.5 × 4 + 3 × 2 = 56.0; an empty list gives
        // "0.0".
        for (int i = 0; i <list.size() ; i++) {
            dPrice +=Double.parseDouble(list.get(i).getProductPrice())*Integer
                    .parseInt(list.get(i).getProductQuantity());
        }
        return String.valueOf(formatPrice(dPrice));
    }

    public interface OnUserChangeLister{
        public void onUserChanged(boolean isOpen,String buyerWorlds);
    }
    private String formatPrice(double doubleValue) {
        // new BigDecimal(double) takes the exact binary value, rounded half-up to 2 places, then
        // back to a double, so 7.125 gives "7.13".
        return String.valueOf(new BigDecimal(doubleValue).setScale
                (2, BigDecimal.ROUND_HALF_UP).doubleValue());
    }

}
