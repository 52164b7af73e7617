/*
 * Shows bank entries by name in a list and filters them by the typed text. The first filter run
 * copies the current list into originalList, and every later run searches that full copy, not the
 * previous result. publishResults swaps in the matches, sorts them with PinyinComparator_bank and
 * refreshes. Position-based getters read displayList, so after filtering they refer to the
 * filtered, sorted rows.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.adapter;

import android.content.Context;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseBankData;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_bank;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BankListAdapter extends BaseAdapter implements Filterable {

    /**
     * Filter runs performFiltering on a worker thread; this lock guards creating the snapshot of
     * displayList.
     */
    private final Object lock = new Object();
    private LayoutInflater inflater;
    private int resource;
    private int textViewId;
    private MyFilter filter;
    /**
     * Rows currently shown: at first the caller's own list, then each filter's result list.
     */
    private List<ResponseBankData.ListDataBean> displayList;
    /**
     * Stays null until the first filter run and then holds the full unfiltered set for all later
     * searches.
     */
    private List<ResponseBankData.ListDataBean> originalList;

    //Bank Adapter Construct
    public BankListAdapter(@NonNull Context context, @LayoutRes int resource,
                           @IdRes int textViewId, @NonNull List<ResponseBankData.ListDataBean> objects) {
        inflater = LayoutInflater.from(context);
        this.resource = resource;
        this.textViewId = textViewId;
        this.displayList = objects;
        filter = new MyFilter();
    }

    /**
     * 描述：get bankcode
     */
    public String getBankCode(int position) {
        // Reads the visible row, so the code matches the name the user sees at that position after
        // filtering.
        return getItemBean(position).getBankCode();
    }

    /**
     * 描述：get bankname
     */
    public String getBankName(int position) {
        return getItemBean(position).getBankName();
    }

    @Override
    public int getCount() {
        return displayList.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemBean(position);
    }

    public ResponseBankData.ListDataBean getItemBean(int position) {
        return displayList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(resource, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(textViewId);
        textView.setText(getItemBean(position).getBankName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class MyFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();
            // Snapshot is taken once, so changes made to the caller's list after the first filter
            // are not searched.
            if (originalList == null) {
                synchronized (lock) {
                    originalList = new ArrayList<>(displayList);
                }
            }
            List<ResponseBankData.ListDataBean> bankBeanList = new ArrayList<>();
            for (int i = 0, count = originalList.size(); i < count; i++) {
                String bankName = originalList.get(i).getBankName();
                // Match is a case-sensitive substring test: an empty constraint keeps every bank
                // with a name, a null constraint keeps none, and entries with a null name never
                // match.
                if (bankName != null && constraint != null && bankName.contains(constraint.toString())) {
                    bankBeanList.add(originalList.get(i));
                }
            }
            filterResults.values = bankBeanList;
            filterResults.count = bankBeanList.size();
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Filter calls publishResults on the UI thread, so the list swap and sort happen
            // there.
            displayList = (List<ResponseBankData.ListDataBean>) results.values;

            // 实例化汉字转拼音类
            PinyinComparator_bank pinyinComparator = new PinyinComparator_bank();
            // Sorting happens after filtering, so matches show in the comparator's order, not in
            // source order.
            Collections.sort(displayList, pinyinComparator);
            // An empty result invalidates the data set instead of reporting a change.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
