/*
 * Shows a screen built from activity_edit_address whose only work is setting the bound title text
 * in initView; it loads no data and adds no listeners.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseActivity;

public class EditAddressActivity
  extends BaseActivity
{
  @BindView(R.id.title_tv)
  TextView mTitleTv;
  
  @Override
  protected void initData() {}
  
  @Override
  protected void initLayout(Bundle savedInstanceState)
  {
    // The layout must contain title_tv, because the binding requires that view.
    setContentView(R.layout.activity_edit_address);
  }
  
  @Override
  protected void initListener() {}
  
  @Override
  protected void initView()
  {
    mTitleTv.setText("编辑收货地址");
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }
}
