/*
 * Shows one purchase demand and, depending on the status code passed in the "Data" bundle, the
 * seller responses to it. From here the buyer can delete a pending demand, open a response's price
 * details, or go on to order confirmation. initData reads needId, type and responseId.
 * initListeners creates the DemandDetailsModel and registers with EventBus, and initViews then
 * starts loading through that model. The model reports back through showNeedInfo and
 * showResponseList. PriceDetailsEvent messages update responseList, the position-keyed request and
 * shop maps and an ACache copy of the response, which onSubmitOrderClick reads to build the order.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.base.adapter.BasePreViewAdapter;
import com.bellavan.b2b.qifuyun_android.app.bean.event.OrderSubmitSuccEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.event.PriceDetailsEvent;
import com.bellavan.b2b.qifuyun_android.app.bean.request.order.DemandOrderRequest;
import com.bellavan.b2b.qifuyun_android.app.bean.response.AllCommentOrderBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DeleteRespWaitEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.NeedInfoRespEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.ResponseListEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.ResponseListAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.model.DemandDetailsModel;
import com.bellavan.b2b.qifuyun_android.app.demand.presenter.DemandDetailsPresenter;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.util.DDUtils;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.PlayerVoiceDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.user.my.activity.AllCommentOrderActivity;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomListView;
import com.bellavan.b2b.qifuyun_android.widget.cache.ACache;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * Acts both as the model's presenter (showNeedInfo, showResponseList) and as the response list's
 * click listener (onDetailsClick, onSubmitOrderClick). Most branching keys on the status string in
 * type: "14" awaiting quotes, "15" quoted, "16" order reached, "17" cancelled.
 */
public class DemandDetailsActivity extends BaseFragmentActivity
        implements ResponseListAdapter.OnResponseListener, DemandDetailsPresenter {

    /**
     * Bundle key under which openCommentOrder stores the serialized order DataBean; the string
     * value, not the constant's name, is what any reader of that bundle must match.
     */
    public static final String SHOPPING_DETAILS_KEY = "SHOPPING_DETAULS";
    public static final String TAG = "DemandDetailsActivity";
    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.title_tv)
    TextView titleTv;

    @BindView(R.id.ll_response_list)
    LinearLayout llResp;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.lv_response)
    CustomListView lvResponse;

    @BindView(R.id.rl_order)
    RelativeLayout rlOrder;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_buyer)
    TextView tvOrderBuyer;
    @BindView(R.id.tv_user_type)
    TextView tvUserType;

    @BindView(R.id.scroll_data)
    ScrollView scrollData;
    @BindView(R.id.tv_demand_name)
    TextView tvDemandName;
    @BindView(R.id.tv_demand_status)
    TextView tvDemandStatus;
    @BindView(R.id.tv_publish_time)
    TextView tvPublishTime;
    @BindView(R.id.ll_publish_time)
    LinearLayout llPublishTime;
    @BindView(R.id.tv_publish_range)
    TextView tvPublishRange;
    @BindView(R.id.ll_publish_range)
    LinearLayout llPublishRange;
    @BindView(R.id.tv_vin_code)
    TextView tvVin;

    @BindView(R.id.img_vin)
    ImageView ivVin;
    @BindView(R.id.tv_marks)
    TextView tvMarks;
    @BindView(R.id.ll_vin)
    LinearLayout llVin;
    @BindView(R.id.gv_picture)
    CustomGridView gvPicture;

    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_respond_marks)
    TextView tvRespondMarks;
    @BindView(R.id.rl_remarks)
    RelativeLayout rlRemarks;
    @BindView(R.id.tv_chaiche)
    TextView tv_chaiche;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.iv_sercvice)
    ImageView iv_sercvice;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    /**
     * Created anew on each successful load that has more than one image, over picturePaths.
     */
    private BasePreViewAdapter pictureAdapter;
    /**
     * Built in initViews and fed responseList after loads, events and onResume; its callbacks come
     * back to this activity.
     */
    private ResponseListAdapter responseAdapter;
    /**
     * Server list of responses; the int positions used by the adapter callbacks and events index
     * into it and also serve, as strings, as the keys of requestMap and shopDataMap. It stays null
     * until showResponseList runs for type 15 or 16.
     */
    private List<ResponseListEntity.ResponseData> responseList;
    /**
     * A new dialog is built on every voice click, replacing the previous reference.
     */
    private PlayerVoiceDialog voiceDialog;

    /**
     * Image URLs from index 1 onward of the need's images; grid position p shows and previews
     * images[p + 1].
     */
    private String[] picturePaths;

    /**
     * 下面是错误页面提示
     */
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.iv_error_data_null)
    ImageView ivDataNull;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorStatus;

    @BindView(R.id.rl_enclosure)
    RelativeLayout rlEnclosure;
    @BindView(R.id.iv_download_enclosure)
    ImageView ivDownload;
    @BindView(R.id.tv_enclosure)
    TextView tvEnclosure;
    @BindView(R.id.rl_parts)
    RelativeLayout rl_parts;
    @BindView(R.id.lv_parts)
    CustomListView lv_parts;
    @BindView(R.id.tv_original)
    TextView tv_original;
    @BindView(R.id.tv_xiaxian)
    TextView tv_xiaxian;
    /**
     * 首屏的数据模型层
     */
    private DemandDetailsModel model;
    /**
     * URL of image 0, the VIN picture. It is set only in the branch that also makes ivVin visible,
     * so the preview click can only happen after it is filled.
     */
    private String vinImageUrl;
    /**
     * 从Intent获取
     */
    private String needId = "";
    /**
     * Playback URL for the voice description; the voice click does nothing while it is empty.
     */
    private String voiceUrl = "";
    /**
     * Status code from the intent; it selects which requests run, which callback closes the
     * loading dialog, the status text and the empty-state message. It defaults to "" when the
     * bundle is absent.
     */
    private String type = "";
    /**
     * Taken from the intent and passed unchanged to PriceDetailsActivity and into every request
     * built by buildOrderRequest.
     */
    private String responseId = "";
    /**
     * Shown in initViews and in deleteDemand. On load it is dismissed by showNeedInfo for types 14
     * and 17 and by showResponseList for 15 and 16; for any other type neither callback dismisses
     * it.
     */
    private LoadingDialog loadingDialog;
    /**
     * 附件
     */
    private String excelName = "";
    /**
     * Download URL paired with excelName; both are overwritten on every successful load, even with
     * null.
     */
    private String excelUrl = "";

    /**
     * key = position value=DemandOrderRequest
     */
    Map<String, DemandOrderRequest> requestMap = new HashMap<>();
    /**
     * key = position value=shopData
     */
    Map<String, ResponseListEntity.ResponseData> shopDataMap = new HashMap<>();


    @Override
    protected void initContentView(Bundle savedInstanceState) {
        // Only sets the layout; the ButterKnife-bound views below are used from initData onward.
        setContentView(R.layout.activity_demand_details);
    }

    @Override
    protected void initData() {
        // The back arrow is shown here because the shared title bar layout is reused.
        backIv.setVisibility(View.VISIBLE);
        titleTv.setText("需求详情");
        Intent intent = getIntent();
        // All extras arrive inside a nested bundle under "Data"; without it needId, type and
        // responseId stay empty strings.
        Bundle bundle = intent.getBundleExtra("Data");
        if (bundle != null) {
            needId = bundle.getString("needId", "");
            type = bundle.getString("type", "");
            responseId = bundle.getString("responseId", "");
            Logger.d("需求详情needId =" + needId + "type =" + type);
        }
    }

    @Override
    protected void initListeners() {
        // Both @Subscribe handlers run on the main thread, so they may touch views and
        // responseList directly; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // The model must exist before loadNeedDetail runs, which happens from initViews and from
        // the retry button.
        model = new DemandDetailsModel(this);
        ivVin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Previews the single VIN image in a full-screen dialog.
                new PreViewDialog.Builder(mContext)
                        .imageUrls(new String[]{vinImageUrl})
                        .themeResId(R.style.PreViewDialogTheme)
                        .build();
            }
        });
        gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is passed as the start index into picturePaths, so the preview
                // pager opens on the tapped picture.
                new PreViewDialog.Builder(mContext)
                        .index(position)
                        .imageUrls(picturePaths)
                        .themeResId(R.style.PreViewDialogTheme)
                        .build();
            }
        });
        rlResetLoad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries both requests for the current type; the loading dialog is not shown
                // again for a retry.
                loadNeedDetail();
            }
        });
    }

    @Override
    protected void initViews() {
        // Shown before the first request so the dismiss in showNeedInfo or showResponseList has
        // something to close.
        loadingDialog = new LoadingDialog(mContext, "加载中...");
        loadingDialog.showLoading();
        loadNeedDetail();
        responseAdapter = new ResponseListAdapter(this);
        // The adapter receives the status code so it can render responses for the current demand
        // state.
        responseAdapter.setQuoteType(type);
        lvResponse.setAdapter(responseAdapter);
        responseAdapter.setOnResponseListener(this);
        // The disk cache is needed later by updateBidSelection and getCachedResponse, both of
        // which run only after loading.
        cache = ACache.get(mContext);

    }

    /**
     * Need info is always requested. Type 14 only reveals the delete button. Types 15 and 16 also
     * call loadCarNeedDetails, and those are the two types for which showResponseList acts and
     * closes the loading dialog.
     */
    private void loadNeedDetail() {
        model.loadNeedInfo(needId);
        if (StringUtils.equals(type, "14")) {
            btnDelete.setVisibility(View.VISIBLE);
        } else if (StringUtils.equals(type, "15") || StringUtils.equals(type, "16")) {
            model.loadCarNeedDetails(needId);
        }
    }

    @Override
    public void showNeedInfo(int dataError, NeedInfoRespEntity needInfoRespEntity) {
        // Types 15 and 16 leave the dialog open here because they still wait for the response list
        // to arrive.
        if (StringUtils.equals(type, "14") || StringUtils.equals(type, "17")) {
            loadingDialog.dismissSafely();
        }
        // dataError is 1 for empty data, 2 for a failed request and 3 for no network; any other
        // value means data is present. In that case needInfoRespEntity is dereferenced, so it must
        // not be null.
        if (dataError == 1) {//数据为空
            /**
             * 界面布局隐藏  提示没有数据
             */
            scrollData.setVisibility(View.GONE);
            showErrorState(1);
        } else if (dataError == 2) {//请求失败
            scrollData.setVisibility(View.GONE);
            showErrorState(2);
        } else if (dataError == 3) {  //断网
            scrollData.setVisibility(View.GONE);
            showErrorState(3);
        } else {//有数据
            flDataError.setVisibility(View.GONE);
            scrollData.setVisibility(View.VISIBLE);
            NeedInfoRespEntity.DataBean data = needInfoRespEntity.getData();
            if (data != null) {
                /**
                 * 显示最底层的需求详情
                 * 需求名称
                 * 需求状态
                 * 发布时间
                 * 区域发布或适配商家
                 * 备注
                 * Vin
                 * 是否原厂
                 * 是否拆车
                 */
                String title = data.getTitle();
                if (StringUtils.isEmpty(title)) {
                    tvDemandName.setText("");
                } else {
                    tvDemandName.setText(title);
                }
                // Needs needId and the title so chat opened from a response can name its source
                // demand.
                responseAdapter.setChatSource(needId, title);

                if (StringUtils.equals(type, "14")) {  // 待报价
                    tvDemandStatus.setText("待报价");
                    iv_sercvice.setVisibility(View.GONE);
                } else if (StringUtils.equals(type, "15")) {  //已报价
                    tvDemandStatus.setText("已报价");
                    // The customer service icon gets a click handler only for quoted demands; for
                    // types 14, 16 and 17 it is hidden instead. The handler confirms, then
                    // requests the call permission before dialing.
                    iv_sercvice.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new AlertMessageDialog(mContext).showWarn("是否拨打客服电话\n010-55501234", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                                @Override
                                public void onCancel() {

                                }

                                @Override
                                public void onConfirm() {
                                    // The permission result comes back through
                                    // onRequestPermissionsResult, which forwards it to
                                    // PermissionsManager to trigger onGranted or onDenied.
                                    PermissionsManager.getInstance().requestPermission(DemandDetailsActivity.this, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                                        @Override
                                        public void onGranted() {
                                            PhoneUtils.callPhone(mContext, "01055501234");
                                        }

                                        @Override
                                        public void onDenied(String permission) {
                                            ToastUtils.show(mContext, "请开启拨打电话权限");
                                        }
                                    });
                                }
                            });
                        }
                    });
                } else if (StringUtils.equals(type, "16")) {  //已达成订单
                    tvDemandStatus.setText("已达成订单");
                    iv_sercvice.setVisibility(View.GONE);
                } else if (StringUtils.equals(type, "17")) {  //已取消
                    tvDemandStatus.setText("已取消");
                    iv_sercvice.setVisibility(View.GONE);
                }

                String createTime = data.getCreateTime();
                if (StringUtils.isEmpty(createTime)) {
                    tvPublishTime.setText("");
                } else {
                    tvPublishTime.setText(createTime);
                }

                // An area release ("1") shows the area text. Otherwise a release object type of
                // "1" shows the appointed business names. Anything else falls back to the fixed
                // favourite-dealers label.
                if (StringUtils.equals("1", data.getIsReleaseArea())) {
                    tvPublishRange.setText(data.getReleaseArea());
                } else if (StringUtils.equals("1", data.getReleaseObjectType())) {
                    String appointBusiness = data.getAppointBusiness();
                    tvPublishRange.setText(appointBusiness);
                } else {
                    tvPublishRange.setText("我收藏的经销商");
                }
                String vin = data.getVin();
                if (StringUtils.isEmpty(vin)) {
                    tvVin.setText("");
                } else {
                    tvVin.setText(vin);
                }
                List<NeedInfoRespEntity.DataBean.ImagesBean> images = data.getImages();
                /**
                 * 取第0位图片作为Vin码图片
                 */
                if (images != null && images.size() > 0) {
                    // Image 0 is always treated as the VIN picture, so picturePaths below starts
                    // at image 1.
                    vinImageUrl = ImagePathUtils.getImageUrl(images.get(0).getPath());
                    ivVin.setVisibility(View.VISIBLE);
                    DisplayImageView.display(mContext, ivVin, vinImageUrl);
                } else {
                    ivVin.setVisibility(View.GONE);
                }

                /**
                 * 需求零部件
                 */
                ArrayList<NeedInfoRespEntity.DataBean.Carparter> carparters = data.getCarparter();
                // A new PartAdapter is built on each load; the parts block is hidden when the list
                // is null or empty.
                if (carparters != null && carparters.size() > 0) {
                    //展示
                    rl_parts.setVisibility(View.VISIBLE);
                    PartAdapter adapter = new PartAdapter(carparters, mContext);
                    lv_parts.setAdapter(adapter);
                } else {
                    //隐藏
                    rl_parts.setVisibility(View.GONE);
                }

                /**
                 * 根据image第1位来确定是否展示图片
                 */
                if (images != null && images.size() > 1) {
                    // The picture grid appears only when images exist beyond the VIN one. With 4
                    // images, picturePaths has length 3 and the loop copies images 1, 2 and 3 into
                    // indices 0, 1 and 2.
                    rlPicture.setVisibility(View.VISIBLE);
                    picturePaths = new String[images.size() - 1];
                    for (int m = 1; m < images.size(); m++) {
                        picturePaths[m - 1] = ImagePathUtils.getImageUrl(images.get(m).getPath());
                    }
                    pictureAdapter = new BasePreViewAdapter(mContext, 0, picturePaths);
                    gvPicture.setAdapter(pictureAdapter);
                } else {
                    rlPicture.setVisibility(View.GONE);
                }
                /**
                 * 备注
                 */
                String describeText = data.getDescribeText();
                if (StringUtils.isEmpty(describeText)) {
                    tvMarks.setText("");
                    // The remarks row is hidden only when the text is empty; the other branch only
                    // sets the text.
                    rlRemarks.setVisibility(View.GONE);
                } else {
                    tvMarks.setText(describeText);
                }
                /**
                 * 录音
                 */
                voiceUrl = data.getDescribeVoice();
                // Each tag is only made visible here, when its flag equals "1"; none is hidden
                // again by this method.
                if (StringUtils.equals(data.getIsOriginal(), "1")) {
                    tv_original.setVisibility(View.VISIBLE);
                }
                //品牌件
                if (StringUtils.equals(data.getIsBrand(), "1")) {
                    tv_brand.setVisibility(View.VISIBLE);
                }
                //下线件
                if (StringUtils.equals(data.getIsOffline(), "1")) {
                    tv_xiaxian.setVisibility(View.VISIBLE);
                }
                //拆车件
                if (StringUtils.equals(data.getIsPullDown(), "1")) {
                    tv_chaiche.setVisibility(View.VISIBLE);
                }
                String describeVoiceTime = data.getDescribeVoiceTime();
                // The voice row is visible exactly when a duration string exists; tapping it then
                // plays voiceUrl.
                if (StringUtils.isEmpty(describeVoiceTime)) {
                    tvVoiceTime.setText("");
                    rlVoice.setVisibility(View.GONE);
                } else {
                    tvVoiceTime.setText(describeVoiceTime);
                    rlVoice.setVisibility(View.VISIBLE);
                }
                // Stored for the download click. The attachment row is shown only when a file name
                // is present, with the label "附件:" before the name.
                excelName = data.getExcelname();
                excelUrl = data.getExcel();
                if (!StringUtils.isEmpty(excelName)) {
                    rlEnclosure.setVisibility(View.VISIBLE);
                    tvEnclosure.setText("附件:" + excelName);
                }
            }
        }
    }

    /**
     * 根据网络状态显示错误的状态
     *
     * @param ErrorState
     */
    private void showErrorState(int ErrorState) {
        // Callers hide scrollData first; this method only fills the error frame. 1 shows the empty
        // image with a message per type, 2 shows the network image and the retry text, and 3 shows
        // the network image without it. Other values change nothing.
        switch (ErrorState) {
            case 1:
                //数据为空
                ivDataNull.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                flDataError.setVisibility(View.VISIBLE);
                if (StringUtils.equals(type, "14")) {//待报价需求  type =14
                    tvErrorMsg.setText("暂时没有待报价的需求哦~");
                } else if (StringUtils.equals(type, "15")) {//已报价需求 type = 15
                    tvErrorMsg.setText("暂时没有已报价的需求哦~");
                } else if (StringUtils.equals(type, "16")) {//已达成订单需求 type = 16
                    tvErrorMsg.setText("暂时没有已达成订单的需求哦~");
                } else if (StringUtils.equals(type, "17")) {//已取消需求 type = 17
                    tvErrorMsg.setText("暂时没有取消的需求哦~");
                }
                break;
            case 2:
                //接口请求失败
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.VISIBLE);
                tvErrorMsg.setText("很抱歉,加载失败");
                break;
            case 3:
                //断网
                flDataError.setVisibility(View.VISIBLE);
                ivErrorNet.setVisibility(View.VISIBLE);
                ivDataNull.setVisibility(View.GONE);
                tvErrorStatus.setVisibility(View.GONE);
                tvErrorMsg.setText("没有网络哦~");
                break;
        }
    }

    @Override
    public void showResponseList(ResponseListEntity response) {
        // Quoted and ordered demands close the loading dialog here rather than in showNeedInfo.
        if (StringUtils.equals(type, "15") || StringUtils.equals(type, "16")) {
            loadingDialog.dismissSafely();
        }
        if (response != null) {
            llResp.setVisibility(View.VISIBLE);
            // For quoted demands the list is shown as-is; statuses change later through
            // onDetailsClick and PriceDetailsEvent.
            if (StringUtils.equals("15", type)) {//已报价
                setResponseList(response);
                Logger.d("网络获取数据 load = " + responseList);
            } else if (StringUtils.equals(type, "16")) {//已达成订单
                // For an ordered demand the loop finds the first response whose state is "2". It
                // shows that response's order and marks it "4", and marks each earlier entry "0".
                // Entries after the match keep their status. For states [1, 2, 1], index 0 becomes
                // "0", index 1 becomes "4" and index 2 is untouched.
                responseList = response.getListData();
                responseAdapter.setResponseList(responseList);
                //既然是已达成订单那么其中之一的状态是已成交那么找出那位商家
                for (int i = 0; i < responseList.size(); i++) {
                    ResponseListEntity.ResponseData responseData = responseList.get(i);
                    if (responseData != null) {
                        String state = responseData.getState();
                        if (!StringUtils.isEmpty(state) && StringUtils.equals("2", state)) {
                            /**
                             * 已成交,显示订单信息
                             * 获取订单Id
                             */
                            showOrderInfo(i, responseData);
                            responseData.setRespStatus("4");//4 表示已达成订单
                            break;

                        } else {//其余的设置为暂不处理
                            responseData.setRespStatus("0");
                        }
                    }
                }
            }
        }
    }

    /**
     * 设置响应的列表
     *
     * @param response
     */
    private void setResponseList(ResponseListEntity response) {
        // Keeps the same list reference in both the activity and the adapter, so later changes to
        // responseList are the ones onResume re-pushes.
        responseList = response.getListData();
        responseAdapter.setResponseList(responseList);
    }


    /**
     * 展示订单信息
     *
     * @param i
     * @param responseData
     */
    private void showOrderInfo(int i, ResponseListEntity.ResponseData responseData) {
        // Fills the order block from the matched response; empty or null fields show as blank
        // text, and the counterpart is labelled as the seller.
        rlOrder.setVisibility(View.VISIBLE);
        String orderId = responseData.getOrderId();
        if (StringUtils.isEmpty(orderId)) {
            tvOrder.setText("");
        } else {
            tvOrder.setText(orderId);
        }
        String createOrderTime = responseData.getCreateOrderTime();
        if (StringUtils.isEmpty(createOrderTime)) {
            tvOrderTime.setText("");
        } else {
            tvOrderTime.setText(createOrderTime);
        }
        tvUserType.setText("卖家信息: ");
        String userName = responseData.getUserName();
        if (StringUtils.isEmpty(userName)) {
            tvOrderBuyer.setText("");
        } else {
            tvOrderBuyer.setText(userName);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Logger.d("onResume() -----");
        if (StringUtils.equals("15", type)) {
            // After returning from PriceDetailsActivity, the list is handed to the adapter again
            // so the status and selection changes made meanwhile (onDetailsClick, events) are
            // shown. Before the first load it hands over null.
            responseAdapter.setResponseList(responseList);
        }
    }


    /**
     * One ButterKnife handler for the fixed buttons; the voice and attachment cases each accept
     * either the icon or its text.
     */
    @OnClick({R.id.back_iv, R.id.btn_delete, R.id.iv_voice, R.id.iv_download_enclosure,
            R.id.tv_voice_time, R.id.tv_enclosure})
    public void onItemsClick(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.btn_delete:
                //删除需求
                new AlertMessageDialog(mContext).showWarn("是否要删除需求？", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        deleteDemand();
                    }
                });
                break;
            case R.id.tv_voice_time:
            case R.id.iv_voice:
                // An empty or null voice URL makes the tap do nothing.
                if (!StringUtils.isEmpty(voiceUrl)) {
                    voiceDialog = new PlayerVoiceDialog(mContext, voiceUrl);
                    voiceDialog.showIfNotShowing();
                }
                break;
            case R.id.tv_enclosure:
            case R.id.iv_download_enclosure:
                // Downloads the attachment with the URL and name from the last successful load.
                DDUtils.downloadFile(mContext, excelUrl, excelName);
                break;
        }
    }


    /**
     * 计算总价
     */
    private String calculateTotalPrice(List<ResponseListEntity.ResponseData.BidsBean> list) {
        // Sums price times number over selected bids only, using BigDecimal so decimal prices add
        // up exactly. For example, selected bids at "12.50" x "3" and "5" x "2" give 37.50 + 10 =
        // 47.50 before DecimalUtils.formatMoney. A null or empty list returns the formatted zero.
        // A selected bid with a null or non-numeric price or number makes the BigDecimal
        // constructor throw.
        BigDecimal totalPrice = new BigDecimal(0);
        if (list == null || list.size() == 0) {
            return DecimalUtils.formatMoney(totalPrice);
        }
        for (int i = 0; i < list.size(); i++) {
            ResponseListEntity.ResponseData.BidsBean bidsBean = list.get(i);
            if (bidsBean != null && bidsBean.isSelect()) {
                //计算价格
                String price = bidsBean.getPrice();
                String number = bidsBean.getNumber();
                BigDecimal quantity = new BigDecimal(number);
                BigDecimal unitPrice = new BigDecimal(price);
                BigDecimal lineTotal = unitPrice.multiply(quantity);
                totalPrice = totalPrice.add(lineTotal);
            }
        }
        return DecimalUtils.formatMoney(totalPrice);
    }


    /*****************************************************删除需求*****************************************************************************************/


    /**
     * 删除需求
     */
    private void deleteDemand() {
        // Sends the current user id as buyerId and the demand id as JSON. A response with code 0
        // shows a toast and closes the screen; a null entity or any other code shows the failure
        // toast. A network error only closes the loading dialog, without a toast.
        loadingDialog.showLoading();
        int buyerId = UserManager.getInstance(mContext).getUserId();  //用户Id
        JsonObject param = new JsonObject();
        param.addProperty("buyerId", buyerId);
        param.addProperty("needId", needId);
        Call<DeleteRespWaitEntity> call = ApiManager.getApiService().deleteNeed(param);
        HttpManager.getInstance().enqueue(call, new OnResultListener<DeleteRespWaitEntity>() {

            @Override
            public void onSuccess(DeleteRespWaitEntity entity) {
                loadingDialog.dismissSafely();
                if (entity == null || entity.getCode() != 0) {
                    ToastUtils.show(mContext, "删除失败,请稍后重试");
                } else {
                    //回到上一界面
                    ToastUtils.show(mContext, "删除成功");
                    finish();
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                Logger.d("onFailure");
                loadingDialog.dismissSafely();
                ToastUtils.show(mContext, "删除失败,请稍后重试");
            }

            @Override
            public void onNetError() {
                Logger.d("onNetError");
                loadingDialog.dismissSafely();
            }
        });
    }





    /*****************************************************************处理事件*************************************************************************************/

    /**
     * 接收EventBus 修改汽配行状态
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPriceDetailsEvent(PriceDetailsEvent msg) {
        // Only quoted demands react. msgStatus "1" marks submitOrder "1" and drops the stored
        // request and shop data for that position. "2" marks respStatus "3" and submitOrder "2"
        // and stores both under the position string, e.g. position 2 under "2". Both statuses copy
        // the total price and sync the bid selection; other statuses are ignored.
        if (msg != null) {
            /**
             * 已报价
             */
            if (StringUtils.equals("15", type)) {
                if (StringUtils.equals("1", msg.getMsgStatus())) {
                    responseList.get(msg.getPosition()).setSubmitOrder("1");//更新提交订单状态
                    responseList.get(msg.getPosition()).setTotalPrice(msg.getCountPrice());
                    /**
                     * 移除存入的提交Map
                     */
                    if (msg.getRequest() != null) {
                        requestMap.remove(msg.getPosition() + "");
                    }

                    ResponseListEntity.ResponseData shopData = msg.getShopData();
                    if (shopData != null) {
                        shopDataMap.remove(msg.getPosition() + "");
                    }
                    // updateBidSelection reads shopData's bids, so events with status "1" or "2"
                    // are expected to carry it.
                    updateBidSelection(msg.getPosition(), shopData);
                } else if (StringUtils.equals("2", msg.getMsgStatus())) {//提交订单 本地需要缓存
                    responseList.get(msg.getPosition()).setRespStatus("3");
                    responseList.get(msg.getPosition()).setSubmitOrder("2");
                    responseList.get(msg.getPosition()).setTotalPrice(msg.getCountPrice());
                    DemandOrderRequest request = msg.getRequest();
                    if (request != null) {
                        requestMap.put(msg.getPosition() + "", request);
                    }
                    ResponseListEntity.ResponseData shopData = msg.getShopData();
                    if (shopData != null) {
                        shopDataMap.put(msg.getPosition() + "", shopData);
                    }
                    // Storing first and then caching lets onSubmitOrderClick use the in-memory
                    // pair, or the disk copy after the maps are gone.
                    updateBidSelection(msg.getPosition(), shopData);
                }
            }
        }
    }

    /**
     * 根据选中的状态更新状态
     */
    private void updateBidSelection(int position, ResponseListEntity.ResponseData responseData) {
        // Copies each bid's isSelect flag from the event's response onto the bid at the same index
        // of responseList[position]. The stored list therefore needs at least as many bids as the
        // event's. It then refreshes the adapter and writes the updated entry to the disk cache.
        if (StringUtils.equals("15", type)) {
            List<ResponseListEntity.ResponseData.BidsBean> bids = responseData.getBids();
            for (int i = 0; i < bids.size(); i++) {
                if (bids.get(i).isSelect()) {
                    responseList.get(position).getBids().get(i).setSelect(true);
                } else {
                    responseList.get(position).getBids().get(i).setSelect(false);
                }
            }
            responseAdapter.setResponseList(responseList);
            Logger.d("返回数据----:" + responseList);
            //写到缓存
            cacheResponseData(responseList.get(position));
        }
    }


    /**
     * 缓存数据
     *
     * @param responseData
     */
    private void cacheResponseData(ResponseListEntity.ResponseData responseData) {
        // Entries are keyed by the response id, so a later event for the same response overwrites
        // the earlier copy. The object is written through ACache as a serialized object.
        if (responseData != null) {
            String id = responseData.getId();
            Logger.d("写入 id ==" + id + "写入数据:" + responseData.toString());
            long time = System.currentTimeMillis();
            cache.put(id, responseData);
        }
    }

    /**
     * 从缓存中读取数据
     *
     * @param responseId
     */
    private ResponseListEntity.ResponseData getCachedResponse(String responseId) {
        // Returns null for an empty id or when nothing was cached under it; callers must check for
        // null.
        ResponseListEntity.ResponseData responseData = null;
        if (!StringUtils.isEmpty(responseId)) {
            responseData = (ResponseListEntity.ResponseData) cache.getAsObject(responseId);
        }
        return responseData;
    }


    /*******************************************************处理报价*****************************************************************************************/
    private ACache cache;
    /**
     * 处理报价
     *
     * @param responseData
     */
    @Override
    public void onDetailsClick(int position, ResponseListEntity.ResponseData responseData) {
        // Position -1 or a null response is ignored. Outside the ordered state the tapped response
        // is marked "2" before leaving. The position sent to PriceDetailsActivity comes back in
        // PriceDetailsEvent to index responseList and the maps.
        if (position != -1 && responseData != null) {
            //找到这个人 修改状态
            if (!StringUtils.equals(type, "16")) {
                responseList.get(position).setRespStatus("2");
            }

            Bundle bundle = new Bundle();
            bundle.putString("needId", needId);
            bundle.putInt("position", position);
            bundle.putString("responseId", responseId);
            bundle.putString("type", type);
            bundle.putSerializable("responseListData", responseData);
            JumpUtils.jump(mContext, PriceDetailsActivity.class, bundle);
        }
    }

    /**
     * 前往订单
     *
     * @param responseData
     */
    @Override
    public void onSubmitOrderClick(int position, ResponseListEntity.ResponseData responseData) {
        // First tries the request and shop data stored for this position by a status "2" event.
        // Otherwise it rebuilds the request from the cached selections for the response id, but
        // passes the adapter's responseData, so totals and item selections then come from that
        // object. If neither source exists, nothing happens.
        if (position != -1) {
            DemandOrderRequest request = requestMap.get(position + "");
            ResponseListEntity.ResponseData cacheResponseData = shopDataMap.get(position + "");
            if (request != null && cacheResponseData != null) {
                Logger.d("需求详情  生成订单 order=" + request.toString());
                Logger.d("需求详情  整体数据" + cacheResponseData.toString());
                openCommentOrder(request, cacheResponseData);
            } else {
                if (responseData != null) {
                    String id = responseData.getId();
                    /**
                     * id 去缓存里读取
                     */
                    ResponseListEntity.ResponseData cachedData = getCachedResponse(id);
                    if (cachedData != null) {
                        Logger.d("缓存数据id =" + id + "缓存的数据 =" + cachedData.toString());
                        DemandOrderRequest orderRequest = buildOrderRequest(cachedData);
                        Logger.d(" 缓存数据生成订单 需求详情  生成订单 order=" + orderRequest.toString());
                        Logger.d("缓存数据生成订单 需求详情  整体数据" + responseData.toString());
                        openCommentOrder(orderRequest, responseData);
                    }
                }
            }
        }
    }


    private void openCommentOrder(DemandOrderRequest order, ResponseListEntity.ResponseData responseData) {
        // Builds a single-supplier order summary from the request and the response and opens
        // AllCommentOrderActivity with it; a null argument means nothing is opened.
        if (order != null && responseData != null) {
            //跳转到全部订单界面
            Intent intent = new Intent(App.getContext(), AllCommentOrderActivity.class);
            Bundle bundle = new Bundle();
            AllCommentOrderBean.DataBean dataBean = new AllCommentOrderBean.DataBean();
            dataBean.setDemandOrderRequest(order);

            // Cart and user ids come from the logged-in user, so the order screen works on the
            // current account.
            dataBean.setCartId(UserManager.getInstance(App.getContext()).getCartId());
            dataBean.setUserId(UserManager.getInstance(App.getContext()).getUserId() + "");
            // Marks the summary as coming from the demand details flow, using the constant defined
            // in PriceDetailsActivity.
            dataBean.setCurrentActivity(PriceDetailsActivity.DEMAND_DETAILS_ACTIVITY_NAME);
            dataBean.setTotalPrice(responseData.getTotalPrice());
            List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean> shoppingItemList
                    = new ArrayList<>();
            AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean shoppingItemSupplierListBean
                    = new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean();

            shoppingItemSupplierListBean.setSupplierName(responseData.getCompanyName());

            shoppingItemSupplierListBean.setTotalPrice(String.valueOf(responseData.getTotalPrice()));

            shoppingItemSupplierListBean.setNeedId(order.getNeedId());
            shoppingItemSupplierListBean.setResponseId(order.getResponseId());
            // The invoice flag is inverted: isInvoice "0" gives "1", and any other value, null
            // included, gives "0".
            shoppingItemSupplierListBean.setIsOpenInvoice(
                    "0".equals(responseData.getIsInvoice()) ? "1" : "0");
            shoppingItemSupplierListBean.setSupplierId(responseData.getUserId());

            List<AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean>
                    itemList = new ArrayList<>();
            // Only selected bids become order items; getBids() must be non-null here, unlike in
            // buildOrderRequest.
            for (int j = 0; j < responseData.getBids().size(); j++) {
                ResponseListEntity.ResponseData.BidsBean bidsBean = responseData.getBids().get(j);
                if (bidsBean.isSelect()) {
                    AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean
                            shoppingItemListBean
                            = new AllCommentOrderBean.DataBean.ShoppingItemSupplierListBean.ShoppingItemListBean();
                    shoppingItemListBean.setProductId(bidsBean.getGoodsId());
                    shoppingItemListBean.setProductImg(bidsBean.getGoodPic());
                    shoppingItemListBean.setRemark(bidsBean.getRemark());
                    //配件类型
                    shoppingItemListBean.setProductTypeName(getPartTypeName(bidsBean.getType()));
                    shoppingItemListBean.setProductType(bidsBean.getType());
                    shoppingItemListBean.setOem(bidsBean.getOem());
                    shoppingItemListBean.setProductName(bidsBean.getName());
                    shoppingItemListBean.setSelect(bidsBean.isSelect());   //设置其选中状态
                    shoppingItemListBean.setProductQuantity(bidsBean.getNumber());
                    shoppingItemListBean.setProductPrice(bidsBean.getPrice());
                    itemList.add(shoppingItemListBean);

                }
            }
            shoppingItemSupplierListBean.setShoppingItemList(itemList);
            shoppingItemList.add(shoppingItemSupplierListBean);
            dataBean.setShoppingItemSupplierList(shoppingItemList);
            // The whole summary travels as one Serializable under SHOPPING_DETAILS_KEY, wrapped in
            // the same "Data" bundle convention this screen reads.
            bundle.putSerializable(SHOPPING_DETAILS_KEY, dataBean);
            intent.putExtra("Data", bundle);
            startActivity(intent);
        }
    }


    /**
     * Collects the ids of selected, non-null bids; null or empty bids give an empty list. needId
     * and responseId come from this activity's intent, not from responseData, and the seller is
     * the response's user id.
     */
    private DemandOrderRequest buildOrderRequest(ResponseListEntity.ResponseData responseData) {
        List<String> bidId = new ArrayList<>();
        List<ResponseListEntity.ResponseData.BidsBean> bids = responseData.getBids();
        if (bids != null && bids.size() != 0) {
            for (int i = 0; i < bids.size(); i++) {
                ResponseListEntity.ResponseData.BidsBean bidsBean = bids.get(i);
                if (bidsBean != null && bidsBean.isSelect()) {
                    bidId.add(bidsBean.getId());
                }
            }
        }
        DemandOrderRequest orderRequest = new DemandOrderRequest();
        orderRequest.setBuyerId(UserManager.getInstance().getUserId() + "");
        orderRequest.setNeedId(needId);
        orderRequest.setSellerId(responseData.getUserId());
        orderRequest.setResponseId(responseId);
        orderRequest.setBids(bidId);
        return orderRequest;
    }

    /**
     * 获取零件类型
     *
     * @param type
     * @return
     */
    private String getPartTypeName(String type) {
        // Maps part type codes "1" to "4" to their labels: original, other, brand and
        // disassembled. Any other code returns "". A null code throws, because a switch on a
        // String dereferences it.
        String typeStr = "";
        switch (type) {
            case "1":
                typeStr = "原厂件";
                break;
            case "2":
                typeStr = "其他";
                break;
            case "3":
                typeStr = "品牌件";
                break;
            case "4":
                typeStr = "拆车件";
                break;
        }
        return typeStr;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding lets PermissionsManager call the pending PermissionsResultAction from the
        // customer service call flow.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initListeners so events are no longer delivered to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 订单提交成功了 关闭需求详情
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderSubmitSuccess(OrderSubmitSuccEvent msg) {
        // Closes the screen when an order placed from this flow reports success through EventBus.
        Logger.d("订单 订单提交成功，关闭需求详情");
        finish();
    }

    /**
     * 零部件适配器
     */
    public class PartAdapter extends BaseAdapter {

        /**
         * Holds the list passed in on load; the caller only builds this adapter for a non-empty
         * list.
         */
        ArrayList<NeedInfoRespEntity.DataBean.Carparter> carparters = null;
        Context context;

        public PartAdapter(ArrayList<NeedInfoRespEntity.DataBean.Carparter> carparters, Context context) {
            this.carparters = carparters;
            this.context = context;
        }


        @Override
        public int getCount() {
            // The caller passes a non-null list, so size() is safe here.
            return carparters.size();
        }

        @Override
        public Object getItem(int position) {
            return carparters.get(position);
        }

        @Override
        public long getItemId(int position) {
            return carparters.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Standard holder reuse: only a newly inflated row looks up its TextView; reused rows
            // take it from the tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(DemandDetailsActivity.this.mContext).inflate(R.layout.item_part, null);
                holder.nameView = (TextView) convertView.findViewById(R.id.tv_text);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            if (carparters != null && carparters.size() > 0) {

                String name = carparters.get(position).getName();
                // Shows name and quantity joined by an asterisk, e.g. a part named "Brake pad"
                // with number 2 shows "Brake pad*2"; a null name shows as "null".
                holder.nameView.setText(name + "*" + carparters.get(position).getNumber());
            }

            return convertView;
        }

        class ViewHolder {
            TextView nameView;
        }
    }

}
