/*
 * Binds MyFragment's views and click handlers from a layout source, and later undoes the binding.
 * The constructor looks up each id through the Finder, stores typed views into the target's
 * fields, and attaches a DebouncingOnClickListener to the clickable ones. That listener forwards
 * to target.onClick, or to target.onSettings for the settings icon. Every view that gets a
 * listener is also kept in a private field here, because unbind needs those references to detach
 * the listeners. unbind must run at most once after construction: it clears the target's fields,
 * the listeners and this binding's own references, and a second call throws.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeLayout;

/**
 * T may be MyFragment or a subclass; the listeners call methods on the exact target passed to the
 * constructor, which they capture as a final parameter.
 */
public class MyFragment_ViewBinding<T extends MyFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as its sign that the bindings
   * were already cleared.
   */
  protected T target;

  /**
   * Each view field below holds one view that received a click listener, so that unbind can remove
   * it. Views bound only as fields, such as badge_layout_return or tv_user_name, get no entry here
   * because they have no listener to detach.
   */
  private View viewBadgeLayoutBuy;

  private View viewBadgeLayoutReceipt;

  private View viewBadgeLayoutComment;

  private View viewBadgeLayoutResponse;

  private View viewBadgeLayoutAlready;

  private View viewBadgeLayoutOrder;

  private View viewMyCollection;

  private View viewShoppingCar;

  private View viewUserData;

  private View viewSettings;

  private View viewSeeAllOrder;

  private View viewImgGoto;

  private View viewCustomerService;

  private View viewMyAccount;

  private View viewMyService;

  private View viewHelps;

  private View viewBusinessRecord;

  private View viewSearchCarCode;

  private View viewBadgeLayoutAs;

  private View viewBadgeLayoutMyAs;

  private View viewBadgeLayoutPayBack;

  /**
   * Every lookup is required: if an id is absent from source, the Finder raises an error whose
   * message includes the description string. A layout lacking any of these ids therefore fails
   * here instead of leaving a null field. The steps run in a fixed order, so the first absent id
   * in that order is the one reported.
   */
  public MyFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both, so a
    // failed lookup reports every binding that depended on it.
    view = finder.findRequiredView(source, R.id.badge_layout_buy, "field 'badgeLayout' and method 'onClick'");
    // castView checks the found view against BadgeLayout and fails with the field's description on
    // a mismatch, before the field is assigned.
    target.badgeLayout = finder.castView(view, R.id.badge_layout_buy, "field 'badgeLayout'", BadgeLayout.class);
    viewBadgeLayoutBuy = view;
    // All badge and row listeners pass the clicked View to the same target.onClick, so MyFragment
    // must tell the sources apart itself, for example by the view's id. The debouncing base class
    // drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_receipt, "field 'badgeLayoutReceipt' and method 'onClick'");
    target.badgeLayoutReceipt = finder.castView(view, R.id.badge_layout_receipt, "field 'badgeLayoutReceipt'", BadgeLayout.class);
    viewBadgeLayoutReceipt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_comment, "field 'badgeLayoutComment' and method 'onClick'");
    target.badgeLayoutComment = finder.castView(view, R.id.badge_layout_comment, "field 'badgeLayoutComment'", BadgeLayout.class);
    viewBadgeLayoutComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // badge_layout_return is only assigned to a field and gets no listener, so unbind nulls the
    // field but has no view of it to detach.
    target.badgeLayoutReturn = finder.findRequiredViewAsType(source, R.id.badge_layout_return, "field 'badgeLayoutReturn'", BadgeLayout.class);
    view = finder.findRequiredView(source, R.id.badge_layout_response, "field 'badgeLayoutResponse' and method 'onClick'");
    target.badgeLayoutResponse = finder.castView(view, R.id.badge_layout_response, "field 'badgeLayoutResponse'", BadgeLayout.class);
    viewBadgeLayoutResponse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_already, "field 'badgeLayoutAlready' and method 'onClick'");
    target.badgeLayoutAlready = finder.castView(view, R.id.badge_layout_already, "field 'badgeLayoutAlready'", BadgeLayout.class);
    viewBadgeLayoutAlready = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_order, "field 'badgeLayoutOrder' and method 'onClick'");
    target.badgeLayoutOrder = finder.castView(view, R.id.badge_layout_order, "field 'badgeLayoutOrder'", BadgeLayout.class);
    viewBadgeLayoutOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_collection, "field 'rlCollecion' and method 'onClick'");
    target.rlCollecion = finder.castView(view, R.id.rl_my_collection, "field 'rlCollecion'", RelativeLayout.class);
    viewMyCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_shopping_car, "field 'rlShopingCar' and method 'onClick'");
    target.rlShopingCar = finder.castView(view, R.id.rl_shopping_car, "field 'rlShopingCar'", RelativeLayout.class);
    viewShoppingCar = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two line images are likewise field-only, found and cast in a single call.
    target.lineCar = finder.findRequiredViewAsType(source, R.id.line_shop_car, "field 'lineCar'", ImageView.class);
    target.lineCollection = finder.findRequiredViewAsType(source, R.id.line_collection, "field 'lineCollection'", ImageView.class);
    view = finder.findRequiredView(source, R.id.iv_user_data, "field 'iv_user_data' and method 'onClick'");
    target.iv_user_data = finder.castView(view, R.id.iv_user_data, "field 'iv_user_data'", ImageView.class);
    viewUserData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    // The settings icon has no field on the target; only its click is wired, and it goes to
    // onSettings instead of onClick.
    view = finder.findRequiredView(source, R.id.iv_settings, "method 'onSettings'");
    viewSettings = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSettings(v);
      }
    });
    // From here on each view is bound for clicks only: the target keeps no field for it, and the
    // private field here is the only reference this binding keeps for unbind.
    view = finder.findRequiredView(source, R.id.tv_see_all_order, "method 'onClick'");
    viewSeeAllOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.img_goto, "method 'onClick'");
    viewImgGoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_customer_service, "method 'onClick'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_my_account, "method 'onClick'");
    viewMyAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.my_service, "method 'onClick'");
    viewMyService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_helps, "method 'onClick'");
    viewHelps = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_business_record, "method 'onClick'");
    viewBusinessRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_car_code, "method 'onClick'");
    viewSearchCarCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_as, "method 'onClick'");
    viewBadgeLayoutAs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_my_as, "method 'onClick'");
    viewBadgeLayoutMyAs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.badge_layout_pay_back, "method 'onClick'");
    viewBadgeLayoutPayBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases everything the constructor set up, and relies on the constructor having filled every
   * private view field.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null, because the last step below clears it, and throws instead
    // of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's view fields lets the fragment outlive its view hierarchy without still
    // holding on to those views.
    target.badgeLayout = null;
    target.badgeLayoutReceipt = null;
    target.badgeLayoutComment = null;
    target.badgeLayoutReturn = null;
    target.badgeLayoutResponse = null;
    target.badgeLayoutAlready = null;
    target.badgeLayoutOrder = null;
    target.rlCollecion = null;
    target.rlShopingCar = null;
    target.lineCar = null;
    target.lineCollection = null;
    target.iv_user_data = null;
    target.tvUserName = null;

    // Each listener is an anonymous class holding the target, so removing it drops the view's
    // reference back to the fragment. The binding's own field is then nulled so this binding holds
    // no views either.
    viewBadgeLayoutBuy.setOnClickListener(null);
    viewBadgeLayoutBuy = null;
    viewBadgeLayoutReceipt.setOnClickListener(null);
    viewBadgeLayoutReceipt = null;
    viewBadgeLayoutComment.setOnClickListener(null);
    viewBadgeLayoutComment = null;
    viewBadgeLayoutResponse.setOnClickListener(null);
    viewBadgeLayoutResponse = null;
    viewBadgeLayoutAlready.setOnClickListener(null);
    viewBadgeLayoutAlready = null;
    viewBadgeLayoutOrder.setOnClickListener(null);
    viewBadgeLayoutOrder = null;
    viewMyCollection.setOnClickListener(null);
    viewMyCollection = null;
    viewShoppingCar.setOnClickListener(null);
    viewShoppingCar = null;
    viewUserData.setOnClickListener(null);
    viewUserData = null;
    viewSettings.setOnClickListener(null);
    viewSettings = null;
    viewSeeAllOrder.setOnClickListener(null);
    viewSeeAllOrder = null;
    viewImgGoto.setOnClickListener(null);
    viewImgGoto = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
    viewMyAccount.setOnClickListener(null);
    viewMyAccount = null;
    viewMyService.setOnClickListener(null);
    viewMyService = null;
    viewHelps.setOnClickListener(null);
    viewHelps = null;
    viewBusinessRecord.setOnClickListener(null);
    viewBusinessRecord = null;
    viewSearchCarCode.setOnClickListener(null);
    viewSearchCarCode = null;
    viewBadgeLayoutAs.setOnClickListener(null);
    viewBadgeLayoutAs = null;
    viewBadgeLayoutMyAs.setOnClickListener(null);
    viewBadgeLayoutMyAs = null;
    viewBadgeLayoutPayBack.setOnClickListener(null);
    viewBadgeLayoutPayBack = null;

    // Cleared last, so any later unbind call hits the already-cleared check at the top.
    this.target = null;
  }
}
