/*
 * Shows a RecyclerView list of after-sales return orders, building each row from
 * item_my_after_sales_list and binding it from a MyAfterSalesResp.ListDataBean. Callers fill the
 * list with setData, addData, removeData or clear, and each of these redraws the whole list;
 * setPageType chooses which variant of the action area the rows show. Tapping a row's content
 * opens PayBackDetailActivity with the bean and the page type. In page type 4 the action button
 * goes through callPhone, which checks or requests the call permission before showCallDialog asks
 * for confirmation and PhoneUtils places the call.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;

import java.util.ArrayList;
import java.util.List;

public class MyPayBackAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for the rows; after setData it is the caller's own list object rather than a
     * copy, so later addData, removeData and clear change that list as well.
     */
    private List<MyAfterSalesResp.ListDataBean> items = new ArrayList<>();
    private Context context;
    /**
     * Picks the row variant in bindViewHolder and is sent to the detail screen. Cases 0 to 4 are
     * handled, and any other value leaves visibility untouched.
     */
    private int pageType;

    public MyPayBackAdapter(Context context) {
        this.context = context;
    }

    /**
     * Empties the current list before swapping in data, then redraws. Passing null makes items
     * null, and from then on setData, addData and removeData do nothing and getItemCount reports
     * 0.
     */
    public void setData(List<MyAfterSalesResp.ListDataBean> data) {
        if (items != null) {
            items.clear();
            items = data;
        }
        refresh();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        refresh();
    }

    /**
     * Appends a page of results to the end, then redraws every row rather than notifying only the
     * inserted range.
     */
    public void addData(List<MyAfterSalesResp.ListDataBean> list) {
        if (items != null) {
            items.addAll(list);
        }
        refresh();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Redraws one row, for callers that changed a bean in place at that position.
     */
    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * List.remove drops only the first entry equal to bean by equals; if none matches, the list is
     * unchanged but still redrawn.
     */
    public void removeData(MyAfterSalesResp.ListDataBean bean) {
        if (items != null) {
            items.remove(bean);
        }
        refresh();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    /**
     * attachToRoot is false so the RecyclerView can attach the row itself; viewType is ignored, so
     * every row uses the same layout.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_after_sales_list, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {

        // A null entry skips all text, visibility and listener setup for that row.
        final MyAfterSalesResp.ListDataBean bean = items.get(position);
        if (bean != null) {
            holder.tvOrderId.setText("退货单号：\n" + bean.getReturnOrderId());
            holder.tvOrderReceiveTime.setText("退单生成时间：\n" + bean.getApplyTime());
            holder.tvCar.setText(bean.getTitle());

            // The quantity follows an x, so product A with quantity 2 reads Ax2; the detail object
            // is dereferenced directly here and in the next lines, so it must be present.
            holder.tvName.setText(bean.getReturnOrderDetailDto().getProductName() + "x" + bean.getReturnOrderDetailDto().getReturnProductQuantity());
            holder.tvType.setText(bean.getReturnOrderDetailDto().getProductTypeName());
            holder.tvPrice.setText(bean.getReturnOrderDetailDto().getProductPrice());
            holder.tvTotalPrice.setText("总计：￥" + bean.getApplyTotalPrice());

            // The listener captures this row's bean but reads the pageType field when clicked, so
            // the detail screen gets the page type current at tap time.
            holder.llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("Data", bean);
                    bundle.putInt("pageType", pageType);
                    JumpUtils.jumpTo(context, PayBackDetailActivity.class, bundle);
                }
            });

            // Holders are recycled, so each case sets the visibility it needs; case 4 sets neither
            // tvTips nor rlOperate, so they keep whatever the layout or an earlier binding left.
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
                    holder.tvPayBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                case 4:
                    holder.tvReason.setText(bean.getReturnOrderDetailDto().getReturnTotalPrice());
                    holder.tvService.setVisibility(View.GONE);
                    holder.tvPayBack.setText("申请客服调解");
                    holder.tvPayBack.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            callPhone("010-55501234");
                        }
                    });
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give 0 rows.
        if (items == null || items.size() == 0) {
            return 0;
        } else {
            return items.size();
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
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

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void callPhone(final String phone) {
        // If CALL_PHONE is already granted, the confirmation dialog opens at once. Otherwise the
        // request casts context to AfterSalesActivity, so on this path the adapter must have been
        // built with that activity or a ClassCastException is thrown.
        boolean isAllGranted = PermissionsManager.getInstance().hasPermission(context, Manifest.permission.CALL_PHONE);
        if (isAllGranted) {
            showCallDialog(phone);
        } else {
            PermissionsManager.getInstance().requestPermission((AfterSalesActivity) context, Manifest.permission.CALL_PHONE,
                    "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {

                        @Override
                        public void onGranted() {
                            // Takes the same dialog path as the already-granted case; a denial
                            // only shows a toast and nothing is dialed.
                            showCallDialog(phone);
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.showToast(context, "请开启拨打电话权限");
                        }
                    });
        }
    }

    /**
     * The call is placed only from onConfirm, and onCancel does nothing here.
     */
    private void showCallDialog(final String phone) {
        AlertMessageDialog dialog = new AlertMessageDialog(context);
        dialog.showWarn("是否拨打电话\n" + phone, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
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
