/*
 * Shows a demand that the seller has already quoted on, with its offer groups, and lets the seller
 * edit and resubmit the quote. Loading is chained: initAdapter calls requestNeedInfo, the model
 * answers through showNeedInfo, and a successful answer starts loadSellerResponse, whose result
 * arrives in showOfferGroups. The click handler, the offer callbacks and the submit result all
 * read and change two shared fields, headerState and bottomState. Submitting needs a fixed order:
 * the header button enters edit mode, the bottom button opens OfferConfigDialog, onNext sends
 * updateOffer, and showError handles the reply.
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
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 经销商已报价需求界面
 */

public class SellerAlreadyDDActivity extends BaseFragmentActivity implements OfferListAdapter.OnOfferListCallBackListener,
        AddOfferDialog.OnClickListenerCallBack, OfferConfigDialog.OnNextCallBack, SellerDemandDetailsPresenter, GradationScrollView.OnScrollChangedListener {
    @BindView(R.id.back_iv) ImageView backIv;
    @BindView(R.id.title_tv) TextView titleTv;
    @BindView(R.id.scroll_data) GradationScrollView scrollData;
    @BindView(R.id.fl_data_error) FrameLayout flDataError;
    @BindView(R.id.iv_error_data_null) ImageView ivDataNull;
    @BindView(R.id.iv_error_net) ImageView ivErrorNet;
    @BindView(R.id.tv_error_msg) TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn) TextView tvErrorStatus;
    @BindView(R.id.rl_reset_load) RelativeLayout rlResetLoad;
    @BindView(R.id.tv_demand_name) TextView tvDemandName;
    @BindView(R.id.tv_demand_status) TextView tvDemandStatus;
    @BindView(R.id.tv_publish_time) TextView tvPublishTime;
    @BindView(R.id.tv_publish_range) TextView tvPublishRange;
    @BindView(R.id.tv_vin_code) TextView tvVin;
    @BindView(R.id.rl_picture) RelativeLayout rlPicture;
    @BindView(R.id.rl_remarks) RelativeLayout rlRemarks;
    @BindView(R.id.tv_marks) TextView tvMarks;
    @BindView(R.id.rl_voice) RelativeLayout rlVoice;
    @BindView(R.id.tv_voice_time) TextView tvVoiceTime;
    @BindView(R.id.rl_enclosure) RelativeLayout rlEnclosure;
    @BindView(R.id.tv_enclosure) TextView tvEnclosure;
    @BindView(R.id.expand_lv_offer) CustomExpandListView expandableListView;
    @BindView(R.id.iv_download_enclosure) ImageView ivDownload;
    @BindView(R.id.img_call_phone) ImageView imgCall;
    @BindView(R.id.img_send_msg) ImageView imgMsg;
    @BindView(R.id.tv_bottom_offer) TextView tvBottomOffer;
    @BindView(R.id.gv_picture) CustomGridView gvPicture;
    @BindView(R.id.ll_header_add_offer) LinearLayout llHeaderAddOffer;
    @BindView(R.id.tv_header_add_offer) TextView tvHeaderAddOffer;
    @BindView(R.id.placeholder) View placeHolder;
    private LoadingDialog loadingDialog;
    private SellerDemandDetailsModel demandDetailsModel;
    private OfferConfigDialog offerConfigDialog;
    private List<OfferGroupEntity> offerGroups;
    private OfferListAdapter offerListAdapter;
    private AddOfferDialog addOfferDialog;
    private MessageDialog messageDialog;
    /**
     * The ids default to "" so that the model calls receive an empty id, not null, when the
     * launching intent has no "Data" bundle.
     */
    private String needId = "", responseId = "", demandTitle, pushId = "", mobile, voiceUrl = "", excelName = "", excelUrl = "";
    private String userId = "";
    /**
     * Full image URLs, one per image in the need, kept so that a grid tap can open the previewer
     * at the same index.
     */
    private String[] imagePaths;
    /**
     * Selects what the bottom button does: SUBMIT opens the config dialog, NO_OFFER shows a
     * message, and HIDDEN does nothing. The values are only compared for equality.
     */
    private int bottomState = BOTTOM_STATE_HIDDEN;
    /**
     * Two-step header mode: MODIFY means the next tap enters edit mode, and ADD_OFFER means the
     * next tap opens the add-group dialog.
     */
    private int headerState = HEADER_STATE_MODIFY;
    private static final String HEADER_STATE_KEY = "headerState";
    private static final String BOTTOM_STATE_KEY = "BottomState";
    private static final int HEADER_STATE_ADD_OFFER = 29;
    public static final int HEADER_STATE_MODIFY = 27;
    private static final int BOTTOM_STATE_HIDDEN = 21;
    private static final int BOTTOM_STATE_SUBMIT = 22;
    private static final int BOTTOM_STATE_NO_OFFER = 26;

    /**
     * Returns the current header mode, which is either HEADER_STATE_MODIFY or
     * HEADER_STATE_ADD_OFFER.
     */
    public int getHeaderState() {
        return headerState;
    }

    /**
     * Restores both modes after recreation. If a key is missing, bottomState falls back to SUBMIT,
     * not the field default HIDDEN. A fresh start keeps the field defaults.
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_already_demand_details);
        if (savedInstanceState != null) {
            bottomState = savedInstanceState.getInt(BOTTOM_STATE_KEY, BOTTOM_STATE_SUBMIT);
            headerState = savedInstanceState.getInt(HEADER_STATE_KEY, HEADER_STATE_MODIFY);
        }
    }

    /**
     * Reads needId, pushId and responseId from the "Data" bundle. These three ids feed every later
     * model request.
     */
    @Override
    protected void initData() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("需求详情");
        Bundle bundle = getIntent().getBundleExtra("Data");
        if (bundle != null) {
            needId = bundle.getString("needId", "");
            pushId = bundle.getString("pushId", "");
            responseId = bundle.getString("responseId", "");
            Logger.d("需求详情参数 needId=" + needId + " responseId =" + responseId);
        }
        imgMsg.setVisibility(View.VISIBLE);
        imgCall.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the model with this activity as its presenter, so the model's results come back
     * through showNeedInfo, showOfferGroups and showError.
     */
    @Override
    protected void initListener() {
        demandDetailsModel = new SellerDemandDetailsModel(this);
        offerConfigDialog = new OfferConfigDialog(context);
        addOfferDialog = new AddOfferDialog(context);
        offerConfigDialog.setCallBack(this);
        addOfferDialog.setCallback(this);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped grid position becomes the previewer's start index into imagePaths.
                new PreViewDialog.Builder(context)
                        .index(position)
                        .imageUrls(imagePaths)
                        .themeResId(R.style.PreViewDialogTheme)
                        .build();
            }
        });
        scrollData.setScrollChangedListener(this);
        // The listener is never removed, so it re-runs onScrolled after every layout pass. The
        // floating header stays aligned when content changes height, for example when groups
        // expand.
        scrollData.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onScrolled(scrollData.getScrollY()); // 初始化的时候调用一次
            }
        });
        // Taking focus away from the grid and the list stops them from scrolling the ScrollView to
        // themselves when they are laid out.
        gvPicture.setFocusable(false);
        expandableListView.setFocusable(false);
        scrollData.scrollTo(0,0);
    }

    @Override
    protected void initAdapter() {

        // The loading dialog is shown here and stays up until an error branch of showNeedInfo or
        // showOfferGroups dismisses it.
        loadingDialog = new LoadingDialog(context, "加载中...");
        loadingDialog.showLoading();
        messageDialog = new MessageDialog();
        offerListAdapter = new OfferListAdapter(context);
        offerListAdapter.setCallBackListener(this);
        // The list starts read-only. Only the header button in MODIFY mode turns editing on.
        offerListAdapter.setEditMode(false);
        expandableListView.setAdapter(offerListAdapter);
        requestNeedInfo();
    }

    private void requestNeedInfo() {
        demandDetailsModel.loadNeedDetails(needId);
    }

    /**
     * Codes 1, 2 and 3 are failures handled by showErrorView. Any other code counts as success: it
     * starts the offer-group request first, then fills the views, and leaves the loading dialog
     * open for showOfferGroups.
     */
    @Override
    public void showNeedInfo(int code, NeedInfoRespEntity entity) {
        if (code == 1) {
            scrollData.setVisibility(View.GONE);
            showErrorView(1);
            loadingDialog.dismissSafely();
        } else if (code == 2) {
            scrollData.setVisibility(View.GONE);
            showErrorView(2);
            loadingDialog.dismissSafely();
        } else if (code == 3) {
            scrollData.setVisibility(View.GONE);
            showErrorView(3);
            loadingDialog.dismissSafely();
        } else {
            demandDetailsModel.loadSellerResponse(SellerDemandDetailsModel.PAGE_TYPE_LIST, responseId);
            flDataError.setVisibility(View.GONE);
            scrollData.setVisibility(View.VISIBLE);
            // If the data bean is null, the scroll view is still shown, but no fields are filled.
            NeedInfoRespEntity.DataBean dataBean = entity.getData();
            if (dataBean != null) {
                String demandName = dataBean.getTitle();
                if (StringUtils.isEmpty(demandName)) {
                    tvDemandName.setText("");
                } else {
                    tvDemandName.setText(demandName);
                }
                demandTitle = demandName;
                mobile = dataBean.getMobile();
                userId = dataBean.getUserId();
                tvDemandStatus.setText("(已报价)");
                String publishTime = dataBean.getCreateTime();
                if (StringUtils.isEmpty(publishTime)) {
                    tvPublishTime.setText("");
                } else {
                    tvPublishTime.setText(publishTime);
                }
                // The range text depends on the flags: if isReleaseArea is "1" the area is shown;
                // otherwise, if releaseObjectType is "1", the appointed businesses are shown;
                // otherwise the favourite-dealers text is shown.
                if (StringUtils.equals("1", dataBean.getIsReleaseArea())) {
                    String releaseArea = dataBean.getReleaseArea();
                    tvPublishRange.setText(releaseArea);
                } else if (StringUtils.equals("1", dataBean.getReleaseObjectType())) {
                    String appointBusiness = dataBean.getAppointBusiness();
                    tvPublishRange.setText(appointBusiness);
                } else {
                    tvPublishRange.setText("我收藏的经销商");
                }
                String vinCode = dataBean.getVin();
                if (StringUtils.isEmpty(vinCode)) {
                    tvVin.setText("");
                } else {
                    tvVin.setText(vinCode);
                }
                List<NeedInfoRespEntity.DataBean.ImagesBean> imges = dataBean.getImages();
                if (imges != null && imges.size() > 0) {
                    rlPicture.setVisibility(View.VISIBLE);
                    // For example, three images give an array of length three, and each relative
                    // path is turned into a full path in the same order.
                    imagePaths = new String[imges.size()];
                    for (int i = 0; i < imges.size(); i++) {
                        imagePaths[i] = ImagePathUtils.getFullPath(imges.get(i).getPath());
                    }
                    BasePreViewAdapter preViewAdapter = new BasePreViewAdapter(context, 0, imagePaths);
                    gvPicture.setAdapter(preViewAdapter);
                } else {
                    rlPicture.setVisibility(View.GONE);
                }
                String remarks = dataBean.getDescribeText();
                if (StringUtils.isEmpty(remarks)) {
                    tvMarks.setText("");
                    // Rows hidden here are never made visible again in this class, so a reload
                    // that brings remarks or voice back leaves them hidden.
                    rlRemarks.setVisibility(View.GONE);
                } else {
                    tvMarks.setText(remarks);
                }
                voiceUrl = dataBean.getDescribeVoice();
                String voiceTime = dataBean.getDescribeVoiceTime();
                if (StringUtils.isEmpty(voiceTime)) {
                    tvVoiceTime.setText("");
                    rlVoice.setVisibility(View.GONE);
                } else {
                    tvVoiceTime.setText(voiceTime);
                }
                excelName = dataBean.getExcelname();
                excelUrl = dataBean.getExcel();
                // The attachment row is only ever made visible here. An empty name leaves it in
                // its layout state.
                if (!StringUtils.isEmpty(excelName)) {
                    rlEnclosure.setVisibility(View.VISIBLE);
                    tvEnclosure.setText("附件:" + excelName);
                }
            }
        }
    }

    @Override
    public void showOfferGroups(List<OfferGroupEntity> offerGroups) {
        loadingDialog.dismissSafely();
        if (offerGroups == null) {
            updateOfferState(2);
        } else {
            this.offerGroups = offerGroups;
            offerListAdapter.setGroupList(this.offerGroups);
            updateOfferState(1);
        }
    }

    @Override
    public void showResponseMsg(SellerResponseMsgEntity msgEntity) {
    }

    @Override
    public void onScrolled(int dis) {
        llHeaderAddOffer.setTranslationY(Math.max(placeHolder.getTop(), dis));
    }

    @Override
    public void onScrollTouchDown() {
    }

    @Override
    public void onScrollTouchUp() {
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BOTTOM_STATE_KEY, bottomState);
        outState.putInt(HEADER_STATE_KEY, headerState);
    }

    @OnClick({R.id.back_iv, R.id.tv_voice_time, R.id.tv_enclosure, R.id.img_send_msg, R.id.rl_reset_load,
            R.id.tv_bottom_offer, R.id.img_call_phone, R.id.iv_voice, R.id.iv_download_enclosure, R.id.tv_header_add_offer})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;

            case R.id.iv_voice://播放音频
            case R.id.tv_voice_time:
                if (!StringUtils.isEmpty(voiceUrl)) {
                    PlayerVoiceDialog playerVoiceDialog = new PlayerVoiceDialog(context, voiceUrl);
                    playerVoiceDialog.showIfNotShowing();
                }
                break;

            case R.id.tv_bottom_offer://提交报价或者无报价
                String textFlag = "提交报价";
                String bottomText = tvBottomOffer.getText().toString().trim();
                // Both the visible text and bottomState must agree before the config dialog opens.
                // In HIDDEN mode a tap does nothing.
                if (StringUtils.equals(textFlag, bottomText) && bottomState == BOTTOM_STATE_SUBMIT) {
                    offerConfigDialog.showDialog();
                } else if (bottomState == BOTTOM_STATE_NO_OFFER) {
                    messageDialog.showFailure("没有相关报价!");
                }
                break;

            case R.id.img_send_msg://发消息
                ChatUtils.startNeedChat(context, mobile, needId, demandTitle, userId);
                break;

            case R.id.img_call_phone://打电话

                // The call needs two steps, a confirmation dialog and then the CALL_PHONE
                // permission, before the dialer is invoked.
                AlertMessageDialog alertMessageDialog = new AlertMessageDialog(context);
                alertMessageDialog.showWarn("是否拨打电话?\n010-55550100", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onConfirm() {
                        PermissionsManager.getInstance().requestPermission(SellerAlreadyDDActivity.this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                if (!StringUtils.isEmpty("010-55550100")) {
                                    PhoneUtils.call(context, "01055550100");
                                }
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.show(context, "请开启拨打电话权限");
                            }
                        });
                    }
                });
                break;

            case R.id.rl_reset_load://重新加载
                // Reloading repeats the whole chain, because a successful showNeedInfo requests
                // the offer groups again.
                requestNeedInfo();
                break;
            case R.id.tv_enclosure://下载附件
            case R.id.iv_download_enclosure:
                DDUtils.downloadFile(context, excelUrl, excelName);
                break;

            // The first tap in MODIFY mode only switches to editing, shows the submit button and
            // relabels the header. Later taps in ADD_OFFER mode open the dialog in group mode with
            // the current groups.
            case R.id.tv_header_add_offer:
                if (headerState == HEADER_STATE_ADD_OFFER) {//添加报价分类
                    addOfferDialog.setGroupMode(true);
                    addOfferDialog.setOfferGroups(offerGroups);
                    addOfferDialog.showDialog();
                } else {
                    if (headerState == HEADER_STATE_MODIFY) {//修改报价
                        tvBottomOffer.setVisibility(View.VISIBLE);
                        tvBottomOffer.setText("提交报价");
                        bottomState = BOTTOM_STATE_SUBMIT;
                        offerListAdapter.setEditMode(true);//进入编辑模式
                        offerListAdapter.refresh();
                        headerState = HEADER_STATE_ADD_OFFER;
                        tvHeaderAddOffer.setText("添加报价");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 means no data, code 2 a server or network failure, and code 3 no connection. Only
     * code 2 shows the status text view. Any other code leaves the error views unchanged.
     */
    private void showErrorView(int code) {
        switch (code) {
            case 1://暂无数据
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有已报价的需求哦~");
                break;
            case 2://网络服务器异常
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3://网络未连接
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
            default:
                break;
        }
    }

    /**
     * Code 1 means offers exist: it shows the header in MODIFY mode and expands every group. Code
     * 2 means no first offer: it hides the header and the bottom button. Code 3 only sets
     * bottomState to NO_OFFER and changes no visibility.
     */
    private void updateOfferState(int code) {
        switch (code) {
            case 1://有报价
                llHeaderAddOffer.setVisibility(View.VISIBLE);
                tvHeaderAddOffer.setText("修改报价");
                headerState = HEADER_STATE_MODIFY;
                for (int i = 0; i < offerListAdapter.getGroupCount(); i++) {
                    expandableListView.expandGroup(i);
                }
                break;
            case 2://第一次无报价
                llHeaderAddOffer.setVisibility(View.GONE);
                tvBottomOffer.setVisibility(View.GONE);
                tvBottomOffer.setText("提交报价");
                bottomState = BOTTOM_STATE_HIDDEN;
                break;
            case 3://修改报价
                bottomState = BOTTOM_STATE_NO_OFFER;
                break;
            default:
                break;
        }
    }

    //添加分组报价成功
    @Override
    public void onOfferSubmit(OfferDetailsEntity offerDetailsEntity) {
        OfferGroupEntity groupEntity = new OfferGroupEntity();
        List<OfferDetailsEntity> cellList = new ArrayList<>();
        cellList.add(offerDetailsEntity);
        groupEntity.setGroupName(offerDetailsEntity.getOfferName());
        groupEntity.setOfferList(cellList);
        offerGroups.add(groupEntity);
        offerListAdapter.refresh();
        for (int i = 0; i < offerListAdapter.getGroupCount(); i++) {
            expandableListView.expandGroup(i);
        }
        onDataChanged();
    }

    //完整的报价信息
    @Override
    public void onNext(OfferConfigEntity config) {
        loadingDialog.showLoading();
        demandDetailsModel.updateOffer(needId, pushId, responseId, offerListAdapter.getGroupList(), config);
    }

    @Override
    public void showOfferResult(int code, String msg) {

    }

    @Override
    public void showError(int code, String msg) {
        loadingDialog.dismissSafely();
        if (code == 0) {
            messageDialog.showFailureLong("您的报价已经提交成功!");
            tvHeaderAddOffer.setText("修改报价");
            headerState = HEADER_STATE_MODIFY;
            offerListAdapter.setEditMode(false);
            offerListAdapter.refresh();
            finish();
            Logger.d("submit offer success");
        } else if (code == 1 || code == 2) {
            if (!StringUtils.isEmpty(msg)) {
                messageDialog.showFailureLong(msg);
                finish();
            } else {
                messageDialog.showFailureLong("报价提交失败,请稍后重试");
                offerListAdapter.setEditMode(false);
                offerListAdapter.refresh();
                finish();
            }
            Logger.d("submit offer failure");
        } else if (code == 3) {
            messageDialog.showFailureLong("报价提交失败,请稍后重试");
            tvHeaderAddOffer.setText("修改报价");
            headerState = HEADER_STATE_MODIFY;
            offerListAdapter.setEditMode(false);
            offerListAdapter.refresh();
        }
    }

    @Override
    public void onDataChanged() {
        if (offerListAdapter.getGroupCount() == 0) {
            updateOfferState(3);
        } else {
            bottomState = BOTTOM_STATE_SUBMIT;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to PermissionsManager, so that the onGranted or onDenied callback of
        // the CALL_PHONE request is run.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
