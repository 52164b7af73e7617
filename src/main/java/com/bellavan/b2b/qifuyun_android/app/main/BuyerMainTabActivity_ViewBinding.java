/*
 * Fills the view fields of BuyerMainTabActivity's tab bar from a layout source, and clears them
 * again. Each of the seven tabs has an icon, a label and a container, and there is one extra
 * badge, for 22 fields in all. The constructor finds each view by its R.id through the Finder and
 * writes it straight into the target's field, so those fields must be visible from this package.
 * unbind nulls the same 22 fields and then drops the binding's own target reference. The two
 * methods share only that reference, so unbind succeeds once after construction.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;

/**
 * The bound T may be the activity or a subclass of it. The fields assigned below are declared on
 * BuyerMainTabActivity.
 */
public class BuyerMainTabActivity_ViewBinding<T extends com.bellavan.b2b.qifuyun_android.app.main.BuyerMainTabActivity>
        implements Unbinder
{
    /**
     * Set in the constructor and nulled at the end of unbind. A null value here is how a repeated
     * unbind is detected.
     */
    protected T target;

    /**
     * findRequiredViewAsType throws if source has no view with the id or the view is not of the
     * requested class. The quoted field name is passed only for that error message. Each lookup is
     * independent, so their order does not matter.
     */
    public BuyerMainTabActivity_ViewBinding(T target, Finder finder, Object source)
    {
        this.target = target;

        target.imgMainHome = finder.findRequiredViewAsType(source, R.id.img_main_home,
                "field 'imgMainHome'", ImageView.class);
        target.rlMainHome = finder.findRequiredViewAsType(source, R.id.rl_main_home,
                "field 'rlMainHome'", RelativeLayout.class);
        target.tvMainHome = finder.findRequiredViewAsType(source, R.id.tv_main_home,
                "field 'tvMainHome'", TextView.class);
        target.imgMainMsg = finder.findRequiredViewAsType(source, R.id.img_main_msg,
                "field 'imgMainMsg'", ImageView.class);
        target.tvMainMsg = finder.findRequiredViewAsType(source, R.id.tv_main_msg,
                "field 'tvMainMsg'", TextView.class);
        target.rlMainMsg = finder.findRequiredViewAsType(source, R.id.rl_main_msg,
                "field 'rlMainMsg'", RelativeLayout.class);
        target.imgMainSearch = finder.findRequiredViewAsType(source, R.id.img_main_search,
                "field 'imgMainSearch'", ImageView.class);
        target.tvMainSearch = finder.findRequiredViewAsType(source, R.id.tv_main_search,
                "field 'tvMainSearch'", TextView.class);
        target.rlMainSearch = finder.findRequiredViewAsType(source, R.id.rl_main_search,
                "field 'rlMainSearch'", RelativeLayout.class);
        target.imgMainMy = finder.findRequiredViewAsType(source, R.id.img_main_my,
                "field 'imgMainMy'", ImageView.class);
        target.tvMainMy = finder.findRequiredViewAsType(source, R.id.tv_main_my,
                "field 'tvMainMy'", TextView.class);
        target.rlMainMy = finder.findRequiredViewAsType(source, R.id.rl_main_my,
                "field 'rlMainMy'", RelativeLayout.class);
        target.imgMainPublish = finder.findRequiredViewAsType(source, R.id.img_main_publish,
                "field 'imgMainPublish'", ImageView.class);
        target.tvMainPublish = finder.findRequiredViewAsType(source, R.id.tv_main_publish,
                "field 'tvMainPublish'", TextView.class);
        target.rlMainPublish = finder.findRequiredViewAsType(source, R.id.rl_main_publish,
                "field 'rlMainPublish'", RelativeLayout.class);
        target.imgMainService = finder.findRequiredViewAsType(source, R.id.img_main_service,
                "field 'imgMainService'", ImageView.class);
        target.tvMainService = finder.findRequiredViewAsType(source, R.id.tv_main_service,
                "field 'tvMainService'", TextView.class);
        target.rlMainService = finder.findRequiredViewAsType(source, R.id.rl_main_service,
                "field 'rlMainService'", RelativeLayout.class);
        target.imgMainShoppingCart = finder.findRequiredViewAsType(source,
                R.id.img_main_shopping_cart, "field 'imgMainShoppingCart'", ImageView.class);
        target.tvMainShoppingCart = finder.findRequiredViewAsType(source,
                R.id.tv_main_shopping_cart, "field 'tvMainShoppingCart'", TextView.class);
        target.rlMainShoppingCart = finder.findRequiredViewAsType(source,
                R.id.rl_main_shopping_cart, "field 'rlMainShoppingCart'", RelativeLayout.class);
        // cartNum is the one field typed as the app's own BadgeView rather than a framework
        // widget. Binding fails here if R.id.cart_num holds any other view class.
        target.cartNum = finder
                .findRequiredViewAsType(source, R.id.cart_num, "field 'cartNum'", BadgeView.class);
    }

    @Override
    public void unbind()
    {
        T target = this.target;
        // A second call, or a call after clearing, throws instead of returning silently.
        if (target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // This list must mirror the constructor field for field. A field bound above but missing
        // here would keep its view after unbinding.
        target.imgMainHome = null;
        target.rlMainHome = null;
        target.tvMainHome = null;
        target.imgMainMsg = null;
        target.tvMainMsg = null;
        target.rlMainMsg = null;
        target.imgMainSearch = null;
        target.tvMainSearch = null;
        target.rlMainSearch = null;
        target.imgMainMy = null;
        target.tvMainMy = null;
        target.rlMainMy = null;
        target.imgMainPublish = null;
        target.tvMainPublish = null;
        target.rlMainPublish = null;
        target.imgMainService = null;
        target.tvMainService = null;
        target.rlMainService = null;
        target.imgMainShoppingCart = null;
        target.tvMainShoppingCart = null;
        target.rlMainShoppingCart = null;
        target.cartNum = null;

        // Cleared last so the null check above trips on any later call.
        this.target = null;
    }
}
