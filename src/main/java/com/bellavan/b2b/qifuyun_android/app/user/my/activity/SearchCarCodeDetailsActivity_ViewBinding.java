/*
 * Binds the views of the car-code details screen to the activity's fields and wires up its back
 * button, and later undoes both. The constructor looks up each view by its layout id in source
 * through the Finder, casts it to the expected type and stores it on target. The back view has no
 * matching field, so it is kept in backView so that unbind can detach its listener. unbind clears
 * every field the constructor set, removes the listener and nulls target, so it is meant to run
 * once, after construction.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;

public class SearchCarCodeDetailsActivity_ViewBinding<T extends SearchCarCodeDetailsActivity> implements Unbinder {
    /**
     * The activity whose fields are filled. unbind sets it to null, which marks the binding as
     * cleared.
     */
    protected T target;

    /**
     * Holds the back view only so unbind can remove its click listener. No field on the target
     * receives this view.
     */
    private View backView;

    /**
     * Every lookup is required: if an id is missing from source, the Finder fails, and the quoted
     * description names the field in the error. Lookups run top to bottom, so the first missing
     * view stops the rest of the binding.
     */
    public SearchCarCodeDetailsActivity_ViewBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.tvFactoryName = finder.findRequiredViewAsType(source, R.id.tv_factoryName, "field 'tvFactoryName'", TextView.class);
        target.tvBrandName = finder.findRequiredViewAsType(source, R.id.tv_brandName, "field 'tvBrandName'", TextView.class);
        target.tvCartype = finder.findRequiredViewAsType(source, R.id.tv_cartype, "field 'tvCartype'", TextView.class);
        target.tvYearmodel = finder.findRequiredViewAsType(source, R.id.tv_yearmodel, "field 'tvYearmodel'", TextView.class);
        target.tvCome = finder.findRequiredViewAsType(source, R.id.tv_come, "field 'tvCome'", TextView.class);
        target.tvCountry = finder.findRequiredViewAsType(source, R.id.tv_country, "field 'tvCountry'", TextView.class);
        target.tvEngine = finder.findRequiredViewAsType(source, R.id.tv_engine, "field 'tvEngine'", TextView.class);
        target.tvCarGearbox = finder.findRequiredViewAsType(source, R.id.tv_car_gearbox, "field 'tvCarGearbox'", TextView.class);
        target.tvFueltype = finder.findRequiredViewAsType(source, R.id.tv_fueltype, "field 'tvFueltype'", TextView.class);
        target.tvDrivingmode = finder.findRequiredViewAsType(source, R.id.tv_drivingmode, "field 'tvDrivingmode'", TextView.class);
        target.tvOutputVolume = finder.findRequiredViewAsType(source, R.id.tv_output_volume, "field 'tvOutputVolume'", TextView.class);
        target.tvBodytype = finder.findRequiredViewAsType(source, R.id.tv_bodytype, "field 'tvBodytype'", TextView.class);
        target.tvCardoornum = finder.findRequiredViewAsType(source, R.id.tv_cardoornum, "field 'tvCardoornum'", TextView.class);
        target.tvSeatnum = finder.findRequiredViewAsType(source, R.id.tv_seatnum, "field 'tvSeatnum'", TextView.class);
        target.tvDieselmodel = finder.findRequiredViewAsType(source, R.id.tv_dieselmodel, "field 'tvDieselmodel'", TextView.class);
        target.tvEngineposition = finder.findRequiredViewAsType(source, R.id.tv_engineposition, "field 'tvEngineposition'", TextView.class);
        target.tvOutputVolume2 = finder.findRequiredViewAsType(source, R.id.tv_output_volume2, "field 'tvOutputVolume2'", TextView.class);
        target.tvInletmodels = finder.findRequiredViewAsType(source, R.id.tv_inletmodels, "field 'tvInletmodels'", TextView.class);
        target.tvCylinderpl = finder.findRequiredViewAsType(source, R.id.tv_cylinderpl, "field 'tvCylinderpl'", TextView.class);
        target.tvCylindergs = finder.findRequiredViewAsType(source, R.id.tv_cylindergs, "field 'tvCylindergs'", TextView.class);
        target.tvCylindermm = finder.findRequiredViewAsType(source, R.id.tv_cylindermm, "field 'tvCylindermm'", TextView.class);
        target.tvFueltype2 = finder.findRequiredViewAsType(source, R.id.tv_fueltype2, "field 'tvFueltype2'", TextView.class);
        target.tvFueltypebh = finder.findRequiredViewAsType(source, R.id.tv_fueltypebh, "field 'tvFueltypebh'", TextView.class);
        target.tvStallsum = finder.findRequiredViewAsType(source, R.id.tv_stallsum, "field 'tvStallsum'", TextView.class);
        target.tvGearboxtype = finder.findRequiredViewAsType(source, R.id.tv_gearboxtype, "field 'tvGearboxtype'", TextView.class);
        target.tvDrivingmode2 = finder.findRequiredViewAsType(source, R.id.tv_drivingmode2, "field 'tvDrivingmode2'", TextView.class);
        target.tvHelptype = finder.findRequiredViewAsType(source, R.id.tv_helptype, "field 'tvHelptype'", TextView.class);
        // This is the only ScrollView lookup. Every other field bound above is a TextView.
        target.svGoodsContent = finder.findRequiredViewAsType(source, R.id.sv_goods_content, "field 'svGoodsContent'", ScrollView.class);
        View view;
        // The description names the handler method rather than a field, because this view is
        // stored only in backView.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onViewClicked'");
        backView = view;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // fast double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local, so the null check and all the clears below act on the same
        // reference.
        T target = this.target;
        // target also serves as the cleared flag. A second unbind finds it null and throws here,
        // before it reaches backView, which is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleTv = null;
        target.tvFactoryName = null;
        target.tvBrandName = null;
        target.tvCartype = null;
        target.tvYearmodel = null;
        target.tvCome = null;
        target.tvCountry = null;
        target.tvEngine = null;
        target.tvCarGearbox = null;
        target.tvFueltype = null;
        target.tvDrivingmode = null;
        target.tvOutputVolume = null;
        target.tvBodytype = null;
        target.tvCardoornum = null;
        target.tvSeatnum = null;
        target.tvDieselmodel = null;
        target.tvEngineposition = null;
        target.tvOutputVolume2 = null;
        target.tvInletmodels = null;
        target.tvCylinderpl = null;
        target.tvCylindergs = null;
        target.tvCylindermm = null;
        target.tvFueltype2 = null;
        target.tvFueltypebh = null;
        target.tvStallsum = null;
        target.tvGearboxtype = null;
        target.tvDrivingmode2 = null;
        target.tvHelptype = null;
        target.svGoodsContent = null;

        // Removing the listener drops the view's reference to the anonymous listener, and that
        // listener captures target.
        backView.setOnClickListener(null);
        backView = null;

        // Cleared last, so the check above passes only on the first call.
        this.target = null;
    }
}
