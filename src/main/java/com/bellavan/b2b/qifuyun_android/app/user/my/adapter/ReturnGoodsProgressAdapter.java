/*
 * Renders the progress timeline of one return order, one row per trace entry. For each row it
 * picks a status icon by position, turns the entry's flag into a few lines of text, and hands
 * those lines to a nested list through ReturnGoodsprogressChild. The wording depends on whether
 * the current user type is 2, the seller, or anything else. Several lines come from the
 * order-level data bean shared by all rows rather than from the row's own entry.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ReturnGoodsProgressAdapter extends CommonAdapter<QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean> {
    /**
     * Holds order-wide details read by several flag cases: tracking number, return address, reject
     * reason and dispute result.
     */
    private final QueryReturnOrderProgressBean.DataBean dataBean;
    private final int userRole;

    public ReturnGoodsProgressAdapter(Context context, QueryReturnOrderProgressBean.DataBean dataBean, int layoutId,
                                      List<QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean> data) {
        super(context, layoutId, data);
        this.dataBean = dataBean;
        // The user type is read once here, so a role change after construction does not alter this
        // adapter's rows.
        userRole = UserManager.getInstance().getUserType();
    }

    @Override
    public void convert(ViewHolder holder, QueryReturnOrderProgressBean.DataBean.ReturnOrderTraceDtoListBean item) {
        int position = holder.getBindPosition();
        // Only the first row shows the unfinished icon. Every later row shows the finished one.
        if (position == 0) {
            holder.setImageResource(R.id.icon_state, R.drawable.unfinished);
        } else {
            holder.setImageResource(R.id.icon_state, R.drawable.finished);
        }
        final CustomListView lv_child_content = (CustomListView) holder.findView(R.id.lv_child_content);
        // A fresh list is built for each row, so lines from one row never reach another row's
        // nested list.
        final ArrayList<String> listData = new ArrayList<>();
        listData.clear();
        // Flags that are null, non-numeric or not handled below, such as 4 or 7, fall to default
        // and leave the row's nested list empty.
        switch (parseFlag(item.getFlag())) {
            default:
                break;
            case 1:
                //Flag==1时，此时是刚提交申请，需要判断当前用户的角色是买家还是卖家
                if (userRole == 2) {
                    //当前用户角色是卖家
                    listData.add("您收到退货申请，请及时审核");
                } else {
                    listData.add("您的退货申请已提交，请等待卖家审核");
                }
                listData.add(item.getRequestTime());
                break;
            case 2:
                //Flag==2时，买家取消退货申请
                if (userRole == 2) {
                    //当前用户角色是卖家
                    listData.add("买家已取消退货申请");
                } else {
                    listData.add("您的退货申请已取消");
                }
                listData.add(item.getRequestTime());
                break;
            case 3:
                //Flag==3时，买家已邮递商品
                if (userRole == 2) {
                    listData.add("买家已邮寄商品");
                } else {
                    listData.add("商品已寄出，请等待卖家退款");
                }
                listData.add("运货单号:" + dataBean.getTrackingNumber());
                listData.add("物流公司:" + dataBean.getLogisticsCompany());
                listData.add(item.getRequestTime());
                break;
            case 5:
                //Flag==5时，审核已通过
                List<String> address;
                // A semicolon is the separator whenever one appears anywhere in the return
                // address. A comma is tried only when there is none.
                if (dataBean.getReturnAddress().contains(";")) {
                    address = StringUtils.splitToList(dataBean.getReturnAddress(), ";");
                } else {
                    address = StringUtils.splitToList(dataBean.getReturnAddress(), ",");
                }
                if (userRole == 2) {
                    listData.add("审核已完成等待买家回寄商品");
                } else {
                    listData.add("您的退货申请已通过，请将商品寄回");
                }
                // Parts are stored in the order address, receiver, contact, but shown as address,
                // contact, receiver. Any split that does not give exactly three parts shows all
                // three as blank.
                listData.add("退货地址:" + pickAddressPart(address, 0));
                listData.add("联系方式:" + pickAddressPart(address, 2));
                listData.add("收货人:" + pickAddressPart(address, 1));
                listData.add(item.getRequestTime());
                break;
            case 6:
                if (userRole == 2) {
                    listData.add("审核已驳回");
                } else {
                    listData.add("您的退货申请已被卖家驳回");
                }
                listData.add("驳回原因:" + dataBean.getRejectReason());
                listData.add(item.getRequestTime());
                break;
            case 8:
                if (userRole == 2) {
                    listData.add("您已确认退款");
                } else {
                    listData.add("卖家已确认退款");
                }
                listData.add(item.getRequestTime());
                break;
            case 9:
                //Flag==9时，按争议处理结果显示
                switch (Integer.valueOf(dataBean.getDisputeResult())) {
                    case 0:
                        listData.add("此订单存在争议请等待处理");
                        listData.add("争议原因:" + dataBean.getStopReason());
                        listData.add(item.getRequestTime());
                        break;
                    case 1:
                        listData.add("退款完成!");
                        listData.add(item.getRequestTime());

                        break;
                    case 2:
                        if (userRole == 2) {
                            listData.add("退货失败，无需退款");
                        } else {
                            listData.add("退款失败");
                        }
                        listData.add("失败原因" + dataBean.getRefundOperationReason());
                        listData.add(item.getRequestTime());
                        break;
                }
                break;
            case 10:
                listData.add("系统强制处理");
                listData.add(item.getRequestTime());
                break;
        }
        // The row position is passed as the child's fourth argument, so only the first row's lines
        // get the darker text colour.
        lv_child_content.setAdapter(new ReturnGoodsprogressChild(App.getContext(), R.layout.item_return_goods_progress_child, listData, position));
    }

    /**
     * Returns -1 for null or unparsable text: Integer.valueOf throws NumberFormatException there,
     * and the catch keeps the default.
     */
    private int parseFlag(String flagStr) {
        int flag = -1;
        try {
            flag = Integer.valueOf(flagStr);
        } catch (Exception e) {

        }
        return flag;
    }

    /**
     * Guards the index lookup. Exactly three parts make indices 0 to 2 valid, and a null list or
     * any other size gives an empty string.
     */
    private String pickAddressPart(List<String> adddressList, int index) {
        if (adddressList != null && adddressList.size() == 3) {
            return adddressList.get(index);
        }
        return "";
    }
}
