/*
 * Lists brands grouped by the first letter of their pinyin. getView reuses row views through a
 * ViewHolder kept in the view's tag. It shows the catalog header only on a group's first row,
 * which it finds by comparing getSectionForPosition with getPositionForSection. A tap on a brand
 * title is passed to the abstract onBrandSelected, so a subclass must supply it, and setBrands
 * swaps the whole list and redraws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCartBrand;

import java.util.List;

public abstract class SortAdapter_select extends BaseAdapter {

    private Context context;
    /**
     * Must hold a non-null list before the adapter is shown, because getCount and getView read it
     * directly.
     */
    private List<SelectCartBrand.ListDataBean> brands=null;

    public SortAdapter_select(Context context, List<SelectCartBrand.ListDataBean> brands){
        this.context = context;
        this.brands = brands;
    }

    public void setBrands(List<SelectCartBrand.ListDataBean> brands){
        this.brands = brands;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return brands.size();
    }

    @Override
    public Object getItem(int position) {
        return brands.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder viewHolder = null;
        final SelectCartBrand.ListDataBean mContent = brands.get(position);
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_city, null);
            viewHolder.title = (TextView) view.findViewById(R.id.title);
            viewHolder.catalog = (TextView) view.findViewById(R.id.catalog);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // Example with pinyin "A…", "A…", "B…": row 0 gets section 65 and
        // getPositionForSection(65) returns 0, so its header shows. Row 1 also maps back to 0, so
        // its header is hidden, and row 2 shows its own header.
        int section = getSectionForPosition(position);

        // 分组的第一项显示字母标题
        if (position == getPositionForSection(section)) {
            viewHolder.catalog.setVisibility(View.VISIBLE);
            // The header shows the row's whole pinyin string, not only its first letter.
            viewHolder.catalog.setText(mContent.getPinyin());
        } else {
            viewHolder.catalog.setVisibility(View.GONE);
        }
        viewHolder.title.setText(this.brands.get(position).getBrandName());
        // The listener is set again on every bind, so a recycled view reports its current
        // position. brands is read at tap time, so after setBrands a tap resolves against the new
        // list.
        viewHolder.title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBrandSelected(brands.get(position));
            }
        });
        return view;

    }

    /**
     * 取首字母并转为大写；不匹配空串时返回#。
     */
    private String getInitialLetter(String title) {
        String letter = title.trim().substring(0, 1).toUpperCase();
        if (!letter.matches(""))
            return "#";
        else
            return letter;
    }

    public abstract void onBrandSelected(SelectCartBrand.ListDataBean brand);

    public int getSectionForPosition(int position) {
        return brands.get(position).getPinyin().charAt(0);
    }

    /**
     * Scans the list in order and returns the first index whose uppercased pinyin initial equals
     * section. It returns -1 when none matches, and then no row shows a header.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {
            String sortStr = brands.get(i).getPinyin();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    static final class ViewHolder {
        TextView catalog;
        TextView title;
    }
}
