/*
 * Lists brand names as rows of a drop-down grid and marks one selected row by colour. getView
 * reuses a row's ViewHolder through the view tag or inflates a new row. On both paths updateItem
 * writes the brand name and picks the text colour from selectedPosition. setSelectedPosition and
 * setBrands change this shared state and redraw the rows.
 */
package com.bellavan.b2b.qifuyun_android.app.product.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.SearchProductListEntity;

import java.util.ArrayList;

/**
 * 品牌下拉菜单的item显示内容
 */
public class GirdDropDownAdapter extends BaseAdapter
{

    private Context                                 context;
    private ArrayList<SearchProductListEntity.DataBean.BrandsAllBean> brands;
    /**
     * Starts at 0, so the first row counts as selected until setSelectedPosition is called; -1
     * turns the marking off.
     */
    private int                                     selectedPosition = 0;                                        //选中的位置


    public GirdDropDownAdapter(Context context, ArrayList<SearchProductListEntity.DataBean.BrandsAllBean> brands)
    {
        this.context = context;
        this.brands = brands;
    }


    public void setSelectedPosition(int position)
    {
        selectedPosition = position;
        // Redraws the visible rows so each one recolours itself against the new position.
        notifyDataSetChanged();
    }

    public void setBrands(ArrayList<SearchProductListEntity.DataBean.BrandsAllBean> brands)
    {
        // A null list is ignored, and the current brands stay in place.
        if (brands != null) {
            this.brands = brands;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return brands.size();
    }

    @Override
    public Object getItem(int position)
    {
        return null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if(convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        } else
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_drop_down, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        updateItem(position, holder);

        return convertView;
    }


    static class ViewHolder
    {
        @BindView(R.id.text)
        TextView mText;
        ColorStateList defaultColors;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
            // Read before any setTextColor call, so it holds the layout's own colours, which
            // updateItem restores on the selected row.
            defaultColors = mText.getTextColors();
        }
    }

    private void updateItem(int position, ViewHolder holder)
    {
        holder.mText.setText(brands.get(position).getBrandName());
        // With selectedPosition at -1, every row keeps the layout's color. Otherwise every row except the
        // selected one is painted black.
        if(selectedPosition != -1 && selectedPosition != position)
        {
            holder.mText.setTextColor(context.getResources().getColor(R.color.black));
        } else
        {
            // The saved colours must be restored because a recycled row may have been painted
            // black while it showed another position. For example, with selectedPosition 2, row 2
            // gets defaultColors and rows 0, 1 and 3 get black.
            holder.mText.setTextColor(holder.defaultColors);
        }

    }
}
