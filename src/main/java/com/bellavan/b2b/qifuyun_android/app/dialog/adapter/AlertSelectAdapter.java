/*
 * Shows a list of text options in a RecyclerView, one row per option. Exactly one position counts
 * as selected: that row gets a checked box and a different text color. Callers supply the options
 * and the selected position, and either setter redraws the whole list. Tapping a row reports its
 * position and text to the registered listener. The adapter does not change the selection itself,
 * so the caller has to call setSelectedIndex if the mark should move.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

public class AlertSelectAdapter extends RecyclerView.Adapter<AlertSelectAdapter.ViewHolder> {


    private CharSequence[] items;
    /**
     * Defaults to the first row. A value outside the range of items leaves every row unchecked,
     * because no position matches it.
     */
    private int selectedIndex = 0;
    private OnItemClickener itemClickListener;


    /**
     * 设置数据
     */
    public void setItems(CharSequence[] items) {
        this.items = items;
        refresh();
    }

    /**
     * 刷新
     */
    public void refresh() {
        notifyDataSetChanged();
    }


    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        refresh();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_alert_selector_msg, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // This only runs when items has entries, because getItemCount returns zero for a null or
        // empty array.
        final CharSequence text = items[position];
        // Null or empty text clears the row, so a recycled holder does not keep its old text.
        if (!StringUtils.isEmpty(text)) { //绑定文字
            viewHolder.tvAlertContent.setText(text);
        } else {
            viewHolder.tvAlertContent.setText("");
        }
        // Both branches set the check state and the color, because a recycled holder still carries
        // the previous row's values.
        if (selectedIndex == position) { //选中状态
            viewHolder.checkAlert.setChecked(true);
            viewHolder.tvAlertContent.setTextColor(App.getInstance().getResources().getColor(R.color.bg_light_black));
        } else {
            viewHolder.checkAlert.setChecked(false);
            viewHolder.tvAlertContent.setTextColor(App.getInstance().getResources().getColor(R.color.black));
        }

        viewHolder.rlContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the click happens, so one set after binding is still
                // used.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(position, text);
                }
            }
        });


    }

    @Override
    public long getItemId(int position) {
        // Each row's id is its position.
        return position;
    }

    @Override
    public int getItemCount() {
        return items == null || items.length == 0 ? 0 : items.length;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_alert_content)
        TextView tvAlertContent;
        @BindView(R.id.check_alert)
        CheckBox checkAlert;
        @BindView(R.id.rl_content_msg)
        RelativeLayout rlContent;

        ViewHolder(View view) {
            super(view);
            // Fills the three fields through the generated
            // AlertSelectAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }


    public interface OnItemClickener {
        void onItemClick(int position, CharSequence item);
    }

    public OnItemClickener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
