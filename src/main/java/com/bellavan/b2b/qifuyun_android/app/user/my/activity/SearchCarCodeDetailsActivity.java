/*
 * Shows the car model found by a VIN query. initIntentData reads a SearchVincodeBean.DataBean from
 * the intent's "Data" bundle extra. initData then copies the car type's fields into text views,
 * with text() turning empty values into "-". initData depends on vinData having been read first;
 * with no bundle, no data or no car type it returns and the views keep their layout text. Some
 * rows repeat a field: fuel type and driving mode each fill two views, and the engine model fills
 * both engine rows when the parser gives no engine code.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SearchVincodeBean;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

/**
 * 查车码结果：VIN码对应车型的基本信息和车身、发动机、变速箱、底盘参数。数据由 SearchCarCodeActivity
 * 放在 "Data" bundle 的 KEY_VIN_DATA 下(SearchVincodeBean.DataBean)。
 */
public class SearchCarCodeDetailsActivity extends BaseFragmentActivity {

    /**
     * SearchCarCodeActivity writes the data under this same key, so both sides must keep it in
     * step.
     */
    public static final String KEY_VIN_DATA = "vin_data";

    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.tv_factoryName)
    TextView tvFactoryName;//厂家
    @BindView(R.id.tv_brandName)
    TextView tvBrandName;//品牌
    @BindView(R.id.tv_cartype)
    TextView tvCartype;//车型
    @BindView(R.id.tv_yearmodel)
    TextView tvYearmodel;//年款
    @BindView(R.id.tv_come)
    TextView tvCome;//上市时间
    @BindView(R.id.tv_country)
    TextView tvCountry;//国别
    @BindView(R.id.tv_engine)
    TextView tvEngine;//发动机
    @BindView(R.id.tv_car_gearbox)
    TextView tvCarGearbox;//变速器
    @BindView(R.id.tv_fueltype)
    TextView tvFueltype;//燃油类型
    @BindView(R.id.tv_drivingmode)
    TextView tvDrivingmode;//驱动方式
    @BindView(R.id.tv_output_volume)
    TextView tvOutputVolume;//排量
    @BindView(R.id.tv_bodytype)
    TextView tvBodytype;//车身形式
    @BindView(R.id.tv_cardoornum)
    TextView tvCardoornum;//车门数
    @BindView(R.id.tv_seatnum)
    TextView tvSeatnum;//座位数
    @BindView(R.id.tv_dieselmodel)
    TextView tvDieselmodel;//发动机型号
    @BindView(R.id.tv_engineposition)
    TextView tvEngineposition;//发动机位置
    @BindView(R.id.tv_output_volume2)
    TextView tvOutputVolume2;//气缸容积
    @BindView(R.id.tv_inletmodels)
    TextView tvInletmodels;//进气形式
    @BindView(R.id.tv_cylinderpl)
    TextView tvCylinderpl;//气缸排列形式
    @BindView(R.id.tv_cylindergs)
    TextView tvCylindergs;//气缸数
    @BindView(R.id.tv_cylindermm)
    TextView tvCylindermm;//每缸气门数
    @BindView(R.id.tv_fueltype2)
    TextView tvFueltype2;//燃油类型
    @BindView(R.id.tv_fueltypebh)
    TextView tvFueltypebh;//燃油标号
    @BindView(R.id.tv_stallsum)
    TextView tvStallsum;//档位数
    @BindView(R.id.tv_gearboxtype)
    TextView tvGearboxtype;//变速器类型
    @BindView(R.id.tv_drivingmode2)
    TextView tvDrivingmode2;//驱动方式
    @BindView(R.id.tv_helptype)
    TextView tvHelptype;//助力类型
    @BindView(R.id.sv_goods_content)
    ScrollView svGoodsContent;

    /**
     * Stays null if the "Data" bundle or the entry under KEY_VIN_DATA is missing.
     */
    private SearchVincodeBean.DataBean vinData;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_car_code_details);
    }

    @Override
    protected void initIntentData() {
        // getBundleExtra returns null when the intent carries no "Data" extra.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            // getSerializable gives null when the key is absent. A value of another type under
            // this key fails the cast.
            vinData = (SearchVincodeBean.DataBean) bundle.getSerializable(KEY_VIN_DATA);
        }
    }

    @Override
    protected void initTitleBar() {
        titleTv.setText("车型详情");
    }

    @Override
    protected void initData() {
        // The early return leaves every text view with its layout text, not "-".
        if (vinData == null || vinData.getCarType() == null) {
            return;
        }
        SearchVincodeBean.DataBean.CarTypeBean carType = vinData.getCarType();
        tvFactoryName.setText(text(carType.getFactoryName()));
        tvBrandName.setText(text(carType.getBrandName()));
        tvCartype.setText(text(carType.getCartype()));
        tvYearmodel.setText(text(carType.getYearmodel()));
        // For example, year "2015" and month "6" show "2015年6月"; an empty month shows "2015年"; an
        // empty year shows "-" whatever the month.
        if (StringUtils.isEmpty(carType.getComeyear())) {
            tvCome.setText(text(null));
        } else if (StringUtils.isEmpty(carType.getComemonth())) {
            tvCome.setText(carType.getComeyear() + "年");
        } else {
            tvCome.setText(carType.getComeyear() + "年" + carType.getComemonth() + "月");
        }
        tvCountry.setText(text(carType.getCountry()));
        // The parser's engine code when it has one, else the car type's engine model.
        if (vinData.getVinParser() != null && !StringUtils.isEmpty(vinData.getVinParser().getFdjxh())) {
            tvEngine.setText(vinData.getVinParser().getFdjxh());
        } else {
            // In this branch tvEngine and tvDieselmodel show the same value.
            tvEngine.setText(text(carType.getDieselmodel()));
        }
        tvCarGearbox.setText(text(carType.getTransmissiondes()));
        tvFueltype.setText(text(carType.getFueltype()));
        tvDrivingmode.setText(text(carType.getDrivingmode()));
        tvOutputVolume.setText(text(carType.getDisplacement()));

        tvBodytype.setText(text(carType.getBodytype()));
        tvCardoornum.setText(text(carType.getCardoornum()));
        tvSeatnum.setText(text(carType.getSeatnum()));
        tvDieselmodel.setText(text(carType.getDieselmodel()));
        tvEngineposition.setText(text(carType.getEngineposition()));
        tvOutputVolume2.setText(text(carType.getCylindercapacity()));
        tvInletmodels.setText(text(carType.getInletmodels()));
        tvCylinderpl.setText(text(carType.getCylinderpl()));
        tvCylindergs.setText(text(carType.getCylindergs()));
        tvCylindermm.setText(text(carType.getCylindermm()));
        // The same getter as tvFueltype; tvDrivingmode2 also repeats tvDrivingmode.
        tvFueltype2.setText(text(carType.getFueltype()));
        tvFueltypebh.setText(text(carType.getFueltypebh()));
        tvStallsum.setText(text(carType.getStallsum()));
        tvGearboxtype.setText(text(carType.getGearboxtype()));
        tvDrivingmode2.setText(text(carType.getDrivingmode()));
        tvHelptype.setText(text(carType.getHelptype()));
    }

    /**
     * 空值显示 "-"
     */
    private String text(String value) {
        // Null and empty both show "-", so no row is left blank.
        return StringUtils.isEmpty(value) ? "-" : value;
    }

    /**
     * The back icon has no field here; the click binding alone closes the screen.
     */
    @OnClick(R.id.back_iv)
    public void onViewClicked() {
        finish();
    }
}
