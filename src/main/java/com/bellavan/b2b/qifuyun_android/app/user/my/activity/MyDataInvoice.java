/*
 * Lets the user edit the value-added tax invoice details (address, phone, bank, account) and
 * attach four certificate photos, then saves them to the server. getIntentData fills the fields
 * and shows images already on the server, from the OtherInfoBean passed in the Intent. Each add
 * button records pendingTag and starts picking; the picked path comes back through an EventBus
 * GetPhotoUrls event or onActivityResult, and setImageByTag shows it and stores it in photos. On
 * confirm, submitInvoice checks the text fields, uploads any pending photos, and saveInvoice sends
 * server image names merged with newly uploaded ones. EventBus is registered in initView and
 * unregistered in onDestroy.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PhotoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.UploadInvoiceMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.UploadPhotoUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 开增值税发票、上传相关照片信息
 **/
public class MyDataInvoice extends BaseAppcompatActivity {


    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    //公司名称
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.etDress)
    EditText etDress;
    @BindView(R.id.etBank)
    EditText etBank;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etCompanyPhone)
    EditText etCompanyPhone;

    //一般纳税人识别证
    @BindView(R.id.iv_gen_tax)
    ImageView ivGenTax;
    /**
     * Each certificate has an image view plus an "add" view; the add view is hidden whenever an
     * image is shown and made visible again on delete.
     */
    @BindView(R.id.iv_gen_tax_add)
    ImageView ivGenTaxAdd;

    //税务登记证
    @BindView(R.id.iv_tax_regis)
    ImageView ivTaxRegis;
    @BindView(R.id.iv_tax_regis_add)
    ImageView ivTaxRegisAdd;

    //组织机构代码证
    @BindView(R.id.iv_organ)
    ImageView ivOrgan;
    @BindView(R.id.iv_organ_add)
    ImageView ivOrganAdd;

    //开户许可证
    @BindView(R.id.iv_acc_permit)
    ImageView ivAccPermit;
    @BindView(R.id.iv_acc_permit_add)
    ImageView ivAccPermitAdd;

    /**
     * These labels get their starred required-field text in initView.
     */
    @BindView(R.id.receiptName)
    TextView receiptName;
    @BindView(R.id.receiptPhone)
    TextView receiptPhone;
    @BindView(R.id.receiptUserName)
    TextView receiptUserName;
    @BindView(R.id.receiptBank)
    TextView receiptBank;
    @BindView(R.id.receiptDress)
    TextView receiptDress;

    //发票的用户信息
    private ResponseUserData.OtherInfoBean userInfo;

    /**
     * Supplies the company name shown in tvName and the token sent with the save request.
     */
    private UserManager userManager;
    //照片选择
    private ArrayList<PhotoBean> photos;
    //提示窗
    private MessageDialog messageDialog;
    //加载框
    private LoadingDialog loadingDialog;
    /**
     * Picks, tracks and uploads the certificate photos, and holds the camera photo path read in
     * onActivityResult.
     */
    private UploadPhotoUtils photoUtils;
    //当前添加的照片类型
    private String pendingTag;
    //是否保存
    private boolean saved;

    //增值税发票发票地址
    private String invoiceAddress;
    //发票电话
    private String invoicePhone;
    //增值税发票开户银行
    private String invoiceBankName;
    //增值税发票开户账号
    private String invoiceAccountNum;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_data_invoice);
    }

    /**
     * Registering with EventBus is what lets onPhotoUrlsReceived get picker results; onDestroy
     * must unregister to match.
     */
    @Override
    protected void initView() {
        //消息注册
        EventBus.getDefault().register(this);
        //内存初始化
        loadingDialog = new LoadingDialog(this, "加载中...");
        userManager = UserManager.getInstance(context);
        messageDialog = new MessageDialog();
        //标题栏
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("增值税发票");
        //公司名添加
        tvName.setText(userManager.getCompanyName());
        //必填项加星号
        String proportion1 = "*";
        String proportion2 = "企业名称";
        String proportion3 = "公司地址";
        String proportion4 = "公司电话";
        String proportion5 = "开户银行";
        String proportion6 = "银行账号";

        // Each label is "*" plus its name; the range 0 to 1 covers only the one-character star,
        // styled "#E91E32", while the rest uses "#666666", both at size 14.
        receiptName.setText(TextUtils.getSpannableText(proportion1 + proportion2, 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptDress.setText(TextUtils.getSpannableText(proportion1 + proportion3, 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptPhone.setText(TextUtils.getSpannableText(proportion1 + proportion4, 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptBank.setText(TextUtils.getSpannableText(proportion1 + proportion5, 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptUserName.setText(TextUtils.getSpannableText(proportion1 + proportion6, 14, "#E91E32", 0, 1, 14, "#666666"));
    }

    /**
     * photos and photoUtils must exist before any click or pick result reaches onClick or
     * setImageByTag.
     */
    @Override
    protected void initData() {
        photos = new ArrayList<>();
        photoUtils = new UploadPhotoUtils();
    }

    /**
     * Shows a locally picked file in the view for its certificate type, hides that type's add view
     * and records the path under the tag in photos so it is uploaded on save. A tag matching none
     * of the four constants changes nothing; tag must not be null, since a switch on a null String
     * throws NullPointerException.
     */
    private void setImageByTag(String path, String tag) {
        switch (tag) {
            //纳税证
            case UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME:
                ivGenTaxAdd.setVisibility(View.GONE);

                DisplayImageView.displayFile(context, new File(path), ivGenTax);
                photoUtils.setPhotoFileName(photos, path, tag);
                break;

            //登记证
            case UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME:
                ivTaxRegisAdd.setVisibility(View.GONE);

                DisplayImageView.displayFile(context, new File(path), ivTaxRegis);
                photoUtils.setPhotoFileName(photos, path, tag);
                break;

            //组织机构
            case UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME:
                ivOrganAdd.setVisibility(View.GONE);

                DisplayImageView.displayFile(context, new File(path), ivOrgan);
                photoUtils.setPhotoFileName(photos, path, tag);
                break;

            //开户许可证
            case UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME:
                ivAccPermitAdd.setVisibility(View.GONE);

                DisplayImageView.displayFile(context, new File(path), ivAccPermit);
                photoUtils.setPhotoFileName(photos, path, tag);
                break;
        }
    }

    @Override
    protected void getIntentData() {
        //获取传递过来的发票信息
        Bundle bundle = getIntent().getBundleExtra("Data");
        // Without the "Data" bundle userInfo stays null, and then submitInvoice and the preview
        // clicks do nothing.
        if (bundle != null) {
            fillInvoiceInfo((ResponseUserData.OtherInfoBean) bundle.getSerializable("user_date"));
        }
    }

    /**
     * Keeps a reference to the passed bean; the delete handlers later blank image names on this
     * same object, and saveInvoice reads them from it. Empty values leave the matching field
     * untouched.
     */
    private void fillInvoiceInfo(ResponseUserData.OtherInfoBean info) {
        userInfo = info;
        if (!StringUtils.isEmpty(info.getInvoiceAddress())) {
            etDress.setText(info.getInvoiceAddress());
        }
        if (!StringUtils.isEmpty(info.getInvoicePhone())) {
            etCompanyPhone.setText(info.getInvoicePhone());
        }
        if (!StringUtils.isEmpty(info.getInvoiceBankName())) {
            etBank.setText(info.getInvoiceBankName());
        }
        if (!StringUtils.isEmpty(info.getInvoiceAccountNum())) {
            etUserName.setText(info.getInvoiceAccountNum());
        }

        // Server images are shown by URL built from their stored name; they are not added to
        // photos, so they reach the save request only through userInfo.
        if (!StringUtils.isEmpty(info.getGenTaxIdentCardImageName())) {
            ivGenTaxAdd.setVisibility(View.GONE);
            DisplayImageView.displayUrl(context, ivGenTax, ImagePathUtils.getImageUrl(info.getGenTaxIdentCardImageName()));
        }

        if (!StringUtils.isEmpty(info.getTaxRegisCardImageName())) {
            ivTaxRegisAdd.setVisibility(View.GONE);
            DisplayImageView.displayUrl(context, ivTaxRegis, ImagePathUtils.getImageUrl(info.getTaxRegisCardImageName()));
        }

        if (!StringUtils.isEmpty(info.getOrganCodeCardImageName())) {
            ivOrganAdd.setVisibility(View.GONE);
            DisplayImageView.displayUrl(context, ivOrgan, ImagePathUtils.getImageUrl(info.getOrganCodeCardImageName()));
        }

        if (!StringUtils.isEmpty(info.getAccPermitCardImageName())) {
            ivAccPermitAdd.setVisibility(View.GONE);
            DisplayImageView.displayUrl(context, ivAccPermit, ImagePathUtils.getImageUrl(info.getAccPermitCardImageName()));
        }

    }

    //照片选择的消息订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoUrlsReceived(GetPhotoUrls event) {
        // Only a successful pick is applied; the path comes from the "default_select" extra and
        // goes to whichever certificate the last add click set in pendingTag.
        if (event.getResultCode() == RESULT_OK) {
            String path = event.getData().getStringExtra("default_select");
            setImageByTag(path, pendingTag);
        }
    }

    //拍照结果反馈
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; the image path is taken from photoUtils, not from the
        // Intent, and an empty path is ignored.
        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK
                    && !StringUtils.isEmpty(photoUtils.getPhotoPath())) {
                setImageByTag(photoUtils.getPhotoPath(), pendingTag);
            }
        }
    }

    @OnClick({
            R.id.back_iv,
            R.id.tv_cancel,
            R.id.tv_confirm,

            R.id.iv_gen_tax,
            R.id.iv_gen_tax_delete,
            R.id.iv_gen_tax_add,
            R.id.iv_tax_regis,
            R.id.iv_tax_regis_delete,
            R.id.iv_tax_regis_add,
            R.id.iv_organ,
            R.id.iv_organ_delete,
            R.id.iv_organ_add,
            R.id.iv_acc_permit,
            R.id.iv_acc_permit_delete,
            R.id.iv_acc_permit_add
    })
    public void onClick(View view) {
        // Each certificate has three ids: tapping the image previews it, the delete id clears it,
        // and the add id picks a new one.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;

            // Cancel asks before leaving unless saved is set, while back_iv finishes at once
            // without asking.
            case R.id.tv_cancel:
                confirmBack();
                break;

            case R.id.tv_confirm:
                submitInvoice();
                break;

            //点击查看纳税证大图
            case R.id.iv_gen_tax:
                // Preview requires userInfo even when a local photo was picked in this session.
                if (null != userInfo) {
                    // The local path picked in this session is tried first; previewImage falls
                    // back to the server name when it is empty.
                    String path = photoUtils.getFileNameByTag(photos, UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME);
                    previewImage(path, userInfo.getGenTaxIdentCardImageName());
                }
                break;

            //删除纳税证
            case R.id.iv_gen_tax_delete:
                // When removePhoto returns false, the server image name in userInfo is blanked
                // instead, so the next save sends an empty name for this certificate.
                if (!photoUtils.removePhoto(photos, UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME)) {
                    if (null != userInfo) {
                        userInfo.setGenTaxIdentCardImageName("");
                    }
                }
                // Resource 0 clears the shown image.
                ivGenTax.setImageResource(0);
                ivGenTaxAdd.setVisibility(View.VISIBLE);
                break;

            //添加纳税证
            case R.id.iv_gen_tax_add:
                // pendingTag must be set before pickPhoto, because the result arrives later and is
                // routed to a view only by this tag.
                pendingTag = UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME;
                photoUtils.pickPhoto(this, pendingTag);
                break;

            //查看税务登记证大图
            case R.id.iv_tax_regis:
                if (null != userInfo) {
                    String path = photoUtils.getFileNameByTag(photos, UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME);
                    previewImage(path, userInfo.getTaxRegisCardImageName());
                }
                break;

            //删除登记证
            case R.id.iv_tax_regis_delete:
                if (!photoUtils.removePhoto(photos, UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME)) {
                    if (null != userInfo) {
                        userInfo.setTaxRegisCardImageName("");
                    }
                }
                ivTaxRegis.setImageResource(0);
                ivTaxRegisAdd.setVisibility(View.VISIBLE);
                break;

            //添加或更新登记证
            case R.id.iv_tax_regis_add:
                pendingTag = UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME;
                photoUtils.pickPhoto(this, pendingTag);
                break;

            //查看组织机构证大图
            case R.id.iv_organ:
                if (null != userInfo) {
                    String path = photoUtils.getFileNameByTag(photos, UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME);
                    previewImage(path, userInfo.getOrganCodeCardImageName());
                }
                break;

            //删除组织机构证
            case R.id.iv_organ_delete:
                if (!photoUtils.removePhoto(photos, UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME)) {
                    if (null != userInfo) {
                        userInfo.setOrganCodeCardImageName("");
                    }
                }
                ivOrgan.setImageResource(0);
                ivOrganAdd.setVisibility(View.VISIBLE);
                break;

            //添加或更新组织机构证
            case R.id.iv_organ_add:
                pendingTag = UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME;
                photoUtils.pickPhoto(this, pendingTag);
                break;

            //查看开户许可证大图
            case R.id.iv_acc_permit:
                if (null != userInfo) {
                    String path = photoUtils.getFileNameByTag(photos, UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME);
                    previewImage(path, userInfo.getAccPermitCardImageName());
                }
                break;

            //删除开户许可证
            case R.id.iv_acc_permit_delete:
                if (!photoUtils.removePhoto(photos, UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME)) {
                    if (null != userInfo) {
                        userInfo.setAccPermitCardImageName("");
                    }
                }
                ivAccPermit.setImageResource(0);
                ivAccPermitAdd.setVisibility(View.VISIBLE);
                break;

            //添加或更新开户许可证
            case R.id.iv_acc_permit_add:
                pendingTag = UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME;
                photoUtils.pickPhoto(this, pendingTag);
                break;
        }
    }

    /**
     * saved becomes true only in the save success handler, which also finishes the screen.
     */
    private void confirmBack() {
        if (saved) {
            MyDataInvoice.this.finish();
        } else {
            // Choosing cancel leaves the dialog's empty onCancel to run and the screen stays open;
            // confirm finishes it.
            new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定",
                    new AlertMessageDialog.OnWarnClickListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onConfirm() {
                            MyDataInvoice.this.finish();
                        }
                    }
            );
        }
    }

    /**
     * Does nothing when userInfo is null. The trimmed inputs are stored in fields because
     * saveInvoice reads them later, possibly after an asynchronous upload. Checks run in the order
     * address, phone, bank, account, and the first empty one shows a toast and stops; for example
     * an address of only spaces trims to "" and shows "请输入公司地址！".
     */
    private void submitInvoice() {

        if (userInfo != null) {

            invoiceAddress = etDress.getText().toString().trim();
            invoicePhone = etCompanyPhone.getText().toString().trim();
            invoiceBankName = etBank.getText().toString().trim();
            invoiceAccountNum = etUserName.getText().toString().trim();

            if (StringUtils.isEmpty(invoiceAddress)) {
                ToastUtils.showToast(App.getContext(), "请输入公司地址！");
                return;
            }

            if (StringUtils.isEmpty(invoicePhone)) {
                ToastUtils.showToast(App.getContext(), "请输入公司电话！");
                return;
            }

            if (StringUtils.isEmpty(invoiceBankName)) {
                ToastUtils.showToast(App.getContext(), "请输入开户银行！");
                return;
            }

            if (StringUtils.isEmpty(invoiceAccountNum)) {
                ToastUtils.showToast(App.getContext(), "请输入银行账号！");
                return;
            }

            // The loading dialog stays up until a success or failure handler dismisses it.
            loadingDialog.showLoading();
            // With pending photos, saveInvoice runs from onUploadSuccess, so how many saves happen
            // depends on how often uploadPhotos calls it; fillImageNames then reads each bean's
            // net name. With no photos the save runs at once.
            if (photos.size() > 0) {
                photoUtils.uploadPhotos(this, photos, new UploadPhotoUtils.OnUploadMsg() {
                    @Override
                    public void onUploadSuccess(String netURL, String tag) {
                        saveInvoice();
                    }

                    @Override
                    public void onUploadFailure(String msg, String tag) {
                        // An upload failure shows its message and hides loading without saving.
                        messageDialog.showFailure(msg);
                        loadingDialog.dismissSafely();
                    }
                });
            } else {
                saveInvoice();
            }

        }

    }

    /**
     * Builds the request from the stored inputs and the server image names in userInfo, then lets
     * fillImageNames overwrite them with names of photos picked this session. For example, if
     * userInfo holds an old tax registration name and photos has a TAX_REGIS_CARD_IMAGE_NAME bean,
     * the request carries that bean's net name.
     */
    private void saveInvoice() {
        UploadInvoiceMsgBean bean = new UploadInvoiceMsgBean();

        bean.setInvoiceAddress(invoiceAddress);
        bean.setInvoicePhone(invoicePhone);
        bean.setInvoiceBankName(invoiceBankName);
        bean.setInvoiceAccountNum(invoiceAccountNum);

        bean.setGenTaxIdentCardImageName(userInfo.getGenTaxIdentCardImageName());
        bean.setTaxRegisCardImageName(userInfo.getTaxRegisCardImageName());
        bean.setOrganCodeCardImageName(userInfo.getOrganCodeCardImageName());
        bean.setAccPermitCardImageName(userInfo.getAccPermitCardImageName());

        fillImageNames(bean);
        bean.setToken(userManager.getToken());

        // bindToLifecycle ties the request to this activity's lifecycle; flatMap turns a null
        // response or one whose isResult is false into an error carrying the server message, or
        // "保存失败！" when that is empty, so only real successes reach onSaveSuccess.
        ApiManager.getApiService()
                .uploadInvoiceMsg(bean)
                .compose(this.bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(final BaseBean bean) {
                        return bean != null && bean.isResult() ? Observable.just(bean)
                                : Observable.error(new Throwable(bean == null || StringUtils.isEmpty(bean.getMessage()) ? "保存失败！" : bean.getMessage()));
                    }
                })
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean bean) {
                        onSaveSuccess(bean);
                    }

                    // Dismisses loading, shows success, marks saved and closes the screen.
                    void onSaveSuccess(BaseBean data) {
                        MyDataInvoice.this.loadingDialog.dismissSafely();
                        MyDataInvoice.this.messageDialog.showSuccess("保存成功！");
                        MyDataInvoice.this.saved = true;
                        MyDataInvoice.this.finish();
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable error) {
                        onSaveError(error);
                    }

                    // Dismisses loading and shows the error message, falling back to "保存失败！" when
                    // it is null or empty; the screen stays open so the user can retry.
                    void onSaveError(Throwable error) {
                        MyDataInvoice.this.loadingDialog.dismissSafely();
                        MyDataInvoice.this.messageDialog.showFailure(error == null || StringUtils.isEmpty(error.getMessage()) ? "保存失败！" : error.getMessage());
                    }
                });

    }

    /**
     * Copies each picked photo's net name onto the request field for its tag; a later entry with
     * the same tag overwrites an earlier one, and unknown tags are skipped.
     */
    private void fillImageNames(UploadInvoiceMsgBean bean) {
        if (photos.size() >= 1) {
            for (int i = 0; i < photos.size(); i++) {
                PhotoBean photoBean = photos.get(i);
                String tag = photoBean.getTag();
                switch (tag) {
                    case UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME:
                        bean.setGenTaxIdentCardImageName(photoBean.getNetName());
                        break;

                    case UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME:
                        bean.setTaxRegisCardImageName(photoBean.getNetName());
                        break;

                    case UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME:
                        bean.setOrganCodeCardImageName(photoBean.getNetName());
                        break;

                    case UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME:
                        bean.setAccPermitCardImageName(photoBean.getNetName());
                        break;
                }
            }
        }
    }

    /**
     * Uses the local path as is when present; otherwise converts the server name to a URL, and
     * shows nothing when both are empty. For example, ("", "a.jpg") previews the URL built from
     * "a.jpg", while ("", "") returns without a dialog.
     */
    private void previewImage(String localPath, String netPath) {
        String url = localPath;
        if (StringUtils.isEmpty(localPath)) {
            if (StringUtils.isEmpty(netPath)) {
                return;
            } else {
                url = ImagePathUtils.getImageUrl(netPath);
            }
        }
        PreViewDialog.Builder builder = new PreViewDialog.Builder(context);
        // A single-image array opened at index 0.
        builder.index(0).imageUrls(new String[]{url}).themeResId(R.style.PreViewDialogTheme).build();
    }

    //权限管理
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the shared PermissionsManager so permission requests made from this
        // screen can complete.
        PermissionsManager.getInstance().onPermissionsResult(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initView so the finished activity no longer gets photo
        // events.
        EventBus.getDefault().unregister(this);
    }


}
