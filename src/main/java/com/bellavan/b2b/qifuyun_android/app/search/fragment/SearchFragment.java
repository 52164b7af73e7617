/*
 * Runs the search screen: the user picks one of three search types, enters a keyword, taps a past
 * keyword or taps a hot-search tag, and the fragment opens either the product list or the store
 * list. The type chosen in the popup is kept in selectedType, which every search path reads to
 * pick the target screen and extras. Past keywords are kept in historyList, newest first, and each
 * search writes the list to ACache under "search_list_history". setupAdapter (called from
 * initData) loads that cached list and requests hot tags, and it also sets context, historyList
 * and cache, which the click handlers use.
 */
package com.bellavan.b2b.qifuyun_android.app.search.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.home.HotSeachEntity;
import com.bellavan.b2b.qifuyun_android.app.home.adapter.HotSearchAdapter;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.store.activity.StoreListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.AlertListWindow;
import com.bellavan.b2b.qifuyun_android.app.widget.view.EditTextWithDel;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseSupportFragment;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class SearchFragment extends BaseSupportFragment {
    /**
     * Backs the history list view; every change to historyList is pushed to it through setData.
     */
    HotSearchAdapter adapter;
    /**
     * Past keywords, newest first, with no repeats as long as saveHistory does the writes;
     * loadHistory replaces this list with the cached one.
     */
    List<String> historyList;
    ACache cache;
    @BindView(R.id.type_select_tv)
    TextView typeSelectTv;
    @BindView(R.id.search_et)
    EditTextWithDel search_et;
    @BindView(R.id.search_tv)
    TextView searchTv;
    @BindView(R.id.flow_ly)
    FlowLayout_tag flowLy;
    @BindView(R.id.history_listView)
    CustomListView historyListView;
    @BindView(R.id.clean_btn)
    TextView cleanBtn;

    private Context context;
    private AlertListWindow typeWindow;
    private List<String> typeNames;

    /**
     * Also the index into typeNames, so popup position, label and search type stay in step.
     */
    private int selectedType = 0;//默认为商品搜索，0：商品，1：店铺，2：OEM


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(View view) {
        typeSelectTv.setText("商品");
        // The popup's item positions 0, 1 and 2 match the three values of selectedType.
        typeWindow = new AlertListWindow(mContext);
        typeNames = new ArrayList<String>();
        typeNames.add("商品");
        typeNames.add("店铺");
        typeNames.add("OEM");
        typeWindow.setItems(typeNames);
        typeWindow.setItemClickListener(new AlertListWindow.OnItemContentClickListener() {
            @Override
            public void onContentClick(int pos) {
                // pos indexes typeNames, so tapping position 1 shows the second label and switches
                // every search path to store search.
                typeSelectTv.setText(typeNames.get(pos));
                selectedType = pos;
                switch (selectedType){
                    case 0:
                        search_et.setHint("请输入商品名称");
                        break;
                    case 1:
                        search_et.setHint("请输入店铺名称");
                        break;
                    case 2:
                        search_et.setHint("请输入OEM码");
                        break;
                }
            }
        });
        search_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Acting only on ACTION_DOWN keeps one Enter press, which sends both a down and an
                // up event, from starting two searches; returning false leaves the key for the
                // edit text to handle as well.
                if (keyCode == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                    SystemUtils.hideKeyboard(search_et);
                    doSearch();
                }
                return false;
            }
        });

        //搜索历史点击事件
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                SystemUtils.hideKeyboard(search_et);
                // The keyword is read before saveHistory reorders the list; with [a, b, c] and
                // position 2, "c" is searched and the list becomes [c, a, b].
                String searchData = historyList.get(position);
                saveHistory(searchData);
                search_et.setText(searchData);
                search_et.setSelection(searchData.length());
                Intent intent = null;
                // Same routing as doSearch: types 0 and 2 both open ProductListActivity and are
                // told apart by contentType "goods" or "oem", while type 1 opens StoreListActivity
                // with only the keyword.
                switch (selectedType) {
                    case 0:
                        intent = new Intent(context, ProductListActivity.class);
                        intent.putExtra("content", searchData);
                        intent.putExtra("contentType","goods");
                        break;
                    case 1:
                        intent = new Intent(context, StoreListActivity.class);
                        intent.putExtra("content", searchData);
                        break;
                    case 2:
                        intent = new Intent(context, ProductListActivity.class);
                        intent.putExtra("content", searchData);
                        intent.putExtra("contentType","oem");
                        break;
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setupAdapter();
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新onRestart后刷新历史记录列表
        if (adapter != null && historyList != null) adapter.setData(historyList);
    }

    protected void setupAdapter() {
        // Handlers that build intents or show toasts use this field, so they depend on this line
        // having run.
        context = getActivity();
        historyList = new ArrayList<String>();
        // The adapter starts on an empty list; loadHistory then swaps in the cached list.
        adapter = new HotSearchAdapter(context, historyList);
        historyListView.setAdapter(adapter);
        // The cache that saveHistory and the clean button write under the same key.
        cache = ACache.get(context);
        loadHistory();
        loadHotSearch();
    }

    @OnClick({R.id.type_select_tv, R.id.search_tv, R.id.clean_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.clean_btn:
                historyList.clear();
                // Writes the empty list so the cleared history stays cleared after a restart.
                cache.put("search_list_history", (Serializable) historyList);
                adapter.setData(historyList);
                ToastUtils.show(context,"清空成功");
                break;
            case R.id.type_select_tv:
                if (typeWindow.isShowing()) {
                    typeWindow.dismiss();
                } else {
                    // Drops the popup below the type label, shifted 80 pixels left and 10 pixels
                    // down.
                    typeWindow.showAsDropDown(typeSelectTv, -80, 10);
                }
                break;
            case R.id.search_tv:
                doSearch();
                break;
        }
    }

    private void doSearch() {
        // Trimming means whitespace-only input counts as empty, so it shows a toast and nothing is
        // saved or opened.
        String searchContent = search_et.getText().toString().trim();
        if (StringUtils.isEmpty(searchContent)) {
            ToastUtils.show(context, "请输入搜索内容");
        }else {
            saveHistory(searchContent);
            Intent intent = null;
            switch (selectedType) {
                case 0:
                    intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("content", searchContent);
                    intent.putExtra("contentType","goods");
                    break;
                case 1:
                    intent = new Intent(context, StoreListActivity.class);
                    intent.putExtra("content", searchContent);
                    break;
                case 2:
                    intent = new Intent(context, ProductListActivity.class);
                    intent.putExtra("content", searchContent);
                    intent.putExtra("contentType","oem");
                    break;
            }
            startActivity(intent);
        }
    }


    /**
     * 请求热门搜索
     */
    private void loadHotSearch() {
        JsonObject jsonObject = new JsonObject();
        // The request body holds only the user's token.
        jsonObject.addProperty("token", UserManager.getInstance(context).getToken());
        Call<HotSeachEntity> call = ApiManager.getApiService().getHotSearch(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<HotSeachEntity>() {
            @Override
            public void onSuccess(HotSeachEntity result) {
                // Only code 0 fills the tag area; other codes, failures and network errors are
                // only logged, and the tags stay as they were.
                if (result.getCode() == 0) {
                    showHotSearch(result);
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
        // The cached object is cast without a check, and it is null when nothing was ever stored,
        // e.g. on first run, which the next line turns into an empty list.
        historyList = (List<String>) cache.getAsObject("search_list_history");
        if (historyList == null) historyList = new ArrayList<>();
        adapter.setData(historyList);
    }

    private void showHotSearch(HotSeachEntity result) {
        // Clearing first keeps a repeated load from adding a second set of tags.
        flowLy.removeAllViews();
        for (int i = 0; i < result.getListData().size(); i++) {
            // Tags are built with the application context from UIUtils rather than the fragment's
            // context.
            TextView text = new TextView(UIUtils.getContext());
            styleTag(text);
            text.setText(result.getListData().get(i));
            text.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tags whose text trims to empty do nothing when tapped.
                    if (!StringUtils.isEmpty(text.getText().toString().trim())) {
                        Intent intent = null;
                        // Types 0 and 2 open the product list, with type 2 adding contentType
                        // "oem"; type 1 opens the store list.
                        switch (selectedType) {
                            case 0:
                                saveHistory(text.getText().toString().trim());
                                intent = new Intent(context, ProductListActivity.class);
                                intent.putExtra("content", text.getText().toString().trim());
                                break;
                            case 1:
                                saveHistory(text.getText().toString().trim());
                                cache.put("search_list_history", (Serializable) historyList);
                                intent = new Intent(context, StoreListActivity.class);
                                intent.putExtra("content", text.getText().toString().trim());
                                break;
                            case 2:
                                saveHistory(text.getText().toString().trim());
                                intent = new Intent(context, ProductListActivity.class);
                                intent.putExtra("contentType","oem");
                                intent.putExtra("content", text.getText().toString().trim());
                                break;
                        }
                        startActivity(intent);
                    }
                }
            });
            flowLy.addView(text);
        }
    }

    private void styleTag(TextView text) {
        text.setTextColor(UIUtils.getColor(R.color.black));
        text.setGravity(Gravity.CENTER);
        // 50dp left and right and 30dp top and bottom, converted to pixels for the screen density.
        text.setPadding(AppUtils.dip2px(UIUtils.getContext(), 50.0F), AppUtils.dip2px(UIUtils.getContext(), 30.0F),
                AppUtils.dip2px(UIUtils.getContext(), 50.0F), AppUtils.dip2px(UIUtils.getContext(), 30.0F));
        text.setBackgroundResource(R.drawable.flow_child);
    }

    private void saveHistory(String keyword) {
        // Removing an existing copy before inserting at the front keeps each keyword once; saving
        // "b" into [a, b, c] gives [b, a, c], and saving "d" gives [d, b, a, c].
        if (historyList.contains(keyword)) {
            historyList.remove(keyword);
        }
        historyList.add(0, keyword);
        // The whole list is written back on every call, so the cache matches memory after each
        // search.
        cache.put("search_list_history", (Serializable) historyList);
    }

}
