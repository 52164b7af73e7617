/*
 * Lists the order-detail lines of one after-sales record inside a row of the after-sales list. The
 * constructor copies the record's supplier telephone, pay type and detail list. getView fills each
 * row from its detail item and from record-wide fields: title, pay type and order type. Tapping a
 * row's content or its pay-back text opens PayBackDetailActivity with the whole record. Tapping
 * the service text goes through callPhone, which checks or requests the call permission and then
 * shows a dialog that dials on confirm.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.AfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PayBackDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

public class ASPartsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as the record's list and can be replaced by setOrderDetails; a null list counts as
     * empty.
     */
    private ArrayList<AfterSalesResp.ListDataBean.OrderDetailsListBean> orderDetails = null;
    private final AlertMessageDialog dialog;
    /**
     * Number dialled by the service button; a service tap on an order of type "0" overwrites this
     * field, so getTelephone returns the substituted value afterwards.
     */
    private String telephone;
    private String payType;
    private AfterSalesResp.ListDataBean data;

    public ASPartsAdapter(Context context, AfterSalesResp.ListDataBean data, int position) {
        this.context = context;
        this.dialog = new AlertMessageDialog(context);
        this.telephone = data.getSupplierTelephone();
        this.payType= data.getPayType();
        this.data=data;
        this.orderDetails= data.getOrderDetailsList();
    }

    static class ViewHolder {

        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.tv_car)
        TextView tvCar;
        @BindView(R.id.tv_tips)
        TextView tvTips;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_total_price)
        TextView tvTotalPrice;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;
        @BindView(R.id.tv_reason)
        TextView tvReason;
        @BindView(R.id.tv_pay_back)
        TextView tvPayBack;
        @BindView(R.id.tv_service)
        TextView tvService;
        @BindView(R.id.rl_operate)
        RelativeLayout rlOperate;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    /**
     * 获取支付方式名称
     */
    public String getPayTypeName(String payType) {
        // Maps the codes "1" to "5" to display labels and any other code to an empty string;
        // payType must not be null, because equals is called on it.
        String payTypeName = "";
        if (payType.equals("1")) {
            payTypeName = "微信支付";
        } else if (payType.equals("2")) {
            payTypeName = "支付宝支付";
        } else if (payType.equals("3")) {
            payTypeName = "银联支付";
        } else if (payType.equals("4")) {
            payTypeName = "国美支付";
        } else if (payType.equals("5")) {
            payTypeName = "账期支付";
        }
        return payTypeName;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so the ListView shows nothing instead of failing.
        return orderDetails == null ? 0 : orderDetails.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null check here; the ListView asks only for positions below getCount, and
        // getCount is zero for a null list.
        return orderDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        AfterSalesResp.ListDataBean.OrderDetailsListBean item = orderDetails.get(position);
        ViewHolder holder;
        // Inflates a row and binds a ViewHolder only when no recycled view is offered; a recycled
        // view already carries its holder in its tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_as_goods_details, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.tvCar.setText(data.getTitle());
        holder.tvName.setText(item.getProductMsg());
        // For example, pay type "1" with a total of 88 gives the label for code 1, three spaces
        // and "¥88"; an unknown code leaves only the spaces and the price.
        holder.tvPrice.setText(getPayTypeName(data.getPayType()) + "   ¥" + item.getProductTotalPrice());

        // The type name seeds the text, so it must not be null; type "Filter" with brand "B" reads
        // "Filter:B", and an empty brand leaves just "Filter".
        StringBuilder builder = new StringBuilder(item.getProductTypeName());
        if (!StringUtils.isEmpty(item.getBrandName())) {
            builder.append(":").append(item.getBrandName());
        }
        holder.tvType.setText(builder.toString());

        // Both views are hidden on every bind, so a recycled row never shows them.
        holder.tvTips.setVisibility(View.GONE);
        holder.tvTotalPrice.setVisibility(View.GONE);

        Logger.d("退货：" + data.getTitle() + "," + item.getProductMsg() + ",");

        // Listeners are set again on each bind, so a recycled row acts for its current position
        // and not for the one it was created with.
        holder.tvService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For orders of type "0", a fixed number replaces the supplier telephone in the
                // field itself before the call is offered.
                if (data != null && TextUtils.equals(data.getOrderType(), "0")) {
                    telephone = "000-00000000";
                }
                callPhone(telephone);
            }
        });

        holder.tvPayBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                // The whole record goes under "Data", and position is the line's index within this
                // record's details; both tap targets send pageType -1.
                bundle.putSerializable("Data", data);
                bundle.putInt("position", position);
                bundle.putInt("pageType", -1);
                JumpUtils.startActivity(context, PayBackDetailActivity.class, bundle);
            }
        });

        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("Data", data);
                bundle.putInt("position", position);
                bundle.putInt("pageType", -1);
                JumpUtils.startActivity(context, PayBackDetailActivity.class, bundle);
            }
        });

        if (data != null) {
            // Type "0" orders show the product image loaded from the item's image path and hide
            // the record title; other types show the title and hide the image.
            if (TextUtils.equals(data.getOrderType(), "0")) {
                holder.tvCar.setVisibility(View.GONE);
                holder.productImg.setVisibility(View.VISIBLE);
                DisplayImageView.displayImage(UIUtils.getContext(), holder.productImg,
                        ImagePathUtils.getImageUrl(item.getProductImg()));
            } else {
                holder.tvCar.setVisibility(View.VISIBLE);
                holder.productImg.setVisibility(View.GONE);
            }
        } else {
            holder.productImg.setVisibility(View.GONE);
        }

        return view;
    }

    public void setOrderDetails(ArrayList<AfterSalesResp.ListDataBean.OrderDetailsListBean> orderDetails) {
        this.orderDetails = orderDetails;
        notifyDataSetChanged();
    }

    /**
     * 拨打电话 并动态获取电话权限
     */
    public void callPhone(final String phone) {

        // When CALL_PHONE is already granted, the dialog opens at once; otherwise the request goes
        // through PermissionsManager, which needs the context to be an AfterSalesActivity or the
        // cast throws.
        if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.CALL_PHONE)) {
            showCallDialog(phone);
        } else {
            PermissionsManager.getInstance().requestPermission((AfterSalesActivity) context, Manifest.permission.CALL_PHONE,
                    "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启",
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            showCallDialog(phone);
                        }

                        @Override
                        public void onDenied(String permission) {
                            // A denial only shows a toast, and no call is placed.
                            ToastUtils.showToast(context, "请开启拨打电话权限");
                        }
                    });
        }

    }

    private void showCallDialog(final String phone) {
        // Builds a new dialog on each call; only confirm dials, and cancel does nothing.
        new AlertMessageDialog(context).showWarn("是否拨打电话\n" + phone, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PhoneUtils.call(context, phone);
            }
        });
    }

}
