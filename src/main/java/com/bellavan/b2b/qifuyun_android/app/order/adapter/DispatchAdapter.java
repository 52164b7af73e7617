/*
 * Fills each list row for an order awaiting shipment: convert binds the order header through
 * bindOrderInfo, then gives the row's nested ListView its own DispatchItemGoodsAdapter over the
 * order's goods. viewMode 2 shows the operator line, the buyer's company and a ship-now button
 * that goes to the activity's deliverOrder. Any other mode shows the supplier's company and hides
 * the operator line and the button. Clicks on the company name, details link, photo and message
 * icons all reach this adapter's single onClick, which reads the order back from the view tag set
 * during binding. detach drops the activity reference.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BaseOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.order.adapter.child_adapter.DispatchItemGoodsAdapter;
import com.bellavan.b2b.qifuyun_android.app.order.utils.OrderUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.ViewHolder;
import com.bellavan.b2b.qifuyun_android.widget.baseadapter.abslistview.CommonAdapter;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

/*
主要用于待发货订单处理
* */
public class DispatchAdapter extends CommonAdapter<OrderResponseBean.ListDataBean> implements
		View.OnClickListener {

	/**
	 * Receives every action and navigation call from the click handlers; detach sets it to null
	 * and none of those handlers check for null.
	 */
	private BaseOrderActivity orderActivity;
	private List<OrderResponseBean.ListDataBean> orders;

	/**
	 * 2 selects the seller-side row (buyer company, operator, ship button); any other value
	 * selects the buyer-side row.
	 */
	private int viewMode;

	public DispatchAdapter(int viewMode, BaseOrderActivity activity, int layoutResId, List<OrderResponseBean.ListDataBean> datas) {
		super(activity, layoutResId, datas);
		orderActivity = activity;
		this.viewMode = viewMode;
		orders = datas;
	}

	@Override
	public void convert(ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
		bindOrderInfo(holder, bean);
		bindGoodsList(holder, bean);

	}

	/**
	 * A new child adapter is built on every bind, so a recycled row never keeps the previous
	 * order's goods.
	 */
	private void bindGoodsList(ViewHolder holder, OrderResponseBean.ListDataBean bean) {
		ListView orderGoodsListView = holder.findView(R.id.lv_order_message);

		Logger.d("订单 待发货, 设置 orderType=" + bean.orderType);
		DispatchItemGoodsAdapter goodsAdapter = new DispatchItemGoodsAdapter(R.layout.item_order_goods, bean.orderDetailsList, bean.orderType);
		orderGoodsListView.setAdapter(goodsAdapter);
	}

	private void bindOrderInfo(ViewHolder holder, final OrderResponseBean.ListDataBean bean) {
		if(viewMode == 2){
			holder.setVisible(R.id.tv_caozuoren, true);
			// An empty subContactPerson is shown as "admin".
			holder.setText(R.id.tv_caozuoren, "操作人:" + (StringUtils.isEmpty(bean.subContactPerson)?"admin":bean.subContactPerson));

			holder.setText(R.id.tv_company_name, bean.userCompanyName);

			// 显示立即发货按钮
			holder.setVisible(R.id.btn_take_goods, true);
			holder.setText(R.id.btn_take_goods, "立即发货");
			holder.setOnClickListener(R.id.btn_take_goods, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Orders without a quotationId are shipped directly through the activity.
					// Orders with one only show a hint dialog whose OK button does nothing, so
					// deliverOrder is not called for them.
					if(StringUtils.isEmpty(bean.quotationId)){
						orderActivity.deliverOrder(bean.orderId);
					}else{
						AlertMessageDialog mDialog=new AlertMessageDialog(orderActivity);
						mDialog.showHint("请在电脑上补全信息后再提交发货", "确定", new AlertMessageDialog.OnHiteClickListener() {
							@Override public void onClick() {
							}
						});
					}

				}
			});

		}else{
			holder.setVisible(R.id.tv_caozuoren, false);
			holder.setVisible(R.id.btn_take_goods, false);
			holder.setText(R.id.tv_company_name, bean.supplierCompanyName);
		}

		// 设置订单号
		holder.setText(R.id.tv_order_code, "订单号:" + bean.orderId);

		// 设置支付方式
		holder.setText(R.id.tv_pay_type, OrderUtils.getPayModeText(bean.payType));
		if(StringUtils.equals(bean.isOpenInvoice, "1") || !StringUtils.equals(bean.isOpenInvoice, "0")){
		}
		// 设置价格
		holder.setText(R.id.tv_goods_price, "¥" + bean.totalPrice);
		// 设置留言
		holder.setText(R.id.tv_words, StringUtils.isEmpty(bean.msg)?"留言:无":"留言:" + bean.msg);

		// [点击跳转详情页]查看详情
		holder.setTag(R.id.iv_company_message, bean);
		// Each clickable view carries the order bean as its tag, because the listener is this one
		// shared adapter and onClick must recover which row was tapped.
		holder.setTag(R.id.iv_company_photo, bean);
		holder.setTag(R.id.tv_action_more_order_details, bean );
		holder.setOnClickListener(R.id.tv_action_more_order_details, this);
		holder.setTag(R.id.tv_company_name, bean);
		holder.setOnClickListener(R.id.tv_company_name, this);
		holder.setOnClickListener(R.id.iv_company_message, this);
		holder.setOnClickListener(R.id.iv_company_photo, this);
	}



	/**
	 * Replaces both the local reference and the inherited datas field, then redraws, so the row
	 * count and convert both use the new list.
	 */
	@Override
	public void setOrders(List<OrderResponseBean.ListDataBean> orders){
		this.orders = orders;
		datas = orders;
		notifyDataSetChanged();
	}


	/**
	 * Dispatches by view id, and each case reads the order back from the tag set in bindOrderInfo.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()){
			case R.id.iv_company_photo:// 拨打电话
				if(v.getTag() instanceof OrderResponseBean.ListDataBean){
					OrderResponseBean.ListDataBean bean = (OrderResponseBean.ListDataBean) v.getTag();
					if(viewMode == 2){
						orderActivity.callPhone(bean.userTelephone);
					}else{
						// On the buyer side, orderType "0" dials the fixed number written here
						// instead of the supplier's phone.
						if(TextUtils.equals(bean.orderType , "0")){
							orderActivity.callPhone("010-12345678");
						}else{
							orderActivity.callPhone(bean.supplierTelephone);
						}
					}

				}
				break;
			case R.id.iv_company_message://查看信息- 聊天
				if(v.getTag() instanceof OrderResponseBean.ListDataBean) {
					openChat((OrderResponseBean.ListDataBean) v.getTag());

				}
				break;
			case R.id.tv_company_name://查看详情
			case R.id.tv_action_more_order_details://查看详情
				Bundle orderBundle = new Bundle();
				// Unlike the other cases there is no instanceof check here; this relies on
				// bindOrderInfo having tagged both views with the bean.
				orderBundle.putString("ORDER_ID",((OrderResponseBean.ListDataBean) v.getTag()).orderId);
				JumpUtils.startActivity(orderActivity, OrderDetailsActivity.class, orderBundle);
				break;
		}
	}

	/**
	 * The chat preview image is the first goods item's image, or empty when the order has no
	 * goods. User type 1 chats using the supplier's phone and any other type uses the buyer's.
	 */
	public void openChat(OrderResponseBean.ListDataBean orderBean){
		String picUrl = "";
		if(orderBean.orderDetailsList != null && orderBean.orderDetailsList.size()>0){
			picUrl= orderBean.orderDetailsList.get(0).productImg;
		}
		String phone = "";

		if(UserManager.getInstance(mContext).getUserType() == 1){
			phone = orderBean.supplierTelephone;
		}else{
			phone = orderBean.userTelephone;
		}
		ChatUtils.startOrderChat(mContext, picUrl, phone, orderBean.orderId,orderBean.orderTime);
	}

	public void detach(){
		orderActivity=null;
	}

}
