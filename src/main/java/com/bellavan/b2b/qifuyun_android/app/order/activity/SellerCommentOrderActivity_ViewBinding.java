/*
 * Connects the seller comment screen's views to its fields and click handlers, and undoes that
 * link on request. The constructor looks up each required view by id in source through the Finder,
 * casts it to the field's type and stores it in the target. It gives four views a debounced
 * listener that calls back into the target, and keeps its own reference to each so their listeners
 * can be removed later. unbind clears every target field, detaches those listeners and drops the
 * target, so it can run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.order.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.StarBar;

public class SellerCommentOrderActivity_ViewBinding<T extends SellerCommentOrderActivity> implements Unbinder {
  /**
   * Held from construction until unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Kept apart from the target's fields because unbind nulls those fields before it removes the
   * listeners, and would otherwise have no way to reach these views.
   */
  private View backView;

  private View imgSeeAllView;

  private View rlSeeAllView;

  private View submitView;

  public SellerCommentOrderActivity_ViewBinding(final T target, final Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string names the field and method so that ButterKnife's error for a missing
    // id in the layout says what the view was needed for.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'back'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // The debouncing listener drops a second tap that arrives before the first is handled, so a
    // quick double tap does not call back() twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back(p0);
      }
    });
    target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvOrder = finder.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    target.tvOrderTag = finder.findRequiredViewAsType(source, R.id.tv_order_tag, "field 'tvOrderTag'", TextView.class);
    target.tvCountPrice = finder.findRequiredViewAsType(source, R.id.tv_count_price, "field 'tvCountPrice'", TextView.class);
    target.tvOrderMarks = finder.findRequiredViewAsType(source, R.id.tv_order_marks, "field 'tvOrderMarks'", TextView.class);
    view = finder.findRequiredView(source, R.id.img_see_all, "field 'imgSeeAll' and method 'isShowOrderDetails'");
    target.imgSeeAll = finder.castView(view, R.id.img_see_all, "field 'imgSeeAll'", ImageView.class);
    imgSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowOrderDetails(p0);
      }
    });
    // Routed to the same handler as imgSeeAll, so tapping either the arrow image or the whole row
    // runs isShowOrderDetails.
    view = finder.findRequiredView(source, R.id.rl_see_all_comment, "field 'rl_see_all' and method 'isShowOrderDetails'");
    target.rl_see_all = finder.castView(view, R.id.rl_see_all_comment, "field 'rl_see_all'", RelativeLayout.class);
    rlSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.isShowOrderDetails(p0);
      }
    });
    target.ll_details = finder.findRequiredViewAsType(source, R.id.ll_details_comment, "field 'll_details'", LinearLayout.class);
    target.flTags = finder.findRequiredViewAsType(source, R.id.fl_tags, "field 'flTags'", FrameLayout.class);
    target.editContent = finder.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'submitComment'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // submitComment takes a Button rather than a View, so castParam checks the clicked view's
        // type first and names doClick and submitComment in the error if it does not match.
        target.submitComment(finder.<Button>castParam(p0, "doClick", 0, "submitComment", 0));
      }
    });
    target.tvOrderComment = finder.findRequiredViewAsType(source, R.id.tv_order_comment, "field 'tvOrderComment'", TextView.class);
    target.lvOrder = finder.findRequiredViewAsType(source, R.id.lv_order_list, "field 'lvOrder'", CustomListView.class);
    target.starMass = finder.findRequiredViewAsType(source, R.id.star_mass, "field 'starMass'", StarBar.class);
    target.starService = finder.findRequiredViewAsType(source, R.id.star_service, "field 'starService'", StarBar.class);
    target.starSpeed = finder.findRequiredViewAsType(source, R.id.star_speed, "field 'starSpeed'", StarBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of failing on the already cleared
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.backIv = null;
    target.titleTv = null;
    target.tvUserName = null;
    target.tvOrder = null;
    target.tvOrderTag = null;
    target.tvCountPrice = null;
    target.tvOrderMarks = null;
    target.imgSeeAll = null;
    target.rl_see_all = null;
    target.ll_details = null;
    target.flTags = null;
    target.editContent = null;
    target.btnSubmit = null;
    target.tvOrderComment = null;
    target.lvOrder = null;
    target.starMass = null;
    target.starService = null;
    target.starSpeed = null;

    // Removing the listeners also releases the anonymous listeners' hold on the target.
    backView.setOnClickListener(null);
    backView = null;
    imgSeeAllView.setOnClickListener(null);
    imgSeeAllView = null;
    rlSeeAllView.setOnClickListener(null);
    rlSeeAllView = null;
    submitView.setOnClickListener(null);
    submitView = null;

    this.target = null;
  }
}
