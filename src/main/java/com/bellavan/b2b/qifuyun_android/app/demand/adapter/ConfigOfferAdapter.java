/*
 * Lists offer time limits as check boxes that behave as a single choice, with the selection stored
 * in each OfferTimeEntity's check flag rather than in the views. getView draws each box from its
 * entity. Checking any box clears every flag, sets the tapped one and redraws all rows, so
 * getOfferTimes gives the caller the list with the chosen entry marked.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferTimeEntity;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;

import java.util.List;

/**
 * 设置报价时限
 */
public class ConfigOfferAdapter extends BaseAdapter {
    private List<OfferTimeEntity> offerTimes ;
    public ConfigOfferAdapter(List<OfferTimeEntity> offerTimes){
        this.offerTimes = offerTimes;
    }

    public List<OfferTimeEntity> getOfferTimes() {
        return offerTimes;
    }
    @Override
    public int getCount() {
        return ListUtils.size(offerTimes);
    }

    @Override
    public Object getItem(int position) {
        return offerTimes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if(convertView==null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_config_offer,parent,false);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();
        OfferTimeEntity offerTimeEntity = offerTimes.get(position);
        holder.checkOfferTime.setText(offerTimeEntity.getTime());
        // The listener is removed before setChecked so that restoring a recycled box's state does
        // not fire the listener left over from the row it showed before, which would change flags
        // at the wrong position.
        holder.checkOfferTime.setOnCheckedChangeListener(null);
        if(offerTimeEntity.isCheck()){
            holder.checkOfferTime.setChecked(true);
        }else {
            holder.checkOfferTime.setChecked(false);
        }
        holder.checkOfferTime.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecking changes no flag, yet notifyDataSetChanged still redraws from the
                // data; for example, unticking the selected box at position 2 leaves its flag
                // true, so it is shown ticked again.
                if(isChecked){
                    for (OfferTimeEntity offerTimeEntity : offerTimes){
                        offerTimeEntity.setCheck(false);
                    }
                    OfferTimeEntity offerTimeEntity = offerTimes.get(position);
                    offerTimeEntity.setCheck(true);
                }
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.check_offer_time)
        CheckBox checkOfferTime;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
