/*
 * Fills a list of response rows from a caller-supplied list of ResponseData, using
 * item_response_list and a ViewHolder kept as each row view's tag. Each row shows a company name,
 * arrival time, brand, price total, status label, and a submit-order button whose visibility
 * depends on the record. setResponseList triggers a redraw. quoteType and the chat source are only
 * read when a row is bound or clicked, so setting them does not redraw. The details and
 * submit-order clicks are forwarded to OnResponseListener. The phone icon runs a confirm dialog,
 * then a CALL_PHONE permission request, then a dial. The message icon opens a chat through
 * ChatUtils.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.Manifest;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.List;

public class ResponseListAdapter extends BaseAdapter {
    /**
     * Created once from the constructor's activity and reused for every row inflation.
     */
    LayoutInflater inflater;
    /**
     * Holds the caller's list itself, not a copy, and may be null. getCount treats null as empty.
     */
    private List<ResponseListEntity.ResponseData> responseList;
    /**
     * Optional. While it is null, details and submit-order clicks do nothing.
     */
    private OnResponseListener onResponseListener;
    /**
     * Context for inflation, the call dialog, the permission request, the dial, the toast and the
     * chat screen.
     */
    private Activity activity;
    /**
     * Read on every bind. When it equals "16", the price column is summed from bids instead of
     * using the record's total price.
     */
    private String quoteType;
    /**
     * Passed unchanged, with chatSourceName, to ChatUtils.startNeedChat when a message icon is
     * clicked.
     */
    private String chatSourceType;
    private String chatSourceName;

    public ResponseListAdapter(Activity context) {
        activity = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the whole list and redraws at once. Passing null empties the list view.
     */
    public void setResponseList(List<ResponseListEntity.ResponseData> responseList) {
        this.responseList = responseList;
        refresh();
    }

    /**
     * Needs no refresh, because the values are read only when a message icon is clicked.
     */
    public void setChatSource(String chatSourceName, String chatSourceType) {
        this.chatSourceName = chatSourceName;
        this.chatSourceType = chatSourceType;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public String getQuoteType() {
        return quoteType;
    }

    /**
     * Does not notify. Call refresh afterwards for rows already on screen to switch price mode.
     */
    public void setQuoteType(String quoteType) {
        this.quoteType = quoteType;
    }

    @Override
    public int getCount() {
        // A null list and an empty list both report 0 rows.
        return responseList == null || responseList.size() == 0 ?
                0 : responseList.size();
    }

    @Override
    public Object getItem(int position) {
        // Throws if no list has been set. The position must be below getCount.
        return responseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow row order and are not tied to a record.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when there is no recycled view. Otherwise the holder stored
        // in the tag is reused.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_response_list,
                    parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Declared final so the click listeners below capture this row's record.
        final ResponseListEntity.ResponseData responseData = responseList.get(position);
        // For a null record, the texts and the submit button keep whatever the recycled view last
        // showed, though listeners are still attached.
        if (responseData != null) {
            String companyName = responseData.getCompanyName();
            // Empty values are written as "" rather than skipped, because a recycled row may still
            // hold another record's text.
            if (StringUtils.isEmpty(companyName)) {
                holder.tvResponseListName.setText("");
            } else {
                holder.tvResponseListName.setText(companyName);
            }
            String arriveTime = responseData.getArriveTime();
            if (StringUtils.isEmpty(arriveTime)) {
                holder.tvDistributionTime.setText("");
            } else {
                holder.tvDistributionTime.setText(arriveTime);
            }
            String brandName = responseData.getBrandName();
            if (StringUtils.isEmpty(brandName)) {
                holder.tvTargetCar.setText("");
            } else {
                holder.tvTargetCar.setText(brandName);
            }

            // When quoteType is "16", the total comes from the ordered bids via showBidTotal.
            // Otherwise it comes from the record's own total price string.
            if (StringUtils.equals(quoteType, "16")) {
                showBidTotal(responseData, holder.tvCountPrice);
            } else {
                String totalPrice = responseData.getTotalPrice();
                if (StringUtils.isEmpty(totalPrice)) {
                    holder.tvCountPrice.setText("");
                } else {
                    // For example, a total price of "1200.00" is shown as "¥1200.00".
                    holder.tvCountPrice.setText("¥" + totalPrice);
                }

            }
            // Status codes "1" to "4" each map to a fixed label. "0", null and any other code
            // clear the label.
            String respStatus = responseData.getRespStatus();
            if (StringUtils.equals(respStatus, "0")) {
                holder.tvDemandStatus.setText("");
            } else if (StringUtils.equals(respStatus, "1")) {
                holder.tvDemandStatus.setText("已报价未查看");
            } else if (StringUtils.equals(respStatus, "2")) {
                holder.tvDemandStatus.setText("已查看");
            } else if (StringUtils.equals(respStatus, "3")) {
                holder.tvDemandStatus.setText("意向");
            } else if (StringUtils.equals(respStatus, "4")) {
                holder.tvDemandStatus.setText("已达成订单");
            } else {
                holder.tvDemandStatus.setText("");
            }

            // The button is hidden only for "1" or "2". Null or any other value shows it, which
            // also restores visibility on a recycled row.
            String submitOrder = responseData.getSubmitOrder();
            if (StringUtils.equals(submitOrder, "1")) {
                holder.tvSubmitOrder.setVisibility(View.GONE);
            } else if (StringUtils.equals(submitOrder, "2")) {
                holder.tvSubmitOrder.setVisibility(View.GONE);
            } else {
                holder.tvSubmitOrder.setVisibility(View.VISIBLE);
            }
        }

        // Listeners are reattached on every bind so that a recycled view reports the current
        // position and record. The record passed may be null.
        holder.tvDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResponseListener != null) {
                    onResponseListener.onDetailsClick(position, responseData);
                }
            }
        });

        holder.tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onResponseListener != null) {
                    onResponseListener.onSubmitOrderClick(position, responseData);
                }
            }
        });

        holder.imgCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with a null record ignore taps on the phone icon.
                if (responseData == null) return;
                final String phone = "010-55501234";
                // Shows a fixed number for confirmation. Cancel does nothing, and confirm
                // continues to the permission step.
                new AlertMessageDialog(activity).showWarn("是否拨打电话?\n" + phone, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        if (!StringUtils.isEmpty(phone)) {
                            // Permission is requested only after confirmation. If granted, the
                            // number is dialled. If denied, a toast asks the user to enable the
                            // permission.
                            PermissionsManager.getInstance().requestPermission(activity, Manifest.permission.CALL_PHONE, "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启",
                                    new PermissionsResultAction() {
                                        @Override
                                        public void onGranted() {
                                            PhoneUtils.callPhone(activity, "01055501234");
                                        }

                                        @Override
                                        public void onDenied(String permission) {
                                            ToastUtils.show(activity, "请开启拨打电话权限");
                                        }
                                    });

                        }

                    }
                });

            }
        });
        holder.imgSendMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A chat opens only when the record has both a non-empty mobile and a non-empty
                // userId. Otherwise the tap does nothing.
                if (responseData != null && !StringUtils.isEmpty(responseData.getMobile()) && !StringUtils.isEmpty(responseData.getUserId())) {
                    ChatUtils.startNeedChat(activity, responseData.getMobile(), chatSourceName, chatSourceType, responseData.getUserId());
                }
            }
        });


        return convertView;
    }

    /**
     * Sums price × number over the bids whose isOrder is "1" and shows the sum with a "¥" prefix.
     * A null or empty bid list blanks the text, and null bids are skipped. For example, bids
     * (price "10.5", number "2", isOrder "1") and (price "3", number "4", isOrder "0") give 21,
     * formatted by DecimalUtils.formatMoney.
     */
    private void showBidTotal(ResponseListEntity.ResponseData responseData, TextView textView) {
        List<ResponseListEntity.ResponseData.BidsBean> bids = responseData.getBids();
        if (ListUtils.isEmpty(bids)) {
            textView.setText("");
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(0);
        for (int j = 0; j < bids.size(); j++) {
            ResponseListEntity.ResponseData.BidsBean bidsBean = bids.get(j);
            if (bidsBean == null) continue;
            if (StringUtils.equals("1", bidsBean.getIsOrder())) {
                // The product comes back as a plain string and is parsed again below, so it must
                // be a valid BigDecimal or the constructor throws.
                String mulPrice = DecimalUtils.multiplyToPlainString(bidsBean.getPrice(), bidsBean.getNumber());
                bigDecimal = bigDecimal.add(new BigDecimal(mulPrice));
            }
        }
        textView.setText("¥" + DecimalUtils.formatMoney(bigDecimal));
    }


    public void setOnResponseListener(OnResponseListener onResponseListener) {
        this.onResponseListener = onResponseListener;
    }

    /**
     * Callbacks for the two row actions. The adapter only calls these, leaving the handling to the
     * implementer.
     */
    public interface OnResponseListener {
        void onDetailsClick(int position, ResponseListEntity.ResponseData responseData);

        void onSubmitOrderClick(int position, ResponseListEntity.ResponseData responseData);
    }

    /**
     * Holds one row's views so they are looked up once per inflated view and then reused through
     * the view's tag.
     */
    static class ViewHolder {
        @BindView(R.id.tv_response_list_name)
        TextView tvResponseListName;
        @BindView(R.id.img_send_msg)
        ImageView imgSendMsg;
        @BindView(R.id.img_call_phone)
        ImageView imgCallPhone;
        @BindView(R.id.tv_demand_status)
        TextView tvDemandStatus;
        @BindView(R.id.tv_distribution_time)
        TextView tvDistributionTime;
        @BindView(R.id.tv_count_price)
        TextView tvCountPrice;
        @BindView(R.id.rl_count_order)
        LinearLayout rlCountOrder;
        @BindView(R.id.tv_target_car)
        TextView tvTargetCar;
        @BindView(R.id.tv_see_detail)
        TextView tvDetails;
        @BindView(R.id.tv_submit_order)
        TextView tvSubmitOrder;

        ViewHolder(View view) {
            // Fills every @BindView field from view. The returned Unbinder is discarded, so the
            // fields stay set for the holder's whole life.
            ButterKnife.bind(this, view);
        }
    }
}
