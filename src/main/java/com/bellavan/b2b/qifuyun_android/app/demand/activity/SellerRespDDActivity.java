/*
 * Shows a demand's details to a seller and lets the seller build and submit price offers for it.
 * Setup creates the detail model, dialogs and offer adapter, then requests details by needId, and
 * the model reports back through showNeedInfo, which either shows an error panel or fills the
 * detail views. Offers added in AddOfferDialog arrive in onOfferSubmit as new groups in
 * offerGroups, and updateBottomButton switches the bottom button between adding and submitting by
 * the adapter's group count. Submitting opens OfferConfigDialog, whose onNext sends the groups and
 * config to the model, and showOfferResult closes the screen on success.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BasePreViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferConfigEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferDetailsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.OfferListAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.AddOfferDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.OfferConfigDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.model.SellerDemandDetailsModel;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.SellerDemandDetailsPresenter;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.util.DDUtils;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.PlayerVoiceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.scrollview.GradationScrollView;
import com.bellavan.b2b.qifuyun_android.app.widget.view.CustomExpandListView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.SharedPreferencesUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * desc   :需求详情  商家
 */

public class SellerRespDDActivity extends BaseFragmentActivity implements OfferListAdapter.OnOfferListCallBackListener,
        AddOfferDialog.OnClickListenerCallBack, OfferConfigDialog.OnNextCallBack, SellerDemandDetailsPresenter, GradationScrollView.OnScrollChangedListener {

    /**
     * Bundle key under which onSaveInstanceState stores bottomState and initContent reads it back.
     */
    private static final String BOTTOM_STATE_KEY = "BottomState"; // 底部状态KEY
    /**
     * The two bottom states are only compared for equality, and the click handler also requires
     * the button text to match the state before it acts.
     */
    private static final int STATE_ADD_OFFER = 0x0014;  //添加报价
    private static final int STATE_SUBMIT_OFFER = 0x0016;  //提交报价

    //页面详情
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.img_send_msg)
    ImageView imgMsg;
    @BindView(R.id.img_call_phone)
    ImageView imgCall;

    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad; //重新加载
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;      //数据错误
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;   //网络错误
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg; //错误提示语句
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    @BindView(R.id.scroll_data)
    GradationScrollView scrollData;
    @BindView(R.id.tv_demand_status)
    TextView tvDemandStatus;
    @BindView(R.id.tv_demand_name)
    TextView tvDemandName;

    @BindView(R.id.tv_publish_range)
    TextView tvPublishRange;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.tv_vin_code)
    TextView tvVin;
    @BindView(R.id.tv_marks)
    TextView tvMarks;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.gv_picture)
    CustomGridView gvPicture;

    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;  //备注说明
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;  //语音录制
    @BindView(R.id.rl_enclosure)
    RelativeLayout rlEnclosure;  //excel 附件下载
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;  //现场图

    @BindView(R.id.iv_download_enclosure)
    ImageView ivDownload;  //excel 附件下载
    @BindView(R.id.iv_offer_masking)
    ImageView ivOfferMasking;

    @BindView(R.id.expand_lv_offer)
    CustomExpandListView expandableListView; //展开二级列表
    @BindView(R.id.tv_bottom_offer)
    TextView tvBottomOffer; //添加报价

    @BindView(R.id.placeholder)
    View placeHolder;

    @BindView(R.id.ll_header_add_offer)
    LinearLayout llHeaderAddOffer;

    private MessageDialog messageDialog;
    private LoadingDialog loadingDialog;
    private SellerDemandDetailsModel demandDetailsModel; //需求详情的逻辑业务处理

    private AddOfferDialog addOfferDialog; //添加报价
    private OfferConfigDialog offerConfigDialog;  //报价设置

    private OfferListAdapter offerAdapter;
    /**
     * Passed to OfferListAdapter and AddOfferDialog, and appended to in onOfferSubmit, which then
     * calls offerAdapter.refresh so the list redraws.
     */
    private List<OfferGroupEntity> offerGroups;

    /**
     * Read from the launching intent's Data bundle in initViews. The empty-string default means
     * the detail request and the offer submission get a non-null id even when there is no bundle.
     */
    private String needId = ""; //需求ID
    private String pushId = ""; //推送ID
    private String describeVoiceUrl = ""; //语音地址
    private String excelName = "";  //附件名称
    private String excelPath = "";//附件短地址
    /**
     * Full image URLs built in showNeedInfo. It stays null until details with images arrive, and
     * the picture grid has no adapter until then.
     */
    private String[] picturePaths; //现场图地址数组
    /**
     * contactMobile, demandTitle and userId are filled by showNeedInfo and passed to
     * ChatUtils.startNeedChat. Before details load, the first two are null and userId is empty.
     */
    private String contactMobile; //联系手机
    private String demandTitle; //需求的标题
    private String userId = "";//用户ID

    /**
     * Restored in initContent from saved state, but recalculated by updateBottomButton whenever
     * details load or the offers change.
     */
    private int bottomState = STATE_ADD_OFFER;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_resp_demand_details);
        if (savedInstanceState != null) {
            // Falls back to the add state when the key is absent.
            bottomState = savedInstanceState.getInt(BOTTOM_STATE_KEY, STATE_ADD_OFFER);// 初始化底部状态
        }
    }

    @Override
    protected void initViews() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("需求详情");
        // Expects the extras under Data with needId and pushId; missing keys leave the empty
        // defaults.
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            needId = bundle.getString("needId", "");
            pushId = bundle.getString("pushId", "");
            Logger.d("需求详情参数 needId=" + needId + " pushId =" + pushId);
        }
        imgMsg.setVisibility(View.VISIBLE);
        imgCall.setVisibility(View.VISIBLE);
    }

    @Override
    protected void bindListeners() {

        // Model, dialogs and callbacks are created here. initOfferList calls requestDemandDetails,
        // which uses demandDetailsModel, so this method must run first.
        demandDetailsModel = new SellerDemandDetailsModel(this);
        addOfferDialog = new AddOfferDialog(context);
        offerConfigDialog = new OfferConfigDialog(context);
        addOfferDialog.setCallback(this);
        offerConfigDialog.setCallBack(this);

        //滑动监听
        scrollData.setScrollChangedListener(this);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the image preview at the tapped position over the whole picturePaths
                // array. For example, with three images, tapping the second opens index 1.
                new PreViewDialog.Builder(context).index(position)
                        .imageUrls(picturePaths)
                        .themeResId(R.style.PreViewDialogTheme)
                        .build();

            }
        });

        ivOfferMasking.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//报价遮罩
                // Persists that the offer hint overlay was dismissed. onOfferSubmit reads this
                // flag, so the overlay keeps appearing until it is tapped once.
                SharedPreferencesUtils.putBoolean(App.getContext(), "user_other_message", "USER_OFFER_MASKING", true);
                ivOfferMasking.setVisibility(View.GONE);
            }
        });

        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the same detail request from the error panel; showNeedInfo hides the
                // panel on success.
                requestDemandDetails();
            }
        });

        // Reruns the header positioning after every layout pass. placeHolder's top moves when
        // details and offer groups are filled in, and no scroll event fires at those moments.
        scrollData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                SellerRespDDActivity.this.onScrolled(scrollData.getScrollY());
            }
        });

        // Non-focusable grid and list keep the ScrollView from jumping to them when they are
        // filled, and scrollTo then starts the page at the top.
        gvPicture.setFocusable(false);
        expandableListView.setFocusable(false);
        scrollData.scrollTo(0,0);

    }

    @Override
    protected void initOfferList() {
        // The loading dialog shown here is dismissed in showNeedInfo, whatever the result.
        loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.showLoading(); //显示加载框
        messageDialog = new MessageDialog(); //异常提示
        offerGroups = new ArrayList<>(); // 报价数据
        offerAdapter = new OfferListAdapter(offerGroups, context);
        offerAdapter.setCallBackListener(this);
        offerAdapter.setEditMode(true);
        expandableListView.setAdapter(offerAdapter);
        // Details are requested last, after the adapter is attached, so updateBottomButton in
        // showNeedInfo can read the group count.
        requestDemandDetails();
    }

    private void requestDemandDetails() {
        // The result is delivered back to showNeedInfo.
        demandDetailsModel.loadNeedDetails(needId);// 1.加载详情
    }

    @Override
    public void showOfferGroups(List<OfferGroupEntity> groups) {
    }

    @Override
    public void showResponseMsg(SellerResponseMsgEntity response) {
    }

    /**
     * 加载需求的详情
     */
    @Override
    public void showNeedInfo(int resultOk, NeedInfoRespEntity response) {
        // resultOk codes 1, 2 and 3 select the empty, load-failed and no-network panels of
        // showErrorState. Any other value is treated as success, and response.getData is read.
        loadingDialog.dismissSafely();
        if (resultOk == 1) {
            scrollData.setVisibility(View.GONE);
            showErrorState(1);
        } else if (resultOk == 2) {
            scrollData.setVisibility(View.GONE);
            showErrorState(2);
        } else if (resultOk == 3) {
            scrollData.setVisibility(View.GONE);
            showErrorState(3);
        } else {
            flDataError.setVisibility(View.GONE);
            scrollData.setVisibility(View.VISIBLE);
            // On first load offerGroups is empty, so this sets the add text and state even if a
            // submit state was restored in initContent.
            updateBottomButton(); //更新底部按钮状态
            NeedInfoRespEntity.DataBean needInfo = response.getData();
            if (needInfo != null) {
                //标题
                String title = needInfo.getTitle();
                if (!StringUtils.isEmpty(title)) {
                    tvDemandName.setText(title);
                } else {
                    tvDemandName.setText("");
                }
                demandTitle = title; //保存标题
                contactMobile = needInfo.getMobile();//保存手机号
                userId = needInfo.getUserId();
                // The status label is set to awaiting-offer here regardless of any field in the
                // response.
                tvDemandStatus.setText("(待报价)");

                String publishTime = needInfo.getCreateTime(); //发布日期
                if (StringUtils.isEmpty(publishTime)) {
                    tvPublishTime.setText("");
                } else {
                    tvPublishTime.setText(publishTime);
                }

                //发布范围
                if (StringUtils.equals("1", needInfo.getIsReleaseArea())) {
                    tvPublishRange.setText(needInfo.getReleaseArea());
                } else {
                    if (StringUtils.equals("1", needInfo.getReleaseObjectType())) {
                        //appoint_business 指定经销商列表
                        String merchantsHint = needInfo.getAppointBusiness();
                        tvPublishRange.setText(merchantsHint);
                    } else {
                        tvPublishRange.setText("我收藏的经销商");
                    }
                }

                String vinCode = needInfo.getVin();//车架号
                if (StringUtils.isEmpty(vinCode)) {
                    tvVin.setText("");
                } else {
                    tvVin.setText(vinCode);
                }

                // 图片
                List<NeedInfoRespEntity.DataBean.ImagesBean> imageList = needInfo.getImages();
                // A null or empty image list hides the picture row. Otherwise each relative path
                // is expanded with ImagePathUtils.getFullUrl in list order, so grid positions
                // match picturePaths indices.
                if (imageList != null && imageList.size() > 0) {
                    rlPicture.setVisibility(View.VISIBLE);
                    picturePaths = new String[imageList.size()];
                    for (int i = 0; i < imageList.size(); i++) {
                        NeedInfoRespEntity.DataBean.ImagesBean imageInfo = imageList.get(i);
                        picturePaths[i] = ImagePathUtils.getFullUrl(imageInfo.getPath());
                    }
                    BasePreViewAdapter adapter = new BasePreViewAdapter(context, 0, picturePaths);
                    gvPicture.setAdapter(adapter);
                } else {
                    rlPicture.setVisibility(View.GONE);
                }

                //描述内容
                String describeText = needInfo.getDescribeText();
                // An empty description hides the remarks row.
                if (StringUtils.isEmpty(describeText)) {
                    tvMarks.setText("");
                    rlRemarks.setVisibility(View.GONE);
                } else {
                    tvMarks.setText(describeText);
                }

                // Stored for the voice click handler, which plays it only when it is non-empty.
                // The voice row's visibility depends on the duration text, not on this URL.
                describeVoiceUrl = needInfo.getDescribeVoice();//描述声音

                String voiceTime = needInfo.getDescribeVoiceTime();
                if (StringUtils.isEmpty(voiceTime)) {
                    tvVoiceTime.setText("");
                    rlVoice.setVisibility(View.GONE);
                } else {
                    tvVoiceTime.setText(voiceTime);
                }

                // excel 文件下载
                excelName = needInfo.getExcelname();//Excel名字
                excelPath = needInfo.getExcel();//短地址
                // The attachment row is made visible only when a name exists. excelPath is kept
                // for DDUtils.downloadFile in the click handler.
                if (!StringUtils.isEmpty(excelName)) {
                    rlEnclosure.setVisibility(View.VISIBLE);
                    tvEnclosure.setText("附件:" + excelName);
                }

            }
        }
    }

    //底部按钮状态
    private static final String BOTTOM_BUTTON_ADD = "添加报价";
    /**
     * These labels are both the button text and the key the click handler compares against, so
     * changing either string changes which dialog opens.
     */
    private static final String BOTTOM_BUTTON_SUBMIT = "提交报价";

    @OnClick({R.id.back_iv, R.id.tv_voice_time, R.id.iv_voice, R.id.tv_bottom_offer, R.id.img_send_msg, R.id.img_call_phone,
            R.id.tv_enclosure, R.id.tv_header_add_offer, R.id.iv_download_enclosure})
    public void onItemsClick(View v) {
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;

            case R.id.tv_voice_time:
            case R.id.iv_voice://播放录音
                if (!StringUtils.isEmpty(describeVoiceUrl)) {
                    new PlayerVoiceDialog(context, describeVoiceUrl).showIfNotShowing();
                }
                break;

            case R.id.tv_bottom_offer://添加报价、提交报价
                String offerText = tvBottomOffer.getText().toString().trim();
                // Both the visible text and bottomState must agree; if they disagree, the tap does
                // nothing.
                if (StringUtils.equals(BOTTOM_BUTTON_ADD, offerText) && bottomState == STATE_ADD_OFFER) {
                    addOfferDialog.setGroupMode(true);
                    addOfferDialog.setOfferGroups(offerGroups);
                    addOfferDialog.showDialog(); //在dialog里添加
                } else if (StringUtils.equals(BOTTOM_BUTTON_SUBMIT, offerText) && bottomState == STATE_SUBMIT_OFFER) {
                    offerConfigDialog.showDialog(); //其他配置
                }
                break;

            case R.id.img_send_msg://发送信息
                // Uses the values saved by showNeedInfo; before details load they are null or
                // empty.
                ChatUtils.startNeedChat(context, contactMobile, needId, demandTitle, userId);
                break;

            case R.id.img_call_phone://打电话

                new AlertMessageDialog(context).showWarn("是否拨打电话?\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // This callback fires because onRequestPermissionsResult forwards the
                        // results to PermissionsManager.
                        PermissionsManager.getInstance().requestPermission(SellerRespDDActivity.this, Manifest.permission.CALL_PHONE, "示例商城 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                if (!StringUtils.isEmpty("010-55501234"))
                                    PhoneUtils.callPhone(context, "01055501234");
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.show(context, "请开启拨打电话权限");
                            }
                        });
                    }
                });
                break;

            case R.id.tv_enclosure:
            case R.id.iv_download_enclosure:
                // excelPath and excelName come from showNeedInfo, and both are empty before
                // details load.
                DDUtils.downloadFile(context, excelPath, excelName);
                break;
            // The header button opens the same add dialog as the bottom button but does not check
            // bottomState. Offers can therefore still be added after the bottom button has
            // switched to submit.
            case R.id.tv_header_add_offer:
                addOfferDialog.setGroupMode(true);
                addOfferDialog.setOfferGroups(offerGroups);
                addOfferDialog.showDialog(); //在dialog里添加

                break;
            default:
                break;

        }
    }

    /**
     * 点击提交
     */
    @Override
    public void onNext(OfferConfigEntity items) {
        // The loading dialog stays up until showOfferResult dismisses it. The groups sent are
        // taken from the adapter, together with the config entered in OfferConfigDialog.
        loadingDialog.showLoading(); //显示加载框
        demandDetailsModel.submitOffer(needId, pushId, offerAdapter.getGroupList(), items);
    }

    /**
     * 添加报价
     */
    @Override
    public void onOfferSubmit(OfferDetailsEntity offer) {
        // Shows the overlay on every new offer until the overlay's click listener has stored the
        // dismiss flag.
        if (SharedPreferencesUtils.getBoolean(App.getContext(), "user_other_message", "USER_OFFER_MASKING")) {
            //已经记录 就不显示
            ivOfferMasking.setVisibility(View.GONE);
        } else {
            //没记录就显示
            ivOfferMasking.setVisibility(View.VISIBLE);
        }
        // Each added offer becomes its own group, named after the offer and holding a one-element
        // child list. For example, two offers give two groups of one child each.
        OfferGroupEntity group = new OfferGroupEntity(); //分组类

        List<OfferDetailsEntity> offerList = new ArrayList<>();//二级列表
        offerList.add(offer);
        group.setGroupName(offer.getOfferName());//设置名称
        group.setOfferList(offerList);
        offerGroups.add(group);
        offerAdapter.refresh(); //更新数据

        // With at least one group now present, this switches the button to submit and expands
        // every group.
        updateBottomButton(); //设置底部的状态
    }

    /**
     * 修改二级列表
     */
    @Override
    public void onDataChanged() {
        // Keeps the button in step when the adapter's data changes; if the group count drops to
        // zero, it returns to the add state.
        updateBottomButton(); //设置底部的状态
    }

    /**
     * 显示加载错误
     */
    private void showErrorState(int errorState) {

        // Each case sets both images, the message text and the panel, so visibility left over from
        // an earlier error is overwritten. Only the load-failed case shows the button text.
        switch (errorState) {
            case 1: //数据为空
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有待报价的需求哦~");
                break;

            case 2://加载失败
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            //没有网络
            case 3:
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
            // Unknown codes change nothing and leave the panel as it was.
            default:
                break;
        }

    }

    @Override
    public void showError(int errorState, String msg) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results so the PermissionsResultAction from the call-phone flow receives
        // onGranted or onDenied.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * 根据数量隐藏显示相关内容
     */
    private void updateBottomButton() {
        // A count above zero means submit mode, with the header add button shown and all groups
        // expanded. Zero means add mode, with the header hidden.
        if (offerAdapter.getGroupCount() > 0) {
            llHeaderAddOffer.setVisibility(View.VISIBLE);
            tvBottomOffer.setVisibility(View.VISIBLE);
            tvBottomOffer.setText(BOTTOM_BUTTON_SUBMIT);
            bottomState = STATE_SUBMIT_OFFER;
            // Expanding every group on each call keeps newly added groups open as well.
            for (int index = 0; index < offerAdapter.getGroupCount(); index++) {
                expandableListView.expandGroup(index);
            }
        } else {
            llHeaderAddOffer.setVisibility(View.GONE);
            tvBottomOffer.setVisibility(View.VISIBLE);
            tvBottomOffer.setText(BOTTOM_BUTTON_ADD);
            bottomState = STATE_ADD_OFFER;
        }
    }

    @Override
    public void showOfferResult(int resultCode, String msg) {
        loadingDialog.dismissSafely();
        // Code 0 closes the screen after a success message. Code 1 closes it only when the server
        // message says the demand was already quoted; otherwise the user stays and can retry. Code
        // 2 only shows the retry message.
        if (resultCode == 0) {  // 0：成功
            messageDialog.showFailureLong("您的报价已经提交成功!");
            finish();
            Logger.d("submit offer success");
        } else if (resultCode == 1) {  // 1：失败
            if (msg != null && msg.contains("此需求已报价")) {
                messageDialog.showFailureLong("无法提交报价，此需求已报价");
                finish();
            } else {
                messageDialog.showFailureLong("报价提交失败,请稍后重试");
            }
            Logger.d("submit offer failure");

        } else if (resultCode == 2) {
            messageDialog.showFailureLong("报价提交失败,请稍后重试");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored so initContent can restore it; updateBottomButton recalculates it once details
        // load.
        outState.putInt(BOTTOM_STATE_KEY, bottomState);
    }

    @Override
    public void onScrolled(int scrollY) {
        // Pins the header. It stays at placeHolder's top until the scroll passes that point, then
        // follows scrollY so it remains at the visible top. For example, with top 600, scrollY 200
        // gives 600 and scrollY 900 gives 900.
        llHeaderAddOffer.setTranslationY(Math.max(placeHolder.getTop(),scrollY));
    }

    @Override
    public void onScrollTouchDown() {

    }

    @Override
    public void onScrollTouchUp() {

    }
}
