/*
 * Runs the user settings screen: on start it shows the app version and the size of the cache
 * folder, then routes taps on its rows to password change, cache clearing, feedback, about and
 * logout. Cache clearing first makes sure both storage permissions are held. It then empties
 * ACache, deletes several folders on external storage and wipes three chat database tables, and
 * shows the size again. Logout sends the stored token to the server and, on a server reply of
 * either kind, signs out locally and opens the login screen. The screen listens on EventBus from
 * initData until onDestroy, and closes itself on a user event with tag 3.
 */
package com.bellavan.b2b.qifuyun_android.app.user.setings.activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OnUserEvent;
import com.bellavan.b2b.qifuyun_android.app.constants.GlobalConstant;
import com.bellavan.b2b.qifuyun_android.app.db.manager.ImGreenDaoManager;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.DataCleanManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.push.PushManager;
import com.bellavan.b2b.qifuyun_android.app.user.login.activity.LoginActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.seek.SeekPwdNumberActivity;
import com.bellavan.b2b.qifuyun_android.app.user.utils.LoginUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 设置 SetActivity
 */
public class MySetActivity extends BaseFragmentActivity {

    public static final String TAG = "MySetActivity";

    /**
     * These four fields are filled in by MySetActivity_ViewBinding from the layout ids and set
     * back to null when it unbinds.
     */
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.cache_size)
    TextView mCache_size;
    @BindView(R.id.tv_version_code)
    TextView tv_version_code;
    @BindView(R.id.back_iv)
    ImageView backIv;

    /**
     * Assigned in initData; the logout request relies on it having been set before the confirm
     * button is pressed.
     */
    private HttpManager httpManager;
    /**
     * Built once in initDialog and reused for every logout attempt; each of the three network
     * callbacks dismisses it.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_set);
    }

    @Override
    protected void initData() {
        // Paired with the unregister in onDestroy; without that, the bus would keep delivering
        // events to a destroyed screen.
        EventBus.getDefault().register(MySetActivity.this);
        httpManager = HttpManager.getInstance();
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("设置");
        //设置版本号
        tv_version_code.setText(SystemUtils.getVersionName());

        // Any exception while measuring the folder falls back to showing "0B", so the label is
        // never left blank.
        try {
            mCache_size.setText(DataCleanManager.getInstance()
                    .getFormattedSize(new File(GlobalConstant.APP_BASE_DIR)));
        } catch (Exception e) {
            mCache_size.setText("0B");
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN delivery means finish() runs on the UI thread; only tag 3 closes the screen, and every
     * other tag is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(OnUserEvent event) {
        switch (event.getTag()) {
            case 3:
                MySetActivity.this.finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void initListener() {
    }


    @Override
    protected void initDialog() {
        loadingDialog = new LoadingDialog(this, "正在退出……");
    }

    /**
     * One handler serves all six ids. The binding class forwards each view's click here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.back_iv, R.id.rl_xgmm, R.id.rl_qchc, R.id.rl_yjfk, R.id.rl_gywm, R.id.btn_tcdl})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.rl_xgmm:
                Bundle bundle = new Bundle();
                // The key and value are the receiving screen's own constants.
                bundle.putString(SeekPwdNumberActivity.TAG, SeekPwdNumberActivity.modifyPasswordTag);
                JumpUtils.startActivity(this.mContext, SeekPwdNumberActivity.class, bundle);
                break;
            case R.id.rl_qchc:
                // Clearing is gated on storage permissions; the confirm dialog is shown either at
                // once or after a grant.
                checkStoragePermission();
                break;
            case R.id.rl_yjfk:
                openFeedback();
                break;
            case R.id.rl_gywm:
                JumpUtils.startActivity(this, AboutUsActivity.class);
                break;
            case R.id.btn_tcdl:
                showLogoutDialog();
                break;

        }

    }


    /**
     * 检测存储和读取存储的权限
     */
    private void checkStoragePermission() {
        // Both permissions must be held; if either one is missing, both are requested again.
        if (PermissionsManager.getInstance().hasAllPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showClearCacheDialog();
        } else {
            // A grant leads to the same confirm dialog. A denial only shows a toast, so nothing is
            // deleted.
            PermissionsManager.getInstance().requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "示例应用 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启", new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            showClearCacheDialog();
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.show(mContext, "请开启读取手机存储权限");
                        }
                    });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system's answer on to PermissionsManager, the route by which the action given
        // in checkStoragePermission learns the outcome.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions,grantResults);
    }

    private void openFeedback() {
        JumpUtils.startActivity(mContext, FeedBackActivity.class);
    }

    /**
     * 清理缓存
     */
    private void showClearCacheDialog() {
        AlertMessageDialog alertMessageDialog = new AlertMessageDialog(MySetActivity.this);
        // Cancel does nothing; only confirm deletes anything.
        alertMessageDialog.showWarn(UIUtils.getString(R.string.text_clear_cache), "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // The order matters. ACache is emptied before the files, so if clearCacheFiles
                // throws, ACache is already empty, the success toast is skipped and the label
                // reads "0B".
                try {
                    ACache.get(mContext).clear();
                    clearCacheFiles();
                    ToastUtils.show(mContext, "清除缓存成功");
                    // Measures the cache folder again after deleting, so the label shows what is
                    // left rather than the old size.
                    mCache_size.setText(DataCleanManager.getInstance()
                            .getFormattedSize(new File(GlobalConstant.APP_BASE_DIR)));
                } catch (Exception e) {
                    mCache_size.setText("0B");
                }
            }

        });
    }

    /**
     * 清理文件
     */
    private void clearCacheFiles() throws Exception {
        // When external storage is unavailable, nothing here runs: no folders and no database
        // tables are cleared, and only the caller's ACache clear has any effect.
        if (AppUtils.isExternalStorageAvailable()) {
            // Every folder deleted below sits under a "bellavan" directory at the root of external
            // storage.
            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            //清理语音缓存
            DataCleanManager
                    .getInstance()
                    .deleteRecursively(path + "/bellavan/voice/", true);
            //清理apk包
            DataCleanManager
                    .getInstance()
                    .deleteRecursively(path + "/bellavan/apk/", true);
            //清理file文件夹
            DataCleanManager
                    .getInstance()
                    .deleteRecursively(path + "/bellavan/files/", true);
            //清理崩溃日志
            DataCleanManager
                    .getInstance()
                    .deleteRecursively(path + "/bellavan/crash/", true);
            //清理图片
            DataCleanManager
                    .getInstance()
                    .deleteRecursively(path + "/bellavan/image/", true);

            // These three calls drop every row from the chat message, notice and friend tables, so
            // local chat history is gone too.
            ImGreenDaoManager.getInstance().getDaoSession().getIMMessageDao().deleteAll();
            ImGreenDaoManager.getInstance().getDaoSession().getNoticeDao().deleteAll();
            ImGreenDaoManager.getInstance().getDaoSession().getImFriendDao().deleteAll();
        }
    }

    /**
     * 退出操作
     */
    private void showLogoutDialog() {
        AlertMessageDialog alertMessageDialog = new AlertMessageDialog(MySetActivity.this);
        alertMessageDialog.showWarn(UIUtils.getString(R.string.text_quit_operate), "取消", "退出", new AlertMessageDialog.OnWarnClickListener() {

            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                // Shown before the request is queued; each callback below dismisses it before
                // doing anything else.
                loadingDialog.showLoading();

                JsonObject jsonObject = new JsonObject();
                // The current token is the only field sent in the logout body.
                jsonObject.addProperty("token", UserManager.getInstance(UIUtils.getContext()).getToken());

                Call call = ApiManager.getInstance().logout(jsonObject);
                // The request runs asynchronously, and exactly one of the three callbacks handles
                // the outcome.
                httpManager.enqueue(call, new OnResultListener<BaseBean>() {

                    @Override
                    public void onSuccess(BaseBean baseBean) {
                        loadingDialog.dismissSafely();
                        PushManager.removeAlias(MySetActivity.this.mContext);
                        LoginUtils.initImCallback();
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "mySetActivity");
                        JumpUtils.startActivity(mContext, LoginActivity.class,bundle);
                    }

                    @Override
                    public void onFailure(int errorCode, String errorMessage) {
                        loadingDialog.dismissSafely();
                        PushManager.removeAlias(MySetActivity.this.mContext);
                        LoginUtils.initImCallback();
                        finish();
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "mySetActivity");
                        JumpUtils.startActivity(mContext, LoginActivity.class,bundle);
                    }

                    @Override
                    public void onNetError() {
                        // Only a network error stops the logout: the user stays signed in and on
                        // this screen, and can try again.
                        loadingDialog.dismissSafely();
                        ToastUtils.show(UIUtils.getContext(), MySetActivity.this.getString(R.string.net_null));
                    }
                });
            }

        });
    }


}
