/*
 * Shows after-sales return orders in a RecyclerView, one inflated row per ListDataBean. setData,
 * addData, clear and removeData change the backing list, and each one ends with a full
 * notifyDataSetChanged. bindItem fills a row's text fields, then reads the shared pageType to
 * decide which action views show and what the action button does. In type 1 the button passes the
 * return id to the OnSendListener; in type 4 it starts a phone call flow. That flow checks for the
 * CALL_PHONE permission or requests it, then asks the user to confirm before dialing.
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
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MyAfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.AfterSalesActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PayBackDetailActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class MyAfterSalesAdapter extends RecyclerView.Adapter<MyAfterSalesAdapter.ViewHolder> {
    /**
     * Starts as an empty list, but setData can replace it with the caller's list or with null;
     * after null, the mutators below skip their list work.
     */
    private List<MyAfterSalesResp.ListDataBean> data;
    private Context context;
    private OnSendListener listener;
    /**
     * Read on every bind, so a change only shows after a refresh. It is also copied into the
     * detail screen's bundle. bindItem handles values 0 to 4; any other value matches no case and
     * leaves the tips and operate visibility as they already are.
     */
    private int  pageType;

    public MyAfterSalesAdapter(Context context){
        data =new ArrayList<>();
        this.context =context;
    }

    /**
     * newData becomes the backing list by reference, so later clear, addData and removeData change the
     * caller's list. The previous list is emptied first. A null newData makes getItemCount report 0.
     */
    public void setData(List<MyAfterSalesResp.ListDataBean> newData){
        if(data != null){
            data.clear();
            data =newData;
        }
        refreshAll();
    }

    public void setPageType(int type){
        this.pageType =type;
    }

    /**
     * Empties the list in place, so a list handed in through setData is emptied for its caller
     * too.
     */
    public void clear(){
        if (data != null) {
            data.clear();
        }
        refreshAll();
    }

    /**
     * Appends newData to the end of the current list. newData must be non-null, because addAll throws on null.
     */
    public void addData(List<MyAfterSalesResp.ListDataBean> newData){
        if(data != null){
            data.addAll(newData);
        }
        refreshAll();
    }

    public void refreshAll() {
        notifyDataSetChanged();
    }

    public void refreshItemAt(int position) {
        notifyItemChanged(position);
    }

    /**
     * List.remove(Object) drops only the first element equal to datum; if none matches, nothing is
     * removed but the whole list is still refreshed.
     */
    public void removeData(MyAfterSalesResp.ListDataBean datum){
        if(data!=null){
            data.remove(datum);
        }
        refreshAll();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        bindItem(holder, position);
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself; the ViewHolder
     * constructor binds the row's views.
     */
    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_after_sales_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    /**
     * data.get throws if position is outside the list. A null entry leaves the holder's views
     * exactly as they were last bound.
     */
    public void bindItem(ViewHolder holder, final int position) {
        final MyAfterSalesResp.ListDataBean item =data.get(position);
        if(item!=null){
            // The line break puts the label and the value on separate lines.
            holder.tvOrderId.setText("退货单号：\n"+item.getReturnOrderId());
            holder.tvOrderReceiveTime.setText("退单生成时间：\n"+item.getApplyTime());
            holder.tvCar.setText(item.getTitle());
            // The return order detail is dereferenced without a check, so every non-null item must
            // carry one.
            holder.tvName.setText(item.getReturnOrderDetailDto().getProductName());
            holder.tvType.setText(item.getReturnOrderDetailDto().getProductTypeName());
            holder.tvPrice.setText("￥"+item.getReturnOrderDetailDto().getProductPrice());
            holder.tvTotalPrice.setText("总计：￥"+item.getApplyTotalPrice());
            // The handler captures this bind's item, and a rebind replaces the handler. The detail
            // screen receives the item under "Data" and the current pageType under "pageType".
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle =new Bundle();
                    bundle.putSerializable("Data",item);
                    bundle.putInt("pageType",pageType);
                    JumpUtils.jump(context,PayBackDetailActivity.class,bundle);
                }
            });

            // Only the branches below change the tips, operate and service views, so the values
            // they set stay in place for whichever page type the row is later rebound to.
            switch (pageType) {
                case 0:
                    holder.tvTips.setVisibility(View.GONE);
                    holder.rlOperate.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.tvTips.setVisibility(View.GONE);
                    holder.rlOperate.setVisibility(View.VISIBLE);
                    holder.tvService.setVisibility(View.GONE);
                    holder.tvPayBack.setText("确认发货");
                    // The listener field is read at click time, so setOnSendListener must be
                    // called before the user can tap this button.
                    holder.tvPayBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            listener.onSend(item.getReturnOrderId());
                        }
                    });
                    break;
                case 2:
                    holder.tvTips.setVisibility(View.GONE);
                    holder.rlOperate.setVisibility(View.GONE);
                    break;

                case 3:
                    holder.tvTips.setVisibility(View.GONE);
                    holder.rlOperate.setVisibility(View.GONE);
                    break;

                case 4://已拒绝
                    holder.tvReason.setText("拒绝原因："+item.getRejectReason());
                    holder.tvService.setVisibility(View.GONE);
                    holder.tvPayBack.setText("申请客服调解");
                    holder.tvPayBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes a fixed number to callPhone, which checks the permission and
                            // confirms before dialing.
                            callPhone("010-12345678");
                        }
                    });
                    break;
            }

            // TextUtils.equals handles null, so a null source type takes the else branch. For
            // example, "0" shows the image and the quantity and hides tvCar, while "1" or null
            // hides the image and the quantity and shows tvCar.
            String orderSourceType = item.getOrderSourceType();
            Logger.d("我的售后 ordertype = " + orderSourceType + "，type=" + pageType + ",退货单号=" + item.getReturnOrderId());

            if (TextUtils.equals(orderSourceType, "0")) {//0配件
                holder.tvCar.setVisibility(View.GONE);
                holder.productImg.setVisibility(View.VISIBLE);
                // The full image address comes from ImagePathUtils applied to the product image
                // path.
                DisplayImageView.displayImage(UIUtils.getContext(), holder.productImg,
                        ImagePathUtils.getImageUrl(item.getReturnOrderDetailDto().getProductImage()));
                holder.mCountTv.setVisibility(View.VISIBLE);
                holder.mCountTv.setText("数量: " + item.getReturnOrderDetailDto().getReturnProductQuantity());
            } else {//整车
                holder.mCountTv.setVisibility(View.GONE);
                holder.tvCar.setVisibility(View.VISIBLE);
                holder.productImg.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list and the list size otherwise, so a null list from
        // setData shows no rows.
        return (data == null || data.size() == 0) ? 0 : data.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields through the ViewBinding. Each id must
     * exist in the inflated row layout, or the binding throws.
     */
    static class ViewHolder extends RecyclerView.ViewHolder{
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
        TextView mCountTv;//配件数量

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Stored here and used only by the page type 1 button handler, which calls onSend with the
     * item's return order id.
     */
    public void setOnSendListener(OnSendListener listener){
        this.listener=listener;
    }

    public interface OnSendListener{
        public void onSend(String returnId);
    }

    /**
     * 拨打电话 判读有无权限
     */
    public void callPhone(final String phone) {
        // With the permission already held, the flow goes straight to confirmation. Otherwise
        // context is cast to AfterSalesActivity for the request, so this path needs the adapter to
        // be built with that activity. Granting leads to the same confirmation, and denial shows a
        // toast.
        if (PermissionsManager.getInstance().hasPermission(context, Manifest.permission.CALL_PHONE)) {
            showCallConfirm(phone);
        } else {
            PermissionsManager.getInstance().requestPermission((AfterSalesActivity) context, Manifest.permission.CALL_PHONE,
                    "演示应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {

                        @Override
                        public void onGranted() {
                            showCallConfirm(phone);
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.show(context, "请开启拨打电话权限");
                        }
                    });
        }
    }

    /**
     * Cancel does nothing. Confirm dials pNumber through PhoneUtils with the adapter's context.
     */
    private void showCallConfirm(final String pNumber) {
        new AlertMessageDialog(context).showWarn("是否拨打电话\n" + pNumber, "取消",
                "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        PhoneUtils.call(context, pNumber);
                    }
                });


    }
}
