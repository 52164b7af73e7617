/*
 * Shows a sub-user's account page, where the operator name and phone can be edited and saved.
 * initViews fills the header from UserManager and hides the content root until loadChildData
 * fetches the sub-user record. A failed load shows the catchMsg frame instead, and tapping that
 * frame retries. Confirm checks that both inputs are non-empty, then validates the phone with
 * checkMobile, and only after that does saveContact send the update using ids from the loaded
 * record. A successful save sets dataSaved, so back and cancel then leave without the
 * unsaved-changes warning.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseChildUserData;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 子用户-个人资料
 **/

public class MyChildDataActivity extends BaseAppcompatActivity {

  @BindView(R.id.back_iv)
  ImageView backIv;
  @BindView(R.id.title_tv)
  TextView titleTv;
  @BindView(R.id.tv_user_company)
  TextView tvUserCompany;
  @BindView(R.id.tv_user_identity)
  TextView tvUserIdentity;
  @BindView(R.id.tv_user_phone)
  TextView tvUserPhone;
  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.tv_login_name)
  TextView tvLoginName;
  @BindView(R.id.operate_person)
  TextView operatePerson;
  @BindView(R.id.et_operate_person)
  EditText etOperatePerson;
  @BindView(R.id.operate_person_photo)
  TextView operatePersonPhoto;
  @BindView(R.id.et_operate_person_photo)
  EditText etOperatePersonPhoto;
  @BindView(R.id.ll_root)
  LinearLayout llRoot;
  @BindView(R.id.tv_error_msg)
  TextView tvErrorMsg;
  @BindView(R.id.catch_msg)
  FrameLayout catchMsg;

  private UserManager userManager;
  private LoadingDialog loadingDialog;
  private MessageDialog messageDialog;
  /**
   * Set only by showChildData after a successful load. saveContact takes the parent and sub-user
   * ids from it and sends nothing while it is null, for example after a failed load.
   */
  private ResponseChildUserData.Data childData;//子用户个人资料

  /**
   * Becomes true only in saveContact's success branch. confirmExit reads it to decide between
   * finishing at once and asking first.
   */
  private boolean dataSaved;

  @Override
  protected void setupLayout(Bundle savedInstanceState) {
    setContentView(R.layout.activity_my_child_data);
  }

  @Override
  protected void initViews() {
    userManager = UserManager.getInstance(context);
    loadingDialog = new LoadingDialog(this, "加载中...");
    messageDialog = new MessageDialog();


    titleTv.setText("我的账户");
    backIv.setVisibility(View.VISIBLE);
    // The leading asterisk marks the field as required, matching the empty checks in
    // verifyContact.
    operatePerson.setText(TextUtils.getSpannableText("*操作人", 16, "#E91E32", 0, 1, 16, "#1C1C1B"));
    operatePersonPhoto.setText(TextUtils.getSpannableText("*电   话", 16, "#E91E32", 0, 1, 16, "#1C1C1B"));

    // The failure text is set up front. The frame holding it becomes visible only when
    // loadChildData fails.
    tvErrorMsg.setText("查询个人资料失败");
    // Content stays hidden until a load succeeds, so the inputs are never edited without a loaded
    // record.
    llRoot.setVisibility(View.GONE);
    tvUserCompany.setText(userManager.getCompanyName());
    tvUserPhone.setText(userManager.getMobile());

    DisplayImageView.display(context, ivLogo, ImagePathUtils.getImageUrl(userManager.getUserPhotoName()));
    // The identity label depends only on the user type: type one gets the first label, and every
    // other type gets the second.
    if(userManager.isUserTypeOne()) {
      tvUserIdentity.setText("修理厂");
    } else {
      tvUserIdentity.setText("经销商");
    }
  }

  @Override
  protected void initListeners() {

  }

  @Override
  protected void loadChildData() {
    // The record is requested by the sub-user id that UserManager holds, not by anything shown on
    // screen.
    JsonObject params = new JsonObject();
    params.addProperty("subUserId", userManager.getSubUserId());
    loadingDialog.showLoading();
    // The request is bound to the activity lifecycle and runs on RxManager's schedulers. flatMap
    // then turns a response with result false or no data into an error, so the error branch
    // handles both network failures and server rejections.
    ApiManager.getApiService()
        .getSubUserData(params)
        .compose(bindToLifecycle())
        .compose(RxManager.<ResponseChildUserData>applySchedulers())
        .flatMap(new Func1<ResponseChildUserData, Observable<ResponseChildUserData.Data>>() {
          @Override
          public Observable<ResponseChildUserData.Data> call(ResponseChildUserData responseChildUserData) {
            if(responseChildUserData != null
                && responseChildUserData.isResult()
                && responseChildUserData.getData() != null) {
              return Observable.just(responseChildUserData.getData());
            }
            // The server's message is used when present, and the fixed fallback otherwise. For
            // example, result false with message "x" reaches the toast as "x".
            return Observable.error(new Throwable(responseChildUserData != null
                && !StringUtils.isEmpty(responseChildUserData.getMessage())
                ? responseChildUserData.getMessage() : "获取个人资料失败！"));
          }
        }).subscribe(new Action1<ResponseChildUserData.Data>() {
      @Override
      public void call(ResponseChildUserData.Data data) {
        // The loading dialog is dismissed in both branches, because showLoading ran before the
        // request.
        loadingDialog.dismissSafely();
        llRoot.setVisibility(View.VISIBLE);
        catchMsg.setVisibility(View.GONE);
        showChildData(data);
      }
    }, new Action1<Throwable>() {
      @Override
      public void call(Throwable throwable) {
        loadingDialog.dismissSafely();
        // Failure shows the retry frame; tapping it calls loadChildData again through onClick.
        llRoot.setVisibility(View.GONE);
        catchMsg.setVisibility(View.VISIBLE);
        ToastUtils.show(App.getContext(),
            throwable != null && !StringUtils.isEmpty(throwable.getMessage())
            ? throwable.getMessage() : "网络错误！");
      }
    });
  }

  private void showChildData(ResponseChildUserData.Data data) {
    this.childData = data;
    tvLoginName.setText(data.getSubUserName());
    // Blank values from the server leave the input as it was, so empty strings never overwrite
    // text.
    if(!StringUtils.isEmpty(data.getSubContactPerson())) {
      etOperatePerson.setText(data.getSubContactPerson());
    }
    if(!StringUtils.isEmpty(data.getSubContactPhone())) {
      etOperatePersonPhoto.setText(data.getSubContactPhone());
    }
  }

  /**
   * One handler serves four views. Back and cancel share confirmExit, so both paths ask before
   * discarding edits.
   */
  @OnClick({R.id.back_iv, R.id.catch_msg, R.id.tv_cancel, R.id.tv_confirm})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.back_iv:
      case R.id.tv_cancel:
        confirmExit();
        break;
      case R.id.catch_msg:
        loadChildData();
        break;
      case R.id.tv_confirm:
        verifyContact();
        break;
      default:
        break;
    }
  }

  private void confirmExit() {
    // After a save it finishes directly. Otherwise a warning dialog opens: cancel keeps the user
    // on the page and confirm finishes.
    if (dataSaved) {
      finish();
    } else {
      new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
        @Override
        public void onCancel() {

        }

        @Override
        public void onConfirm() {
          finish();
        }
      });
    }
  }

  /**
   * The system back button takes the same confirmation path instead of finishing directly.
   */
  @Override
  public void onBackPressed() {
    confirmExit();
  }

  /**
   *
   * 验证并保存联系人信息
   */
  private void verifyContact() {
    // Both inputs are trimmed, so input made only of spaces counts as empty and is caught by the
    // checks below.
    final String contactPerson = etOperatePerson.getText().toString().trim();
    final String contactPhone = etOperatePersonPhoto.getText().toString().trim();

    if(StringUtils.isEmpty(contactPerson)) {
      ToastUtils.show(App.getContext(), "请输入操作人！");
    } else if(StringUtils.isEmpty(contactPhone)) {
      ToastUtils.show(App.getContext(), "请输入电话！");
    } else {
      // Only the phone goes to checkMobile. The loading dialog stays up on success because
      // saveContact follows directly.
      JsonObject params = new JsonObject();
      params.addProperty("mobile", contactPhone);
      loadingDialog.showLoading();
      ApiManager.getApiService()
          .checkMobile(params)
          .compose(bindToLifecycle())
          .compose(RxManager.<BaseBean>applySchedulers())
          .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(BaseBean baseBean) {
              if(baseBean != null && baseBean.isResult()) {
                return Observable.just(baseBean);
              }
              return Observable.error(new Throwable(baseBean != null
                  && !StringUtils.isEmpty(baseBean.getMessage())
                  ? baseBean.getMessage() : "查询失败！"));
            }
          }).subscribe(new Action1<BaseBean>() {
        @Override
        public void call(BaseBean baseBean) {
          // The trimmed values captured before the check are the ones saved, not the inputs' text
          // at response time.
          saveContact(contactPerson, contactPhone);
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          loadingDialog.dismissSafely();
          messageDialog.showFailure(throwable != null
              && !StringUtils.isEmpty(throwable.getMessage())
              ? throwable.getMessage() : "查询失败！");
        }
      });
    }
  }

  /**
   * Sends the loaded record's parent id and sub-user id together with the two trimmed inputs. Does
   * nothing when no record has been loaded.
   */
  private void saveContact(String contactPerson, String contactPhone) {
    if(childData != null) {
      JsonObject params = new JsonObject();
      params.addProperty("subUserParentId", childData.getSubUserParentId());
      params.addProperty("subUserId", childData.getSubUserId());
      params.addProperty("subContactPerson", contactPerson);
      params.addProperty("subContactPhone", contactPhone);
      loadingDialog.showLoading();
      ApiManager.getApiService()
          .updateSubUserData(params)
          .compose(bindToLifecycle())
          .compose(RxManager.<BaseBean>applySchedulers())
          .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
            @Override
            public Observable<BaseBean> call(BaseBean baseBean) {
              if(baseBean != null && baseBean.isResult()) {
                return Observable.just(baseBean);
              }
              return Observable.error(new Throwable(baseBean != null
                  && !StringUtils.isEmpty(baseBean.getMessage())
                  ? baseBean.getMessage() : "保存失败！"));
            }
          }).subscribe(new Action1<BaseBean>() {
        @Override
        public void call(BaseBean baseBean) {
          loadingDialog.dismissSafely();
          // From here on, back and cancel finish without the warning.
          dataSaved = true;
          messageDialog.showSuccess("保存成功！");
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable throwable) {
          loadingDialog.dismissSafely();
          messageDialog.showFailure(throwable != null
              && !StringUtils.isEmpty(throwable.getMessage())
              ? throwable.getMessage() : "保存失败！");
        }
      });
    }
  }

}
