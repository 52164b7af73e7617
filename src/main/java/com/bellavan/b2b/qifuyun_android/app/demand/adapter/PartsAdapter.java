/*
 * Backs a list of parts being added to a publish request. Each row shows a 1-based number, the
 * part name and an editable count. The adapter edits the caller's Carparter list directly: the
 * plus and minus buttons, typing and focus loss all write the count string back, held between 1
 * and MAX_COUNT. The delete button removes an entry once the user confirms in a dialog.
 * suppressFocusUpdate links that delete path to the focus listener, so the focus loss that follows
 * a removal does not write into a shifted index.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PublishDRequest;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.im.sdk.utils.StringUtils;

import java.util.ArrayList;

public class PartsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so every edit made here is visible to the caller; null means
     * zero rows.
     */
    private ArrayList<PublishDRequest.Carparter> parts = null;
    private final AlertMessageDialog dialog;

    private static final int MAX_COUNT = 999;
    /**
     * Set when a delete is confirmed while a count field has focus. The next focus-loss callback
     * consumes the flag and skips its write-back.
     */
    private boolean suppressFocusUpdate = false;

    public PartsAdapter(Context context, ArrayList<PublishDRequest.Carparter> parts) {
        this.context = context;
        this.dialog = new AlertMessageDialog(context);
        this.parts = parts;
    }

    @Override
    public int getCount() {
        return parts == null ? 0 : parts.size();
    }

    @Override
    public Object getItem(int position) {
        return parts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final PublishDRequest.Carparter part = parts.get(position);

        // A new row and holder are inflated on every call and convertView is not reused, so each
        // row's listeners capture only this position and part.
        View view = LayoutInflater.from(context).inflate(R.layout.item_publish_parts_add, null);
        final ViewHolder holder = new ViewHolder(view);
        view.setTag(holder);

        holder.tvPartsName.setText(part.getName());
        holder.etCount.setText(part.getNumber());
        holder.tvPosition.setText(String.valueOf(position + 1));

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.showWarn("确认删除","取消","确定",new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        parts.remove(position);
                        // Removing shifts later parts down by one index. If a count field anywhere
                        // in the list holds focus, its coming focus loss would write to a stale
                        // position, so the flag suppresses that one write before setParts redraws
                        // every row.
                        suppressFocusUpdate = parent.findFocus() instanceof EditText;
                        setParts(parts);
                    }
                });
            }
        });

        holder.ivAddIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored count is updated first and the field is then synced from it. That
                // setText also fires the TextWatcher below, which sees an in-range value and
                // stores it again.
                part.setNumber(incrementCount(position));
                holder.etCount.setText(part.getNumber());
                notifyDataSetChanged();
            }
        });

        holder.ivDeleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                part.setNumber(decrementCount(position));
                holder.etCount.setText(part.getNumber());
                notifyDataSetChanged();
            }
        });

        holder.etCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable == null) {
                    return;
                }

                // Empty text is left alone while typing; the focus listener later turns it into 1.
                if (StringUtils.isEmpty(editable.toString())) {
                    return;
                }

                // The text must parse as an int. Out-of-range values are clamped: typing 1200 sets
                // the field to 999, moves the cursor to the end and stores 999. The setText
                // re-enters this watcher, which then takes the in-range branch.
                if (Integer.valueOf(editable.toString()) > MAX_COUNT) {
                    holder.etCount.setText(String.valueOf(MAX_COUNT));
                    holder.etCount.setSelection(String.valueOf(MAX_COUNT).length());

                    PublishDRequest.Carparter p = parts.get(position);
                    p.setNumber(String.valueOf(MAX_COUNT));
                } else if (Integer.valueOf(editable.toString()) < 1) {
                    holder.etCount.setText("1");
                    holder.etCount.setSelection(1);

                    PublishDRequest.Carparter p = parts.get(position);
                    p.setNumber("1");
                } else {
                    PublishDRequest.Carparter p = parts.get(position);
                    p.setNumber(editable.toString());
                }
            }
        });

        holder.etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Log.d("", "setOnFocusChangeListener执行了");
                if(!hasFocus){
                    // Only focus loss matters here. A pending flag from a confirmed delete is
                    // cleared, and nothing is written for this row.
                    if (suppressFocusUpdate){
                        suppressFocusUpdate = false;
                        return;
                    }
                    // A field left empty is stored as 1, and the list is redrawn so that the field
                    // shows it.
                    if(StringUtils.isEmpty(holder.etCount.getText().toString())) {
                        PublishDRequest.Carparter p = parts.get(position);
                        p.setNumber("1");
                        notifyDataSetChanged();
                    }
                    else{
                        if(parts != null && parts.size() > 0){
                            parts.get(position).setNumber(holder.etCount.getText().toString());
                        }
                    }
                }
            }
        });

        return view;
    }

    private String decrementCount(int position) {
        // A count of "1" stays "1", so the minus button cannot take it lower; "5" gives "4".
        if (parts.get(position).getNumber().equals("1")) {
            return "1";
        }

        int _count = Integer.valueOf(parts.get(position).getNumber());
        String count = String.valueOf(_count - 1);
        return count;
    }

    private String incrementCount(int position) {
        int _count = Integer.valueOf(parts.get(position).getNumber());
        String count = String.valueOf(_count + 1);
        // At the ceiling the count is kept: 998 becomes 999, while 999 stays 999.
        if (_count + 1 > MAX_COUNT) {
            count = String.valueOf(_count);
        }
        return count;
    }

    public void setParts(ArrayList<PublishDRequest.Carparter> parts) {
        this.parts = parts;
        notifyDataSetChanged();
    }

    class ViewHolder {
        @BindView(R.id.tv_parts_name)
        TextView tvPartsName;
        @BindView(R.id.iv_delete_icon)
        ImageView ivDeleteIcon;
        @BindView(R.id.iv_add_icon)
        ImageView ivAddIcon;
        @BindView(R.id.tv_delete)
        ImageView tvDelete;

        @BindView(R.id.tv_position)
        TextView tvPosition;

        @BindView(R.id.et_count)
        EditText etCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
