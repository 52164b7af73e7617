/*
 * Shows a small popup with three options and reports the chosen one as a SelectTypeEvent on the
 * default EventBus. The constructor inflates the layout, binds the three text views and their
 * click handler through ButterKnife, then sizes the window; a tap posts the event with type 0, 1
 * or 2 and closes the popup.
 */
package com.bellavan.b2b.qifuyun_android.app.home.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.home.event.SelectTypeEvent;

import org.greenrobot.eventbus.EventBus;

public class SelectTypePopWindow extends PopupWindow {
    @BindView(R.id.product_tv)
    TextView productTv;
    @BindView(R.id.store_tv)
    TextView storeTv;
    @BindView(R.id.oem_tv)
    TextView oem_tv;
    private Context context;
    private View contentView;

    public SelectTypePopWindow(Context context) {
        super(context);
        this.context = context;
        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the popup's own size settings below, not layout params from
        // a parent, set its bounds.
        this.contentView = mLayoutInflater.inflate(R.layout.pop_select_type, null);
        setContentView(this.contentView);
        // Binding must come after inflation, since it looks up the option views inside contentView
        // and attaches onClick to them.
        ButterKnife.bind(this, this.contentView);
        configurePopup();
    }

    private void configurePopup() {
        // Width and height are raw pixel values, not density-scaled, so the popup's physical size
        // changes with screen density.
        setWidth(250);
        setHeight(300);
        // A background drawable is set together with outside-touchable so that touches outside the
        // popup close it.
        setBackgroundDrawable(new BitmapDrawable(null, ""));
        setOutsideTouchable(true);
    }

    @OnClick({R.id.oem_tv, R.id.product_tv, R.id.store_tv})
    public void onClick(View v) {
        SelectTypeEvent event;
        // Each option posts a new event carrying its index (product_tv 0, store_tv 1, oem_tv 2)
        // before dismissing, so subscribers get the choice even though the popup closes right
        // after.
        switch (v.getId()) {
            case R.id.product_tv:
                event = new SelectTypeEvent();
                event.setType(0);
                EventBus.getDefault().post(event);
                dismiss();
                return;
            case R.id.store_tv:
                event = new SelectTypeEvent();
                event.setType(1);
                EventBus.getDefault().post(event);
                dismiss();
                return;
            case R.id.oem_tv:
                event = new SelectTypeEvent();
                event.setType(2);
                EventBus.getDefault().post(event);
                dismiss();
                return;
            // Any other view id is ignored, with nothing posted and the popup left open.
            default:
                return;
        }
    }
}
