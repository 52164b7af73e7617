/*
 * Footer view that shows a loading, error or end-of-data indicator below a load-more list or grid.
 * Each load-more callback sets one state field through setState. setState hides the other
 * indicators, then inflates the indicator for the new state from a ViewStub in the footer layout
 * and keeps it for later switches.
 */
package com.bellavan.b2b.qifuyun_android.app.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.ProgressWheel;
import com.orhanobut.logger.Logger;

public class LoadMoreGridViewFooterView extends RelativeLayout implements LoadMoreUIHandler {
	private static final int STATE_IDLE = 1;
	private static final int STATE_THE_END = 2;
	private static final int STATE_LOADING = 3;
	private static final int STATE_ERROR = 4;
	/**
	 * Because the field starts at STATE_IDLE, a first setState(STATE_IDLE, ...) returns at once.
	 */
	protected int state = STATE_IDLE;

	private View endView;
	private View errorView;
	private View loadingView;
	private ProgressWheel progressWheel;
	private Context context;

	public LoadMoreGridViewFooterView(Context context) {
		this(context, null);
	}

	public LoadMoreGridViewFooterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initView();
	}

	private void initView() {
		inflate(context, R.layout.layout_loading_footer, this);
	}

	@Override
	public void onLoading(LoadMoreContainer container) {
		Logger.d("onLoading: ");
		setState(STATE_LOADING, true);
	}

	@Override
	public void onLoadFinish(LoadMoreContainer container, boolean empty, boolean hasMore) {
		Logger.d("onLoadFinish: ");
		// The empty flag is ignored: hasMore false shows the end indicator, and true goes back to
		// idle with nothing shown.
		setState(hasMore ? STATE_IDLE : STATE_THE_END, true);
	}

	@Override
	public void onWaitToLoadMore(LoadMoreContainer container) {
		// Only logs, so the footer keeps its current state.
		Logger.d("onWaitToLoadMore: ");
	}

	@Override
	public void onLoadError(LoadMoreContainer container, int errorCode, String errorMessage) {
		Logger.d("onLoadError: ");
		setState(STATE_ERROR, true);
	}

	/**
	 * Set footer state
	 *
	 * @param state     one of STATE_IDLE, STATE_THE_END, STATE_LOADING, STATE_ERROR
	 * @param aniamted true to show the view of the new state, false to hide it
	 */
	public void setState(int state, boolean aniamted) {
		// If the state is unchanged, nothing is redone, for example on two onLoading calls in a
		// row.
		if (this.state == state) return;
		this.state = state;
		switch (state) {
			case STATE_LOADING:
				setOnClickListener(null);
				if (endView != null) endView.setVisibility(GONE);
				if (errorView != null) errorView.setVisibility(GONE);
				if (loadingView == null) {
					// A ViewStub inflates only once and then leaves the hierarchy, so the stub is
					// looked up only while the cached view is still null.
					ViewStub vs = (ViewStub) findViewById(R.id.vb_loading);
					loadingView = vs.inflate();
					progressWheel = (ProgressWheel) loadingView.findViewById(R.id.progress_loading);
				} else {
					loadingView.setVisibility(VISIBLE);
				}
				// The final visibility follows aniamted: setState(STATE_LOADING, false) inflates
				// the view but leaves it GONE. Every callback here passes true.
				loadingView.setVisibility(aniamted ? VISIBLE : GONE);
				progressWheel.setVisibility(VISIBLE);
				break;
			// This is the only state that keeps the current click listener.
			case STATE_ERROR:
				if (loadingView != null) loadingView.setVisibility(GONE);
				if (endView != null) endView.setVisibility(GONE);
				if (errorView == null) {
					ViewStub vs = (ViewStub) findViewById(R.id.vb_load_error);
					errorView = vs.inflate();
				} else {
					errorView.setVisibility(VISIBLE);
				}
				errorView.setVisibility(aniamted ? VISIBLE : GONE);
				break;
			case STATE_THE_END:
				setOnClickListener(null);
				if (loadingView != null) loadingView.setVisibility(GONE);
				if (errorView != null) errorView.setVisibility(GONE);
				if (endView == null) {
					ViewStub vs = (ViewStub) findViewById(R.id.vb_load_end);
					endView = vs.inflate();
				} else {
					endView.setVisibility(VISIBLE);
				}
				endView.setVisibility(aniamted ? VISIBLE : GONE);
				break;
			case STATE_IDLE:
				// Every indicator inflated so far is hidden. Indicators not yet inflated stay as
				// stubs.
				setOnClickListener(null);
				if (loadingView != null) loadingView.setVisibility(GONE);
				if (endView != null) endView.setVisibility(GONE);
				if (errorView != null) errorView.setVisibility(GONE);
				break;
			default:
				break;
		}
	}
}
