/*
 * Shows a seller the details of a demand that has already become an order. initData opens a
 * loading dialog and asks SellerDemandDetailsModel for the demand by needId, and results come back
 * through the SellerDemandDetailsPresenter callbacks this class implements. showNeedInfo first
 * requests the seller's response by responseId, then either swaps the scroll content for an error
 * panel or fills the demand fields. showResponseMsg fills the parts list and order block and
 * closes the loading dialog, while fields such as imagePaths, voiceUrl, the attachment data,
 * mobile and userId are written by these callbacks and read later by the click handlers.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BasePreViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.SellerResponseMsgEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.SellerDDPartsListAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.model.SellerDemandDetailsModel;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.SellerDemandDetailsPresenter;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.util.DDUtils;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.PlayerVoiceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.im.util.ChatUtils;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

/**
 * Function:卖方进入已成交的需求的详情
 */
public class SellerOrderDDActivity extends BaseFragmentActivity implements SellerDemandDetailsPresenter {

    //标题
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;//标题

    //需求基本信息
    @BindView(R.id.tv_demand_name)
    TextView tvDemandName;//需求名称
    @BindView(R.id.tv_demand_status)
    TextView tvDemandStatus;
    @BindView(R.id.ll_publish_time)
    LinearLayout llPublishTime;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;//发布时间
    @BindView(R.id.ll_publish_range)
    LinearLayout llPublishRange;
    @BindView(R.id.tv_publish_range)
    TextView tvPublishRange;//要求报价的商家范围
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id.tv_vin_code)
    TextView tvVin;//VIN码

    //需求图片
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.gv_picture)
    CustomGridView gvPicture;

    //需求备注信息
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_marks)
    TextView tvMarks;//文字说明

    //需求语音备注
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;

    //需求附件
    @BindView(R.id.rl_enclosure)
    RelativeLayout rlEnclosure;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.iv_download_enclosure)
    ImageView ivDownload;

    //需求响应的配件信息
    @BindView(R.id.ll_parts)
    LinearLayout llParts;
    @BindView(R.id.lv_parts)
    CustomListView lvParts;//配件列表
    @BindView(R.id.tv_respond_marks)
    TextView tvRespondMarks;//配件备注

    //订单信息
    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;//订单号
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;//成交日期
    @BindView(R.id.tv_order_buyer)
    TextView tvOrderBuyer;//买方信息

    //操作
    @BindView(R.id.img_send_msg)
    ImageView imgMsg;
    @BindView(R.id.img_call_phone)
    ImageView imgCall;

    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.scroll_data)
    ScrollView scrollData;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    /**
     * Created in initListeners; loadDemandDetails and the bid grouping in showResponseMsg both
     * depend on it already existing.
     */
    private SellerDemandDetailsModel demandModel;
    private SellerDDPartsListAdapter partsAdapter;
    /**
     * Filled in showNeedInfo with one full URL per demand image; the grid tap handler passes this
     * same array to the preview, so grid position n opens image n.
     */
    private String[] imagePaths;//显示图片的网络路径
    private BasePreViewAdapter imageAdapter;


    /**
     * needId and responseId come from the "Data" bundle in initView; with no bundle they stay
     * empty strings and are sent to the model as such.
     */
    private String needId = "";
    private String voiceUrl = "";
    private String responseId = "";

    /**
     * Set from the demand's attachment in showNeedInfo and handed to DDUtils.downloadFile when
     * either attachment view is tapped.
     */
    private String excelName = "";
    private String excelUrl = "";
    /**
     * demandTitle, mobile and userId stay unset until showNeedInfo receives demand data; the chat
     * button passes whatever they hold at tap time.
     */
    private String demandTitle;
    private String mobile;
    private String userId = "";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_seller_order_demand_details);
    }

    @Override
    protected void initView() {
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("需求详情");
        // Reads both ids from the "Data" bundle extra, defaulting each to an empty string when its
        // key is absent.
        Bundle bundle = this.getIntent().getBundleExtra("Data");
        if (bundle != null) {
            needId = bundle.getString("needId", "");
            responseId = bundle.getString("responseId", "");
            Logger.d("需求详情参数 needId=" + needId + "  responseId = " + responseId);
        }

        imgMsg.setVisibility(View.VISIBLE);
        imgCall.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initListeners() {

        // The model is constructed with this activity here, so loadDemandDetails, called from
        // initData and from the retry area, has a model to call.
        demandModel = new SellerDemandDetailsModel(this);
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Opens a preview of all demand images starting at the tapped position, using the
                // same array the grid adapter was built from.
                new PreViewDialog.Builder(context).index(position).imageUrls(imagePaths).themeResId(R.style.PreViewDialogTheme).build();
            }
        });

        // Retry reloads only the demand; showNeedInfo then requests the seller response again.
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadDemandDetails();
            }
        });
    }

    //加载需求详情
    private void loadDemandDetails() {
        demandModel.loadNeedDetails(needId);
    }

    private LoadingDialog loadingDialog;

    @Override
    protected void initData() {
        //加载进度框
        loadingDialog = new LoadingDialog(context, "加载中...");
        // Shown once here; only showResponseMsg dismisses it, so it stays up until the seller
        // response has been delivered.
        loadingDialog.showLoading();

        // The parts adapter is attached empty and filled later by showResponseMsg with grouped
        // bids.
        partsAdapter = new SellerDDPartsListAdapter();
        lvParts.setAdapter(partsAdapter);
        loadDemandDetails();
    }

    @Override
    public void showNeedInfo(int status, NeedInfoRespEntity data) {
        // The seller response is requested before the status is checked, so it is fetched even
        // when the demand failed to load; its callback is what closes the loading dialog.
        demandModel.loadSellerResponse(SellerDemandDetailsModel.PAGE_TYPE_DETAIL, responseId);
        // Status 1, 2 and 3 select the no-data, load-failure and no-network panels of
        // showErrorState; any other value is taken as success and shows the content.
        if (status == 1) {
            scrollData.setVisibility(View.GONE);
            showErrorState(1);
        } else if (status == 2) {
            scrollData.setVisibility(View.GONE);
            showErrorState(2);
        } else if (status == 3) {
            scrollData.setVisibility(View.GONE);
            showErrorState(3);
        } else {
            flDataError.setVisibility(View.GONE);
            scrollData.setVisibility(View.VISIBLE);
            // With no data bean, the content area is still shown, holding whatever text the views
            // already have.
            NeedInfoRespEntity.DataBean demandData = data.getData();
            if (demandData != null) {
                String needTitle = demandData.getTitle();
                if (StringUtils.isEmpty(needTitle)) {
                    tvDemandName.setText("");
                } else {
                    tvDemandName.setText(needTitle);
                }
                // Stored as received, possibly empty or null, for the chat button.
                demandTitle = needTitle;
                mobile = demandData.getMobile();
                userId = demandData.getUserId();

                tvDemandStatus.setText("(已达成订单)");

                //发布时间
                String needCreateTime = demandData.getCreateTime();
                if (StringUtils.isEmpty(needCreateTime)) {
                    tvPublishTime.setText("");
                } else {
                    tvPublishTime.setText(needCreateTime);
                }

                //要求报价的商家范围
                if (StringUtils.equals("1", demandData.getIsReleaseArea())) {
                    // Scope label priority: the release area when isReleaseArea is "1", else the
                    // appointed businesses when releaseObjectType is "1", else a fixed
                    // favourite-dealers label; for example isReleaseArea "0" with
                    // releaseObjectType "1" shows the appointed businesses.
                    String releaseAreaCode = demandData.getReleaseArea();//发布区域
                    tvPublishRange.setText(releaseAreaCode);
                } else if (StringUtils.equals("1", demandData.getReleaseObjectType())) {
                    String appointBusiness = demandData.getAppointBusiness();
                    tvPublishRange.setText(appointBusiness);
                } else {
                    tvPublishRange.setText("我收藏的经销商");
                }

                //VIN码
                String needVin = demandData.getVin();
                if (StringUtils.isEmpty(needVin)) {
                    tvVin.setText("");
                } else {
                    tvVin.setText(needVin);
                }

                //需求图片
                List<NeedInfoRespEntity.DataBean.ImagesBean> images = demandData.getImages();
                if (images != null && images.size() > 0) {
                    rlPicture.setVisibility(View.VISIBLE);
                    // Builds one full URL per image path through ImagePathUtils; with three
                    // images, indices 0 to 2 are filled, and the grid and the preview both read
                    // this array.
                    imagePaths = new String[images.size()];
                    for (int x = 0; x < images.size(); x++) {
                        imagePaths[x] = ImagePathUtils.getImageUrl(images.get(x).getPath());
                    }
                    imageAdapter = new BasePreViewAdapter(
                            context,
                            0,
                            imagePaths);
                    gvPicture.setAdapter(imageAdapter);
                } else {
                    // With no images the section is hidden and imagePaths keeps its previous
                    // value.
                    rlPicture.setVisibility(View.GONE);
                }

                //文字备注
                String remarkText = demandData.getDescribeText();
                // An empty remark hides the remarks row; a non-empty one only sets the text and
                // leaves the row's visibility as it was.
                if (StringUtils.isEmpty(remarkText)) {
                    tvMarks.setText("");
                    rlRemarks.setVisibility(View.GONE);
                } else {
                    tvMarks.setText(remarkText);
                }

                //语音备注
                voiceUrl = demandData.getDescribeVoice();
                // The voice URL is kept for the click handler, but the row's visibility depends
                // only on the duration text: a duration without a URL shows the row, and tapping
                // it then does nothing.
                String voiceTime = demandData.getDescribeVoiceTime();
                if (StringUtils.isEmpty(voiceTime)) {
                    tvVoiceTime.setText("");
                    rlVoice.setVisibility(View.GONE);
                } else {
                    rlVoice.setVisibility(View.VISIBLE);
                    tvVoiceTime.setText(voiceTime);
                }

                //附件
                excelName = demandData.getExcelname();
                excelUrl = demandData.getExcel();

                // The attachment row is only made visible here, when a file name exists; otherwise
                // its visibility is left unchanged.
                if (!StringUtils.isEmpty(excelName)) {
                    rlEnclosure.setVisibility(View.VISIBLE);
                    tvEnclosure.setText("附件:" + excelName);
                }
            }
        }
    }

    /**
     * Does nothing on this page; offer groups are not displayed here.
     */
    @Override
    public void showOfferGroups(List<OfferGroupEntity> groups) {
    }

    @Override
    public void showResponseMsg(SellerResponseMsgEntity respMsgs) {
        // A null response skips every section but still reaches the dialog dismissal at the end.
        if (respMsgs != null) {
            llParts.setVisibility(View.VISIBLE);
            SellerResponseMsgEntity.Data respData = respMsgs.getData();
            if (respData != null) {

                // Only "1" turns the invoice display on; "0", null or any other value turns it
                // off.
                String isInvoice = respData.getIsInvoice();
                if (StringUtils.equals(isInvoice, "0")) {
                    partsAdapter.setHasInvoice(false);
                } else if (StringUtils.equals(isInvoice, "1")) {
                    partsAdapter.setHasInvoice(true);
                } else {
                    partsAdapter.setHasInvoice(false);
                }

                List<SellerResponseMsgEntity.Data.Bids> bids = respData.getBids();
                // Bids are grouped by name through the model into one list per group; with no bids
                // the adapter keeps its current groups.
                if (bids != null && bids.size() != 0) {
                    List<List<SellerResponseMsgEntity.Data.Bids>> groupList = demandModel.groupBidsByName(bids);
                    partsAdapter.setGroups(groupList);
                }

                //订单信息
                rlOrder.setVisibility(View.VISIBLE);
                // The order block, just made visible, shows empty text for any missing order id,
                // time or buyer name.
                String orderId = respData.getOrderId();
                if (StringUtils.isEmpty(orderId)) {
                    tvOrder.setText("");
                } else {
                    tvOrder.setText(orderId);
                }

                String orderTime = respData.getCreateOrderTime();
                if (StringUtils.isEmpty(orderTime)) {
                    tvOrderTime.setText("");
                } else {
                    tvOrderTime.setText(orderTime);
                }

                String buyerMsg = respData.getUserName();
                if (StringUtils.isEmpty(buyerMsg)) {
                    tvOrderBuyer.setText("");
                } else {
                    tvOrderBuyer.setText(buyerMsg);
                }
            }
        }

        // Reached on every call, including a null response, so the dialog opened in initData
        // closes once the response callback runs.
        loadingDialog.dismissSafely();
    }

    /**
     * Does nothing on this page.
     */
    @Override
    public void showOfferResult(int status, String msg) {
    }

    /**
     * Does nothing here; the error panels are driven by the status passed to showNeedInfo.
     */
    @Override
    public void showError(int status, String msg) {
    }

    /**
     * Switches the error panel among three layouts: 1 shows the empty-data image without the retry
     * button, 2 shows the network image with the retry button, 3 shows the network image without
     * it; other values change nothing.
     */
    private void showErrorState(int state) {
        switch (state) {
            case 1://无数据
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("暂时没有已达成订单需求哦~");
                break;
            case 2://其他错误
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3://无网络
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


    @OnClick({
            R.id.back_iv,
            R.id.tv_voice_time,
            R.id.iv_voice,
            R.id.img_send_msg,//发信息
            R.id.img_call_phone,//打电话
            R.id.tv_enclosure,//下载附件
            R.id.iv_download_enclosure//下载附件
    })
    public void onItemsClick(View v) {
        // One handler serves all bound views, dispatching on the clicked view's id.
        switch (v.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.tv_voice_time:
            case R.id.iv_voice:
                // Playback needs a URL; each tap creates a new dialog and stores it in
                // voiceDialog.
                if (!StringUtils.isEmpty(voiceUrl)) {
                    voiceDialog = new PlayerVoiceDialog(context, voiceUrl);
                    voiceDialog.showIfNotShowing();
                }
                break;
            case R.id.img_send_msg:
                // Opens a chat about this demand with the fields saved in showNeedInfo, which may
                // still be unset if that load has not succeeded.
                ChatUtils.startNeedChat(context, mobile, needId, demandTitle, userId);
                break;
            case R.id.img_call_phone:
                // Calling takes two steps: confirming the dialog asks for CALL_PHONE, and the
                // number is dialled only in onGranted; cancel does nothing.
                new AlertMessageDialog(context)
                        .showWarn(
                                "是否拨打电话?" + "\n" + "010-55501234",
                                "取消", "确定",
                                new AlertMessageDialog.OnWarnClickListener() {
                                    @Override
                                    public void onCancel() {

                                    }

                                    @Override
                                    public void onConfirm() {
                                        PermissionsManager.getInstance().requestPermission(
                                                SellerOrderDDActivity.this,
                                                Manifest.permission.CALL_PHONE,
                                                "同城汽配 需要开启拨打电话权限,以便正常使用 是否现在去开启",
                                                new PermissionsResultAction() {
                                                    @Override
                                                    public void onGranted() {
                                                        if (!StringUtils.isEmpty("010-55501234")) {
                                                            PhoneUtils.callPhone(context, "01055501234");
                                                        }
                                                    }

                                                    @Override
                                                    public void onDenied(String permission) {
                                                        // A denied permission only shows a toast; no call is
                                                        // placed.
                                                        ToastUtils.showToast(context, "请开启拨打电话权限");
                                                    }
                                                });
                                    }
                                });
                break;
            case R.id.tv_enclosure:
            case R.id.iv_download_enclosure:
                // The file name text and the icon start the same download with the URL and name
                // saved by showNeedInfo.
                DDUtils.downloadFile(context, excelUrl, excelName);
                break;
        }
    }

    /**
     * Holds the most recently created playback dialog; it is replaced on each voice tap.
     */
    private PlayerVoiceDialog voiceDialog;//语音播放的对话框

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes every permission result on to PermissionsManager so it can report the outcome to
        // pending PermissionsResultAction callbacks, such as the one registered from the call
        // dialog.
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }
}
