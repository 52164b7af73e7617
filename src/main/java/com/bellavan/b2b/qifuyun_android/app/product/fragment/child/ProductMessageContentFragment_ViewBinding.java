/*
 * Binds the two tab labels of a ProductMessageContentFragment and routes their clicks to its
 * onClick. The constructor finds each required view, casts it to TextView into the target field,
 * keeps the view in a field of its own and attaches a listener. unbind nulls the target fields,
 * removes both listeners and drops its references.
 */
package com.bellavan.b2b.qifuyun_android.app.product.fragment.child;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class ProductMessageContentFragment_ViewBinding<T extends ProductMessageContentFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the listener after the target's fields are cleared.
   */
  private View goodsDetailsView;

  private View afterServiceView;

  public ProductMessageContentFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_goods_details, "field 'tvGoodsDetails' and method 'onClick'");
    target.tvGoodsDetails = finder.castView(view, R.id.tv_goods_details, "field 'tvGoodsDetails'", TextView.class);
    goodsDetailsView = view;
    // DebouncingOnClickListener ignores clicks that arrive before its re-enable runs on the main
    // thread, so a fast double tap triggers onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_after_service, "field 'tvAfterService' and method 'onClick'");
    target.tvAfterService = finder.castView(view, R.id.tv_after_service, "field 'tvAfterService'", TextView.class);
    afterServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvGoodsDetails = null;
    target.tvAfterService = null;

    goodsDetailsView.setOnClickListener(null);
    goodsDetailsView = null;
    afterServiceView.setOnClickListener(null);
    afterServiceView = null;

    this.target = null;
  }
}
