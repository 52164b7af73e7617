/*
 * Search entry screen for products, stores or OEM codes: it shows hot search terms fetched from
 * the server as tappable tags and the user's past keywords as a list. Each search opens
 * ProductListActivity or StoreListActivity with the keyword in the "content" extra. The int
 * searchType can be set from the launch intent's "Data" bundle, from onNewIntent or from a
 * SelectTypeEvent; it picks the label and hint through updateSearchType, and it picks the target
 * screen at the moment each search starts. Every search path goes through saveHistory, which edits
 * the shared historyList in place and writes it to the ACache under a per-user key. onResume
 * reloads that list, so the adapter shows what was last stored.
 */
package com.bellavan.b2b.qifuyun_android.app.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.HotSeachEntity;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.HotSearchAdapter;
import com.bellavan.b2b.qifuyun_android.app.home.event.SelectTypeEvent;
import com.bellavan.b2b.qifuyun_android.app.home.view.SelectTypePopWindow;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;

/**
 * 商品、店铺搜索热门搜索页面
 */
public class HotSearchActivity extends BaseAppcompatActivity {

    /**
     * Search-type codes held in searchType; each switch in this class also handles the literal 2
     * as OEM-code search, and any other value matches no case.
     */
    public static final int TYPE_PRODUCT = 0;
    public static final int TYPE_STORE = 1;
    @BindView(R.id.back_iv)
    ImageView backIv;

    @BindView(R.id.type_select_tv)
    TextView typeSelectTv;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.flow_ly)
    FlowLayout_tag flowLy;
    @BindView(R.id.history_listView)
    CustomListView historyListView;
    @BindView(R.id.clean_btn)
    TextView cleanBtn;


    @BindView(R.id.search_et)
    EditText search_et;

    /**
     * Recent keywords, newest first, shared by the adapter, saveHistory and the clear button;
     * loadHistory swaps in the cached list on every resume.
     */
    List<String> historyList;

    /**
     * Built once when the activity object is created, so each user id gets its own history entry
     * in the cache.
     */
    String historyKey = "search_list_history_" + UserManager.getInstance().getUserId();

    HotSearchAdapter adapter;

    ACache cache;

    SelectTypePopWindow selectTypePopWindow;

    /**
     * Stays at 0, the value of TYPE_PRODUCT, when no bundle sets it.
     */
    private int searchType;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_search);
    }

    @Override
    protected void initData() {
        // Bundle.getInt yields 0 when "searchType" is absent, so a bundle without the key selects
        // product search; with no bundle at all, searchType keeps 0 but no label or hint is set
        // here.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            searchType = bundle.getInt("searchType");
            updateSearchType(searchType);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reapplies the type when the activity receives a new intent, reading the same "Data"
        // bundle as initData.
        Bundle bundle = intent.getBundleExtra("Data");
        if (bundle != null) {
            searchType = bundle.getInt("searchType");
            updateSearchType(searchType);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on each resume so that keywords saved by searches started here appear when the
        // user comes back; this needs cache and adapter, which initWidgets sets up.
        loadHistory();
    }

    @Override
    protected void bindListeners() {
        search_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event, so acting only on ACTION_UP starts
                // one search per press; returning false leaves the key to the EditText's own
                // handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    performSearch();
                }
                return false;
            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemUtils.hideKeyboard(search_et);
                // The tapped keyword moves to the top of the history before results open; for
                // example, with history [shoes, bags], tapping bags stores [bags, shoes].
                String keyWord = historyList.get(position);
                saveHistory(keyWord);
                search_et.setText(keyWord);
                search_et.setSelection(keyWord.length());
                // The product case here sends only "content", without the "contentType" extra that
                // performSearch adds.
                switch (searchType) {
                    case TYPE_PRODUCT: {

                        if (historyList != null && historyList.size() != 0) {
                            Intent intent = new Intent(context, ProductListActivity.class);
                            intent.putExtra("content", keyWord);
                            startActivity(intent);
                        }
                    }
                    break;
                    case TYPE_STORE: {

                        if (historyList != null && historyList.size() != 0) {
                            Intent intent = new Intent(context, StoreListActivity.class);
                            intent.putExtra("content", keyWord);
                            startActivity(intent);
                        }
                    }
                    break;
                    case 2: {
                        if (historyList != null && historyList.size() != 0) {
                            Intent intent = new Intent(context, ProductListActivity.class);
                            intent.putExtra("content", keyWord);
                            intent.putExtra("contentType", "oem");
                            startActivity(intent);
                        }
                    }
                    break;
                }
            }
        });
    }

    @Override
    protected void initWidgets() {
        // Registered here and unregistered in onDestroy, so onSelectTypeEvent receives type
        // changes only while the activity exists.
        EventBus.getDefault().register(this);
        historyList = new ArrayList<>();
        adapter = new HotSearchAdapter(context, historyList);
        historyListView.setAdapter(adapter);
        cache = ACache.get(context);

        //初始化添加类型选择
        selectTypePopWindow = new SelectTypePopWindow(context);
        // Hot terms are requested once per creation, not on every resume.
        loadHotSearch();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.back_iv, R.id.clean_btn, R.id.type_select_tv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                SystemUtils.hideKeyboard(search_et);
                finish();
                break;
            case R.id.clean_btn:
                // Clearing in place leaves the adapter and the cache holding the same, now empty,
                // list.
                historyList.clear();
                cache.put(historyKey, (Serializable) historyList);
                adapter.setData(historyList);
                ToastUtils.show(context, "清空成功");
                break;
            case R.id.type_select_tv:
                if (selectTypePopWindow.isShowing()) {
                    selectTypePopWindow.dismiss();
                } else {
                    // The offsets place the popup 100 px to the left of and 10 px below the
                    // bottom-left corner of typeSelectTv.
                    selectTypePopWindow.showAsDropDown(typeSelectTv, -100, 10);
                }
                break;
            case R.id.search_tv:
                performSearch();
                break;
        }
    }

    /**
     * 进行搜索
     */
    private void performSearch() {
        SystemUtils.hideKeyboard(search_et);
        // An empty keyword is not recorded by saveHistory, but the search screen still opens with
        // it.
        String keyWord = search_et.getText().toString().trim();

        saveHistory(keyWord);
        Intent intent = null;
        // The target depends on searchType at call time: 0 opens ProductListActivity with
        // contentType "goods", 1 opens StoreListActivity, and 2 opens ProductListActivity with
        // contentType "oem".
        switch (searchType) {
            case TYPE_PRODUCT: {
                intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("content", keyWord);
                intent.putExtra("contentType", "goods");
            }
            break;
            case TYPE_STORE: {
                intent = new Intent(context, StoreListActivity.class);
                intent.putExtra("content", keyWord);
            }
            break;
            case 2: {
                intent = new Intent(context, ProductListActivity.class);
                intent.putExtra("content", keyWord);
                intent.putExtra("contentType", "oem");
            }
            break;
        }
        startActivity(intent);
    }

    private void loadHotSearch() {
        JsonObject jsonObject = new JsonObject();
        // The request body is a JSON object that holds only the current user's token.
        jsonObject.addProperty("token", UserManager.getInstance(context).getToken());
        Call<HotSeachEntity> call = ApiManager.getApiService().getHotSearch(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<HotSeachEntity>() {
            @Override
            public void onSuccess(HotSeachEntity result) {
                // Tags are drawn only for response code 0; other codes, failures and network
                // errors are only logged or ignored, so the tag area stays as it was.
                if (result.getCode() == 0) {
                    showHotSearchTags(result);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d(msg);
            }

            @Override
            public void onNetError() {
                Logger.d("onneterror");
            }
        });
    }

    private void loadHistory() {

        // Reads the stored list back; when getAsObject returns null, an empty list replaces it so
        // later add and clear calls have a list to work on.
        historyList = (List<String>) cache.getAsObject(historyKey);
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        adapter.setData(historyList);


    }

    /**
     * 热门搜索词
     */
    private void showHotSearchTags(HotSeachEntity result) {

        // Old tags are removed first so that a repeated load does not duplicate them.
        flowLy.removeAllViews();
        for (int i = 0; i < result.getListData().size(); i++) {
            // Each term becomes a plain TextView styled by styleTagView; the final local lets the
            // click listener read that tag's own text.
            final TextView tagView = new TextView(UIUtils.getContext());
            styleTagView(tagView);
            tagView.setText(result.getListData().get(i));
            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    search_et.setText(tagView.getText());
                    search_et.setSelection(tagView.getText().length());
                    SystemUtils.hideKeyboard(search_et);
                    // A blank tag only fills the field; a non-blank one is recorded and searched
                    // with the same type mapping as performSearch, using searchType as it is when
                    // the tag is tapped.
                    if (!StringUtils.isEmpty(tagView.getText().toString().trim())) {
                        Intent intent = null;
                        switch (searchType) {
                            case TYPE_PRODUCT: {
                                saveHistory(tagView.getText().toString().trim());
                                intent = new Intent(context, ProductListActivity.class);
                                intent.putExtra("content", tagView.getText().toString().trim());
                                intent.putExtra("contentType", "goods");
                            }
                            break;
                            case TYPE_STORE: {
                                saveHistory(tagView.getText().toString().trim());
                                intent = new Intent(context, StoreListActivity.class);
                                intent.putExtra("content", tagView.getText().toString().trim());
                            }
                            break;
                            case 2: {
                                saveHistory(tagView.getText().toString().trim());
                                intent = new Intent(context, ProductListActivity.class);
                                intent.putExtra("contentType", "oem");
                                intent.putExtra("content", tagView.getText().toString().trim());
                            }
                            break;
                        }
                        startActivity(intent);
                    }
                }
            });
            flowLy.addView(tagView);
        }
    }

    /**
     * 存入搜索历史数据
     */
    private void saveHistory(String keyWord) {
        // Removes any duplicate, then prepends, with no size limit: from [a, b, c], saving b gives
        // [b, a, c] and saving d gives [d, b, a, c]; the whole list is then written under
        // historyKey.
        if (!StringUtils.isEmpty(keyWord)) {
            if (historyList.contains(keyWord)) {
                historyList.remove(keyWord);
            }
            historyList.add(0, keyWord);
            cache.put(historyKey, (Serializable) historyList);
        }
    }

    /**
     * 设置热门搜索单个搜索词样式
     */
    private void styleTagView(TextView view) {
        // Padding is 50 left and right and 30 top and bottom, each passed through AppUtils.dp2px
        // with the app context; the flow_child drawable supplies the tag background.
        view.setTextColor(UIUtils.getColor(R.color.black));
        view.setGravity(Gravity.CENTER);
        view.setPadding(AppUtils.dp2px(UIUtils.getContext(), 50), AppUtils.dp2px(UIUtils.getContext(), 30),
                AppUtils.dp2px(UIUtils.getContext(), 50), AppUtils.dp2px(UIUtils.getContext(), 30));
        view.setBackgroundResource(R.drawable.flow_child);
    }


    /**
     * 类型选择回调
     */
    @Subscribe
    public void onSelectTypeEvent(SelectTypeEvent selectTypeEvent) {
        // Sets searchType as well as the label, so the new type applies to the next search,
        // including taps on tags that are already shown.
        if (selectTypeEvent != null) {
            searchType = selectTypeEvent.getType();
            updateSearchType(searchType);
        }
    }

    /**
     * Changes only the label and hint; values other than 0, 1 and 2 leave both as they were.
     */
    private void updateSearchType(int selectType) {
        switch (selectType) {
            case TYPE_PRODUCT:
                typeSelectTv.setText("商品");
                search_et.setHint("请输入商品名称");
                break;
            case TYPE_STORE:
                typeSelectTv.setText("店铺");
                search_et.setHint("请输入店铺名称");
                break;
            case 2:
                typeSelectTv.setText("OEM");
                search_et.setHint("请输入OEM码");
                break;
        }
    }
}
