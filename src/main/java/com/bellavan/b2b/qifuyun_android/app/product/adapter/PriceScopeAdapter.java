/*
 * Shows the tiered prices of one product in a RecyclerView, one row per PriceScopeBean with its
 * minimum quantity and price. onBindViewHolder reads the tier from priceScopes and also asks the
 * owning fragment for product-wide data. The fragment's product data must therefore be available
 * whenever rows are bound.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.PriceScopeBean;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.child.ProductMessageTitleFragment;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;

public class PriceScopeAdapter extends RecyclerView.Adapter<PriceScopeAdapter.MyViewHolder> {

    private ProductMessageTitleFragment fragment;
    private ArrayList<PriceScopeBean> priceScopes;

    public PriceScopeAdapter(ProductMessageTitleFragment fragment, ArrayList<PriceScopeBean> priceScopes) {
        this.fragment = fragment;
        this.priceScopes = priceScopes;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(App.getContext()).inflate(R.layout.item_price_scope, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        //设置起批
        if(StringUtils.isEmpty(priceScopes.get(position).getOffer())) {
            holder.offerText.setVisibility(View.GONE);
        } else {
            // Visibility is set in both branches because holders are reused across rows.
            holder.offerText.setVisibility(View.VISIBLE);
        }

        // An offer of "10" becomes "10个"; the suffix is appended even when the view was just
        // hidden.
        String offer = priceScopes.get(position).getOffer() + "个";
        holder.offerText.setText(offer);


        //判断商品是否需要报价
        UIUtils.updatePriceView(holder.priceText, fragment.getProductData().getBargaining(), fragment.getProductData().getGoodsPrice());
        // The tier's price gets a ¥ prefix, so 8.5 shows as ¥8.5. The bargaining flag and goods
        // price passed above are the same for every row.
        holder.priceText.setText("¥" + priceScopes.get(position).getPrice());
    }

    @Override
    public int getItemCount() {
        return priceScopes.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        //阶梯报价的价格
        TextView priceText;
        //阶梯报价的起批
        TextView offerText;

        public MyViewHolder(View view) {
            super(view);
            priceText = (TextView) view.findViewById(R.id.tv_price);
            offerText = (TextView) view.findViewById(R.id.tv_offer);
        }
    }

}
