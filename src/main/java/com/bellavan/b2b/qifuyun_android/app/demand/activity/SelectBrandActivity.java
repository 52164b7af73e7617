/*
 * Car brand picker screen: a grid of hot brands sits as the list header above a full brand list
 * sorted by pinyin letter, and a side bar jumps to a letter's first brand. With the "isSingle"
 * extra set, tapping a brand returns its name, id and logo at once. Otherwise tapping a brand
 * removes the header, loads that brand's series over the network and puts the series in the same
 * ListView, and tapping a series returns brand and series data. The step field tells the list
 * click handler which of the two lists is shown. Back from the series step restores the header and
 * side bar and reloads the brands. loadBrands and loadSeries use the loading dialog that initData
 * creates, and collectSeries uses the pinyin parser that initData sets.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CarBean_b;
import com.bellavan.b2b.qifuyun_android.app.bean.response.HotCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SelectCarBrandResp;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.BrandAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparatorCarBrand;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_car_b;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.CharacterParser;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 选择品牌车型界面
 */
public class SelectBrandActivity extends BaseFragmentActivity implements SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    /**
     * Hint view handed to the side bar in initView, where the touched letter is shown.
     */
    @BindView(R.id.tv_hite)
    TextView tvHite;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    /**
     * Holds the brand list at the brand step and the series list at the series step; the hot-brand
     * header is attached only at the brand step.
     */
    @BindView(R.id.lv_citys)
    ListView lvCitys;
    /**
     * 汉字转换成拼音的类
     */
    private CharacterParser characterParser;

    @BindView(R.id.fl_result_data)
    FrameLayout flResult;

    @BindView(R.id.fl_error_data)
    FrameLayout flError;

    /**
     * Stays set after the list switches to series, and is what onTouchingLetterChanged uses to
     * find letter positions.
     */
    private BrandAdapter brandAdapter;

    /**
     * 品牌列表
     */
    private List<SelectCarBrandResp.BrandBean> brands;

    /**
     * Set only from a successful, non-empty hot-brand response; both grid click paths index it
     * directly by grid position.
     */
    private List<HotCarBrandResp.HotBean> hotBrands;

    private HeaderAdapter headerAdapter;

    private View headerView;
    private CustomGridView brandGrid;

    //加载动画
    private LoadingDialog loadingDialog;

    /**
     * Result code sent back to the caller after a series is picked, and also by the single-brand
     * branches.
     */
    private static final int RESULT_CODE_SELECT = 5;

    /**
     * Series of the chosen brand, indexed by list position with no header offset, because the
     * header is removed before the series load.
     */
    private List<CarBean_b.FactoryBean.SeriesBean> seriesList;

    /**
     * Brand picked at the brand step, from the list or from a new bean built from a hot brand; the
     * series click copies factory, series id and series name into it.
     */
    private SelectCarBrandResp.BrandBean selectedBrand;

    /**
     * Id most recently passed to loadSeries.
     */
    private String brandId;//当前品牌id

    private com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterSecound seriesAdapter;

    /**
     * Marks that the brand list is in lvCitys.
     */
    public final int brandStep = 11;
    /**
     * Marks that the series list is in lvCitys; set only by showSeries.
     */
    public final int seriesStep = 12;

    /**
     * Starts at the brand step; back handling is what returns it there from the series step.
     */
    private int step = brandStep; //当前步骤

    /**
     * Read from the "isSingle" intent extra, default false; when true, a brand tap ends the screen
     * and series are never loaded.
     */
    private boolean isSingle = false;//单品牌还是多品牌

    @Override
    protected void initLayout(Bundle saveInstanceState) {
        setContentView(R.layout.activity_select_brand);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("汽车品牌");
        // Inflated with no parent; the header kept here is removed and re-added as the step
        // changes.
        headerView = LayoutInflater.from(context).inflate(R.layout.layout_brand_header, null, false);
        brandGrid = (CustomGridView) findView(headerView, R.id.gv_brand);
        // With the header attached, the first brand row is list position 1, which is why the click
        // handlers subtract one.
        lvCitys.addHeaderView(headerView);
        sidrbar.setTextView(tvHite);
        Intent intent = getIntent();
        // A missing extra gives false, so the two-step brand-then-series flow is the default.
        isSingle = intent.getBooleanExtra("isSingle", false);
    }

    @Override
    protected void initListeners() {
        sidrbar.setOnTouchingLetterChangedListener(this);

        // Grid positions index hotBrands directly, since the grid has no header rows.
        brandGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!isSingle) {

                HotCarBrandResp.HotBean hotBean = hotBrands.get(position);

                String brandName = hotBean.getBrandName();
                String brandId = hotBean.getBrandId();
                String url = hotBean.getBrandLogo();
                // A new BrandBean is built because the series click reads brand name, id and logo
                // from selectedBrand.
                selectedBrand = new SelectCarBrandResp.BrandBean();
                selectedBrand.setBrandName(brandName);
                selectedBrand.setBrandId(brandId);
                selectedBrand.setBrandLogo(url);

                // The header must be gone before series arrive, because the series click indexes
                // seriesList by raw position.
                lvCitys.removeHeaderView(headerView);
                sidrbar.setVisibility(View.GONE);
                // The step stays at brand until showSeries runs, so it changes only when series
                // data is non-empty.
                loadSeries(hotBrands.get(position).getBrandId());
                } else {//单品牌
                    //汽车品牌
                    if (hotBrands != null && position>=0){
                        HotCarBrandResp.HotBean carBean_b = hotBrands.get(position);
                        String brandName = carBean_b.getBrandName();
                        String brandId = carBean_b.getBrandId();
                        String url = carBean_b.getBrandLogo();
                        Bundle bundle = new Bundle();
                        bundle.putString("brandName",brandName);
                        bundle.putString("brandId",brandId);
                        bundle.putString("brandLogo",url);
                        Intent intent = new Intent();
                        intent.putExtra("result",bundle);
                        setResult(RESULT_CODE_SELECT,intent);
                        finish();
                    }
                }
            }
        });

        lvCitys.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                if (!isSingle) {

                // Brand step: position counts the header row, so tapping the first brand gives
                // position 1 and brands.get(0).
                if (step == brandStep) { //品牌选择部分
                    selectedBrand = brands.get(position - 1);
                    lvCitys.removeHeaderView(headerView);
                    loadSeries(brands.get(position - 1).getBrandId());
                    titleTv.setText("选择车系");
                    sidrbar.setVisibility(View.GONE);

                } else if (step == seriesStep) { //车系选择部分，选择完成后返回结果
                    // Series step: the header was removed before this list was shown, so position
                    // maps straight to seriesList.
                    if (seriesList != null && seriesList.size() >= 0) {

                        String brandName = selectedBrand.getBrandName();
                        String brandId = selectedBrand.getBrandId();
                        String url = selectedBrand.getBrandLogo();
                        // The chosen series fields are stored on selectedBrand before the bundle
                        // is built from it.
                        selectedBrand.factoryid = seriesList.get(position).factoryid;
                        selectedBrand.seriesid = seriesList.get(position).seriesid;
                        selectedBrand.seriesname = seriesList.get(position).seriesname;
                        Bundle bundle = new Bundle();
                        bundle.putString("brandName", brandName);
                        bundle.putString("brandId", brandId);
                        bundle.putString("brandLogo", url);
                        // factoryId and factoryName carry the brand's own id and name, not the
                        // series' factoryid.
                        bundle.putString("factoryId", brandId);
                        bundle.putString("factoryName", brandName);
                        //车系ID
                        bundle.putString("carModelId", selectedBrand.seriesid);

                        //车型名称
                        bundle.putString("carModel", selectedBrand.seriesname);
                        Intent intent = new Intent();
                        intent.putExtra("result", bundle);
                        setResult(RESULT_CODE_SELECT, intent);
                    }
                    // The screen closes even when seriesList is null; in that case no result is
                    // set.
                    finish();
                }

                } else {//单品牌
                    // Skips position 0, the header row, then subtracts one as in the multi-step
                    // path.
                    if (brands != null && position>0){
                        SelectCarBrandResp.BrandBean carBean_b = brands.get(position - 1);
                        String brandName = carBean_b.getBrandName();
                        String brandId = carBean_b.getBrandId();
                        String url = carBean_b.getBrandLogo();
                        Bundle bundle = new Bundle();
                        bundle.putString("brandName",brandName);
                        bundle.putString("brandId",brandId);
                        bundle.putString("brandLogo",url);
                        Intent intent = new Intent();
                        intent.putExtra("result",bundle);
                        setResult(RESULT_CODE_SELECT,intent);
                        finish();
                    }
                }
            }
        });
    }

    /**
     * 加载车系
     */
    public void loadSeries(String brandId) {

        // Stored before the request is sent, so it holds the id even if the load fails.
        this.brandId = brandId;
        // The dialog is dismissed in onCompleted, in onError and in showSeries.
        loadingDialog.showLoading();
        String token = UserManager.getInstance().getToken();
        JsonObject object = new JsonObject();
        // Request body with fixed intface and type values plus the user's token and the brand id.
        object.addProperty("intface", "3");
        object.addProperty("token", token);
        object.addProperty("id", brandId);
        object.addProperty("type", "carfactory");
        // The request runs on an io thread, flattening and sorting run on a computation thread,
        // and results are delivered on the main thread.
        ApiManager.getApiService().getCarSeries(object)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.computation())
                .map(new Func1<CarBean_b, List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public List<CarBean_b.FactoryBean.SeriesBean> call(CarBean_b response) {
                        return toSeriesList(response);
                    }

                    /**
                     * 将返回的数据转换 返回整理好的车系列表
                     */
                    public List<CarBean_b.FactoryBean.SeriesBean> toSeriesList(CarBean_b response) {
                        // A null response or a non-zero code maps to null, which handleSeries
                        // treats the same as an empty list.
                        if (response != null) {
                            if (response.getCode() == 0) {
                                return collectSeries(response.factory);
                            } else {
                                Logger.d("请求数据出错");
                                return null;
                            }
                        }
                        return null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CarBean_b.FactoryBean.SeriesBean>>() {
                    @Override
                    public void onCompleted() {
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onError(Throwable e) {
                        loadingDialog.dismissSafely();
                        flError.setVisibility(View.VISIBLE);
                        // On failure the brand step is restored; step was never changed, so the
                        // brand adapter is still in place.
                        restoreBrandStep();
                    }

                    @Override
                    public void onNext(List<CarBean_b.FactoryBean.SeriesBean> seriesBeen) {
                        handleSeries(seriesBeen);
                    }

                    /**
                     * 处理车系数据
                     */
                    public void handleSeries(List<CarBean_b.FactoryBean.SeriesBean> seriesBeen) {
                        // Only a non-empty list switches to the series step; null or empty shows
                        // the error frame and restores the brand step.
                        if (seriesBeen != null && seriesBeen.size() > 0) {
                            //展示车系数据
                            showSeries(seriesBeen);
                        } else {
                            flError.setVisibility(View.VISIBLE);
                            restoreBrandStep();
                        }
                    }
                });

    }

    /**
     * Back to the brand step's title, header and side bar: when the series step is not entered,
     * and when it is left.
     */
    private void restoreBrandStep() {
        titleTv.setText("汽车品牌");
        // Putting the header back restores the one-row offset that the brand click handlers
        // subtract.
        lvCitys.addHeaderView(headerView);
        sidrbar.setVisibility(View.VISIBLE);
    }

    public void showSeries(List<CarBean_b.FactoryBean.SeriesBean> seriesList) {

        this.seriesList = new ArrayList<>();
        this.seriesList = seriesList;
        // Setting the step here, after data arrived, keeps list clicks during loading handled as
        // brand clicks.
        step = seriesStep;

        loadingDialog.dismissSafely();
        flError.setVisibility(View.GONE);
        // Replacing the adapter swaps the list content to series; brandAdapter is kept.
        seriesAdapter = new com.bellavan.b2b.qifuyun_android.app.home.adapter.BrandAdapterSecound(App.getContext(), this.seriesList);
        lvCitys.setAdapter(seriesAdapter);


    }

    /**
     * 将数据整理成车系
     */
    private List<CarBean_b.FactoryBean.SeriesBean> collectSeries(List<CarBean_b.FactoryBean> response) {
        // Flattens every factory's series into one list, tags each with a letter and sorts it with
        // PinyinComparator_car_b. The tag is written into the response's own series beans.
        List<CarBean_b.FactoryBean.SeriesBean> mSortList = new ArrayList<>();
        for (int i = 0; i < response.size(); i++) {
            for (int j = 0; j < response.get(i).series.size(); j++) {
                //获取汉字拼音的首字母
                String pinyin = characterParser.getPinyin(response.get(i).series.get(j).seriesname);
                // Tag is the first pinyin letter upper-cased: a series name whose pinyin starts
                // with "b" gets "B".
                String sortString = pinyin.substring(0, 1).toUpperCase();
                // 正则表达式，判断首字母是否是英文字母
                if (sortString.matches("[A-Z]")) {
                    response.get(i).series.get(j).upperCase = sortString.toUpperCase();
                } else {
                    // A first character outside A to Z, such as a digit "3", gets "#".
                    response.get(i).series.get(j).upperCase = "#";
                }
                mSortList.add(response.get(i).series.get(j));
            }
        }
        Collections.sort(mSortList, new PinyinComparator_car_b());
        return mSortList;
    }

    @Override
    protected void initData() {
        // Must run before loadBrands, which shows loadingDialog; collectSeries later uses
        // characterParser.
        characterParser = CharacterParser.getInstance();
        loadingDialog = new LoadingDialog(context, "加载中...");
        loadBrands();
    }

    /**
     * 加载品牌列表
     */
    private void loadBrands() {

        loadingDialog.showLoading();

        // Two bodies with different fixed type values, one for the hot-brand request and one for
        // the full brand list.
        JsonObject hotBrandsBody = new JsonObject();
        hotBrandsBody.addProperty("type", "1");
        JsonObject brandsBody = new JsonObject();
        brandsBody.addProperty("type", "3");
        // concat subscribes to the hot-brand request first and the brand list second, so onNext
        // gets the hot response before the brand response; the stream is also composed with the
        // activity's bindToLifecycle.
        Observable.concat(ApiManager.getApiService().getHotCarBrands(hotBrandsBody), ApiManager.getApiService().getCarBrands(brandsBody))
                .compose(this.<BaseBean>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseBean>() {
                    @Override
                    public void onCompleted() {
                        // Runs once, after both responses have been delivered.
                        loadingDialog.dismissSafely();
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Either request failing ends the chain; if the hot response already
                        // arrived, its grid stays filled under the error frame.
                        loadingDialog.dismissSafely();

                        flError.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(BaseBean respobj) {

                        handleResponse(respobj);
                    }

                    /**
                     * 处理请求的热门汽车品牌和品牌列表数据
                     */
                    public void handleResponse(BaseBean respobj) {
                        // Code 0 counts as success. Because each response sets the frames, a
                        // failed hot response hides the result frame and a later successful brand
                        // response shows it again.
                        if (null != respobj && respobj.getCode() == 0) {
                            flError.setVisibility(View.GONE);
                            flResult.setVisibility(View.VISIBLE);
                            if (respobj instanceof HotCarBrandResp) {

                                HotCarBrandResp response = (HotCarBrandResp) respobj;
                                List<HotCarBrandResp.HotBean> listData = response.getListData();

                                // An empty hot list returns early, so hotBrands and the grid keep
                                // whatever they held before.
                                if (listData == null || listData.size() == 0) {
                                    return;
                                }
                                hotBrands = listData;
                                headerAdapter = new HeaderAdapter();
                                brandGrid.setAdapter(headerAdapter);

                            } else if (respobj instanceof SelectCarBrandResp) {
                                SelectCarBrandResp response = (SelectCarBrandResp) respobj;
                                // Tags each brand with its letter before the sort.
                                brands = buildBrandList(response);
                                //对车品牌按照首字母排序
                                Collections.sort(brands, new PinyinComparatorCarBrand());
                                brandAdapter = new BrandAdapter(context, brands);
                                lvCitys.setAdapter(brandAdapter);

                            }
                        } else {
                            flError.setVisibility(View.VISIBLE);

                            flResult.setVisibility(View.GONE);

                        }
                    }

                });
    }

    /**
     * 抽取响应中的品牌，按照首字母整理
     */
    private List<SelectCarBrandResp.BrandBean> buildBrandList(SelectCarBrandResp response) {
        // Returns null when the response or its list is null, and otherwise a new list holding the
        // same bean objects, tagged in place.
        List<SelectCarBrandResp.BrandBean> brands = null;
        if (response != null && response.getListData() != null) {
            brands = new ArrayList<>();
            for (SelectCarBrandResp.BrandBean brandBean : response.getListData()) {

                // The pinyin field is used only when it is exactly one upper-case letter: "B" is
                // kept, while "" or "BM" become "#".
                if (TextUtils.isEmpty(brandBean.getPinyin()) || !brandBean.getPinyin().matches("[A-Z]")) {
                    brandBean.setUpperCase("#");
                } else {
                    // These three brand names always get "C", whatever their pinyin field holds.
                    if (TextUtils.equals("长安", brandBean.getBrandName()) || TextUtils.equals("长安商用", brandBean.getBrandName()) || TextUtils.equals("长城", brandBean.getBrandName())) {
                        brandBean.setUpperCase("C");
                    } else {
                        brandBean.setUpperCase(brandBean.getPinyin());
                    }

                }
                brands.add(brandBean);
            }
        }
        return brands;
    }

    @OnClick({R.id.back_iv, R.id.rl_reset_load})
    public void onItemsClick(View view) {
        // Handles the back icon and the reload area of the error frame.
        switch (view.getId()) {
            case R.id.back_iv:
                // From series back to brands: the list currently holds the series adapter, so both
                // brand requests are made again to rebuild it.
                if (step == seriesStep) {
                    step = brandStep;
                    restoreBrandStep();
                    loadBrands();

                } else
                    finish();
                break;
            case R.id.rl_reset_load:
                // Retry after a failed load reloads both the hot brands and the brand list.
                loadBrands();
                break;
        }
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Null until the brand response has arrived, so letter touches are ignored before then.
        if (brandAdapter == null) {
            return;
        }
        // 该字母首次出现的位置
        int position = brandAdapter.getPositionForSection(s.charAt(0));
        if (position != -1) {
            // The header row count is added so the index lands on the brand row: a letter whose
            // first brand is at index 4 selects list row 5 with the grid header attached.
            lvCitys.setSelection(position + lvCitys.getHeaderViewsCount());
        }
    }

    /**
     * 为brandGrid设置的适配器
     */
    class HeaderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return hotBrands.size();
        }

        @Override
        public Object getItem(int position) {
            return hotBrands.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a row and stores its holder in the view tag once; recycled rows reuse the
            // stored holder.
            if (null == convertView) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_car_brand_header, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            HotCarBrandResp.HotBean carBrand = hotBrands.get(position);
            if (null != carBrand) {
                String name = carBrand.getBrandName();
                // A null or empty name shows blank text, so a recycled row does not keep the
                // previous brand's name.
                if (StringUtils.isNullOrEmpty(name)) {
                    holder.tvCarName.setText("");
                } else {
                    holder.tvCarName.setText(name);
                }
                // The logo path goes through ImagePathUtils, and the same default brand drawable
                // is passed for both drawable arguments.
                DisplayImageView.displayImage(ImagePathUtils.getImageUrl(carBrand.getBrandLogo()),
                        holder.imgCarBrand, context.getResources().
                                getDrawable(R.drawable.icon_default_car_brand),
                        context.getResources().
                                getDrawable(R.drawable.icon_default_car_brand));
            }
            return convertView;
        }
    }

    /**
     * Row holder for the hot-brand grid; its image and name fields are filled by ButterKnife.bind
     * in the constructor.
     */
    static class ViewHolder {
        @BindView(R.id.img_car_brand)
        ImageView imgCarBrand;

        @BindView(R.id.tv_car_name)
        TextView tvCarName;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public void onBackPressed() {
        // Same step logic as the back icon: leaving the series step reloads the brand list, and
        // otherwise the default back finishes the screen.
        if (step == seriesStep) {
            step = brandStep;
            restoreBrandStep();
            loadBrands();
        } else {
            super.onBackPressed();
        }
    }
}
