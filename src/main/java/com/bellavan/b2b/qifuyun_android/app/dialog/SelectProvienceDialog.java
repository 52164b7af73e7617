/*
 * Shows a wheel picker of provinces, cities and districts and reports the chosen indices. Callers
 * set the lists, the level and the callback first, because initData reads those fields once: it
 * builds a WheelOptions on the bound picker view, loads one, two or three lists according to
 * level, and moves the selection to the first item of each wheel. Pressing OK passes the three
 * current indices to the callback and then dismisses the dialog; cancel and the content area only
 * dismiss it.
 */
package com.bellavan.b2b.qifuyun_android.app.dialog;

import android.app.FragmentManager;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.dialog.BaseDialog;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.CitysDataBaseBean;
import com.bellavan.b2b.qifuyun_android.app.demand.callback.OnOptionsSelectCallBack;
import com.bellavan.b2b.qifuyun_android.app.widget.WheelOptions;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

/**
 * 城市选择对话框
 */

public class SelectProvienceDialog extends BaseDialog {
    public static final String CITYS_JSON_KEY = "citys_json";

    @BindView(R.id.optionspicker)
    View optionspicker;

    private WheelOptions wheelOptions;
    private OnOptionsSelectCallBack optionsSelectCallBack;
    private ArrayList<CitysDataBaseBean> provinces;
    private ArrayList<ArrayList<CitysDataBaseBean>> cities;
    private ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> districts;

    /**
     * Number of wheel columns. It defaults to three, and any value other than 1 or 2 also gives
     * three columns.
     */
    private int level = 3;

    @Override
    protected void initView() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        wheelOptions = new WheelOptions(optionspicker);
        if (level == 1) { //一级
            wheelOptions.setItems(provinces);
        } else if (level == 2) {  //二级
            wheelOptions.setItems(provinces, cities, true);
        } else {  //三级
            wheelOptions.setItems(provinces, cities, districts, true);
        }

        // No wheel wraps from its last item back to its first.
        wheelOptions.setCyclic(false, false, false);
        setSelectedItems(0, 0, 0);
    }

    /**
     * Works only after initData has run, because wheelOptions is created there and is null before
     * that.
     */
    public void setSelectedItems(int option1, int option2, int option3) {
        wheelOptions.setCurrentItems(option1, option2, option3);
    }

    @Override
    public int getLayoutId() {
        return R.layout.select_provience_dialog;
    }

    /**
     * The tag is the class's simple name, "SelectProvienceDialog".
     */
    public void showDialog(FragmentManager fragmentManager) {
        this.show(fragmentManager, getClass().getSimpleName());
    }


    /**
     * The content area behaves like cancel: it closes the dialog without calling the callback.
     */
    @OnClick({R.id.tv_ok, R.id.btn_cancel, R.id.rl_city_content})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.tv_ok:
                if (optionsSelectCallBack != null) {
                    // The callback always gets three indices, whatever the level, so it reads
                    // entries 0 to 2 of the returned array.
                    int[] optionsCurrentItems = wheelOptions.getCurrentItems();
                    optionsSelectCallBack.onOptionsSelected(optionsCurrentItems[0], optionsCurrentItems[1], optionsCurrentItems[2]);
                }
                dismiss();
                break;
            case R.id.rl_city_content:
            case R.id.btn_cancel:
                dismiss();

                break;
        }
    }

    public SelectProvienceDialog setCallBack(OnOptionsSelectCallBack callBack) {
        this.optionsSelectCallBack = callBack;
        return this;
    }


    public void setProvinces(ArrayList<CitysDataBaseBean> provinces) {
        this.provinces = provinces;
    }

    public void setCities(ArrayList<ArrayList<CitysDataBaseBean>> cities) {
        this.cities = cities;
    }

    /**
     * A null argument is ignored, so any district list set earlier stays in place.
     */
    public void setDistricts(ArrayList<ArrayList<ArrayList<CitysDataBaseBean>>> districts) {
        if (districts != null) {
            this.districts = districts;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Logger.d("onSaveInstanceState");
    }

    public void setLevel(int level) {
        this.level = level;
    }

}
