/*
 * Lists the products of an earlier order for the buy-again screen. For each product it keeps an
 * OrderChildPriceEntity in priceList that records selection, quantity, price and product id, and
 * index i of that list belongs to row i. getView fills a row, restores the row's checkbox from
 * priceList, and wires the quantity controls. These controls act only when the row is checked, and
 * they pass the row's entity and views to BuyerAgainActivity.updateProductNumber. A checkbox
 * change updates the entity and posts a SelectChildOrderEvent on EventBus. A select-all event
 * arriving on RxBus checks or unchecks every bound row.
 */
package com.bellavan.b2b.qifuyun_android.app.order.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelcetAllShopEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.event.SelectChildOrderEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.OrderChildPriceEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.order.OrderResponseBean;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.BuyerAgainActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.MathTransformUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.event.RxBus;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.functions.Action1;

public class BuyerOrderAgainChildAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    private List<OrderResponseBean.ListDataBean.OrderDetailsListBean> orderDetails;
    private BuyerAgainActivity activity;
    private List<OrderChildPriceEntity> priceList;//记录每个商品的选择状态和数量
    private boolean checkAll = false;
    /**
     * Shared RxBus instance that delivers the select-all events each row holder subscribes to.
     */
    private RxBus rxBus;
    private static final int itemType = 1;

    public BuyerOrderAgainChildAdapter(BuyerAgainActivity activity) {
        this.activity = activity;
        orderDetails = new ArrayList<>();
        priceList = new ArrayList<>();
        inflater = LayoutInflater.from(this.activity);
        rxBus = RxBus.getInstance();
    }

    /**
     * Replaces the rows and rebuilds priceList, so any earlier selection or edited quantity is
     * lost and every row goes back to unselected, quantity 1.
     */
    public void setOrderDetails(List<OrderResponseBean.ListDataBean.OrderDetailsListBean> newOrderDetails) {
        if (orderDetails != null) {
            orderDetails.clear();
            this.orderDetails = newOrderDetails;
        }
        // 初始化价格列表信息
        buildPriceList(newOrderDetails);
        notifyDataSetChanged();
    }


    /**
     * 初始化价格列表信息
     * @param orderDetails
     */
    private void buildPriceList(List<OrderResponseBean.ListDataBean.OrderDetailsListBean> orderDetails) {
        // Each row starts unselected with quantity 1 at its product price. The list is emptied
        // first, so entry i matches row i.
        priceList.clear();
        // For example, three products give entries at positions 0, 1 and 2, each with number 1,
        // not selected, and that product's productPrice.
        for (int i = 0; i < orderDetails.size(); i++) {
            OrderChildPriceEntity childPrice = new OrderChildPriceEntity();
            childPrice.setPosition(i);
            childPrice.setNumber(1);
            childPrice.setSelect(false);
            childPrice.setPrice(orderDetails.get(i).productPrice);
            priceList.add(childPrice);
        }

        Logger.d("priceList.toString() ="+priceList.toString());
    }

    /**
     * Hands out the same list the adapter changes, so callers see selection and quantity updates
     * without another call.
     */
    public List<OrderChildPriceEntity> getPriceList () {
        return priceList;
    }


    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
    }

    /**
     * 刷新数据
     */
    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Reports 0 rows while orderDetails is null, so the list draws nothing instead of failing.
        return orderDetails != null && orderDetails.size() != 0 ? orderDetails.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return orderDetails.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A recycled row reuses its holder from the view tag. That is why every listener and the
        // checkbox state below are set again on each call.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_buyer_again_child, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final OrderResponseBean.ListDataBean.OrderDetailsListBean orderDetailBean = orderDetails.get(position);
        if (orderDetailBean != null) {
            holder.tvShopPrice.setText("¥" + orderDetailBean.productPrice);
            holder.tvShopName.setText(orderDetailBean.productTypeName);
            holder.tvShopChildName.setText(orderDetailBean.productMsg);
            holder.tvShopNumber.setText(orderDetailBean.productQuantity);

            String url = ImagePathUtils.getImageUrl(orderDetailBean.productImg);
            DisplayImageView.display(activity, holder.imgShopPicture, url);
        }

        // The listeners use capturedHolder and position. Because all listeners are replaced on
        // every call, they always refer to the row currently shown.
        final ViewHolder capturedHolder = holder;
        // 编辑商品数量
        holder.tvShopNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The quantity can be edited only while the row is checked.
                if (capturedHolder.checkShopChild.isChecked()) {
                    new AlertMessageDialog(activity).showNumericEdit("输入商品数量", "商品件数不能超过999！", new AlertMessageDialog.OnEditCallBackListener() {
                        @Override
                        public void onConfirm(CharSequence text) {
                            // Empty, non-numeric and non-positive input all end up as 1.
                            long num = MathTransformUtils.parseLongOrNegativeOne(text.toString().trim());
                            if (num <= 0) {
                                num = 1;
                            }
                            // The quantity is capped at the lower of 999 and the stock. For
                            // example, with stock 1500 an entry of 2000 becomes 999 and shows the
                            // goods-limit toast. With stock 50, an entry of 80 becomes 50 and
                            // shows the stock-limit toast.
                            int stock = activity.getGoodsStock(position);
                            //库存大于999
                            if (stock > 999) {
                                if (num > 999) {
                                    num = 999;
                                    ToastUtils.showToast(App.getContext(), UIUtils.getString(R.string.goods_toplimit));
                                } else if (num > stock) {
                                    num = stock;
                                    ToastUtils.showToast(App.getContext(), UIUtils.getString(R.string.stock_toplimit));
                                }
                            } else {//库存不大于999
                                if (num > stock) {
                                    num = stock;
                                    ToastUtils.showToast(App.getContext(), UIUtils.getString(R.string.stock_toplimit));
                                } else if (num > 999) {
                                    num = 999;
                                    ToastUtils.showToast(App.getContext(), UIUtils.getString(R.string.goods_toplimit));
                                }
                            }

                            // Puts the product id on the row's entity before handing the entity
                            // and the row's views to the activity, which applies the new number.
                            OrderChildPriceEntity tempPriceEntity = priceList.get(position);
                            tempPriceEntity.setId(orderDetailBean.productId);
                            activity.updateProductNumber(capturedHolder.tvShopNumber, capturedHolder.tvShopPrice, tempPriceEntity, (int) num);
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
                }
            }
        });

        //点击增加
        holder.btnAddShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (capturedHolder.checkShopChild.isChecked()) {
                    String value = capturedHolder.tvShopNumber.getText().toString();
                    // Starts from the number shown, not from priceList. For example, "5" becomes
                    // 6, which is applied only if it is at most 999 and at most the stock.
                    int num = Integer.parseInt(value) + 1;
                    if (num > 999) {
                        ToastUtils.showToast(activity, UIUtils.getString(R.string.goods_toplimit));
                    } else if (num > activity.getGoodsStock(position)) {
                        ToastUtils.showToast(activity, UIUtils.getString(R.string.stock_toplimit));
                    } else {
                        Logger.d("value =" + value + "num =" + num);
                        OrderChildPriceEntity tempPriceEntity = priceList.get(position);
                        tempPriceEntity.setId(orderDetailBean.productId);
                        activity.updateProductNumber(capturedHolder.tvShopNumber, capturedHolder.tvShopPrice, tempPriceEntity, num);
                    }
                }
            }
        });

        //点击减少
        holder.btnMinusShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (capturedHolder.checkShopChild.isChecked()) {
                    String value = capturedHolder.tvShopNumber.getText().toString().trim();
                    // The quantity cannot fall below 1. For example, "1" would become 0, so the
                    // lower-limit toast is shown and nothing changes.
                    int num = Integer.parseInt(value) - 1;
                    if (num <= 0) {
                        ToastUtils.showToast(activity, UIUtils.getString(R.string.goods_lowerlimit));
                    } else {
                        OrderChildPriceEntity tempPriceEntity = priceList.get(position);
                        tempPriceEntity.setId(orderDetailBean.productId);
                        activity.updateProductNumber(capturedHolder.tvShopNumber, capturedHolder.tvShopPrice, tempPriceEntity, num);
                    }
                }
            }
        });


        // 商品选择框
        Logger.d("isCheckAll =" + checkAll);
        // The row's own selection is restored before its listener is set, so a recycled view
        // neither shows nor reports the previous row's state. Setting a listener replaces the
        // previous one, so the captured position always matches the row the view now shows.
        holder.checkShopChild.setOnCheckedChangeListener(null);
        holder.checkShopChild.setChecked(priceList.get(position).isSelect());
        holder.checkShopChild.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Logger.d("  setOnCheckedChangeListener  ---------");
                // Stores the new selection on this row's entity so that redrawing the row restores
                // it.
                if (isChecked) {
                    priceList.get(position).setSelect(true);
                } else {
                    priceList.get(position).setSelect(false);
                }

                SelectChildOrderEvent event = new SelectChildOrderEvent();
                event.setPosition(position);
                event.setCheck(isChecked);

                // Copies the shown quantity into the entity when selection changes, so the
                // entity's count matches what the user sees.
                String shownNumber = capturedHolder.tvShopNumber.getText().toString().trim();
                int num = Integer.parseInt(shownNumber);
                priceList.get(position).setNumber(num);

                // Posted after priceList is updated, so subscribers that read getPriceList see the
                // new state.
                EventBus.getDefault().post(event);
            }
        });

        // A reused holder would otherwise keep its old subscription, and the subscriptions would
        // pile up as rows scroll.
        if (capturedHolder.subscription != null) {
            capturedHolder.subscription.unsubscribe();
        }
        // Checking or unchecking here fires the checkbox listener above whenever the state
        // actually changes. That listener updates priceList and posts a SelectChildOrderEvent for
        // each bound row.
        capturedHolder.subscription = rxBus.toObservable().subscribe(new Action1<Object>() {
            @Override
            public void call(Object o) {
                SelcetAllShopEvent selcetAllShopEvent = (SelcetAllShopEvent) o;
                if (null != selcetAllShopEvent) {
                    Logger.d("call(Object o)" + selcetAllShopEvent.isSelectorAll());
                    if (selcetAllShopEvent.isSelectorAll()) {
                        capturedHolder.checkShopChild.setChecked(true);
                    } else {
                        capturedHolder.checkShopChild.setChecked(false);
                    }
                }
            }
        });
        return convertView;
    }


    /**
     * ButterKnife.bind fills the annotated views from the row layout. subscription holds this
     * holder's current RxBus subscription so that the next bind can cancel it.
     */
    static class ViewHolder {
        @BindView(R.id.check_shop_child)
        CheckBox checkShopChild;
        @BindView(R.id.img_shop_picture)
        ImageView imgShopPicture;
        @BindView(R.id.tv_shop_child_name)
        TextView tvShopChildName;
        @BindView(R.id.tv_shop_name)
        TextView tvShopName;
        @BindView(R.id.tv_shop_price)
        TextView tvShopPrice;
        @BindView(R.id.btn_minus_number)
        ImageView btnMinusShop;
        @BindView(R.id.btn_add_number)
        ImageView btnAddShop;
        @BindView(R.id.edit_shop_number)
        TextView tvShopNumber;
        Subscription subscription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
