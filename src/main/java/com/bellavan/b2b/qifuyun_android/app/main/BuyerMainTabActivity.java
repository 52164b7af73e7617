/*
 * Runs the buyer's main screen: a bottom tab bar whose clicks pass a login check and, for most
 * tabs, a profile check before switchTab shows one fragment in fl_content and hides the rest. Each
 * resume hands any push bundle in the launch intent to PushManager and reloads the cart badge from
 * the server. When update checks are enabled, an AppUpdateManager is kept in a field and shared
 * with the broadcast receiver, which stops the download and offers the install. switchTab relies
 * on the fragments made in initFragments, so initFragments must run before setupData or any tab
 * click.
 */
package com.bellavan.b2b.qifuyun_android.app.main;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OrderSubmitSuccEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.response.product.ShoppingCartCountEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.PublishPartsActivity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertContentDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.home.fragment.HomeFragmet;
import com.bellavan.b2b.qifuyun_android.app.home.listener.ShowPopListener;
import com.bellavan.b2b.qifuyun_android.app.im.fragment.MessageFragment;
import com.bellavan.b2b.qifuyun_android.app.manager.AppExitManager;
import com.bellavan.b2b.qifuyun_android.app.manager.AppUpdateManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.product.fragment.ShoppingCartFragment;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.search.fragment.SearchFragment;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.MyDataBaseMsg;
import com.bellavan.b2b.qifuyun_android.app.user.my.fragment.MyFragment;
import com.bellavan.b2b.qifuyun_android.app.widget.view.BadgeView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Also implements ShowPopListener, so showPop can be invoked through that interface as well as
 * from the publish button.
 */
public class BuyerMainTabActivity extends BaseFragmentActivity implements View.OnClickListener, ShowPopListener {

    /**
     * Butter Knife injects these views by id from activity_main_buyer. Each tab has a container,
     * an icon and a label, and the click, icon and badge code below assumes they are already
     * bound.
     */
    @BindView(R.id.img_main_home)
    ImageView imgMainHome;
    @BindView(R.id.tv_main_home)
    TextView tvMainHome;
    @BindView(R.id.rl_main_home)
    RelativeLayout rlMainHome;
    @BindView(R.id.img_main_msg)
    ImageView imgMainMsg;
    @BindView(R.id.tv_main_msg)
    TextView tvMainMsg;
    @BindView(R.id.rl_main_msg)
    RelativeLayout rlMainMsg;
    @BindView(R.id.img_main_search)
    ImageView imgMainSearch;
    @BindView(R.id.tv_main_search)
    TextView tvMainSearch;
    @BindView(R.id.rl_main_search)
    RelativeLayout rlMainSearch;
    @BindView(R.id.img_main_my)
    ImageView imgMainMy;
    @BindView(R.id.tv_main_my)
    TextView tvMainMy;
    @BindView(R.id.rl_main_my)
    RelativeLayout rlMainMy;
    @BindView(R.id.img_main_publish)
    ImageView imgMainPublish;
    @BindView(R.id.tv_main_publish)
    TextView tvMainPublish;
    @BindView(R.id.rl_main_publish)
    RelativeLayout rlMainPublish;

    /**
     * Home, message, search and "my" are created once in initFragments and reused for every
     * switch, so each keeps its state while hidden.
     */
    private HomeFragmet homeFragment;
    private MessageFragment messageFragment;
    private SearchFragment searchFragment;
    private MyFragment myFragment;
    private PublishWindow publishWindow;

    /**
     * Tab indices passed to switchTab and read from the "pager" extra. TAB_PUBLISH has no case in
     * switchTab or updateTabIcons, so passing it commits an empty transaction and leaves the icons
     * as they were.
     */
    public static final int TAB_HOME = 0;
    public static final int TAB_MESSAGE = 1;
    public static final int TAB_SEARCH = 2;
    public static final int TAB_MY = 3;
    public static final int TAB_PUBLISH = 4;
    public static final int TAB_SHOPPING_CART = 5;

    /**
     * Written only by onNewIntent. switchTab does not update it, so it holds the last requested
     * pager rather than the tab on screen.
     */
    private int currentTab = TAB_HOME;
    /**
     * Key of the tab index inside the "Data" bundle that onNewIntent reads.
     */
    public static final String EXTRA_PAGER = "pager";

    /**
     * Time in milliseconds of the last back press that showed the exit toast. It starts at 0, so
     * the first press always lands in the toast branch.
     */
    private long lastBackPressTime;
    /**
     * Assigned only in checkAppUpdate, so it stays null when App.isUpdateCheckDisabled() returns
     * true. The receiver null-checks it before use.
     */
    private AppUpdateManager appUpdateManager;

    @BindView(R.id.rl_main_service)
    RelativeLayout rlMainService;
    @BindView(R.id.img_main_service)
    ImageView imgMainService;
    @BindView(R.id.tv_main_service)
    TextView tvMainService;
    @BindView(R.id.img_main_shopping_cart)
    ImageView imgMainShoppingCart;
    @BindView(R.id.tv_main_shopping_cart)
    TextView tvMainShoppingCart;
    @BindView(R.id.rl_main_shopping_cart)
    RelativeLayout rlMainShoppingCart;

    private WindowManager windowManager;

    /**
     * Views inside the guide overlays, looked up each time showGuideMask inflates them.
     */
    private ImageView maskPublishBottom;
    private ImageView maskClose;
    private ImageView maskCloseTwo;
    /**
     * Null until the cart tab is first opened. hideFragment accepts null, so the other tabs can
     * hide it before it exists.
     */
    private ShoppingCartFragment shoppingCartFragment;
    /**
     * Badge on the cart tab. refreshCartCount sets both its text and its visibility.
     */
    @BindView(R.id.cart_num)
    BadgeView cartNum;

    @Override
    protected void initContentView(Bundle savedInstanceState) {
        setContentView(R.layout.activity_main_buyer);
    }

    @Override
    protected void initFragments() {
        homeFragment = new HomeFragmet();
        messageFragment = new MessageFragment();
        searchFragment = new SearchFragment();
        myFragment = new MyFragment();
        publishWindow = new PublishWindow(this);

        //注册安装apk广播
        IntentFilter filter = new IntentFilter();
        // This action string must match the one checked in InstallApkReceiver.onReceive, otherwise
        // the broadcast is ignored.
        filter.addAction("com.bellavan.b2b.qifuyun_android.app.receiver.InstallApkReceiver");
        // From API 33 on, registering a receiver without an export flag is rejected. Older versions
        // use the two-argument overload. The receiver is unregistered in onDestroy.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(installApkReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(installApkReceiver, filter);
        }
    }

    @Override
    protected void bindClickListeners() {
        // Both the container and the icon of each tab are registered, so a tap on either reaches
        // the same case in onClick. For publish, only the icon is registered.
        rlMainHome.setOnClickListener(this);
        imgMainHome.setOnClickListener(this);
        rlMainMsg.setOnClickListener(this);
        imgMainMsg.setOnClickListener(this);
        rlMainSearch.setOnClickListener(this);
        imgMainSearch.setOnClickListener(this);
        rlMainMy.setOnClickListener(this);
        imgMainMy.setOnClickListener(this);
        imgMainPublish.setOnClickListener(this);
        rlMainService.setOnClickListener(this);
        imgMainService.setOnClickListener(this);

        rlMainShoppingCart.setOnClickListener(this);
        imgMainShoppingCart.setOnClickListener(this);
    }

    @Override
    protected void setupData() {
        // Opens on the home tab at start. This needs homeFragment from initFragments.
        switchTab(TAB_HOME);
        // When checks are disabled no AppUpdateManager is created, so the update prompt and the
        // download stop in the receiver are skipped.
        if (!App.isUpdateCheckDisabled()) {
            checkAppUpdate();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Runs when an existing instance receives a new intent. With no "Data" bundle, the stored
        // currentTab is reused. For example, an earlier pager of 3 reopens TAB_MY, while a "Data"
        // bundle without the pager key gives TAB_HOME.
        super.onNewIntent(intent);
        if (intent != null) {
            Bundle intentData = intent.getBundleExtra("Data");
            if (intentData != null) {
                this.currentTab = intentData.getInt(EXTRA_PAGER, TAB_HOME);
            }
            this.switchTab(this.currentTab);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tab, home included, is gated on login. A logged-out user is sent to LoginActivity
        // and the visible tab does not change.
        boolean isLogin = UserManager.getInstance(context).isLogin();
        if (!isLogin) {
            JumpUtils.jumpTo(this.context, LoginActivity.class);
            return;
        } else {
            switch (v.getId()) {
                case R.id.rl_main_home:
                case R.id.img_main_home:
                    switchTab(TAB_HOME);
                    break;
                case R.id.rl_main_msg:
                case R.id.img_main_msg:
                    // A profile status of 0 blocks this tab. The dialog asks the user to complete
                    // their profile: confirm opens MyDataBaseMsg and cancel does nothing. Home and
                    // "my" skip this check.
                    if (UserManager.getInstance().getProfileStatus() == 0) {
                        new AlertContentDialog.Builder(this.context).title("请您先去完善资料").cancelText("取 消").okText("去完善").callback(new AlertContentDialog.OnCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                JumpUtils.jumpTo(BuyerMainTabActivity.this.context, MyDataBaseMsg.class);
                            }
                        }).build();

                        // Returning here keeps the current tab, so the user stays where they were
                        // while the dialog is up.
                        return;
                    }

                    switchTab(TAB_MESSAGE);
                    break;
                case R.id.rl_main_search:
                case R.id.img_main_search:
                    // Same profile gate as the message tab, applied before the search tab is
                    // shown.
                    if (UserManager.getInstance().getProfileStatus() == 0) {
                        new AlertContentDialog.Builder(this.context).title("请您先去完善资料").cancelText("取 消").okText("去完善").callback(new AlertContentDialog.OnCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                JumpUtils.jumpTo(BuyerMainTabActivity.this.context, MyDataBaseMsg.class);
                            }
                        }).build();

                        return;
                    }
                    switchTab(TAB_SEARCH);
                    break;
                case R.id.rl_main_my:
                case R.id.img_main_my:
                    switchTab(TAB_MY);
                    break;
                case R.id.img_main_publish:
                case R.id.rl_main_publish:
                    // Same profile gate. Publish is not a tab: after the gate it opens
                    // PublishPartsActivity through showPop.
                    if (UserManager.getInstance().getProfileStatus() == 0) {
                        new AlertContentDialog.Builder(this.context).title("请您先去完善资料").cancelText("取 消").okText("去完善").callback(new AlertContentDialog.OnCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                JumpUtils.jumpTo(BuyerMainTabActivity.this.context, MyDataBaseMsg.class);
                            }
                        }).build();

                        return;
                    }
                    showPop();
                    break;
                case R.id.rl_main_service:
                case R.id.img_main_service:
                    // Same profile gate before the customer service call flow starts.
                    if (UserManager.getInstance().getProfileStatus() == 0) {
                        new AlertContentDialog.Builder(this.context).title("请您先去完善资料").cancelText("取 消").okText("去完善").callback(new AlertContentDialog.OnCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                JumpUtils.jumpTo(BuyerMainTabActivity.this.context, MyDataBaseMsg.class);
                            }
                        }).build();

                        return;
                    }
                    callCustomerService();
                    break;
                case R.id.rl_main_shopping_cart:
                case R.id.img_main_shopping_cart:
                    // Same profile gate before the cart tab. Once it passes, the cart fragment may
                    // be created for the first time in switchTab.
                    if (UserManager.getInstance().getProfileStatus() == 0) {
                        new AlertContentDialog.Builder(this.context).title("请您先去完善资料").cancelText("取 消").okText("去完善").callback(new AlertContentDialog.OnCallBackListener() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onConfirm() {
                                JumpUtils.jumpTo(BuyerMainTabActivity.this.context, MyDataBaseMsg.class);
                            }
                        }).build();

                        return;
                    }
                    switchTab(TAB_SHOPPING_CART);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 拨打客服电话
     */
    private void callCustomerService() {
        // Calling takes two steps: the user confirms this dialog, then the CALL_PHONE permission
        // is requested, and the dialer starts only in onGranted. The dialog shows the number with
        // a separator, while callPhone receives digits only.
        new AlertMessageDialog(this).showWarn(
                "是否拨打客服电话\n" + "010-12345678", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The result comes back through onRequestPermissionsResult in this
                        // activity, which forwards it to PermissionsManager. Denial only shows a
                        // toast.
                        PermissionsManager.getInstance().requestPermission(BuyerMainTabActivity.this,
                                Manifest.permission.CALL_PHONE,
                                "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启",
                                new PermissionsResultAction() {
                                    @Override
                                    public void onGranted() {
                                        PhoneUtils.callPhone(BuyerMainTabActivity.this,
                                                "01012345678");
                                    }

                                    @Override
                                    public void onDenied(String permission) {
                                        ToastUtils.show(BuyerMainTabActivity.this,
                                                "请开启拨打电话权限");
                                    }
                                });
                    }
                });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the PermissionsResultAction of callCustomerService gets its onGranted or
        // onDenied call.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // getIntent() still returns the intent that started the activity, because onNewIntent does
        // not replace it. Its "extra_data" bundle is removed once passed to PushManager, so a push
        // payload is routed once.
        Intent intent = getIntent();
        if (intent != null) {
            // The bundle is null when no push extra is present and is handed over unchecked.
            // Removing the extra afterwards stops the same payload from firing on later resumes.
            Bundle bundle = intent.getBundleExtra("extra_data");
            //处理推送消息
            PushManager.handlePagerJump(this.context, bundle);
            intent.removeExtra("extra_data");
        }

        // Runs on every resume, so the badge catches up with cart changes made on other screens.
        refreshCartCount();
    }

    /**
     * 刷新购物车商品数量
     */
    public void refreshCartCount() {
        // The count request sends an empty JSON body and no parameters.
        JsonObject jsonObject = new JsonObject();
        Call cartCountCall = ApiManager.getInstance().getShoppingCartCount(jsonObject);

        HttpManager.getInstance().enqueue(cartCountCall, new OnResultListener<ShoppingCartCountEntity>() {
            @Override
            public void onSuccess(ShoppingCartCountEntity result) {
                // Only code 0 uses the returned count. Counts of four or more characters are
                // capped at "999", and null or empty becomes "0". For example, "1500" shows "999",
                // "42" shows "42", and null shows "0". Any other code shows "0".
                if (result.getCode() == 0) {
                    String cartCount = result.getData();
                    if (cartCount != null && cartCount.length() >= 4) {
                        cartNum.setText("999");
                    } else {
                        cartNum.setText(TextUtils.isEmpty(cartCount) ? "0" : cartCount);
                    }
                } else {
                    cartNum.setText("0");
                }

                //购物车数量显示 bage
                if (TextUtils.equals(cartNum.getText(), "0")) {
                    cartNum.setVisibility(View.GONE);
                } else {
                    cartNum.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure and network error hide the badge but leave its previous text, which the
                // next successful refresh overwrites.
                cartNum.setVisibility(View.GONE);
            }

            @Override
            public void onNetError() {
                cartNum.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Two-stage guide overlay. The first view offers the publish button and a close button.
     * Publish opens PublishPartsActivity and swaps in the second view, reusing the same params.
     * Each close button removes only the view it belongs to.
     */
    public void showGuideMask() {
        View maskView = LayoutInflater.from(context).inflate(R.layout.layout_first_main_mask_one, null, false);
        View maskTwoView = LayoutInflater.from(context).inflate(R.layout.layout_first_main_mask_two, null, false);
        maskPublishBottom = (ImageView) findView(maskView, R.id.img_publish_bottom);
        maskClose = (ImageView) findView(maskView, R.id.img_lose);
        maskCloseTwo = (ImageView) findView(maskTwoView, R.id.img_lose_two);
        final WindowManager wm = getWindowManager();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        // Apps cannot use TYPE_PHONE from Android O on, so TYPE_APPLICATION_OVERLAY is used there.
        // Both types need the draw-over-apps permission on Android M and later.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        // A format with alpha lets the transparent parts of the mask image show the screen
        // underneath.
        params.format = PixelFormat.RGBA_8888;
        // Sized to the full default display so the mask covers the whole screen, tab bar included.
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = wm.getDefaultDisplay().getHeight();

        wm.addView(maskView, params);

        maskPublishBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // showPop starts the publish screen first, then the first mask is replaced by the
                // second, which stays on top until its close button is tapped.
                showPop();
                wm.removeView(maskView);
                wm.addView(maskTwoView, params);
            }
        });
        maskClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first mask is on screen at this point, so only it is removed and the
                // second is never added.
                wm.removeView(maskView);
            }
        });
        maskCloseTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wm.removeView(maskTwoView);
            }
        });
    }

    /**
     * 检测app更新
     */
    private void checkAppUpdate() {
        // A new manager replaces the field on each call. The receiver and onActivityResult act on
        // whatever instance is stored here.
        appUpdateManager = new AppUpdateManager();
        appUpdateManager.checkUpdate(context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code 10086 prompts the update again through the stored manager,
        // which must have been created by checkAppUpdate.
        if (requestCode == 10086) {
            appUpdateManager.promptUpdate(context);
        }
    }

    /**
     * 切换界面
     */
    public void switchTab(int index) {
        // Home, message, search, "my" and cart each swap in their fragment and hide the others. Any
        // other index still updates the tab icons and commits the transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        switch (index) {
            case TAB_HOME:
                // isAdded decides between show and add, so each fragment instance is added to
                // fl_content once and only shown afterwards.
                if (homeFragment.isAdded()) {
                    transaction.show(homeFragment);
                } else {
                    transaction.add(R.id.fl_content, homeFragment);
                }

                hideFragment(transaction, messageFragment);
                hideFragment(transaction, searchFragment);
                hideFragment(transaction, myFragment);
                // The cart fragment may still be null here. hideFragment skips it in that case.
                hideFragment(transaction, shoppingCartFragment);
                break;
            case TAB_MESSAGE:
                if (messageFragment.isAdded()) {
                    transaction.show(messageFragment);
                } else {
                    transaction.add(R.id.fl_content, messageFragment);
                }
                hideFragment(transaction, homeFragment);
                hideFragment(transaction, searchFragment);
                hideFragment(transaction, myFragment);
                hideFragment(transaction, shoppingCartFragment);
                break;
            case TAB_SEARCH:
                if (searchFragment.isAdded()) {
                    transaction.show(searchFragment);
                } else {
                    transaction.add(R.id.fl_content, searchFragment);
                }
                hideFragment(transaction, homeFragment);
                hideFragment(transaction, messageFragment);
                hideFragment(transaction, myFragment);
                hideFragment(transaction, shoppingCartFragment);
                break;
            case TAB_MY:
                if (myFragment.isAdded()) {
                    transaction.show(myFragment);
                } else {
                    transaction.add(R.id.fl_content, myFragment);
                }
                hideFragment(transaction, homeFragment);
                hideFragment(transaction, messageFragment);
                hideFragment(transaction, searchFragment);
                hideFragment(transaction, shoppingCartFragment);
                break;
            case TAB_SHOPPING_CART:
                // The cart fragment is created lazily on first use. The others are created in
                // initFragments, so they are never null here.
                if (shoppingCartFragment == null) {
                    shoppingCartFragment = ShoppingCartFragment.newInstance();
                }

                if (shoppingCartFragment.isAdded()) {
                    transaction.show(shoppingCartFragment);
                } else {
                    transaction.add(R.id.fl_content, shoppingCartFragment);
                }

                hideFragment(transaction, homeFragment);
                hideFragment(transaction, messageFragment);
                hideFragment(transaction, searchFragment);
                hideFragment(transaction, myFragment);
                break;

            default:
                break;
        }
        // The icons are updated right away, while commit() only schedules the fragment changes, so
        // the icons can change before the new fragment appears.
        updateTabIcons(index);
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction, Fragment fragment) {
        // Skips null fragments (the cart before first use), fragments never added and fragments
        // already hidden, so the transaction gets only hides that change something.
        if (fragment != null && transaction != null && fragment.isAdded() && !fragment.isHidden()) {
            transaction.hide(fragment);
        }
    }

    /**
     * Gives the selected tab its pressed drawable and the bg_action color, and resets the others
     * to normal drawables and black_dark. The service entry is not a tab, so every case resets it.
     */
    private void updateTabIcons(int index) {
        switch (index) {
            case TAB_HOME:
                imgMainHome.setBackgroundResource(R.drawable.icon_home_pressed);
                imgMainMsg.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainSearch.setBackgroundResource(R.drawable.icon_search_normal);
                imgMainMy.setBackgroundResource(R.drawable.icon_my_normal);

                tvMainHome.setTextColor(resources.getColor(R.color.bg_action));
                tvMainMsg.setTextColor(resources.getColor(R.color.black_dark));
                tvMainSearch.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMy.setTextColor(resources.getColor(R.color.black_dark));
                tvMainService.setTextColor(resources.getColor(R.color.black_dark));
                tvMainShoppingCart.setTextColor(resources.getColor(R.color.black_dark));

                // The service icon uses the normal message drawable in every case.
                imgMainService.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainShoppingCart.setBackgroundResource(R.drawable.gouwchemoren);
                break;
            case TAB_MESSAGE:
                imgMainMsg.setBackgroundResource(R.drawable.icon_msg_pressed);
                imgMainHome.setBackgroundResource(R.drawable.icon_home_normal);
                imgMainSearch.setBackgroundResource(R.drawable.icon_search_normal);
                imgMainMy.setBackgroundResource(R.drawable.icon_my_normal);

                tvMainMsg.setTextColor(resources.getColor(R.color.bg_action));
                tvMainHome.setTextColor(resources.getColor(R.color.black_dark));
                tvMainSearch.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMy.setTextColor(resources.getColor(R.color.black_dark));
                tvMainService.setTextColor(resources.getColor(R.color.black_dark));
                tvMainShoppingCart.setTextColor(resources.getColor(R.color.black_dark));

                imgMainService.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainShoppingCart.setBackgroundResource(R.drawable.gouwchemoren);
                break;
            case TAB_SEARCH:
                imgMainSearch.setBackgroundResource(R.drawable.icon_search_pressed);
                imgMainHome.setBackgroundResource(R.drawable.icon_home_normal);
                imgMainMsg.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainMy.setBackgroundResource(R.drawable.icon_my_normal);

                tvMainSearch.setTextColor(resources.getColor(R.color.bg_action));
                tvMainHome.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMsg.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMy.setTextColor(resources.getColor(R.color.black_dark));
                tvMainService.setTextColor(resources.getColor(R.color.black_dark));
                tvMainShoppingCart.setTextColor(resources.getColor(R.color.black_dark));

                imgMainService.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainShoppingCart.setBackgroundResource(R.drawable.gouwchemoren);
                break;
            case TAB_MY:
                imgMainMy.setBackgroundResource(R.drawable.icon_my_pressed);
                imgMainHome.setBackgroundResource(R.drawable.icon_home_normal);
                imgMainMsg.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainSearch.setBackgroundResource(R.drawable.icon_search_normal);

                tvMainMy.setTextColor(resources.getColor(R.color.bg_action));
                tvMainSearch.setTextColor(resources.getColor(R.color.black_dark));
                tvMainHome.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMsg.setTextColor(resources.getColor(R.color.black_dark));
                tvMainService.setTextColor(resources.getColor(R.color.black_dark));
                tvMainShoppingCart.setTextColor(resources.getColor(R.color.black_dark));

                imgMainService.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainShoppingCart.setBackgroundResource(R.drawable.gouwchemoren);
                break;
            // The cart tab has its own drawables: a selected cart image here, and a default cart
            // image in every other case.
            case TAB_SHOPPING_CART:
                imgMainHome.setBackgroundResource(R.drawable.icon_home_normal);
                imgMainMsg.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainSearch.setBackgroundResource(R.drawable.icon_search_normal);
                imgMainMy.setBackgroundResource(R.drawable.icon_my_normal);

                tvMainSearch.setTextColor(resources.getColor(R.color.black_dark));
                tvMainHome.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMsg.setTextColor(resources.getColor(R.color.black_dark));
                tvMainMy.setTextColor(resources.getColor(R.color.black_dark));
                tvMainService.setTextColor(resources.getColor(R.color.black_dark));
                tvMainShoppingCart.setTextColor(resources.getColor(R.color.bg_action));

                imgMainService.setBackgroundResource(R.drawable.icon_msg_normal);
                imgMainShoppingCart.setBackgroundResource(R.drawable.gouwuchexuanzhong);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Two back presses within 2000 ms exit. For example, a press at 10000 ms shows the toast;
        // a press at 11500 ms gives 1500 ≤ 2000 and exits; a press at 12600 ms instead gives 2600,
        // shows the toast again and resets the time. Returning true keeps back from closing the
        // activity on its own.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            Logger.d("onKeyDown()");
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000L) {
                Toast.makeText(this.getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            } else {
                // AppExitManager is asked to exit the app before this activity finishes itself.
                AppExitManager.getInstance().exitApp();
                finish();
            }

            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Unregisters the same receiver instance registered in initFragments. unregisterReceiver
        // throws IllegalArgumentException for a receiver that was never registered.
        super.onDestroy();
        Logger.d("buyer tab  onDestroy（）***********************************" );
        //卸载广播
        unregisterReceiver(installApkReceiver);

    }


    /**
     * Handles the download-complete broadcast. It stops the download, then asks whether to install
     * now. Confirm sets apkInstallRequested and installs the file. Dismissal exits the app when
     * the update is mandatory and no install was requested, so cancelling a mandatory update
     * closes the app.
     */
    private class InstallApkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A null intent gives an empty action, which fails the check below, so the broadcast
            // is ignored.
            String action = intent != null ? intent.getAction() : "";
            if (StringUtils.isEquals(action, "com.bellavan.b2b.qifuyun_android.app.receiver" +
                    ".InstallApkReceiver")) {
                // This context is the receiver parameter, which shadows the activity's field. With
                // update checks disabled the manager is null and no download is stopped.
                if (context != null && appUpdateManager!=null) {
                    appUpdateManager.stopDownload(context);
                }
                //1. 弹出对话框提示
                final AlertMessageDialog dialog = new AlertMessageDialog(BuyerMainTabActivity
                        .this.context);
                dialog.showWarn("示例应用新版本已经下载完成,是否现在立即安装!", "取消", "确定", new AlertMessageDialog
                        .OnWarnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        // The dismiss listener reads this flag, so it must be set before dismissal
                        // to avoid the mandatory-update exit. It is never reset in this class.
                        apkInstallRequested = true;
                        //通知用户安装apk
                        AppUpdateManager update = new AppUpdateManager();
                        String wholePath = update.getApkDir() + "qifuyun.apk";
                        update.installApk(wholePath);
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Only the exact string "yes" counts as mandatory. Any other value, or a
                        // null manager, lets the dialog close without exiting.
                        if (appUpdateManager != null && TextUtils.equals("yes",
                                appUpdateManager.getMandatory()) && !apkInstallRequested) {
                            AppExitManager.getInstance().exitApp();
                        }
                    }
                });
            }

        }
    }

    /**
     * apk安装请求
     */
    private boolean apkInstallRequested = false;
    /**
     * One instance per activity, since registerReceiver and unregisterReceiver must be given the
     * same object.
     */
    private InstallApkReceiver installApkReceiver = new InstallApkReceiver();

    @Override
    public void showPop() {
        Bundle bundle = new Bundle();
        bundle.putString("partsType", "1");
        JumpUtils.jumpTo(this.context, PublishPartsActivity.class, bundle);
    }


    /**
     * One-time overlay for the settings area. Tapping the image removes it and stores
     * isSeeSettings as true, so showSettingsMaskIfNeeded will not show it again.
     */
    private void showSettingsMask() {
        View maskView = LayoutInflater.from(context).inflate(R.layout.layout_first_mask_my_settings, null, false);
        ImageView settingsMaskImage = (ImageView) findView(maskView, R.id.iv_mask_settings);
        final WindowManager wm = getWindowManager();
        final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            params.type = WindowManager.LayoutParams.TYPE_PHONE;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        params.format = PixelFormat.RGBA_8888;
        params.width = wm.getDefaultDisplay().getWidth();
        params.height = wm.getDefaultDisplay().getHeight();

        wm.addView(maskView, params);
        settingsMaskImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wm.removeView(maskView);
                SharedPreferencesUtils.putBoolean(context, "isSeeSettings", true);
            }
        });
    }

    /**
     * 显示设置页蒙层
     */
    private void showSettingsMaskIfNeeded() {
        // From Android M on, the overlay needs Settings.canDrawOverlays. Without it the flag is
        // still stored as true, so the mask is never tried again, even if the permission is
        // granted later. Before M it is shown directly.
        boolean isSeeSettings =  SharedPreferencesUtils.getBoolean(context, "isSeeSettings");
        if (!isSeeSettings) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(context)) {
                    showSettingsMask();
                } else {
                    SharedPreferencesUtils.putBoolean(context, "isSeeSettings", true);
                }
            } else {
                showSettingsMask();
            }
        }
    }

    /**
     * ------------EventBus订阅----------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSubmitSuccess(OrderSubmitSuccEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, which switchTab needs because it
        // changes views and starts a fragment transaction.
        Logger.d("订单 订单提交成功，关闭需求详情");
        // After an order is submitted, the user returns to the home tab.
        switchTab(TAB_HOME);
    }
}
