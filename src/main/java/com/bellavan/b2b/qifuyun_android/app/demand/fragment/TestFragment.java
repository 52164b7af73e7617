/*
 * Minimal fragment that only supplies its layout to BaseSupportFragment; its view setup, data
 * loading and resume add no behaviour of their own.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.fragment;

import android.os.Bundle;
import android.view.View;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;

public class TestFragment extends BaseSupportFragment {
	@Override
	protected int getLayoutId() {
		return R.layout.fragment_test;
	}

	@Override
	protected void initView(View rootView) {
	}

	@Override
	protected void initData(Bundle savedInstanceState) {

	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
