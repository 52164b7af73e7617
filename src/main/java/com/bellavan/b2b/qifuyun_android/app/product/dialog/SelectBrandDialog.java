/*
 * Shows a full-screen popup with a grid of brands and an "all brands" entry. The brand is reported
 * to a listener, and the popup closes. The constructor binds the views, then builds the adapter
 * and the click handlers, which depend on those views. setBrands replaces the list that both the
 * adapter and the grid's click handler use, so a grid position maps to the same brand in each.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.SearchProductListEntity;
import com.bellavan.b2b.qifuyun_android.app.product.adapter.GirdDropDownAdapter;

import java.util.ArrayList;

public class SelectBrandDialog extends PopupWindow {

    @BindView(R.id.gridview)
    GridView mGridView;
    @BindView(R.id.pop_ly)
    LinearLayout popLy;
    @BindView(R.id.tv_all_brand)
    TextView tvAllBrand;

    /**
     * When this is null, clicks on the grid and on the all-brands entry do nothing, and the popup
     * stays open.
     */
    private OnBrandSelectListener listener;

    Context context;

    GirdDropDownAdapter adapter;
    /**
     * Grid click positions are looked up here, so it must match what the adapter shows.
     */
    ArrayList<SearchProductListEntity.DataBean.BrandsAllBean> brands;

    public SelectBrandDialog(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(this.context).inflate(R.layout.dropdownmenu_layout,
                null);
        setContentView(view);
        // Binding must happen before initAdapter and setListeners, which use mGridView and
        // tvAllBrand and would fail on unbound fields.
        ButterKnife.bind(this, view);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);
        // With outside touches enabled, a background drawable lets a touch outside the content
        // dismiss the popup.
        this.setBackgroundDrawable(new BitmapDrawable());
        initDefaults();
        initAdapter();
        setListeners();
    }

    /**
     * Closes the popup if it is open; otherwise opens it anchored to the given view.
     */
    public void toggle(View view) {
        if (this.isShowing()) {
            this.dismiss();
        } else {
            this.showAsDropDown(view);
            this.showAtLocation(view, Gravity.NO_GRAVITY, 0, 0);
        }
    }

    /**
     * The same list reaches the adapter and this field, so the positions reported by onItemClick
     * stay valid.
     */
    public void setBrands(ArrayList<SearchProductListEntity.DataBean.BrandsAllBean> brands) {
        this.brands = brands;

        adapter.setBrands(brands);
    }

    private void initDefaults() {
    }

    /**
     * Looks up a child view by id within the given view through ButterKnife, cast to the caller's
     * expected type.
     */
    protected <T extends View> T findViewById(
            @NonNull View view, @IdRes int id) {
        return ButterKnife.findById(view, id);
    }

    private void setListeners() {
        tvAllBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // A null brand together with true tells the listener that all brands were
                    // chosen.
                    listener.onBrandSelected(null, true);
                    dismiss();
                }
            }
        });

        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                if (listener != null) {
                    // The position indexes the current brands list, the one last passed to
                    // setBrands.
                    listener.onBrandSelected(brands.get(position), false);
                    dismiss();
                }
            }
        });
    }

    //设置菜单内容的适配器
    protected void initAdapter() {
        // Starts with an empty list, so the grid shows nothing until setBrands is called.
        brands = new ArrayList<>();
        adapter = new GirdDropDownAdapter(App.getContext(),brands);
        mGridView.setAdapter(adapter);
    }

    public void setOnBrandSelectListener(OnBrandSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBrandSelectListener {
        void onBrandSelected(SearchProductListEntity.DataBean.BrandsAllBean brand, Boolean isAllBrand);
    }

}
