/*
 * Shows a full-screen popup for picking a car, first a brand and then one of that brand's series,
 * and reports the choice to a registered listener. The constructor inflates the layout, binds
 * views, builds the "all brands" header and wires listeners, in that order. show() loads brands
 * once; tapping a brand fills the shared brandInfo and loads its series into the second list;
 * tapping a series, or the header, calls the listener and closes the popup. Both requests cast the
 * context to ProductListActivity for lifecycle binding, so the dialog must be created with that
 * activity.
 */
package com.bellavan.b2b.qifuyun_android.app.product.dialog;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparatorCarBrand;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_car_b;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterSecound;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.CarBrandAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.CarBrandHeaderAdapter;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.CharacterParser;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class SelectCarDialog extends PopupWindow implements SideBar.OnTouchingLetterChangedListener {
    Context context;

    @BindView(R.id.lv_citys)
    ListView lvCitys;
    @BindView(R.id.lv_second_citys)
    ListView lvSecondCitys;

    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivErrorDataNull;
    /**
     * Created in init() but never attached to a list.
     */
    private CarBrandHeaderAdapter headerAdapter;

    private List<HotCarBrandResp.HotBean> hotBrands;
    /**
     * Header row of lvCitys holding the "all brands" text; every lvCitys position is shifted by
     * it.
     */
    private View headerView;

    @BindView(R.id.rl_error_status)
    RelativeLayout rlErrorStatus;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorBtn;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    private LoadingDialog loadingDialog;
    private CarBrandAdapter brandAdapter;
    /**
     * Brand rows in the same sorted order as brandAdapter, so a list position minus the header
     * count indexes this list directly.
     */
    private List<SelectCarBrandResp.BrandBean> brands;
    private BrandAdapterSecound seriesAdapter;
    private List<CarBean_b.FactoryBean.SeriesBean> series;
    private CharacterParser characterParser;
    private TextView allBrandText;
    /**
     * The one selection object for the popup's lifetime: a brand click overwrites its id and name,
     * a series click adds series fields, and the same instance is passed to the listener each
     * time.
     */
    private CarBrandInfo brandInfo;

    /**
     * Toggles the popup: a second call while showing closes it. Brands are requested only while
     * none are loaded, so reopening after a successful load reuses the list.
     */
    public void show(View anchor) {
        if (isShowing()) {
            dismiss();
        } else {
            showAsDropDown(anchor);
            showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0);
            if (brands == null || brands.size() <= 0) {
                loadBrands();
            }
        }
    }

    public void showLoading() {
        loadingDialog.showLoading();
    }

    public void hideLoading() {
        loadingDialog.dismissSafely();
    }

    private void initViews() {
        // Must run before any loadBrands or loadSeries call, since both show and hide this dialog.
        loadingDialog = new LoadingDialog(context, "加载中...");
        // The reload view starts hidden and is shown only by a failed or empty response.
        rlResetLoad.setVisibility(View.INVISIBLE);
        headerView = LayoutInflater.from(App.getContext()).inflate(R.layout
                .layout_brand_header_all, null, false);
        allBrandText = findView(headerView, R.id.tv_all_brand);


    }

    protected <T extends View> T findView(@NonNull View parent, @IdRes int id) {
        return ButterKnife.findById(parent, id);
    }

    private void bindListeners() {
        sidrbar.setOnTouchingLetterChangedListener(this);
        allBrandText.setOnClickListener(new View.OnClickListener() {
            // Reports the brand alone (isAll true); with no listener set, the tap does nothing and
            // the popup stays open.
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onSelected(brandInfo, true);
                    // Hides the series list so it is not left showing the previous brand's series
                    // next time.
                    lvSecondCitys.setVisibility(View.GONE);
                    dismiss();
                }
            }
        });
        lvCitys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandInfo.setBrandId(brands.get(position - lvCitys.getHeaderViewsCount())
                        .getBrandId());
                brandInfo.setBrandName(brands.get(position - lvCitys.getHeaderViewsCount())
                        .getBrandName());
                loadSeries(brands.get(position - lvCitys.getHeaderViewsCount()).getBrandId());
            }
        });
        lvSecondCitys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                brandInfo.setBrandInitial(series.get(position - lvSecondCitys.getHeaderViewsCount
                        ()).brandid);
                brandInfo.setBrandLogo(series.get(position - lvSecondCitys
                        .getHeaderViewsCount()).seriesname);
                if (selectListener != null) {
                    selectListener.onSelected(brandInfo, false);
                    dismiss();
                }
            }
        });

    }

    /**
     * Runs after initViews(), because it adds headerView, which initViews() creates. The header is
     * added before setBrands() sets an adapter, which ListView required on older platform
     * versions.
     */
    protected void init() {
        characterParser = CharacterParser.getInstance();
        brandInfo = new CarBrandInfo();
        // Lets the side bar show the touched letter in tvHite.
        sidrbar.setTextView(tvHite);
        hotBrands = new ArrayList<HotCarBrandResp.HotBean>();
        headerAdapter = new CarBrandHeaderAdapter(App.getContext(), R.layout
                .item_car_brand_header, hotBrands);
        lvCitys.addHeaderView(headerView);

    }

    /**
     * Jumps the brand list to the first brand whose section matches the touched letter. The
     * adapter position is offset by the header count: if "D" starts at adapter position 5 with one
     * header, the list selects row 6. A return of -1 means no brand has that letter, and the list
     * stays put.
     */
    @Override
    public void onTouchingLetterChanged(String letter) {
        if (brandAdapter != null) {
            int position = brandAdapter.getPositionForSection(letter.charAt(0));
            if (position != -1) {
                lvCitys.setSelection(position + lvCitys.getHeaderViewsCount());
            }
        }
    }

    /**
     * Shown whenever a brand or series request fails or returns no rows.
     */
    public void showResetView() {
        rlResetLoad.setVisibility(View.VISIBLE);
    }

    /**
     * Views are bound before initViews(), init() and bindListeners() touch them, and the listeners
     * are set up last because they use allBrandText, created in initViews().
     */
    public SelectCarDialog(Context context) {
        super(context);
        this.context = context;
        View contentView = LayoutInflater.from(this.context).inflate(R.layout
                .layout_select_car_dialog, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        // The non-null background drawable is what lets outside touches and the back key dismiss a
        // PopupWindow on older platform versions.
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());

        initViews();
        init();
        bindListeners();
    }

    /**
     * 请求车品牌
     */
    public void loadBrands() {
        showLoading();
        UserManager.getInstance().getToken();
        JsonObject param = new JsonObject();
        param.addProperty("type", "3");
        ApiManager.getApiService().getCarBrands(param)
                .compose(((ProductListActivity) context).<SelectCarBrandResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<SelectCarBrandResp, List<SelectCarBrandResp.BrandBean>>() {
                    @Override
                    public List<SelectCarBrandResp.BrandBean> call(SelectCarBrandResp response) {
                        // A non-zero code or a missing list becomes a null result, which onNext
                        // treats like an empty list.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                return parseBrands(response);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SelectCarBrandResp.BrandBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showResetView();
                    }

                    @Override
                    public void onNext(List<SelectCarBrandResp.BrandBean> brands) {
                        if (brands != null && brands.size() > 0) {
                            setBrands(brands);
                        } else {
                            showResetView();
                        }

                    }
                });


    }

    /**
     * Sorts the given list in place with the pinyin comparator before building the adapter, so
     * list rows, adapter positions and brands indices all agree.
     */
    public void setBrands(List<SelectCarBrandResp.BrandBean> brands) {
        this.brands = brands;
        rlResetLoad.setVisibility(View.GONE);
        Collections.sort(brands, new PinyinComparatorCarBrand());
        brandAdapter = new CarBrandAdapter(App.getContext(), brands);
        lvCitys.setAdapter(brandAdapter);
    }

    /**
     * 显示车系
     */
    public void showSeries(List<CarBean_b.FactoryBean.SeriesBean> series) {
        this.series = series;
        rlResetLoad.setVisibility(View.GONE);
        seriesAdapter = new BrandAdapterSecound(App.getContext(), series);
        lvSecondCitys.setAdapter(seriesAdapter);
        lvSecondCitys.setVisibility(View.VISIBLE);
    }

    /**
     * Tags each brand with its index letter. A pinyin that is exactly one capital letter is kept
     * ("B" stays "B"), except that the three named brands are always tagged "C". An empty,
     * lowercase or longer pinyin ("b", "BM") gets "#". Returns null when the response or its list
     * is null.
     */
    private List<SelectCarBrandResp.BrandBean> parseBrands(SelectCarBrandResp brandResp) {
        if (brandResp != null && brandResp.getListData() != null) {
            List<SelectCarBrandResp.BrandBean> list = new ArrayList<>();
            for (SelectCarBrandResp.BrandBean brandBean : brandResp.getListData()) {
                if (!TextUtils.isEmpty(brandBean.getPinyin()) && brandBean.getPinyin().matches
                        ("[A-Z]")) {
                    if (TextUtils.equals("长安", brandBean.getBrandName()) || TextUtils
                            .equals("长安商用", brandBean.getBrandName()) || TextUtils
                            .equals("长城", brandBean.getBrandName()))
                        brandBean.setUpperCase("C");
                    else
                        brandBean.setUpperCase(brandBean.getPinyin());
                } else {
                    brandBean.setUpperCase("#");
                }
                list.add(brandBean);
            }
            return list;
        }
        return null;
    }

    private String brandId;

    /**
     * Requests the factories of one brand with the stored token, flattens and sorts their series,
     * then shows them or the reload view.
     */
    public void loadSeries(final String brandId) {
        this.brandId = brandId;
        showLoading();
        String token = UserManager.getInstance().getToken();
        JsonObject param = new JsonObject();
        param.addProperty("intface", "3");
        param.addProperty("token", token);
        param.addProperty("id", brandId);
        param.addProperty("type", "carfactory");
        ApiManager.getApiService().getCarSeries(param)
                .compose(((ProductListActivity) context).<CarBean_b>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<CarBean_b, List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public List<CarBean_b.FactoryBean.SeriesBean> call(CarBean_b response) {
                        if (response != null) {
                            if (response.getCode() == 0) {
                                // A null factory list throws here, which the subscriber receives
                                // in onError and answers with the reload view.
                                return sortSeries(response.factory);
                            } else {
                                Logger.d("请求数据出错");
                            }
                        }
                        return null;
                    }

                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public void onCompleted() {
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoading();
                        showResetView();
                    }

                    @Override
                    public void onNext(List<CarBean_b.FactoryBean.SeriesBean> series) {
                        if (series != null && series.size() > 0) {
                            showSeries(series);
                        } else {
                            showResetView();
                        }
                    }
                });
    }

    /**
     * Flattens every factory's series into one list, tagging each with the upper-cased first
     * pinyin letter of its name, or "#" if that letter is not A–Z; a name whose pinyin starts with
     * "a" gets "A". The merged list is then sorted across factories, so factory grouping is lost.
     */
    private List<CarBean_b.FactoryBean.SeriesBean> sortSeries(List<CarBean_b.FactoryBean> facrory) {
        List<CarBean_b.FactoryBean.SeriesBean> list = new ArrayList<>();
        for (int i = 0; i < facrory.size(); i++) {
            for (int j = 0; j < facrory.get(i).series.size(); j++) {
                String upperCase = characterParser.toPinyin(facrory.get(i).series.get(j).seriesname)
                        .substring(0, 1).toUpperCase();
                if (upperCase.matches("[A-Z]")) {
                    facrory.get(i).series.get(j).upperCase = upperCase.toUpperCase();
                } else {
                    facrory.get(i).series.get(j).upperCase = "#";
                }
                list.add(facrory.get(i).series.get(j));
            }
        }
        Collections.sort(list, new PinyinComparator_car_b());
        return list;
    }

    private OnCarBrandSelectListener selectListener;

    public void setOnCarBrandSelectListener(OnCarBrandSelectListener listener) {
        selectListener = listener;
    }

    /**
     * isAll is true when the user picks a brand without a series and false when a series was
     * picked.
     */
    public interface OnCarBrandSelectListener {
        void onSelected(CarBrandInfo info, Boolean isAll);
    }


}
