/*
 * Binds a CommentOrderActivity's views to its fields and sends clicks on three views to its
 * onClick, then undoes both in unbind. The constructor looks up each view by id in source through
 * the ButterKnife Finder, and a required view that is missing fails the binding. The three click
 * views are kept in this object so unbind can detach their listeners. The target reference is the
 * state both methods share, and unbind clears it last.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class CommentOrderActivity_ViewBinding<T extends CommentOrderActivity> implements Unbinder
{
  /**
   * Set by the constructor and nulled at the end of unbind, which is how a second unbind is
   * detected.
   */
  protected T target;
  
  /**
   * This field and the next two exist only so unbind can remove the listeners; the back icon and
   * city row have no field on the activity at all.
   */
  private View commitOrderView;
  
  private View backView;
  
  private View selectCityView;
  
  public CommentOrderActivity_ViewBinding(final T target, Finder finder, Object source)
  {
    this.target = target;
    target.tvTitle = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
    target.tvSelectCity = finder.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.mGoodsPrice = finder.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mGoodsPrice'", TextView.class);
    target.lvGooodsContent = finder.findRequiredViewAsType(source, R.id.lv_gooods_content, "field 'lvGooodsContent'", ListView.class);
    target.mCompanyName = finder.findRequiredViewAsType(source, R.id.et_company_name_title, "field 'mCompanyName'", EditText.class);
    target.mCompanyAddress = finder.findRequiredViewAsType(source, R.id.tv_company_address, "field 'mCompanyAddress'", EditText.class);
    target.mCompanyPhoto = finder.findRequiredViewAsType(source, R.id.tv_company_photo, "field 'mCompanyPhoto'", EditText.class);
    // The order button is both a field and a click target, so it is found once as a View, cast for
    // the field, and the same View is kept for unbind.
    View view = finder.findRequiredView(source, R.id.btn_comment_order, "field 'mCommitOrderTv' and method 'onClick'");
    target.mCommitOrderTv = finder.castView(view, R.id.btn_comment_order, "field 'mCommitOrderTv'", TextView.class);
    commitOrderView = view;
    // All three listeners pass the clicked view to the same onClick, so that method must tell the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    target.mGoodsPrice1 = finder.findRequiredViewAsType(source, R.id.tv_goods_price1, "field 'mGoodsPrice1'", TextView.class);
    target.mNameAndPhoneTv = finder.findRequiredViewAsType(source, R.id.tv_name_and_phone, "field 'mNameAndPhoneTv'", TextView.class);
    target.mAddressTv = finder.findRequiredViewAsType(source, R.id.tv_address, "field 'mAddressTv'", TextView.class);
    target.mGoEditAddressIv = finder.findRequiredViewAsType(source, R.id.iv_go_edit_address, "field 'mGoEditAddressIv'", ImageView.class);
    target.mGoEditAddressRl = finder.findRequiredViewAsType(source, R.id.rl_go_edit_address, "field 'mGoEditAddressRl'", RelativeLayout.class);
    target.mAmountTv = finder.findRequiredViewAsType(source, R.id.tv_amount, "field 'mAmountTv'", TextView.class);
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_select_city, "method 'onClick'");
    selectCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    T target = this.target;
    // Checked before anything is touched, so a repeated unbind fails here instead of on a null
    // view below.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.tvTitle = null;
    target.tvSelectCity = null;
    target.mGoodsPrice = null;
    target.lvGooodsContent = null;
    target.mCompanyName = null;
    target.mCompanyAddress = null;
    target.mCompanyPhoto = null;
    target.mCommitOrderTv = null;
    target.mGoodsPrice1 = null;
    target.mNameAndPhoneTv = null;
    target.mAddressTv = null;
    target.mGoEditAddressIv = null;
    target.mGoEditAddressRl = null;
    target.mAmountTv = null;
    // The activity fields are already null at this point, so detaching needs the View references
    // kept by the constructor.
    commitOrderView.setOnClickListener(null);
    commitOrderView = null;
    backView.setOnClickListener(null);
    backView = null;
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    this.target = null;
  }
}
