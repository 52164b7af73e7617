/*
 * Shows a searchable, letter-indexed list of cities with a header that holds the located current
 * city and a grid of hot cities, and lets the user pick one. The city list comes from preferences
 * when cached, otherwise from the server, which then caches it. Each entry gets an initial letter
 * before being sorted for the adapter. The hot cities always come from the server. Location is
 * requested on every onStart once the permission is granted and fills the current-city text. Any
 * pick, whether from the list, the grid or the current city, goes through the same three steps:
 * the area is stored in preferences, a GetCityCode event is posted on the default EventBus, and
 * the activity finishes.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.Manifest;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CityBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.GetCityCode;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.ResponHotCityEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.SortAdapter_city;
import com.bellavan.b2b.qifuyun_android.app.demand.comparator.PinyinComparator_city;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SideBar;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.HotCityAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.listener.CurrentLocationListenner;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.utils.CharacterParser;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;

/**
 * 城市列表
 */
public class CityListActivity extends BaseAppcompatActivity implements View.OnClickListener, SideBar.OnTouchingLetterChangedListener{
    private TextView hintText;
    private SideBar sideBar;
    private ListView cityListView;
    private EditText searchEdit;
    private SortAdapter_city sortAdapter;
    private CharacterParser characterParser;
    /**
     * Stays null until showCities gets a non-empty list; filterCities and the current-city lookup
     * depend on that.
     */
    private List<CityBean.ListData> cityList;//市级list本地和服务器都有,解析后list是按拼音顺序排序的
    private LoadingDialog loadingDialog;
    private View hotCityHeader;//热门城市的header
    private CustomGridView hotCityGrid;
    private HotCityAdapter hotCityAdapter;
    private TextView currentCityText;//当前定位城市
    private ImageView refreshIcon;
    private List<ResponHotCityEntity.ListDataBean> hotCityList;
    private CurrentLocationListenner locationListener;
    /**
     * The current-city text starts as this value, and onClick compares against it to tell that no
     * location has arrived yet.
     */
    private String locatingText="定位中……";//定位城市,初始化text=locatingText

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activiy_city);
    }

    @Override
    protected void initViews() {
        // The dialog is shown before loadCities runs, and every branch of loadCities dismisses it.
        loadingDialog=new LoadingDialog(this,"正在获取城市信息……");
        loadingDialog.showLoading();
        characterParser = CharacterParser.getInstance();
        findView(R.id.iv_back).setOnClickListener(this);
        findView(R.id.tv_cancel).setOnClickListener(this);
        hintText= (TextView) findView(R.id.tv_hite);
        sideBar= (SideBar)findView(R.id.sidrbar);
        cityListView= (ListView)findView(R.id.lv_citys);
        //listView的headerview
        hotCityHeader = LayoutInflater.from(context).inflate(R.layout.hot_city, null);
        hotCityGrid = (CustomGridView) hotCityHeader.findViewById(R.id.hot_city_gridview);
        //GridView去掉item点击事件背景
        hotCityGrid.setSelector(new ColorDrawable(0));
        currentCityText = (TextView) hotCityHeader.findViewById(R.id.current_city_tv);
        refreshIcon = (ImageView) hotCityHeader.findViewById(R.id.refresh_iv);
        hotCityList = new ArrayList();
        hotCityAdapter=new HotCityAdapter(context,hotCityList);
        hotCityGrid.setAdapter(hotCityAdapter);

        // The header takes list position 0, so list positions are shifted by the header count
        // relative to adapter positions.
        cityListView.addHeaderView(hotCityHeader);
        searchEdit= (EditText) findView(R.id.et_user_content);
        sideBar.setTextView(hintText);
        sideBar.setOnTouchingLetterChangedListener(this);
        currentCityText.setText(locatingText);
        //加载级数据,
        loadCities();
        //加载热门数据
        loadHotCities();
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                filterCities(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    protected void initListeners() {
        currentCityText.setOnClickListener(this);
        refreshIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Refresh calls onStart directly, which runs super.onStart() and requests location
                // again.
                onStart();
            }
        });
        hotCityGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Codes stay 0 when the list is empty or a code string is empty; a non-empty code
                // must be a decimal integer for Integer.valueOf.
                int mcode = 0;
                int mpcode = 0;
                if (hotCityList!=null&&hotCityList.size()>0) {
                    String code = hotCityList.get(position).getAreaCode();
                    String pcode = hotCityList.get(position).getAreaParentCode();
                    if (!StringUtils.isEmpty(code)) {
                        mcode = Integer.valueOf(hotCityList.get(position).getAreaCode());
                    }
                    if (!StringUtils.isEmpty(pcode)) {
                        mpcode = Integer.valueOf(hotCityList.get(position).getAreaParentCode());
                    }
                }

                // Saving, posting the event and finishing follow the same order as the list and
                // current-city paths, so listeners see the same preferences either way.
                saveSelectedArea(mcode,mpcode,hotCityList.get(position).getAreaName());
                EventBus.getDefault().post(new GetCityCode(mcode, mpcode, hotCityList.get(position).getAreaName()));
                finish();
            }
        });
    }

    @Override
    protected void onPostInit() {
    }

    @Override
    public void onStart(){
        super.onStart();
        // Location is requested on every start, including returns to this activity, not only on
        // first creation.
        requestLocation();
    }
    /**
     * 申请定位权限
     */
    private void requestLocation() {
        PermissionsManager.getInstance().requestPermission (this, Manifest.permission.ACCESS_COARSE_LOCATION,"同城汽配 需要开启定位,以便正常使用 是否现在去开启",
                new PermissionsResultAction() {
                    @Override
                    public void onGranted() {
                        //请求成功
                        if(locationListener==null)
                            locationListener=new CurrentLocationListenner(null);
                        locationListener.startLocation();
                        locationListener.setOnLocationListen(new CurrentLocationListenner.OnLocationListen() {
                            @Override
                            public void onLocation(AMapLocation aMapLocation) {
                                currentCityText.setText(aMapLocation.getCity());
                            }
                        });
                    }
                    @Override
                    public void onDenied(String permission) {
                    }
                });
    }
    private void loadHotCities() {
        // The cached hot-city string is read but its result is discarded; the request below still
        // runs and overwrites CITY_HOT_JSON on success.
        SharedPreferencesUtils.getString(UIUtils.getContext(), "user_other_message",
                "CITY_HOT_JSON", null);
        // 热门城市不读缓存，总是从服务器获取
        String json = "";
        if (StringUtils.isEmpty(json)){
            Call<ResponHotCityEntity> call= ApiManager.getApiService().getHotCities();
            HttpManager.getInstance().enqueue(call, new OnResultListener<ResponHotCityEntity>() {
                @Override
                public void onSuccess(ResponHotCityEntity data) {
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_other_message"
                            ,"CITY_HOT_JSON",new Gson().toJson(data));
                    // The adapter gets the new list reference, and the field is replaced so that
                    // grid clicks index into the same data the grid shows.
                    hotCityList=data.getListData();
                    hotCityAdapter.setData(hotCityList);
                }

                @Override
                public void onFailure(int code, String message) {
                }

                @Override
                public void onNetError() {
                }
            });
        }else {
            ResponHotCityEntity hotdata=new Gson().fromJson(json,ResponHotCityEntity.class);
            hotCityList=hotdata.getListData();
            hotCityAdapter.setData(hotCityList);
        }
    }
    /**
     * 从本地或服务获取市级list
     */
    private void loadCities(){
        // Once a server response has been cached under CITY_JSON, later openings read only the
        // cache and make no request.
        String cityJson=SharedPreferencesUtils.getString(UIUtils.getContext(), "user_other_message",
                "CITY_JSON",null);
        if (StringUtils.isEmpty(cityJson)){
            Call<CityBean> call= ApiManager.getApiService().getCityList();
            HttpManager.getInstance().enqueue(call, new OnResultListener<CityBean>() {
                @Override
                public void onSuccess(CityBean data) {
                    loadingDialog.dismissSafely();
                    // The raw response is cached before showCities sorts it; the cache holds
                    // server order and letters are assigned again on every load.
                    SharedPreferencesUtils.putString(UIUtils.getContext(), "user_other_message",
                            "CITY_JSON", new Gson().toJson(data));
                    showCities(data);
                }
                @Override
                public void onFailure(int code, String message) {
                    loadingDialog.dismissSafely();
                }

                @Override
                public void onNetError() {
                    loadingDialog.dismissSafely();
                }
            });
        } else {
            loadingDialog.dismissSafely();
            showCities(new Gson().fromJson(cityJson,CityBean.class));
        }
    }
    private void showCities(CityBean data) {
        // On null or empty data no adapter is created, so sortAdapter stays null and both the side
        // bar and the search box do nothing.
        if (data==null||data.listData == null||data.listData.size() <= 0){
            return;
        }
        cityList = data.listData;
        // Letters must be assigned before sorting, since the comparator and the adapter's section
        // lookup work on the upperCase field.
        cityList = assignUpperCase(cityList);
        Collections.sort(cityList, new PinyinComparator_city());  // 根据a-z进行排序源数据
        sortAdapter = new SortAdapter_city(UIUtils.getContext(), cityList) {
            @Override
            public void onCityClick(int areacode, int pareacode, String name) {
                saveSelectedArea(areacode,pareacode,name);
                EventBus.getDefault().post(new GetCityCode(areacode,pareacode,name));
                finish();
            }
        };
        cityListView.setAdapter(sortAdapter);
    }

    /**
     * All three values are stored as strings under "user_message"; the codes are stringified ints,
     * so an unparsed hot-city code is saved as "0".
     */
    private void saveSelectedArea( int areacode, int pareacode, String name) {
        SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message",
                "USER_AREA", name);
        SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message",
                "USER_AREA_CODE", String.valueOf(areacode));
        SharedPreferencesUtils.putString(UIUtils.getContext(), "user_message",
                "USER_AREA_PARENT_CODE", String.valueOf(pareacode));
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        //该字母首次出现的位置
        if(sortAdapter!=null){
            // getPositionForSection returns -1 when no city starts with the touched letter, and
            // the list is then left where it is.
            int position = sortAdapter.getPositionForSection(s.charAt(0));
            if(position != -1){
                // Adds the header count to convert an adapter position to a list position; for
                // example, a first "B" city at adapter position 5 with one header selects list row
                // 6.
                cityListView.setSelection(position + cityListView.getHeaderViewsCount());
            }
        }

    }
    /**
     * 根据输入框中的值和拼音来过滤数据并且更新ListView
     *
     * @param filterStr 输入框输入的数据
     */
    private void filterCities(String filterStr) {
        // 城市数据尚未加载
        if (sortAdapter == null || cityList == null) {
            return;
        }
        List<CityBean.ListData> mfilterDateList = new ArrayList<>();
        if (TextUtils.isEmpty(filterStr)) {
            // An empty query reuses cityList itself rather than a copy, so the sort below reorders
            // the shared list, which is already in order.
            mfilterDateList = cityList;
        } else {
            mfilterDateList.clear();
            for (CityBean.ListData cityBean : cityList) {
                String name = cityBean.areaName;
                // A city matches when the query appears anywhere in its name or when the converted
                // pinyin of the name starts with the query, so a Chinese substring and a pinyin
                // prefix both work.
                if (name.indexOf(filterStr.toString()) != -1 ||
                        characterParser.convert(name).startsWith(filterStr.toString())) {
                    mfilterDateList.add(cityBean);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mfilterDateList, new PinyinComparator_city());
        sortAdapter.setData(mfilterDateList);
        // Scrolls to the top so the first match is visible after the list changes.
        cityListView.setSelection(0);
    }

    /**
     * 获取数据为每个字段生成首字母
     */
    private List<CityBean.ListData> assignUpperCase(List<CityBean.ListData> tempList){
        // The returned list is new but holds the same element objects, and upperCase is set on
        // them in place.
        List<CityBean.ListData> list = new ArrayList<CityBean.ListData>();
        for (int i = 0; i < tempList.size(); i++) {
            //汉字转换成拼音
           String s =characterParser.convert(tempList.get(i).areaName);
            // Only the first character of the converted name is used; for example, a name whose
            // conversion starts with "b" gets "B", while a conversion starting with a digit or
            // symbol gets "#".
            String jz=s.substring(0,1);
            String letter = jz.toUpperCase();
            if (letter.matches("[A-Z]")) {
                tempList.get(i).upperCase = letter.toUpperCase();
            }else {
                tempList.get(i).upperCase = "#";
            }
            list.add(tempList.get(i));

        }
        return list;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(locationListener!=null){
            // The location listener exists only if permission was granted at least once, hence the
            // null check before releasing it.
            locationListener.destroy();
        }
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_cancel:
                searchEdit.setText("");
                SystemUtils.hideKeyboard(searchEdit);
                break;
            case R.id.current_city_tv:
                // Trimmed so that stray whitespace in the located city name does not prevent an
                // exact match.
                String currentCity_city = currentCityText.getText().toString().trim();
                if (locatingText.equals(currentCity_city)){
                    UIUtils.showToast("定位失败，请选择城市");
                    return;
                }
                if (cityList != null) {
                    for (int i = 0; i < cityList.size(); i++) {
                        // Exact name equality is required and the first matching entry wins; with
                        // no list loaded or no match, the toast below is shown instead.
                        if (cityList.get(i).areaName.equals(currentCity_city)) {
                            saveSelectedArea(cityList.get(i).areaCode, cityList.get(i).areaParentCode, cityList.get(i).areaName);
                            EventBus.getDefault().post(new GetCityCode(cityList.get(i).areaCode, cityList.get(i).areaParentCode, cityList.get(i).areaName));
                            finish();
                            return;
                        }
                    }
                }
                UIUtils.showToast("未找到当前城市请手动选择");
                break;
        }
    }

    /**
     * 权限请求结果回调
     *
     * @param requestCode  请求码
     * @param permissions 申请的权限
     * @param grantResults 结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        // Forwards the results so that PermissionsManager can invoke the onGranted or onDenied
        // callback registered in requestLocation.
        PermissionsManager.getInstance ().onRequestPermissionsResult (permissions, grantResults);
    }
}
