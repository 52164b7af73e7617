/*
 * Gives read-only access to the logged-in user's profile and session values kept in the
 * "user_message" shared preferences. A lazily created singleton holds a context, and every getter
 * reads the stored value again on each call, so results always reflect whatever was last written.
 * The get* reads fall back to 0, an empty string or false for a missing key, unless a method
 * passes a different default. Derived checks such as isBuyer, isSeller, canPublishDemand and the
 * user-type and status tests are built from these raw reads, and some of them use different
 * defaults for the same key.
 */
package com.bellavan.b2b.qifuyun_android.app.user.manager;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

/**
 * 说明： 登录用户信息读取数据
 */

public class UserManager {

    /**
     * Keys inside the "user_message" preferences file; the province, city and district keys hold
     * ints read by getProvince, getCity and getDistrict, while the *_NAME keys hold the display
     * names as strings.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_SUB_USER_ID = "subUserId";
    public static final String KEY_USER_STATUS = "userStatus";
    public static final String KEY_USER_TYPE = "userType";
    public static final String KEY_USER_PHOTO_NAME = "userPhotoName";
    public static final String KEY_MOBILE = "mobile";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_PROVINCE = "province";
    public static final String KEY_CITY = "city";
    public static final String KEY_DISTRICT = "district";
    public static final String KEY_COMPANY_NAME = "companyName";
    public static final String KEY_ADDRESS_DETAIL = "addressDetail";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_USER_PASSWORD = "userPassword";
    public static final String KEY_IS_LOGIN = "isLogin";
    public static final String KEY_CART_ID = "cartid";
    public static final String KEY_USER_PASS_WORD = "userPassWord";
    public static final String KEY_PROVINCE_NAME = "provinceName";
    public static final String KEY_CITY_NAME = "cityName";
    public static final String KEY_DISTRICT_NAME = "districtName";
    public static final String KEY_IM_TOKEN = "imToken";
    public static final String KEY_IS_IM_LOGIN = "isIMLogin";
    /**
     * Created on the first getInstance call and then kept for the life of the process; its context
     * is whatever App.getContext() returned at that moment.
     */
    private static UserManager instance = null;
    private Context context;

    private UserManager(Context context) {
        this.context = context;
    }

    /**
     * The argument is not used: the instance is always built from App.getContext(), which is why
     * getInstance() can forward null. The first call creates the instance, and later calls return
     * that same object.
     */
    public static UserManager getInstance(@NonNull Context context) {
        if (instance == null)
            instance = new UserManager(App.getContext());
        return instance;
    }

    public static UserManager getInstance() {
        return getInstance(null);
    }

    /**
     * Returns 0 when no user id is stored.
     */
    public int getUserId() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_ID, 0);
    }

    public String getUserPassword() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_USER_PASSWORD, "");
    }

    public String getCartId() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_CART_ID, "");
    }

    public int getUserStatus() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_STATUS, 0);
    }

    public int getProvince() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_PROVINCE, 0);
    }

    public String getUserName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_USER_NAME, "");
    }

    public int getDistrict() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_DISTRICT, 0);
    }

    public String getCompanyName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_COMPANY_NAME, "");
    }

    public String getAddressDetail() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_ADDRESS_DETAIL, "");
    }

    //subUserId
    public String getSubUserId() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_SUB_USER_ID, "");
    }

    public int getUserType() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_TYPE, 0);
    }

    public String getUserPhotoName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_USER_PHOTO_NAME, "");
    }

    public String getMobile() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_MOBILE, "");
    }

    public int getCity() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_CITY, 0);
    }

    public String getToken() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_TOKEN, "");
    }

    /**
     * False until a true value is stored under "isLogin".
     */
    public boolean isLogin() {
        return SharedPreferencesUtils.getBoolean(context, "user_message", KEY_IS_LOGIN, false);
    }

    public boolean isImLogin() {
        return SharedPreferencesUtils.getBoolean(context, "user_message", KEY_IS_IM_LOGIN, false);
    }

    //用户类型是否为2
    public boolean isUserTypeTwo() {
        // A missing type reads as 0 here, so the result is true only when 2 is stored: stored 1
        // gives false, stored 2 gives true, and nothing stored gives false.
        int uType = SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_TYPE, 0);
        return uType == 1 ? false : uType == 2;
    }

    //是否有subUserId
    public boolean hasSubUserId() {
        // True only when a non-empty sub user id is stored, as StringUtils.isEmpty decides; a
        // missing key reads as an empty string.
        String subUserId = SharedPreferencesUtils.getString(context, "user_message", KEY_SUB_USER_ID, "");
        return !StringUtils.isEmpty(subUserId);
    }

    //用户类型是否为1(未保存时按1处理)
    public boolean isUserTypeOne() {
        // Unlike getUserType and isBuyer, a missing type defaults to 1 here, so with nothing
        // stored isUserTypeOne() is true while isBuyer() is false; stored 2 or any other value
        // gives false.
        int uType = SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_TYPE, 1);
        return uType == 1 ? true : uType == 2 ? false : false;
    }

    public boolean isUserStatusTwo() {
        // Uses readInt, which takes no default, unlike the getInt reads of the same key in
        // getUserStatus and isUserStatusZero.
        return SharedPreferencesUtils.readInt(context, "user_message", KEY_USER_STATUS) == 2;
    }

    public boolean isUserStatusThree() {
        return SharedPreferencesUtils.readInt(context, "user_message", KEY_USER_STATUS) == 3;
    }

    public String getProvinceName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_PROVINCE_NAME, "");
    }

    public String getCityName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_CITY_NAME, "");
    }

    public String getDistrictName() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_DISTRICT_NAME, "");
    }

    public String getImToken() {
        return SharedPreferencesUtils.getString(context, "user_message", KEY_IM_TOKEN, "");
    }

    //资料状态(userStatus, 0为未完善资料)
    public int getProfileStatus() {
        return getUserStatus();
    }

    //推送别名(登录手机号)
    public String getAlias() {
        // Returns the same value as getMobile, as getImUserName does, so the alias and the IM user
        // name both change whenever the stored mobile changes.
        return getMobile();
    }

    //买家(用户类型1)
    public boolean isBuyer() {
        // Based on getUserType, so a missing type, read as 0, makes both isBuyer and isSeller
        // false.
        return getUserType() == 1;
    }

    //卖家(用户类型2)
    public boolean isSeller() {
        return getUserType() == 2;
    }

    //买家可发布需求
    public boolean canPublishDemand() {
        return isBuyer();
    }

    //im登录用户名(登录手机号)
    public String getImUserName() {
        return getMobile();
    }

    /**
     * Equivalent to getUserStatus() == 0, so it is also true when no status has been stored.
     */
    public boolean isUserStatusZero() {
        return SharedPreferencesUtils.getInt(context, "user_message", KEY_USER_STATUS, 0) == 0;
    }
}
