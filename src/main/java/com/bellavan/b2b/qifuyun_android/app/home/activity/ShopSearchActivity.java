/*
 * Runs a product search screen where the user picks a search type (model, name or VIN), types a
 * keyword, or taps a saved history entry or a server-supplied hot-search tag. Every path opens
 * ProductListActivity with the same extras and then finishes this screen, and the current
 * selectedType decides the contentType extra. Typed searches are appended to a history list kept
 * in ACache under "quick_shop_list". That list is reloaded on every resume and shared with the
 * list adapter. Hot-search tags are fetched once when the views are set up.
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
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.activity.ProductListActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.AlertListWindow;
import com.bellavan.b2b.qifuyun_android.app.widget.view.FlowLayout_tag;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ShopSearchActivity extends BaseFragmentActivity {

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

    private AlertListWindow typeWindow;
    private List<String> historyList;
    private HotSearchAdapter adapter;
    private ACache cache;
    private List<String> typeNames;
    //  0 型号  1 名称  2 VIN码
    private int selectedType = 1;


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hot_search);
    }

    @Override
    protected void initData() {
        typeSelectTv.setText("名称");
        typeWindow = new AlertListWindow(context);
        typeNames = new ArrayList<>();
        typeNames.add("型号");
        typeNames.add("名称");
        typeNames.add("VIN码");
        // The popup lists the labels in index order; onContentClick stores the tapped position as
        // selectedType, so tapping the third row selects 2 and later searches send contentType
        // "vin".
        typeWindow.setItems(typeNames);
    }

    @Override
    protected void bindListeners() {
        search_et.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the press and the release, so only ACTION_UP triggers a
                // search, giving one search per Enter press; returning false leaves the event
                // unconsumed.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    doSearch();
                }
                return false;
            }
        });
        historyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SystemUtils.hideKeyboard(search_et);
                Intent intent = new Intent(context, ProductListActivity.class);
                // position indexes historyList, which loadHistory also hands to the adapter, so
                // rows and list entries line up; on an empty list no content extra is added, and
                // the stored text is sent as is, without the VIN check doSearch applies.
                if (historyList != null && historyList.size() != 0) {
                    intent.putExtra("content", historyList.get(position));
                }
                intent.putExtra("search_type",
                        "quick_shop");
                intent.putExtra("clickType", "0");
                // Any selectedType outside 0 to 2 adds no contentType extra.
                switch (selectedType) {
                    case 0:
                        intent.putExtra("contentType", "type");
                        break;
                    case 1:
                        intent.putExtra("contentType", "name");
                        break;
                    case 2:
                        intent.putExtra("contentType", "vin");
                        break;
                    default:
                        break;
                }
                startActivity(intent);
                finish();
            }
        });
        typeWindow.setItemClickListener(new AlertListWindow.OnItemContentClickListener() {
            @Override
            public void onContentClick(int position) {
                typeSelectTv.setText(typeNames.get(position));
                selectedType = position;
            }
        });
    }

    /**
     * Reads the trimmed input and stops with a toast when it is empty, or when the VIN type is
     * chosen and the text fails isValidVin. Otherwise it records the text in history before
     * leaving, so the entry is cached even though this screen finishes.
     */
    private void doSearch() {
        SystemUtils.hideKeyboard(search_et);
        String keyText = search_et.getText().toString().trim();
        if (StringUtils.isEmpty(keyText)) {
            ToastUtils.show(context, "请输入搜索内容");
        } else if (selectedType == 2 && !StringUtils.isValidVin(keyText)) {
            ToastUtils.show(context, "请输入正确VIN码");
        } else {
            saveHistory(keyText);
            Intent intent = new Intent(context, ProductListActivity.class);
            intent.putExtra("content", keyText);
            intent.putExtra("search_type",
                    "quick_shop");
            intent.putExtra("clickType", "0");
            switch (selectedType) {
                case 0:
                    intent.putExtra("contentType", "type");
                    break;
                case 1:
                    intent.putExtra("contentType", "name");
                    break;
                case 2:
                    intent.putExtra("contentType", "vin");
                    break;
                default:
                    break;
            }
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void initViews() {
        // historyList, adapter and cache must exist before loadHistory runs from onResume, since
        // it reads the cache and calls adapter.setData.
        historyList = new ArrayList<>();
        adapter = new HotSearchAdapter(context, historyList);
        historyListView.setAdapter(adapter);

        cache = ACache.get(context);

        requestHotSearch();
    }

    @Override
    protected void onResume() {
        // Reloading on each resume replaces historyList with the cached copy, so the in-memory
        // list and the cache agree whenever the screen is shown again.
        super.onResume();
        //加载历史搜索记录
        loadHistory();
    }

    @OnClick({R.id.back_iv, R.id.clean_btn, R.id.type_select_tv, R.id.search_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                SystemUtils.hideKeyboard(search_et);
                finish();
                break;
            case R.id.clean_btn:
                // Clearing then writing the empty list back under the same key makes the next
                // loadHistory return an empty list rather than the old entries.
                historyList.clear();
                cache.put("quick_shop_list", (Serializable) historyList);
                adapter.setData(historyList);
                ToastUtils.show(context, "清空成功");
                break;
            case R.id.type_select_tv:
                if (typeWindow.isShowing()) {
                    typeWindow.dismiss();
                } else {
                    // Toggles the type popup: a tap while it is open closes it, otherwise it opens
                    // below typeSelectTv shifted by -80 horizontally and 10 vertically.
                    typeWindow.showAsDropDown(typeSelectTv, -80, 10);
                }
                break;
            case R.id.search_tv:
                doSearch();
                break;
        }
    }

    private void loadHistory() {
        // The cached object is cast unchecked to a list of strings; when nothing is stored yet
        // getObject yields null and an empty list is used instead.
        historyList = (List<String>) cache.getObject("quick_shop_list");
        if (historyList == null) {
            historyList = new ArrayList<>();
        }
        adapter.setData(historyList);
    }

    private void requestHotSearch() {
        JsonObject jsonObject = new JsonObject();
        // The user's token is sent in the JSON body of the hot-search request.
        jsonObject.addProperty("token", UserManager.getInstance(context).getToken());

        Call<HotSeachEntity> call = ApiManager.getApiService().getHotSearch(jsonObject);
        HttpManager.getInstance().enqueue(call, new OnResultListener<HotSeachEntity>() {
            @Override
            public void onSuccess(HotSeachEntity result) {
                // Only a result code of 0 builds tags; any other code, a failure callback or a
                // network error only logs, leaving the tag area empty.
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

    private void showHotSearchTags(HotSeachEntity result) {
        // Clearing first keeps a repeated call from appending a second set of tags.
        flowLy.removeAllViews();
        for (int i = 0; i < result.getListData().size(); i++) {
            TextView tagView = new TextView(UIUtils.getContext());
            styleTagView(tagView);
            tagView.setText(result.getListData().get(i));

            tagView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SystemUtils.hideKeyboard(search_et);
                    Intent intent = new Intent(context, ProductListActivity.class);
                    // Each listener reads the text of its own tag view at click time, and
                    // selectedType is also read then, so a type picked after the tags were built
                    // still applies.
                    String content = tagView.getText().toString().trim();
                    if (!StringUtils.isEmpty(content)) {
                        intent.putExtra("content", content);
                    }
                    intent.putExtra("search_type",
                            "quick_shop");
                    intent.putExtra("clickType", "0");
                    switch (selectedType) {
                        case 0:
                            intent.putExtra("contentType", "type");
                            break;
                        case 1:
                            intent.putExtra("contentType", "name");
                            break;
                        case 2:
                            intent.putExtra("contentType", "vin");
                            break;
                        default:
                            break;
                    }
                    startActivity(intent);
                    finish();
                }
            });

            flowLy.addView(tagView);
        }
    }

    private void saveHistory(String content) {
        // Duplicates are skipped and new text goes at the end, so the list keeps first-search
        // order. The cache is rewritten only when an entry was actually added, and the list has no
        // size limit.
        if (!historyList.contains(content)) {
            historyList.add(content);
            //存储更新历史搜索记录
            cache.put("quick_shop_list", (Serializable) historyList);
        }
    }

    private void styleTagView(TextView tagView) {
        tagView.setTextColor(UIUtils.getColor(R.color.black));
        tagView.setGravity(Gravity.CENTER);
        // Padding is 50 dp left and right and 30 dp top and bottom, each converted to pixels for
        // the current screen density.
        tagView.setPadding(AppUtils.dpToPx(UIUtils.getContext(), 50.0F), AppUtils.dpToPx(UIUtils.getContext(), 30.0F),
                AppUtils.dpToPx(UIUtils.getContext(), 50.0F), AppUtils.dpToPx(UIUtils.getContext(), 30.0F));
        tagView.setBackgroundResource(R.drawable.flow_child);
    }
}
