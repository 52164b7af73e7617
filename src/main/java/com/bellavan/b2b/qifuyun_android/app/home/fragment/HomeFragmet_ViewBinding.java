/*
 * Binds the home fragment's layout views into its fields and routes clicks on many of them to the
 * fragment's single onClick method, then undoes all of this on unbind. The constructor looks up
 * each view by id in source through the finder and stores it on the target. Views that get a click
 * handler are also kept in private fields here, so that unbind can detach their listeners. Every
 * listener forwards the tapped view to target.onClick. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.bellavan.b2b.qifuyun_android.app.home.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.loadmore.LoadMoreListViewContainer;
import com.bellavan.b2b.qifuyun_android.app.widget.sliderimage.SliderLayout;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class HomeFragmet_ViewBinding<T extends HomeFragmet> implements Unbinder {
  /**
   * The fragment being bound; unbind nulls it, which makes any later unbind call throw.
   */
  protected T target;

  /**
   * Each view given a click listener is kept here, including views with no field on the target, so
   * unbind can remove the listener.
   */
  private View selectCityView;
  private View searchView;
  private View fabuView;
  private View luntaiView;
  private View jiyouView;
  private View luntaikshangjiaView;
  private View youpinView;
  private View quancheView;
  private View yihaoView;
  private View yisunView;
  private View zhengcheView;
  private View allSellersView;
  private View imgQuickShopView;
  private View xuqiuliebiaoView;
  private View peijianshangchengView;
  private View searchTextView;
  private View msgsView;
  private View llHomeNeedView;
  private View llHomeAlreadyView;
  private View rlYibaojiaView;
  private View rlDaifahuoView;
  private View rlDaishouhuoView;

  /**
   * Each required lookup fails if the id is absent from source, so a layout missing any of these
   * ids cannot be bound at all; the description string names the field and method in that failure
   * message.
   */
  public HomeFragmet_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // Scratch slot for views that need both a field and a listener; each is then copied into its
    // own private field.
    View view;
    // Lookup and cast are separate steps so the same View can receive both the typed field and the
    // listener; castView fails if the view is not a LinearLayout.
    view = finder.findRequiredView(source, R.id.select_city_ly, "field 'selectCityLy' and method 'onClick'");
    target.selectCityLy = finder.castView(view, R.id.select_city_ly, "field 'selectCityLy'", LinearLayout.class);
    selectCityView = view;
    // DebouncingOnClickListener ignores further clicks, across all such listeners, until a
    // re-enable that it posts to the view has run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The tapped view is passed through unchanged, so onClick has to tell these views apart
        // from the view it receives.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ly, "field 'searchLy' and method 'onClick'");
    target.searchLy = finder.castView(view, R.id.search_ly, "field 'searchLy'", LinearLayout.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fabu_ly, "field 'fabuLy' and method 'onClick'");
    // The cast follows the field's type, ImageView, not the id's name.
    target.fabuLy = finder.castView(view, R.id.fabu_ly, "field 'fabuLy'", ImageView.class);
    fabuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // From here, several views are stored as plain View fields, so no cast is checked for them.
    view = finder.findRequiredView(source, R.id.luntai_layout, "field 'luntaiLayout' and method 'onClick'");
    target.luntaiLayout = view;
    luntaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.jiyou_layout, "field 'jiyouLayout' and method 'onClick'");
    target.jiyouLayout = view;
    jiyouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Same pattern: the field, the private reference for unbind and the forwarding listener all
    // point to the one view.
    view = finder.findRequiredView(source, R.id.luntaikshangjia_layout, "field 'luntaikshangjiaLayout' and method 'onClick'");
    target.luntaikshangjiaLayout = view;
    luntaikshangjiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.youpin_layout, "field 'youpinLayout' and method 'onClick'");
    target.youpinLayout = view;
    youpinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.quanche_ly, "field 'quancheLy' and method 'onClick'");
    target.quancheLy = view;
    quancheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yihao_ly, "field 'yihaoLy' and method 'onClick'");
    target.yihaoLy = view;
    yihaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which looks up and casts in
    // one call; they need no private reference because unbind only nulls their field.
    target.mSliderLayout = finder.findRequiredViewAsType(source, R.id.slider, "field 'mSliderLayout'", SliderLayout.class);
    target.mCityName = finder.findRequiredViewAsType(source, R.id.tv_city_name, "field 'mCityName'", TextView.class);
    view = finder.findRequiredView(source, R.id.yisun, "field 'yisun' and method 'onClick'");
    target.yisun = view;
    yisunView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.zhengche, "field 'zhengche' and method 'onClick'");
    target.zhengche = view;
    zhengcheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Two plain View fields that get no listener.
    target.seller_home_middle = finder.findRequiredView(source, R.id.seller_home_middle, "field 'seller_home_middle'");
    target.gongyingshang_ly = finder.findRequiredView(source, R.id.gongyingshang_ly, "field 'gongyingshang_ly'");
    // Like the clickable views above, this one gets a field, a private reference and the shared
    // onClick listener.
    view = finder.findRequiredView(source, R.id.all_sellers_ly, "field 'all_sellers_ly' and method 'onClick'");
    target.all_sellers_ly = view;
    allSellersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain layouts, count TextViews and the BadgeView that follow get fields only; nothing
    // here sets their contents.
    target.quickly_buy_ly = finder.findRequiredView(source, R.id.quickly_buy_ly, "field 'quickly_buy_ly'");
    target.store_data_ly = finder.findRequiredView(source, R.id.store_data_ly, "field 'store_data_ly'");
    target.seller_shoudao = finder.findRequiredViewAsType(source, R.id.seller_shoudao, "field 'seller_shoudao'", TextView.class);
    target.seller_yixiangying = finder.findRequiredViewAsType(source, R.id.seller_yixiangying, "field 'seller_yixiangying'", TextView.class);
    target.seller_product_count = finder.findRequiredViewAsType(source, R.id.seller_product_count, "field 'seller_product_count'", TextView.class);
    target.msg_v = finder.findRequiredViewAsType(source, R.id.msg_v, "field 'msg_v'", BadgeView.class);
    target.tv_yibaojia_count = finder.findRequiredViewAsType(source, R.id.tv_yibaojia_count, "field 'tv_yibaojia_count'", TextView.class);
    target.tv_daifahuo_count = finder.findRequiredViewAsType(source, R.id.tv_daifahuo_count, "field 'tv_daifahuo_count'", TextView.class);
    target.tv_daishouhuo_count = finder.findRequiredViewAsType(source, R.id.tv_daishouhuo_count, "field 'tv_daishouhuo_count'", TextView.class);
    // Typed as ImageView and also clickable, so it takes the two-step lookup and cast.
    view = finder.findRequiredView(source, R.id.img_quick_shop, "field 'imgQuickShop' and method 'onClick'");
    target.imgQuickShop = finder.castView(view, R.id.img_quick_shop, "field 'imgQuickShop'", ImageView.class);
    imgQuickShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These bindings check the widget class at bind time, so a layout that holds a different
    // widget under one of these ids fails here instead of at first use.
    target.tvCarNum = finder.findRequiredViewAsType(source, R.id.tv_car_num, "field 'tvCarNum'", TextView.class);
    target.tvShopNum = finder.findRequiredViewAsType(source, R.id.tv_shop_num, "field 'tvShopNum'", TextView.class);
    target.tvOilNum = finder.findRequiredViewAsType(source, R.id.tv_oil_num, "field 'tvOilNum'", TextView.class);
    target.tvTyreNum = finder.findRequiredViewAsType(source, R.id.tv_tyre_num, "field 'tvTyreNum'", TextView.class);
    target.mFlRoot = finder.findRequiredViewAsType(source, R.id.fl_root, "field 'mFlRoot'", FrameLayout.class);
    // The PtrClassicFrameLayout, the list and its LoadMoreListViewContainer are only bound here;
    // their handlers are not set in this class.
    target.mPtrFrame = finder.findRequiredViewAsType(source, R.id.ptr_frame, "field 'mPtrFrame'", PtrClassicFrameLayout.class);
    target.mLvContent = finder.findRequiredViewAsType(source, R.id.listview, "field 'mLvContent'", ListView.class);
    target.loadmoreView = finder.findRequiredViewAsType(source, R.id.loadmoreView, "field 'loadmoreView'", LoadMoreListViewContainer.class);
    // From here on, views get a click listener but no target field: the description names only the
    // method, and the private field is the only reference to the view.
    view = finder.findRequiredView(source, R.id.xuqiuliebiao_ly, "method 'onClick'");
    xuqiuliebiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.peijianshangcheng_ly, "method 'onClick'");
    peijianshangchengView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.search_text, "method 'onClick'");
    searchTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Like the other listener-only views, this one can be told apart in onClick only by the view
    // it passes.
    view = finder.findRequiredView(source, R.id.msgs_ly, "method 'onClick'");
    msgsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_need, "method 'onClick'");
    llHomeNeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_home_already, "method 'onClick'");
    llHomeAlreadyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The three rl_ rows forward to onClick like the rest; their count TextViews were bound
    // earlier as fields only.
    view = finder.findRequiredView(source, R.id.rl_yibaojia, "method 'onClick'");
    rlYibaojiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_daifahuo, "method 'onClick'");
    rlDaifahuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_daishouhuo, "method 'onClick'");
    rlDaishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears every target field so the fragment no longer holds the views, then detaches each
   * listener and drops the kept references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // Because target is nulled at the end, this check is the guard against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Fields of both kinds are nulled here; for views without a listener, this is all the cleanup
    // they get.
    target.selectCityLy = null;
    target.searchLy = null;
    target.fabuLy = null;
    target.luntaiLayout = null;
    target.jiyouLayout = null;
    target.luntaikshangjiaLayout = null;
    target.youpinLayout = null;
    target.quancheLy = null;
    target.yihaoLy = null;
    target.mSliderLayout = null;
    target.mCityName = null;
    target.yisun = null;
    target.zhengche = null;
    target.seller_home_middle = null;
    target.gongyingshang_ly = null;
    target.all_sellers_ly = null;
    target.quickly_buy_ly = null;
    target.store_data_ly = null;
    target.seller_shoudao = null;
    target.seller_yixiangying = null;
    target.seller_product_count = null;
    target.msg_v = null;
    target.tv_yibaojia_count = null;
    target.tv_daifahuo_count = null;
    target.tv_daishouhuo_count = null;
    target.imgQuickShop = null;
    target.tvCarNum = null;
    target.tvShopNum = null;
    target.tvOilNum = null;
    target.tvTyreNum = null;
    target.mFlRoot = null;
    target.mPtrFrame = null;
    target.mLvContent = null;
    target.loadmoreView = null;

    // Each listener captures target, so setting it to null on the view stops the view from holding
    // the fragment; the kept reference is then dropped.
    selectCityView.setOnClickListener(null);
    selectCityView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    fabuView.setOnClickListener(null);
    fabuView = null;
    luntaiView.setOnClickListener(null);
    luntaiView = null;
    jiyouView.setOnClickListener(null);
    jiyouView = null;
    luntaikshangjiaView.setOnClickListener(null);
    luntaikshangjiaView = null;
    youpinView.setOnClickListener(null);
    youpinView = null;
    quancheView.setOnClickListener(null);
    quancheView = null;
    yihaoView.setOnClickListener(null);
    yihaoView = null;
    yisunView.setOnClickListener(null);
    yisunView = null;
    zhengcheView.setOnClickListener(null);
    zhengcheView = null;
    allSellersView.setOnClickListener(null);
    allSellersView = null;
    imgQuickShopView.setOnClickListener(null);
    imgQuickShopView = null;
    // Listener-only views are cleared the same way; they have no target field to null above.
    xuqiuliebiaoView.setOnClickListener(null);
    xuqiuliebiaoView = null;
    peijianshangchengView.setOnClickListener(null);
    peijianshangchengView = null;
    searchTextView.setOnClickListener(null);
    searchTextView = null;
    msgsView.setOnClickListener(null);
    msgsView = null;
    llHomeNeedView.setOnClickListener(null);
    llHomeNeedView = null;
    llHomeAlreadyView.setOnClickListener(null);
    llHomeAlreadyView = null;
    rlYibaojiaView.setOnClickListener(null);
    rlYibaojiaView = null;
    rlDaifahuoView.setOnClickListener(null);
    rlDaifahuoView = null;
    rlDaishouhuoView.setOnClickListener(null);
    rlDaishouhuoView = null;

    // Set last, so a repeated unbind hits the guard above instead of calling setOnClickListener on
    // private fields that are already null.
    this.target = null;
  }
}
