/*
 * Draws the rows of a payment method picker. Each row has a selection icon and a name with a left
 * icon, and the credit method ("账期") also gets a line about the credit balance. Selection comes
 * from each bean's isSelect, while whether credit can be chosen comes from two flags and a balance
 * string that the caller sets through the setters. The flags are read only inside convert, so a
 * change shows at the next redraw of the list.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.PayTypeBean;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;

import java.util.List;

public class PayTypeAdapter extends CommonAdapter<PayTypeBean.ListDataBean> {

    /**
     * 账期支付的状态 false 无资格
     */
    private boolean creditAvailable = false;
    /**
     * Used only for the credit method: when false, the balance line turns red and the credit item
     * keeps its fixed credit icon.
     */
    private boolean balanceSufficient = false;
    private String payInfo;
    private String balance;


    public PayTypeAdapter(int layoutId, List<PayTypeBean.ListDataBean> mData) {
        super(UIUtils.getContext(), layoutId, mData);
    }

    @Override
    public void convert(ViewHolder holder, PayTypeBean.ListDataBean bean) {
        // The credit method is recognised by payName here but by paySeq 4 in the switch below.
        if (!bean.getPayName().equals("账期")) {
            if (bean.isSelect()) {
                holder.setImageResource(R.id.iv_icon_select, R.drawable.xuanzhong);
            } else {
                holder.setImageResource(R.id.iv_icon_select, R.drawable.weixuanzong);
            }
        } else {
            // Credit shows the selectable icons only when it is allowed and the balance is
            // sufficient; otherwise it shows a fixed credit icon, whatever isSelect says.
            if (creditAvailable && balanceSufficient) {
                if (bean.isSelect()) {
                    holder.setImageResource(R.id.iv_icon_select, R.drawable.xuanzhong);
                } else {
                    holder.setImageResource(R.id.iv_icon_select, R.drawable.weixuanzong);
                }
            } else {
                holder.setImageResource(R.id.iv_icon_select, R.drawable.zhangqizhifu);
            }
        }
        // Sequences 1 to 4 each set the label text and the left drawable; 1 to 3 also hide the tag
        // view.
        switch (bean.getPaySeq()) {
            case 1:
                TextView find = holder.findView(R.id.tv_pay_type_name);
                TextView viewById = holder.findView(R.id.tv_tag);
                viewById.setVisibility(View.INVISIBLE);
                find.setText("货到付款");
                //        这是设置图片;
                find.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_hdfk, 0, 0, 0);
                break;
            case 2:

                TextView tv2 = holder.findView(R.id.tv_pay_type_name);
                TextView tv22 = holder.findView(R.id.tv_tag);
                tv22.setVisibility(View.INVISIBLE);
                tv2.setText("微信");
                tv2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_weixin, 0, 0, 0);
                break;
            case 3:
                TextView tv3 = holder.findView(R.id.tv_pay_type_name);
                tv3.setText("支付宝支付");
                TextView tv33 = holder.findView(R.id.tv_tag);
                tv33.setVisibility(View.INVISIBLE);
                tv3.setCompoundDrawablesWithIntrinsicBounds(R.drawable.zhifubao, 0, 0, 0);
                break;
            case 4:
                TextView tv4 = holder.findView(R.id.tv_pay_type_name);
                TextView viewById4 = holder.findView(R.id.tv_tag);
                tv4.setText("账期支付");
                TextView tvzq = holder.findView(R.id.tv_zq);
                tvzq.setVisibility(View.GONE);
                // The layout's own text colours are saved in the view's tag once, so a row
                // recycled after showing red can get them back.
                if (tvzq.getTag(R.id.tv_zq) == null) {
                    tvzq.setTag(R.id.tv_zq, tvzq.getTextColors());
                }
                // When credit is allowed, the tag is hidden and the balance is shown, in the
                // normal colour if sufficient and in red if not. When credit is not allowed, the
                // tag is shown and the balance line stays hidden.
                if (creditAvailable) {
                    viewById4.setVisibility(View.INVISIBLE);
                    if (balanceSufficient) {
                        tvzq.setVisibility(View.VISIBLE);
                        tvzq.setText("    可用账期余额:" + balance);
                        tvzq.setTextColor((ColorStateList) tvzq.getTag(R.id.tv_zq));
                    } else {
                        tvzq.setVisibility(View.VISIBLE);
                        tvzq.setText("    账期余额不足  (剩余:  " + balance + ")");
                        tvzq.setTextColor(Color.RED);
                    }

                } else {
                    viewById4.setVisibility(View.VISIBLE);
                }
                tv4.setCompoundDrawablesWithIntrinsicBounds(R.drawable.qizhang, 0, 0, 0);
                break;

        }


    }


    /**
     * Takes effect only when rows are next converted; this setter does not trigger a redraw.
     */
    public void setCreditAvailable(boolean creditAvailable) {
        this.creditAvailable = creditAvailable;
    }

    /**
     * Like setCreditAvailable, this only changes what the next convert draws.
     */
    public void setBalanceSufficient(boolean balanceSufficient) {
        this.balanceSufficient = balanceSufficient;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    /**
     * Shown as-is in the credit balance line; a null value prints as "null".
     */
    public void setBalance(String balance) {
        this.balance = balance;
    }

    public boolean isCreditAvailable() {
        return creditAvailable;
    }

    public boolean isBalanceSufficient() {
        return balanceSufficient;
    }
}
