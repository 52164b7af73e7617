/*
 * Shows one or more images, given as URL strings in the launching intent, full screen with a page
 * counter. initData reads the start index and the URL array. setupPages then either shows a single
 * image directly in touchImageView or builds one ViewPager page per URL. Pages are inflated up
 * front, but images load only when a page becomes current, first for the start index and then on
 * each selection, all sharing one loading bar.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.widget.TouchImageView;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class PreViewActivity extends BaseFragmentActivity {
	/**
	 * EXTRA_INDEX carries the zero-based page to open, and EXTRA_IMG_URL carries the String array
	 * of image URLs.
	 */
	public static final String EXTRA_INDEX = "index";
	public static final String EXTRA_IMG_URL = "img_url";
	@BindView(R.id.viewpager_preview)
	ViewPager viewPager;
	@BindView(R.id.tv_preview_status)
	TextView preview_status;
	@BindView(R.id.img_touch)
	TouchImageView touchImageView;
	@BindView(R.id.back_iv)
	ImageView backIv;
	@BindView(R.id.title_tv)
	TextView titleTv;
	@BindView(R.id.loading_progress)
	ProgressBar loadingBar;
	/**
	 * Filled by initData and read by setupPages and the page listener, so initData must run before
	 * setupPages.
	 */
	private int currentIndex;
	private String[] imageUrls;
	int imageCount = 0;
	private List<View> pageViews = null;

	@Override
	protected void initLayout(Bundle paramBundle) {
		setContentView(R.layout.activity_preview);

	}

	@OnClick(R.id.back_iv)
	public void back(View view) {
		finish();
	}

	@Override
	protected void initData() {
		backIv.setVisibility(View.VISIBLE);
		titleTv.setText("同城汽配");
		Intent intent = this.getIntent();
		// If the URL extra is absent, imageUrls stays null and setupPages only logs.
		if (intent != null) {
			currentIndex = intent.getIntExtra(EXTRA_INDEX, 0);
			imageUrls = intent.getStringArrayExtra(EXTRA_IMG_URL);
			Logger.d("图片获取成功");
		} else {
			Logger.d("图片资源获取失败");
		}
	}

	@Override
	protected void initListeners() {
	}

	@Override
	protected void setupPages() {
		LayoutInflater inflater = LayoutInflater.from(this.context);
		List<TouchImageView> touchImageViews = new ArrayList<TouchImageView>();
		pageViews = new ArrayList<View>();

		if (imageUrls != null) {
			imageCount = imageUrls.length;
			if (imageCount == 1) {
				// a single image is shown without the pager
				viewPager.setVisibility(View.GONE);
				touchImageView.setVisibility(View.VISIBLE);
				Logger.i(imageUrls[0]);
				DisplayImageView.displayImage(context, imageUrls[0], touchImageView,
						loadingBar);
				// With one image, the counter reads 1/1.
				preview_status.setText(imageCount + "/" + imageCount);
			} else {
				viewPager.setVisibility(View.VISIBLE);
				touchImageView.setVisibility(View.GONE);
				// Each page view and its TouchImageView are added to two lists in the same order,
				// so index n in both lists is page n and URL n.
				for (int index = 0; index < imageCount; index++) {
					View view = inflater.inflate(
							R.layout.item_viewpager_preview, null, false);
					TouchImageView touchImageview = (TouchImageView) view
							.findViewById(R.id.item_preview_touch);

					pageViews.add(view);
					touchImageViews.add(touchImageview);
				}

				viewPager.setAdapter(new PreviewAdapter(pageViews));
				viewPager.setCurrentItem(currentIndex);
				// An empty array gives no pages, so no listener is attached. Otherwise the
				// listener's constructor loads the start image itself, because setCurrentItem ran
				// before any listener existed.
				if (imageCount > 0) {
					viewPager
							.setOnPageChangeListener(new PreViewPageChangeListener(
									touchImageViews, currentIndex));
				}
			}
		} else {
			Logger.d("img_url == 0");
		}
	}

	/**
	 * instantiateItem re-adds a prebuilt page and returns that same view as its key, and
	 * destroyItem only detaches it. A page swiped back in therefore keeps its view.
	 */
	private class PreviewAdapter extends PagerAdapter {
		private List<View> pageViews;

		public PreviewAdapter(List<View> pageViews) {
			this.pageViews = pageViews;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView(pageViews.get(position));
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(pageViews.get(position));
			return pageViews.get(position);
		}

		@Override
		public int getCount() {
			// A null or empty list gives 0 pages.
			if (pageViews != null && pageViews.size() != 0) {
				return pageViews.size();
			}
			return 0;
		}

	}

	/**
	 * Positions are zero-based, so for five images position 1 shows the counter text 2/5.
	 */
	private class PreViewPageChangeListener implements ViewPager.OnPageChangeListener {
		private List<TouchImageView> touchImageViews;

		public PreViewPageChangeListener(List<TouchImageView> touchImageviews,
										 int currentItem) {
			this.touchImageViews = touchImageviews;
			DisplayImageView.displayImage(context, imageUrls[currentItem], touchImageviews
					.get(currentItem), loadingBar);
			preview_status.setText((currentItem + 1) + "/" + imageCount);

		}

		@Override
		public void onPageScrollStateChanged(int state) {

		}

		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override
		public void onPageSelected(int position) {
			DisplayImageView.displayImage(context, imageUrls[position], touchImageViews
					.get(position), loadingBar);
			preview_status.setText((position + 1) + "/" + imageCount);
		}

	}

}
