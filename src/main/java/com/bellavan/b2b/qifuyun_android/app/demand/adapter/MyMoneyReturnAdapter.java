/*
 * Shows a list of refund records in a RecyclerView, one inflated card per record. Callers feed
 * records through setData, addData, removeData or clear, each of which redraws the whole list;
 * onCreateViewHolder inflates a card and onBindViewHolder fills it from the record at that
 * position. The pageType field, set by the host, changes which views a card shows and is passed on
 * when a card is tapped to open the refund detail screen. callPhone and showCallConfirmDialog form
 * a separate path: check or request the call permission, confirm in a dialog, then dial.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MoneyReturnResp;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.MoneyReturnDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TimeUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyMoneyReturnAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Holds the records shown; after setData this is the caller's own list object, so later clear,
     * addData and removeData change that list too.
     */
    private List<MoneyReturnResp.ListDataBean> dataList = new ArrayList<>();
    /**
     * Read by bindItem's switch, which handles 0 and 1; stays 0 until setPageType is called.
     */
    private int pageType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public MyMoneyReturnAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the current list, then keeps the given list by reference rather than copying it. If
     * dataList is already null nothing is stored, and passing null leaves dataList null, which
     * getItemCount treats as empty.
     */
    public void setData(List<MoneyReturnResp.ListDataBean> list){
        if(dataList != null){
            dataList.clear();
            dataList = list;
        }
        refresh();
    }


    /**
     * Cards already bound keep their visibility until rebound, but their click listeners read this
     * field at tap time.
     */
    public void setPageType(int pageType) {
        this.pageType = pageType;
    }
    public void clear(){
        if(dataList != null){
            dataList.clear();
        }
        refresh();
    }
    /**
     * Appends after the existing records; list must not be null, since addAll rejects null.
     */
    public void addData(List<MoneyReturnResp.ListDataBean> list){
        if(dataList != null){
            dataList.addAll(list);
        }
        refresh();
    }
    /**
     * Redraws every row; each data change above calls this because it does not report which range
     * changed.
     */
    public void refresh() {
        notifyDataSetChanged();
    }
    /**
     * Redraws only the row at index, for when one record changed in place.
     */
    public void refreshItem(int index){
        notifyItemChanged(index);
    }
    /**
     * Removes the first element equal to data; a record not in the list still triggers a full
     * redraw.
     */
    public void removeData(MoneyReturnResp.ListDataBean data){
        if(dataList != null){
            dataList.remove(data);
        }
        refresh();
    }
    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the view itself, while the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_after_sales_list, parent, false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position) {
        // A null record leaves the recycled card showing whatever it showed before. Each non-null
        // record needs a non-null getReturnOrderDetailDto, which this method reads in several
        // places.
        final MoneyReturnResp.ListDataBean item = dataList.get(position);
        if (item != null) {




            holder.tvOrderId.setText("退款单编号：\n"+item.getRefundId());
            holder.tvCar.setText(item.getTitle());
            holder.tvName.setText(item.getReturnOrderDetailDto().getProductName());
            holder.tvType.setText(item.getReturnOrderDetailDto().getProductTypeName());
            // Joins the currency sign, the apply total and the pay-type name from OrderUtils, e.g.
            // a total of 120.5 gives "￥120.5 " followed by that name.
            holder.tvPrice.setText("￥" + item.getApplyTotalPrice()+" "+ OrderUtils.getPayTypeName(item.getPayType()));
            // These three views are hidden on every card bound here.
            holder.tvTips.setVisibility(View.GONE);
            holder.tvService.setVisibility(View.GONE);
            holder.tvPayBack.setVisibility(View.GONE);
            holder.tvReason.setText("退款将于7个工作日内退还至您的支付账号");
            holder.tvReason.setTextColor(context.getResources().getColor(R.color.bg_button));
            // The listener captures this item but reads pageType when tapped, sending it with
            // returnOrderId to the detail screen.
            holder.llContent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("pageType", pageType);
                    bundle.putString("returnOrderId", item.getReturnOrderId());
                    JumpUtils.startActivity(context, MoneyReturnDetailActivity.class, bundle);
                }
            });
            // Page 0 shows the operate row and page 1 hides it; both set the creation time. Any
            // other value leaves those two views as the recycled card had them.
            switch (pageType) {
                case 0:
                    holder.tvOrderReceiveTime.setText("退款单生成时间：\n" + TimeUtils.formatTime(item.getRefundTime()));
                    holder.rlOperate.setVisibility(View.VISIBLE);
                    break;
                case 1:
                    holder.tvOrderReceiveTime.setText("退款单生成时间：\n" + TimeUtils.formatTime(item.getRefundTime()));
                    holder.rlOperate.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            String orderSourceType = item.getOrderSourceType();
            Logger.d("售后 我的退款,orderType=" + orderSourceType);
            // Source type "0" shows the product image and quantity and hides tvCar; any other
            // value, null included, shows tvCar and hides both. Each branch sets all three
            // visibilities so a recycled card does not keep the previous record's layout.
            if (TextUtils.equals(orderSourceType, "0")) {
                holder.tvCar.setVisibility(View.GONE);
                holder.productImg.setVisibility(View.VISIBLE);
                DisplayImageView.displayImage(UIUtils.getContext(), holder.productImg, ImagePathUtils.getFullPath(item.getReturnOrderDetailDto().getProductImage()));
                holder.mCountTv.setVisibility(View.VISIBLE);
                holder.mCountTv.setText("数量: "+item.getReturnOrderDetailDto().getReturnProductQuantity());
            } else {
                holder.mCountTv.setVisibility(View.GONE);
                holder.tvCar.setVisibility(View.VISIBLE);
                holder.productImg.setVisibility(View.GONE);
            }

        }

    }


    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.tv_order_receive_time)
        TextView tvOrderReceiveTime;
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

        @BindView(R.id.tv_count)
        TextView mCountTv;

        public ViewHolder(View view) {
            super(view);
            // The Unbinder returned here is not kept, so these fields stay set for as long as the
            // holder lives.
            ButterKnife.bind(this,view);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both count as zero rows.
        if(dataList ==null || dataList.size()==0 ){
            return 0;
        }
        return dataList.size();
    }



    /**
     * When the permission is missing, context must be an AfterSalesActivity, since the request
     * casts it. With the permission held the dialog shows at once; otherwise it shows only after
     * the user grants it, and a denial shows a toast instead.
     */
    public void callPhone(final String phone) {
        if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.CALL_PHONE)) {
            showCallConfirmDialog(phone);
        } else {
            PermissionsManager.getInstance().requestPermission((AfterSalesActivity) context, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showCallConfirmDialog(phone);
                }

                @Override
                public void onDenied(String s) {
                    ToastUtils.show(context, "请开启拨打电话权限");
                }
            });
        }

    }

    /**
     * Cancel does nothing here; confirm dials the given number through PhoneUtils.
     */
    private void showCallConfirmDialog(final String phone) {
        AlertMessageDialog alertMessageDialog = new AlertMessageDialog(context);
        alertMessageDialog.showWarn("是否拨打电话\n" +phone , "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                PhoneUtils.callPhone(context, phone);
            }
        });
    }

}
