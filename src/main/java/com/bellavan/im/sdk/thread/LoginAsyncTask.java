/*
 * Logs in on a background thread, then on the main thread either records the credentials and sends
 * a login-success packet or clears the JID, and reports the result to the optional listener.
 * doInBackground takes the user name, password and domain from its arguments, while onPostExecute
 * reads the fields set through the setters, so callers set both to the same values. A result of 1
 * means success.
 */
package com.bellavan.im.sdk.thread;

import android.os.AsyncTask;

import com.bellavan.im.sdk.AppChatManager;
import com.bellavan.im.sdk.ChatDataManager;
import com.bellavan.im.sdk.ConnectionManager;
import com.bellavan.im.sdk.listener.callback.XMPPCallBackListener;
import com.bellavan.im.sdk.utils.LogHelper;

/**
 * 登录
 *
 */
public class LoginAsyncTask extends AsyncTask<String, Void, Integer> {

  private String userName;
  private String password;
  private String domain;
  private XMPPCallBackListener listener;

  public XMPPCallBackListener getListener() {
    return listener;
  }

  public void setListener(XMPPCallBackListener listener) {
    this.listener = listener;
  }

  public String getDomain() {
    return domain;
  }

  public void setDomain(String domain) {
    this.domain = domain;
  }

  public String getUserName() {
    return userName;
  }

  public void setUserName(String userName) {
    this.userName = userName;
  }

  public String getPassword() {
    return password;
  }

  public void setPassword(String password) {
    this.password = password;
  }

  @Override
  protected void onPreExecute() {
    super.onPreExecute();
    LogHelper.debug("im login start");
  }

  /**
   * 登录
   */
  @Override
  protected Integer doInBackground(String... params) {
    LogHelper.debug("im login resume ");
    // the password (second argument) is masked before logging
    String[] logged = params == null ? null : params.clone();
    if (logged != null && logged.length > 1) {
      logged[1] = "***";
    }
    LogHelper.debugObject(logged);

    // 4 is returned when no arguments are given; otherwise the code from the login call is
    // returned.
    Integer code = 4;
    if (params == null || params.length == 0) {
      return code;
    }

    // Arguments are expected in the order user name, password, domain.
    final String userName = params[0];
    final String password = params[1];
    final String domain = params[2];
    code = ConnectionManager.getInstance().login(userName, password, domain);

    return code;
  }

  @Override
  protected void onPostExecute(Integer result) {
    super.onPostExecute(result);
    LogHelper.debug("login code result = " + result);
    if (result == 1) {
      ChatDataManager.getInstance().setUserName(userName);
      ChatDataManager.getInstance().setUserPassword(password);
      ChatDataManager.getInstance().setResource(domain);
      final String jid = userName + "@" + ChatDataManager.getInstance().getService() + "/"
          + ChatDataManager.getInstance().getResource();
      AppChatManager.getInstance().setJidUser(jid);
      AppChatManager.getInstance().sendLoginSuccessPacket();
      if (listener != null) {
        listener.onSuccess();
      }
    } else {
      // Any code other than 1 clears the stored JID before the listener hears of the error.
      AppChatManager.getInstance().setJidUser(null);
      if (listener != null) {
        listener.onError(result, "im login error");
      }
    }
  }
}
