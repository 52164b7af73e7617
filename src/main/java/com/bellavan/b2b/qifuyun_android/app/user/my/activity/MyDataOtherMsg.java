/*
 * Lets the user view and edit the bank account and six certificate images of a profile, then save
 * them to the server. loadIntentData reads an OtherInfoBean from the launching Intent, and
 * fillForm copies it into the widgets. When its status is "0", a bank list is fetched and fillForm
 * runs again to attach the autocomplete suggestions; when it is "1", the inputs are disabled.
 * Newly picked images are kept in photoList by tag, and pendingImageTag records which slot a pick
 * belongs to. On confirm, submitForm validates the fields and uploads any pending photos, then
 * uploadOtherMsg sends the fields, otherInfo's server image names and the uploaded net names.
 */
package com.bellavan.b2b.qifuyun_android.app.user.my.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.BankListBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.PhotoBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.UploadOtherMsgBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseBankData;
import com.bellavan.b2b.qifuyun_android.app.bean.response.mydata.ResponseUserData;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.adapter.BankListAdapter;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.SelectUserDataUtils;
import com.bellavan.b2b.qifuyun_android.app.user.my.utils.UploadPhotoUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.CharacterParser;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseAppcompatActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.DeviceUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class MyDataOtherMsg extends BaseAppcompatActivity {
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.etBank)
    AutoCompleteTextView etBank;
    @BindView(R.id.etUserName)
    EditText etUserName;
    @BindView(R.id.etBankCode)
    EditText etBankCode;

    @BindView(R.id.rb_private)
    RadioButton mRbPrivate;
    @BindView(R.id.rb_public)
    RadioButton mRbPublic;
    @BindView(R.id.rg_account_type)
    RadioGroup mRgmAccountType;

    /**
     * Trimmed form values captured by submitForm and read later by uploadOtherMsg, which may run
     * asynchronously after the photo upload finishes. They stay null until the first submit.
     */
    private String bankName;
    private String accountName;
    private String accountNum;
    private String branchBankName;
    private String receiptAreaValue;

    @BindView(R.id.iv_gen_tax_add)
    ImageView ivGenTaxAdd;
    @BindView(R.id.iv_gen_tax)
    ImageView ivGenTax;
    @BindView(R.id.iv_tax_regis_add)
    ImageView ivTaxRegisAdd;
    @BindView(R.id.iv_tax_regis)
    ImageView ivTaxRegis;
    @BindView(R.id.iv_organ_add)
    ImageView ivOrganAdd;
    @BindView(R.id.iv_organ)
    ImageView ivOrgan;
    @BindView(R.id.iv_acc_permit_add)
    ImageView ivAccPermitAdd;
    @BindView(R.id.iv_acc_permit)
    ImageView ivAccPermit;
    @BindView(R.id.iv_id_face_add)
    ImageView ivIdFaceAdd;
    @BindView(R.id.iv_id_face)
    ImageView ivIdFace;
    @BindView(R.id.iv_id_rever_add)
    ImageView ivIdReverAdd;
    @BindView(R.id.iv_id_rever)
    ImageView ivIdRever;
    @BindView(R.id.bank_code)
    TextView bankCode;
    @BindView(R.id.etBranchBank)
    EditText etBranchBank;

    @BindView(R.id.receiptBank)
    TextView receiptBank;
    @BindView(R.id.receiptBankChild)
    TextView receiptBankChild;
    @BindView(R.id.receiptUserName)
    TextView receiptUserName;
    @BindView(R.id.receipt_area)
    TextView receiptArea;
    @BindView(R.id.tv_account_type)
    TextView tvAccountType;
    @BindView(R.id.tv_receipt_area)
    TextView tvReceiptArea;

    /**
     * Profile from the Intent, null when no bundle was passed: the form then stays empty, previews
     * do nothing and submitForm returns at once. Deleting a server image blanks its name here in
     * place, and uploadOtherMsg reads these names as the baseline to send.
     */
    private ResponseUserData.OtherInfoBean otherInfo;

    /**
     * "1" for a private account and "0" for a public one, written only by the RadioGroup listener.
     * It stays null until a radio button becomes checked after that listener is registered, and
     * submitForm refuses the form while it is empty.
     */
    private String privateFlag;

    /**
     * Newly picked local images, each tagged with its slot. They take precedence over otherInfo's
     * server names when previewing, and, through fillPhotoNames, when saving.
     */
    private ArrayList<PhotoBean> photoList;
    private UserManager userManager;

    /**
     * Overwritten by fillForm with otherInfo's code and reset to "0" whenever submitForm's bank
     * check fails.
     */
    private String selectedBankCode = "0";           //选择的开户银行的代码

    /**
     * Set only when a suggestion is picked. At status "0", submitForm requires the typed bank name
     * to equal it, so editing the text after a pick forces a new pick.
     */
    private String originalBankName;//原本的开户银行名称

    /**
     * Set to true just before finish in onSaveSuccess. handleBack skips its warning when it is
     * true.
     */
    private boolean saved;//是否已保存
    //收支帐户帐户地区(市code)
    private String accountCity = "0";
    //收支帐户省户地区(省code)
    private String accountProvince = "0";

    /**
     * Shared by the bank list load, province loading, photo upload and save. Each path shows it,
     * then hides it with dismissSafely on success or failure.
     */
    private LoadingDialog loadingDialog;

    private MessageDialog messageDialog;
    /**
     * Read when the pick result arrives, not captured at pick time, so it always names the slot
     * whose add button was tapped last.
     */
    private String pendingImageTag;//即将选择/已经选择的img的标记

    //图片上传工具类
    private UploadPhotoUtils uploadPhotoUtils;
    /**
     * Area picker helper whose hooks are overridden in initListeners to drive the loading dialog
     * and store the chosen codes.
     */
    private SelectUserDataUtils selectUserDataUtils;

    @Override
    protected void setContentLayout(Bundle savedInstanceState) {
        // Layout that supplies every view id bound above.
        setContentView(R.layout.activity_my_data_other_msg);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy. This lets onGetPhotoUrls receive GetPhotoUrls
        // events from the photo picker.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this, "加载中...");
        userManager = UserManager.getInstance(mContext);
        messageDialog = new MessageDialog();

        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("其他信息");

        //设置红点
        receiptBank.setText(TextUtils.getColorSpan("*开户银行", 14, "#E91E32", 0, 1, 14, "#666666"));
        // These six labels mark the fields that submitForm requires. The image slots get no marker
        // and are not validated before saving.
        receiptBankChild.setText(TextUtils.getColorSpan("*开户支行", 14, "#E91E32", 0, 1, 14, "#666666"));
        tvAccountType.setText(TextUtils.getColorSpan("*账户类型", 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptUserName.setText(TextUtils.getColorSpan("*开户账户", 14, "#E91E32", 0, 1, 14, "#666666"));
        bankCode.setText(TextUtils.getColorSpan("*银行账号", 14, "#E91E32", 0, 1, 14, "#666666"));
        receiptArea.setText(TextUtils.getColorSpan("*开户地区", 14, "#E91E32", 0, 1, 14, "#666666"));
    }

    @Override
    protected void initListeners() {

        // Created here, so initListeners must run before any click or pick result reaches
        // showPickedImage, onClick or submitForm.
        photoList = new ArrayList<>();

        //图片处理工具类
        uploadPhotoUtils = new UploadPhotoUtils();

        // loadProvinces calls onLoadStart and onLoadFinish around its loading, and calls
        // onAreaSelected with the user's choice.
        selectUserDataUtils = new SelectUserDataUtils(){
            @Override
            protected void onLoadStart() {
                loadingDialog.showLoading();
            }

            @Override
            protected void onLoadFinish() {
                loadingDialog.dismissSafely();
            }

            @Override
            protected void onAreaSelected(String province, String provinceCode, String city, String cityCode, String area, String areaCode) {
                // The area name and code are dropped. Only province and city are kept, which
                // matches what fillForm shows and what uploadOtherMsg sends.
                tvReceiptArea.setText(province + " " + city);
                accountCity = cityCode;
                accountProvince = provinceCode;
            }
        };
        //地区选择对话框类型
        selectUserDataUtils.setDialogType(2);

        //开户银行输入联想框
        etBank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // Picking a suggestion sets the code, the text and originalBankName together. This is
            // the only way to pass submitForm's bank check at status "0". The adapter is the
            // BankListAdapter installed by fillForm.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置银行对应的代码
                selectedBankCode = ((BankListAdapter) parent.getAdapter()).getBankCode(position);
                //设置银行输入框-名称
                etBank.setText(((BankListAdapter) parent.getAdapter()).getBankName(position));
                //保存的原本的开户银行名称
                originalBankName = ((BankListAdapter) parent.getAdapter()).getBankName(position);
            }
        });

        //公私账户单选
        mRgmAccountType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                // Any id other than rb_public counts as private, including -1, which RadioGroup
                // reports when the check is cleared.
                if (checkedId == R.id.rb_public){
                    privateFlag = "0";
                }else {
                    privateFlag = "1";
                }
            }
        });

    }

    /**
     * 显示选择到的图片
     *
     * @param path 本地路径
     * @param tag  标记
     */
    private void showPickedImage(String path, String tag) {
        // For a known tag: hides the add placeholder, shows the local file in the slot's
        // ImageView, and records the path under the tag in photoList. An unknown tag does nothing.
        // The tag must not be null, because a switch on a null String throws NullPointerException.
        switch (tag) {
            case UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME:
                ivGenTaxAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivGenTax);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
            case UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME:
                ivTaxRegisAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivTaxRegis);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
            case UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME:
                ivOrganAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivOrgan);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
            case UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME:
                ivAccPermitAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivAccPermit);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
            case UploadPhotoUtils.CORP_ID_FACE_IMAGE_NAME:
                ivIdFaceAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivIdFace);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
            case UploadPhotoUtils.CORP_ID_REVERSE_IMAGE_NAME:
                ivIdReverAdd.setVisibility(View.GONE);
                DisplayImageView.displayFile(mContext, new File(path), ivIdRever);
                uploadPhotoUtils.setPhotoFileName(photoList, path, tag);
                break;
        }
    }

    @Override
    protected void loadIntentData() {
        // Expects the profile as a Serializable under "user_date", inside a Bundle stored as the
        // "Data" extra. The form is filled once at once with no bank list. At status "0",
        // loadBankList fills it a second time when the list arrives, re-applying every field from
        // otherInfo.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            otherInfo = (ResponseUserData.OtherInfoBean) bundle.getSerializable("user_date");
        }

        //自动填充表单数据
        fillForm(otherInfo, null);
        //状态为"0"时才加载银行列表
        if (otherInfo != null && "0".equals(otherInfo.getStatus())){
            //初始化-银行列表
            loadBankList();
        }

    }

    /**
     * 获取并设置银行列表到输入联想框内
     */
    private void loadBankList() {
        //显示加载视图
        loadingDialog.showLoading();
        //执行网络请求
        HttpManager.getInstance().request(ApiManager.getApiService().getBankList(new BankListBean("")), new OnResultListener<ResponseBankData>() {
            // This second fillForm call attaches the suggestion adapter, because the list is no
            // longer null.
            @Override
            public void onSuccess(ResponseBankData result) {
                //隐藏加载视图
                loadingDialog.dismissSafely();

                //自动填充表单数据
                fillForm(otherInfo, result);
            }

            // On failure or network error, the form keeps its first fill with no suggestions. At
            // status "0", no pick can then be made, so submitForm's bank check cannot pass.
            @Override
            public void onFailure(int resultCode, String message) {
                //隐藏加载视图
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), "获取银行列表信息失败！");
            }

            @Override
            public void onNetError() {
                //隐藏加载视图
                loadingDialog.dismissSafely();
                ToastUtils.show(App.getContext(), getString(R.string.net_null));
            }
        });
    }

    /**
     * 自动填充表单数据
     *
     * @param otherInfo    个人信息
     * @param listDataBean 银行列表信息（用于输入联想框的list数据）
     */
    private void fillForm(ResponseUserData.OtherInfoBean otherInfo, ResponseBankData listDataBean) {
        // Without a profile, every widget keeps its layout defaults.
        if (otherInfo == null) {
            return;
        }

        // Status "1" locks the inputs. Any other status leaves them editable, and only status "0"
        // gets the bank list.
        if ("1".equals(otherInfo.getStatus())) {
            //禁用控件
            etBank.setEnabled(false);
            mRbPrivate.setEnabled(false);
            mRbPublic.setEnabled(false);
            etBranchBank.setEnabled(false);
            etUserName.setEnabled(false);
            tvReceiptArea.setClickable(false);
            etBankCode.setEnabled(false);
        }

        //初始化账户类型（公户或者私户）
        if ("1".equals(otherInfo.getIsPrivate())){
            // isPrivate "1" checks private and "0" checks public. Any other value leaves both
            // buttons unchecked, so privateFlag is set only when the user picks.
            mRbPrivate.setChecked(true);
            mRbPublic.setChecked(false);
        }else if ("0".equals(otherInfo.getIsPrivate())){
            mRbPrivate.setChecked(false);
            mRbPublic.setChecked(true);
        }

        //初始化开户银行
        etBank.setText(otherInfo.getBankName());

        // The first call passes null, so the box has no suggestions until loadBankList succeeds.
        if (listDataBean != null && listDataBean.getListData() != null) {
            //设置输入联想框的下拉列表
            etBank.setAdapter(new BankListAdapter(this, R.layout.item_bank_name, R.id.tv_bank_name, markPinyinInitials(listDataBean.getListData())));
        }
        //初始化开户银行对应的Code
        selectedBankCode = otherInfo.getBankCode();

        //初始化开户支行
        etBranchBank.setText(otherInfo.getBranchBank());
        //初始化开户户名
        etUserName.setText(otherInfo.getAccountName());
        /*
            初始化完整开户地区；省code、市code
         */
        if (!StringUtils.isEmpty(otherInfo.getProvinceName()) && !StringUtils.isEmpty(otherInfo.getCityName())){
            // The area text is shown only when both names are non-empty, while the codes below are
            // copied regardless. submitForm checks only the text, so a profile with codes but no
            // names needs a fresh area pick.
            tvReceiptArea.setText(otherInfo.getProvinceName() + " " + otherInfo.getCityName());
        }
        accountCity = otherInfo.getAccountCity();
        accountProvince = otherInfo.getAccountProvince();

        //初始化银行账号
        etBankCode.setText(otherInfo.getAccountNum());

        //图片初始化---征信图片from服务器
        if (!StringUtils.isEmpty(otherInfo.getGenTaxIdentCardImageName())) {
            // Each slot with a server name loads that image by URL from ImagePathUtils and hides
            // its add placeholder. An empty name keeps the placeholder visible.
            ivGenTaxAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivGenTax, ImagePathUtils.getImageUrl(otherInfo.getGenTaxIdentCardImageName()));
        }
        if (!StringUtils.isEmpty(otherInfo.getTaxRegisCardImageName())) {
            ivTaxRegisAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivTaxRegis, ImagePathUtils.getImageUrl(otherInfo.getTaxRegisCardImageName()));
        }
        if (!StringUtils.isEmpty(otherInfo.getOrganCodeCardImageName())) {
            ivOrganAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivOrgan, ImagePathUtils.getImageUrl(otherInfo.getOrganCodeCardImageName()));
        }
        if (!StringUtils.isEmpty(otherInfo.getAccPermitCardImageName())) {
            ivAccPermitAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivAccPermit, ImagePathUtils.getImageUrl(otherInfo.getAccPermitCardImageName()));
        }
        if (!StringUtils.isEmpty(otherInfo.getCorIdenCardFaceImageName())) {
            ivIdFaceAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivIdFace, ImagePathUtils.getImageUrl(otherInfo.getCorIdenCardFaceImageName()));
        }
        if (!StringUtils.isEmpty(otherInfo.getCorIdenCardReverImageName())) {
            ivIdReverAdd.setVisibility(View.GONE);
            DisplayImageView.displayImage(mContext, ivIdRever, ImagePathUtils.getImageUrl(otherInfo.getCorIdenCardReverImageName()));
        }
    }


    /**
     * 为银行列表的每一项设置拼音首字母（非字母则为#）
     *
     * @param list
     * @return 设置首字母后的list
     */
    private List<ResponseBankData.ListDataBean> markPinyinInitials(List<ResponseBankData.ListDataBean> list) {
        // The order is kept. Each item gets the upper-cased first letter of its
        // bank name's pinyin, for example "G" when the pinyin starts with "g", or "#" otherwise.
        // Items are changed in place, and the returned list holds the same objects.
        String pinyin;
        // getPinyin must return at least one character for each bank name, because substring(0, 1)
        // throws on an empty result.
        List<ResponseBankData.ListDataBean> mList = new ArrayList<>();

        for (int i = 0; i < list.size(); i++) {
            pinyin = CharacterParser.getInstance().getPinyin(list.get(i).getBankName())
                    .substring(0, 1).toUpperCase();
            // The regex must match the whole one-character string. For example, "Z" keeps its
            // letter, while a digit or any non-Latin character is stored as "#".
            if (pinyin.matches("[A-Z]")) {
                list.get(i).setUpperCase(pinyin.toUpperCase());
            } else {
                list.get(i).setUpperCase("#");
            }
            mList.add(list.get(i));
        }
        return mList;
    }

    /**
     * 订阅单选压缩图片的Result
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetPhotoUrls(GetPhotoUrls event) {

        // Runs on the main thread because of ThreadMode.MAIN, so it may update the views. Only
        // RESULT_OK events are used: the compressed path is read from the "default_select" extra
        // and placed in the slot named by pendingImageTag.
        if (event.getResultCode() == Activity.RESULT_OK) {
            String compressedImagePath = event.getData().getStringExtra("default_select");
            showPickedImage(compressedImagePath, pendingImageTag);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 with RESULT_OK is handled. The path comes from uploadPhotoUtils
        // rather than from data, and nothing is shown when it is empty.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            if (!StringUtils.isEmpty(uploadPhotoUtils.getPhotoPath())) {
                showPickedImage(uploadPhotoUtils.getPhotoPath(), pendingImageTag);
            }
        }
    }

    @OnClick({R.id.back_iv, R.id.tv_cancel, R.id.tv_confirm, R.id.iv_gen_tax, R.id.iv_gen_tax_delete, R.id.iv_tax_regis,
            R.id.iv_tax_regis_delete, R.id.iv_organ, R.id.iv_organ_delete, R.id.iv_acc_permit, R.id.iv_acc_permit_delete,
            R.id.iv_id_face, R.id.iv_id_face_delete, R.id.iv_id_rever, R.id.iv_id_rever_delete, R.id.iv_gen_tax_add,
            R.id.iv_tax_regis_add, R.id.iv_organ_add, R.id.iv_acc_permit_add, R.id.iv_id_face_add, R.id.iv_id_rever_add,
            R.id.tv_receipt_area})
    public void onClick(View view) {
        // Each of the six image slots has three ids handled alike: the image previews, *_delete
        // clears and *_add starts a pick. back_iv finishes at once with no unsaved warning, while
        // tv_cancel goes through handleBack.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_cancel:
                handleBack();
                break;
            case R.id.tv_confirm:
                submitForm();
                break;
            case R.id.iv_gen_tax:
                // previewImage prefers the local file recorded in photoList and falls back to the
                // server name held by otherInfo.
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME), otherInfo.getGenTaxIdentCardImageName());
                }
                break;
            case R.id.iv_gen_tax_delete:
                // When removePhoto finds a new pick, only that pick is dropped, and the server
                // name in otherInfo stays, so uploadOtherMsg still sends it. When none is found,
                // the existing comment's branch blanks the server name, and an empty name is sent.
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setGenTaxIdentCardImageName("");
                }
                // Clearing the drawable and showing the add placeholder again lets the user start
                // a new pick for this slot.
                ivGenTax.setImageResource(0);
                ivGenTaxAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_gen_tax_add:
                // The tag is stored before pickPhoto so that onGetPhotoUrls or onActivityResult
                // knows which slot to fill.
                pendingImageTag = UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            // The remaining five slots repeat the preview, delete and add pattern above, each with
            // its own tag and otherInfo name.
            case R.id.iv_tax_regis:
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME), otherInfo.getTaxRegisCardImageName());
                }
                break;
            case R.id.iv_tax_regis_delete:
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setTaxRegisCardImageName("");
                }
                ivTaxRegis.setImageResource(0);
                ivTaxRegisAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_tax_regis_add:
                pendingImageTag = UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            case R.id.iv_organ:
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME), otherInfo.getOrganCodeCardImageName());
                }
                break;
            case R.id.iv_organ_delete:
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setOrganCodeCardImageName("");
                }
                ivOrgan.setImageResource(0);
                ivOrganAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_organ_add:
                pendingImageTag = UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            case R.id.iv_acc_permit:
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME), otherInfo.getAccPermitCardImageName());
                }
                break;
            case R.id.iv_acc_permit_delete:
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setAccPermitCardImageName("");
                }
                ivAccPermit.setImageResource(0);
                ivAccPermitAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_acc_permit_add:
                pendingImageTag = UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            case R.id.iv_id_face:
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.CORP_ID_FACE_IMAGE_NAME), otherInfo.getCorIdenCardFaceImageName());
                }
                break;
            case R.id.iv_id_face_delete:
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.CORP_ID_FACE_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setCorIdenCardFaceImageName("");
                }
                ivIdFace.setImageResource(0);
                ivIdFaceAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_face_add:
                pendingImageTag = UploadPhotoUtils.CORP_ID_FACE_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            case R.id.iv_id_rever:
                if (otherInfo != null) {
                    previewImage(uploadPhotoUtils.getFileNameByTag(photoList,
                            UploadPhotoUtils.CORP_ID_REVERSE_IMAGE_NAME), otherInfo.getCorIdenCardReverImageName());
                }
                break;
            case R.id.iv_id_rever_delete:
                if (!uploadPhotoUtils.removePhoto(photoList, UploadPhotoUtils.CORP_ID_REVERSE_IMAGE_NAME) && otherInfo != null) {
                    //如果在photoList中未找到对应的imageName（说明没有变更资料）则将原来的服务器图片名称删除
                    otherInfo.setCorIdenCardReverImageName("");
                }
                ivIdRever.setImageResource(0);
                ivIdReverAdd.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_id_rever_add:
                pendingImageTag = UploadPhotoUtils.CORP_ID_REVERSE_IMAGE_NAME;
                uploadPhotoUtils.pickPhoto(MyDataOtherMsg.this, pendingImageTag);
                break;
            case R.id.tv_receipt_area:
                // Area picking first passes the storage permission check, then showAreaSelector
                // requires mounted external storage.
                checkStoragePermission();
                break;
        }
    }

    /**
     * 检查是否拥有读写权限
     */
    private void checkStoragePermission() {
        // If both storage permissions are held, the selector opens at once. Otherwise
        // PermissionsManager asks with the rationale text and opens it from onGranted, while a
        // denial only shows a toast. onRequestPermissionsResult forwards the system result so
        // these callbacks can fire.
        if (PermissionsManager.getInstance().hasAllPermissions(this,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE})) {
            showAreaSelector();
        } else {
            PermissionsManager.getInstance().requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                    "示例应用 需要开启读取手机存储权限,部分功能正常使用 是否现在去开启",
                    new PermissionsResultAction() {
                        @Override
                        public void onGranted() {
                            showAreaSelector();
                        }

                        @Override
                        public void onDenied(String permission) {
                            ToastUtils.show(mContext, "请开启读取手机存储权限");
                        }
                    });
        }
    }

    /**
     * 调用地区选择器
     */
    private void showAreaSelector() {
        // Otherwise only a toast appears and no province data is loaded.
        if (DeviceUtils.isExternalStorageMounted()) {

            selectUserDataUtils.loadProvinces(MyDataOtherMsg.this);
        } else {
            ToastUtils.show(App.getContext(), "请插入内存卡！");
        }
    }

    /**
     * 如果保存则结束界面，如果未保存则先提示退出可能会丢失的数据；
     */
    private void handleBack() {
        //已经保存过则退出，没有保存过则提示退出
        if (saved) {
            finish();
        } else {
            // The first button closes the dialog and keeps the user on the form. The second
            // finishes without saving.
            new AlertMessageDialog(this).showWarn("消息未保存，是否确认返回?", "取消", "确定",
                    new AlertMessageDialog.OnWarnClickListener() {
                        @Override
                        public void onCancel() {
                            return;
                        }

                        @Override
                        public void onConfirm() {
                            finish();
                        }
                    });
        }
    }


    /**
     * 验证并提交表单
     */
    private void submitForm() {
        // Does nothing when otherInfo is null. Checks run in a fixed order and stop at the first
        // failure with a toast: account type, bank name, bank pick, branch, account name, account
        // number, then area. The values go into fields because uploadOtherMsg may run later from
        // the upload callback.
        if (otherInfo != null) {
            bankName = etBank.getText().toString().trim();
            branchBankName = etBranchBank.getText().toString().trim();
            accountName = etUserName.getText().toString().trim();
            accountNum = etBankCode.getText().toString().trim();
            receiptAreaValue = tvReceiptArea.getText().toString().trim();

            if (StringUtils.isEmpty(privateFlag)){
                ToastUtils.show(App.getContext(), "请选择账户类型！");
                return;
            }else if (StringUtils.isEmpty(bankName)) {
                ToastUtils.show(App.getContext(), "请输入开户银行！");
                return;
            } else if ("0".equals(otherInfo.getStatus()) && ("0".equals(selectedBankCode) || !bankName.equals(originalBankName))) {
                ToastUtils.show(App.getContext(), "开户银行请在联想搜索中进行选择！");
                // Resetting the code means that restoring the exact text afterwards still needs a
                // new pick.
                selectedBankCode = "0";
                return;
            }else if (StringUtils.isEmpty(branchBankName)){
                ToastUtils.show(App.getContext(), "请输入开户支行！");
                return;
            }else if (StringUtils.isEmpty(accountName)){
                ToastUtils.show(App.getContext(), "请输入开户账户！");
                return;
            }else if (StringUtils.isEmpty(accountNum)){
                ToastUtils.show(App.getContext(), "请输入银行账号！");
                return;
            }else if (StringUtils.isEmpty(receiptAreaValue)){
                ToastUtils.show(App.getContext(), "请选择开户地区！");
                return;
            }
            //上传保存
            //显示加载动画
            loadingDialog.showLoading();
            //有待上传的图片时先上传图片
            if (photoList.size() > 0) {
                //上传图片至服务器
                uploadPhotoUtils.uploadPhotos(MyDataOtherMsg.this, photoList, new UploadPhotoUtils.OnUploadMsg() {
                    // The form is saved only from this success callback, so fillPhotoNames can
                    // read the net names the upload produced. A failure shows the message, hides
                    // the loading dialog and saves nothing.
                    @Override
                    public void onUploadSuccess(String netName, String tag) {
                        uploadOtherMsg();
                    }

                    @Override
                    public void onUploadFailure(String message, String tag) {
                        // On failure the dialog is hidden and the form stays open, so confirming
                        // again starts the upload over.
                        messageDialog.showFailure(message);
                        //隐藏加载动画
                        loadingDialog.dismissSafely();
                    }
                });
            } else {
                // With no new photos, the save goes out at once using otherInfo's image names,
                // including any blanked by a delete.
                uploadOtherMsg();
            }
        }
    }

    /**
     * 上传其他信息的内容至服务器
     */
    private void uploadOtherMsg() {
        //组装对象
        UploadOtherMsgBean uploadOtherMsgBean = new UploadOtherMsgBean();
        // bankName, accountName and the other captured values come from the last submitForm, so
        // this must only run after its checks pass.
        uploadOtherMsgBean.setBankName(bankName);
        uploadOtherMsgBean.setAccountCity(accountCity);
        uploadOtherMsgBean.setIsPrivate(privateFlag);
        uploadOtherMsgBean.setAccountProvince(accountProvince);
        uploadOtherMsgBean.setBankCode(selectedBankCode);
        uploadOtherMsgBean.setBranchBank(branchBankName);
        uploadOtherMsgBean.setAccountName(accountName);
        uploadOtherMsgBean.setAccountNum(accountNum);
        // The server names go in first. fillPhotoNames then overwrites each slot that has an
        // uploaded pick, so those slots send the net name and the rest send the stored or blanked
        // name.
        uploadOtherMsgBean.setGenTaxIdentCardImageName(otherInfo.getGenTaxIdentCardImageName());
        uploadOtherMsgBean.setTaxRegisCardImageName(otherInfo.getTaxRegisCardImageName());
        uploadOtherMsgBean.setOrganCodeCardImageName(otherInfo.getOrganCodeCardImageName());
        uploadOtherMsgBean.setAccPermitCardImageName(otherInfo.getAccPermitCardImageName());
        uploadOtherMsgBean.setCorIdenCardFaceImageName(otherInfo.getCorIdenCardFaceImageName());
        uploadOtherMsgBean.setCorIdenCardReverImageName(otherInfo.getCorIdenCardReverImageName());

        //填入变更过的图片原名
        fillPhotoNames(uploadOtherMsgBean);

        // The session token from UserManager is attached last, after all the form data.
        uploadOtherMsgBean.setToken(userManager.getToken());
        //显示加载动画
        loadingDialog.showLoading();
        //请求服务器
        ApiManager.getApiService().saveOtherMsg(uploadOtherMsgBean)
                .compose(bindToLifecycle())
                .compose(RxManager.applySchedulers())
                .flatMap(new Func1<Object, Observable<BaseBean>>() {
                    // Turns any reply whose result is not true into an error carrying the server
                    // message, or the default failure text when there is no message or no reply.
                    // This way both cases reach onSaveError.
                    @Override
                    public Observable<BaseBean> call(Object o) {
                        BaseBean baseBean = (BaseBean) o;
                        if (baseBean != null && baseBean.isResult()) {
                            return Observable.just(baseBean);
                        } else if (baseBean != null && !StringUtils.isEmpty(baseBean.getMessage())) {
                            return Observable.error(new Throwable(baseBean.getMessage()));
                        } else {
                            return Observable.error(new Throwable("保存失败！"));
                        }
                    }
                }).subscribe(new Action1() {
            @Override
            public void call(Object o) {
                // Only replies that passed the flatMap check arrive here.
                onSaveSuccess((BaseBean) o);
            }
        }, new Action1() {
            @Override
            public void call(Object o) {
                // Errors from the flatMap and from the request itself both end up here.
                onSaveError((Throwable) o);
            }
        });

    }

    /*
    上传保存信息成功
     */
    private void onSaveSuccess(BaseBean result) {

        //隐藏动画
        loadingDialog.dismissSafely();

        // The reply was already checked in flatMap, so success only needs the message, the saved
        // flag and closing the screen.
        messageDialog.showSuccess("保存成功！");

        // Setting saved before finish keeps the state consistent with handleBack.
        saved = true;
        finish();
    }

    /*
    上传保存信息失败
     */
    private void onSaveError(Throwable throwable) {

        //隐藏动画
        loadingDialog.dismissSafely();

        // A null throwable or an empty message falls back to the default failure text. The
        // activity stays open for another try.
        messageDialog.showFailure((throwable == null || StringUtils.isEmpty(throwable.getMessage()))
                ? "保存失败！" : throwable.getMessage());
    }

    /**
     * 填入变更过的图片原名(改成net name)用于提交至服务器保存
     * 如果用户之前没有变更则还是使用原始图片名{原始图片名：即otherInfo对象中的图片名}
     *
     * @param uploadOtherMsgBean
     */
    private void fillPhotoNames(UploadOtherMsgBean uploadOtherMsgBean) {
        // Each photoList entry overwrites the name for its tag with the net name set during
        // upload. A later entry with the same tag wins, and unknown tags are ignored. It is called
        // only after a successful upload, or with an empty list.
        if (photoList.size() >= 1) {
            for (int i = 0; i < photoList.size(); i++) {
                PhotoBean photoBean = photoList.get(i);
                switch (photoBean.getTag()) {
                    case UploadPhotoUtils.TAX_IDENT_CARD_IMAGE_NAME:
                        uploadOtherMsgBean.setGenTaxIdentCardImageName(photoBean.getNetName());
                        break;
                    case UploadPhotoUtils.TAX_REGIS_CARD_IMAGE_NAME:
                        uploadOtherMsgBean.setTaxRegisCardImageName(photoBean.getNetName());
                        break;
                    case UploadPhotoUtils.ORGAN_CODE_CARD_IMAGE_NAME:
                        uploadOtherMsgBean.setOrganCodeCardImageName(photoBean.getNetName());
                        break;
                    case UploadPhotoUtils.ACC_PERMIT_CARD_IMAGE_NAME:
                        uploadOtherMsgBean.setAccPermitCardImageName(photoBean.getNetName());
                        break;
                    case UploadPhotoUtils.CORP_ID_FACE_IMAGE_NAME:
                        uploadOtherMsgBean.setCorIdenCardFaceImageName(photoBean.getNetName());
                        break;
                    case UploadPhotoUtils.CORP_ID_REVERSE_IMAGE_NAME:
                        uploadOtherMsgBean.setCorIdenCardReverImageName(photoBean.getNetName());
                        break;
                }
            }
        }
    }

    /**
     * 预览图片
     *
     * @param fileName 本地图片路径
     * @param netName  网络名称
     */
    private void previewImage(String fileName, String netName) {

        // For example, with no local pick and a server name "a.jpg", the preview shows the URL
        // built from that name. A local path is previewed directly, and with neither the method
        // returns without a dialog.
        if (StringUtils.isEmpty(fileName)) {
            //表示客户端没有重新选择图片
            if (StringUtils.isEmpty(netName)) {
                //表示客户端没有重新选择图片，服务端也没有图片
                return;
            } else {
                //表示客户端没有重新选择图片，但是服务端有图片
                fileName = ImagePathUtils.getImageUrl(netName);
            }
        }
        // A one-image preview that starts at index 0, the only entry.
        new PreViewDialog.Builder(mContext)
                .index(0)
                .imageUrls(new String[]{fileName})
                .themeResId(R.style.PreViewDialogTheme)
                .build();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets PermissionsManager call the onGranted or onDenied callback registered in
        // checkStoragePermission.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // After this, picker events no longer reach the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
