/*
 * Lists bid groups for a price breakdown, one row per group, and each row nests a
 * SelectPartsAdapter list of that group's bids. getView reads demandType at draw time, so rows are
 * filled only for types "16" and "15", and for "16" it first preselects bids whose isOrder is "1".
 * Tapping a bid in a type "15" row keeps at most one bid of the group selected by setting flags on
 * the bid objects themselves. It then redraws and calls computePriceListener with null so the
 * owner can recompute the price.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class PriceDetailsAdapter extends BaseAdapter {

    private OnComputePriceListener computePriceListener;
    /**
     * When true, tapping the already selected bid clears the group; when false, every tap leaves
     * exactly one bid selected.
     */
    private boolean allowDeselect = Boolean.FALSE;
    private boolean expanded = Boolean.FALSE;
    /**
     * Inner adapter per row, indexed by position and replaced each time that row is drawn; the tap
     * handler reads its own row's entry.
     */
    private List<SelectPartsAdapter> partsAdapters = new ArrayList<>();
    private String demandType;

    public boolean isAllowDeselect() {
        return allowDeselect;
    }

    public void setAllowDeselect(boolean allowDeselect) {
        this.allowDeselect = allowDeselect;
    }

    public String getDemandType() {
        return demandType;
    }

    public void setDemandType(String demandType) {
        this.demandType = demandType;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public OnComputePriceListener getComputePriceListener() {
        return computePriceListener;
    }

    public void setComputePriceListener(OnComputePriceListener computePriceListener) {
        this.computePriceListener = computePriceListener;
    }

    public interface OnComputePriceListener {
        <T> void onPriceComputed(T data);
    }

    /**
     * Stored by reference, not copied, so the selection flags set in this adapter land on the
     * caller's bid objects.
     */
    List<List<ResponseListEntity.ResponseData.BidsBean>> bidGroups = new ArrayList<>();

    public void setBidGroups(List<List<ResponseListEntity.ResponseData.BidsBean>> bidGroups) {
        this.bidGroups = bidGroups;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list yields zero rows.
        return bidGroups != null && bidGroups.size() != 0 ? bidGroups.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bidGroups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Pads with nulls so the index exists: with an empty list and position 2, three nulls are
     * added and index 2 then receives the adapter.
     */
    private void putPartsAdapter(int position, SelectPartsAdapter adapter) {
        while (partsAdapters.size() <= position) {
            partsAdapters.add(null);
        }
        partsAdapters.set(position, adapter);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_price_details, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final List<ResponseListEntity.ResponseData.BidsBean> bids = bidGroups.get(position);
        // This block only sets flags for ordered bids; it never clears a flag that is already set.
        if (StringUtils.equals(demandType, "16")) {
            if (!ListUtils.isEmpty(bids)) {
                for (ResponseListEntity.ResponseData.BidsBean bid :
                        bids) {
                    if (StringUtils.equals("1", bid.getIsOrder())) {
                        bid.setSelect(true);
                    }
                }
                holder.tvPartName.setText(bids.get(0).getName());
                holder.tvPartNumber.setText("数量:    " + bids.get(0).getNumber() + "个");
                SelectPartsAdapter adapter = new SelectPartsAdapter();
                putPartsAdapter(position, adapter);
                holder.lvParts.setAdapter(adapter);
                adapter.setBidList(bids);
            }
        } else if (StringUtils.equals(demandType, "15")) {
            if (!ListUtils.isEmpty(bids)) {
                holder.tvPartName.setText(bids.get(0).getName());
                holder.tvPartNumber.setText("数量:    " + bids.get(0).getNumber() + "个");
                SelectPartsAdapter adapter = new SelectPartsAdapter();
                putPartsAdapter(position, adapter);
                holder.lvParts.setAdapter(adapter);
                adapter.setBidList(bids);
            }
        }

        // Reset on every draw so the handler captures this row's bids and position; it acts only
        // for type "15".
        holder.lvParts.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {
                // Single choice per group; when deselect is allowed, tapping the selected bid clears it
                if (StringUtils.equals(PriceDetailsAdapter.this.demandType, "15") &&
                        bids != null && bids.size() != 0) {
                    // With three bids and a tap on index 1, all flags are cleared and bid 1 is
                    // set; with allowDeselect true, tapping bid 1 again leaves all three cleared.
                    if (!allowDeselect) {
                        for (int i = 0; i < bids.size(); i++) {
                            bids.get(i).setSelect(false);
                        }
                        bids.get(position2).setSelect(true);
                    } else {
                        if (bids.get(position2).isSelect()) {
                            for (int i = 0; i < bids.size(); i++) {
                                bids.get(i).setSelect(false);
                            }
                        } else {
                            for (int i = 0; i < bids.size(); i++) {
                                bids.get(i).setSelect(false);
                            }
                            bids.get(position2).setSelect(true);
                        }
                    }
                    // The partsAdapters entry exists because getView stored it for this same type
                    // and a non-empty group. The outer refresh then rebuilds the inner adapter
                    // from the same bids, and the listener runs last so it sees the final flags.
                    partsAdapters.get(position).setBidList(bids);
                    PriceDetailsAdapter.this.notifyDataSetChanged();
                    if (PriceDetailsAdapter.this.computePriceListener != null) {
                        PriceDetailsAdapter.this.computePriceListener.onPriceComputed(null);
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_part_name)
        TextView tvPartName;
        @BindView(R.id.tv_part_number)
        TextView tvPartNumber;
        @BindView(R.id.tv_part_tag)
        TextView tvPartTag;
        @BindView(R.id.lv_parts)
        CustomListView lvParts;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
