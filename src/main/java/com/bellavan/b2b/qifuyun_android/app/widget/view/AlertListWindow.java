/*
 * Shows a list of strings in a focusable, wrap-content popup and reports which row was tapped. The
 * constructor sets up the window, inflates the list layout and connects a BaseContentWindowAdapter
 * to the ListView. setItems fills that adapter. onItemClick passes the row index to the registered
 * OnItemContentClickListener and then dismisses the popup. Set a listener before showing the
 * popup, because with no listener a click only closes the window.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BaseContentWindowAdapter;

import java.util.List;

/**
 * Title: AlertListWindow
 * Description:
 * 下拉列表弹框
 */
public class AlertListWindow extends PopupWindow implements AdapterView.OnItemClickListener {

    private Context context;
    private ListView listView;
    private BaseContentWindowAdapter adapter;

    public AlertListWindow(Context context) {
        this(context, null);
    }

    public AlertListWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The window flags are applied first, and the content view and adapter are connected
        // afterwards.
        initWindow();
        LayoutInflater inflater = LayoutInflater.from(context);
        View root = inflater.inflate(R.layout.layout_alert_list_window, null, false);
        listView = (ListView) root.findViewById(R.id.lv_alert_select);
        setContentView(root);
        //init data
        adapter = new BaseContentWindowAdapter(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
    }

    private void initWindow() {
        setWidth(ListPopupWindow.WRAP_CONTENT);
        setHeight(ListPopupWindow.WRAP_CONTENT);
        setWindowLayoutMode(ListPopupWindow.WRAP_CONTENT,ListPopupWindow.WRAP_CONTENT);

        // A background drawable is set before the outside-touch and focus flags, because older
        // platforms need a non-null PopupWindow background for outside taps to dismiss it.
        setBackgroundDrawable(new BitmapDrawable(null,""));

        setAnimationStyle(android.R.style.Animation_Dialog);
        setOutsideTouchable(true);
        setFocusable(true);
    }

    /**
     * A null or empty list is ignored, so the adapter keeps the items it already had. Any
     * non-empty list, even one with a single element, is passed on to the adapter.
     */
    public void setItems(List<String> list){
        if(list==null || list.size()==0){
            return;
        }

        adapter.setItems(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position is the adapter row index, passed on unchanged. The popup is dismissed
        // whether or not a listener is registered.
        if(listener!=null){
            listener.onContentClick(position);
        }
        dismiss();
    }

    //=======================================================
    private OnItemContentClickListener listener;

    public OnItemContentClickListener getItemClickListener(){
        return listener;
    }

    public void setItemClickListener(OnItemContentClickListener listener){
        this.listener=listener;
    }


    /**
     * 点击item事件
     */
    public interface OnItemContentClickListener{
        void onContentClick(int position);
    }

}
