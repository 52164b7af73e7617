/*
 * Stores server settings (host, port, service, resource) and user credentials (name, token,
 * password) both in memory and in a private SharedPreferences file. Each setter updates its field
 * and persists non-empty values; each getter prefers the in-memory value and falls back to the
 * saved one, so values survive a restart once a context is set. Disk access needs a context, which
 * AppChatManager.init supplies through setContext. clearUserData drops only credentials, while
 * clearAll drops everything.
 */
package com.bellavan.im.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import com.bellavan.im.sdk.utils.LogHelper;
import com.bellavan.im.sdk.utils.StringUtils;

public class ChatDataManager {

    private static final String PREFS_NAME = "im_shared_prfs";

    private static final String HOST_KEY = "host";
    private static final String PORT_KEY = "port";
    private static final String SERVICE_KEY = "service";
    private static final String RESOURCE_KEY = "resource";

    private static final String USER_NAME_KEY = "user_name";
    private static final String USER_TOKEN_KEY = "user_token";
    private static final String USER_PASSWORD_KEY = "user_password";

    private static ChatDataManager instance;

    private Context context;

    private String host;
    private String port;
    private String service;
    private String resource;

    private String userName;
    private String userToken;
    private String userPassword;


    /**
     * Creates the instance without a context; reads return "" and writes are skipped until
     * setContext is given one.
     */
    public static ChatDataManager getInstance() {

        if (instance == null) {
            instance = new ChatDataManager(null);
        }

        return instance;
    }

    public static ChatDataManager getInstance(Context context) {

        // The context is used only when the instance is first created; later contexts must go
        // through setContext.
        if (instance == null) {
            instance = new ChatDataManager(context);
        }

        return instance;
    }


    private ChatDataManager(Context context) {
        setContext(context);
    }

    public void setContext(Context context) {
        // Null is ignored, so an earlier context is never cleared.
        if (context != null) {
            this.context = context;
        }
    }

//----------------------------------serverInfo---------------------------------------------

    public void setServerInfo(String host, String port, String service) {
        setHost(host);
        setPort(port);
        setService(service);
    }

    public void setHost(String host) {
        // The field is updated even for empty or null, but saveValue then writes nothing, so e.g.
        // setHost("") makes getHost fall back to the previously saved host.
        this.host = host;
        saveValue(HOST_KEY, host);
    }

    public String getHost() {

        return !StringUtils.isEmpty(host) ? host : loadValue(HOST_KEY);
    }

    public void setPort(String port) {
        this.port = port;
        saveValue(PORT_KEY, port);
    }

    public int getPort() {
        // Parses the in-memory string, else the saved one; if neither exists loadValue returns ""
        // and Integer.valueOf throws NumberFormatException. Example: "5222" gives 5222.
        return !StringUtils.isEmpty(port) ? Integer.valueOf(port) : Integer.valueOf(loadValue(PORT_KEY));
    }

    public void setService(String service) {
        this.service = service;
        saveValue(SERVICE_KEY, service);
    }

    public String getService() {
        return !StringUtils.isEmpty(service) ? service : loadValue(SERVICE_KEY);
    }

    public void setResource(String resource) {
        this.resource = resource;
        saveValue(RESOURCE_KEY, resource);
    }

    public String getResource() {
        return !StringUtils.isEmpty(resource) ? resource : loadValue(RESOURCE_KEY);
    }

//-----------------------------------UserInfo-----------------------------------------------------


    public void setUserName(String userName) {
        this.userName = userName;
        saveValue(USER_NAME_KEY, userName);
    }


    public String getUserName() {
        return !StringUtils.isEmpty(userName) ? userName : loadValue(USER_NAME_KEY);
    }

    public void setUserToken(String userToken) {

        this.userToken = userToken;
        saveValue(USER_TOKEN_KEY, userToken);
    }

    public String getUserToken() {
        return !StringUtils.isEmpty(userToken) ? userToken : loadValue(USER_TOKEN_KEY);
    }

    public void setUserPassword(String userPassword) {
        this.userPassword = userPassword;
        saveValue(USER_PASSWORD_KEY, userPassword);
    }

    public String getUserPassword() {
        return !StringUtils.isEmpty(userPassword) ? userPassword : loadValue(USER_PASSWORD_KEY);
    }

    private void saveValue(String key, String value) {

        // An empty key or value skips the write, as does a missing context; apply writes
        // asynchronously.
        if (StringUtils.isEmpty(key)) return;
        if (StringUtils.isEmpty(value)) return;

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    private String loadValue(String key) {
        // Returns "" rather than null when the key is missing or there is no context, so getters
        // always return non-null strings.
        if (StringUtils.isEmpty(key)) return "";
        if (context == null) return "";

        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, "");
    }

    public void clearAll() {
        // Memory is cleared first, then the whole preference file, including server settings.
        host = null;
        port = null;
        service = null;
        resource = null;
        userName = null;
        userToken = null;
        userPassword = null;

        if (context != null) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }

    public void clearUserData() {
        LogHelper.debug("ChatDataManager  ----   removeUserData");
        // Host, port, service and resource stay in memory and on disk, so a later login reuses the
        // server settings.
        userName = null;
        userToken = null;
        userPassword = null;

        if (context != null) {
            SharedPreferences sharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(USER_NAME_KEY);
            editor.remove(USER_TOKEN_KEY);
            editor.remove(USER_PASSWORD_KEY);
            editor.apply();
        }
    }


}
