/*
 * Fills each view field of AlertMessageDialog by looking up its id in the bound source, and nulls
 * the fields again on unbind. The constructor runs when ButterKnife.bind is called from the
 * dialog's onCreate. The findRequiredView lookups fail when an id is missing or its view is of
 * another type, so the layout and the field types must stay in step. unbind works only once: it
 * clears target, and a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class AlertMessageDialog_ViewBinding<T extends AlertMessageDialog> implements Unbinder {
  /**
   * This field becomes null after unbind, and the check in unbind depends on that.
   */
  protected T target;

  public AlertMessageDialog_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;
    target.editAlertTitle = finder.findRequiredViewAsType(source, R.id.edit_alert_title, "field 'editAlertTitle'", TextView.class);
    target.editAlertMsg = finder.findRequiredViewAsType(source, R.id.edit_alert_msg, "field 'editAlertMsg'", EditText.class);
    target.llAlertEdit = finder.findRequiredViewAsType(source, R.id.ll_alert_edit, "field 'llAlertEdit'", LinearLayout.class);
    target.tvAlertMsg = finder.findRequiredViewAsType(source, R.id.tv_alert_msg, "field 'tvAlertMsg'", TextView.class);
    target.rlAlertMsg = finder.findRequiredViewAsType(source, R.id.rl_alert_msg, "field 'rlAlertMsg'", RelativeLayout.class);
    target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvNext = finder.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
    target.rlMessage = finder.findRequiredViewAsType(source, R.id.rl_message, "field 'rlMessage'", RelativeLayout.class);
    target.lvAlertMsg = finder.findRequiredViewAsType(source, R.id.lv_alert_msg, "field 'lvAlertMsg'", RecyclerView.class);
    target.rlMessageList = finder.findRequiredViewAsType(source, R.id.rl_message_list, "field 'rlMessageList'", LinearLayout.class);
    target.tvSelectTitle = finder.findRequiredViewAsType(source, R.id.tv_select_title, "field 'tvSelectTitle'", TextView.class);
    // viewVertical is declared as a plain View, so this lookup needs no type.
    target.viewVertical = finder.findRequiredView(source, R.id.view_vertical, "field 'viewVertical'");
    target.llCancelNext = finder.findRequiredViewAsType(source, R.id.ll_cancel_next, "field 'llCancelNext'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editAlertTitle = null;
    target.editAlertMsg = null;
    target.llAlertEdit = null;
    target.tvAlertMsg = null;
    target.rlAlertMsg = null;
    target.tvCancel = null;
    target.tvNext = null;
    target.rlMessage = null;
    target.lvAlertMsg = null;
    target.rlMessageList = null;
    target.tvSelectTitle = null;
    target.viewVertical = null;
    target.llCancelNext = null;

    // Dropping the dialog reference marks the bindings as cleared.
    this.target = null;
  }
}
