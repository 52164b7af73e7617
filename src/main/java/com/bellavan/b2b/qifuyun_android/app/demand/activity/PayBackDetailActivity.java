/*
 * Shows one after-sales return for an order line, either as a form to apply for a return or as a
 * read-only view of an existing return with its progress. initData reads the intent's "Data"
 * bundle into afterSalesData or myAfterSalesData. initViews copies the shared display fields from
 * whichever record is set, lays the page out by pageType, and starts one request:
 * loadReturnGoodsDetails on the apply page, loadReturnProgress on the others. Submitting an
 * application runs submitReturnApply, then compressAndUpload and uploadPictures when photos are
 * attached, then submitReturnOrder, with the reason codes, count and description carried along
 * each step. Photos reach selectedPhotos through the picker's EventBus event and the camera's
 * activity result. On the awaiting-shipment page the delivery dialog calls onSend, which posts
 * logistics data through submitDelivery.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.bellavan.b2b.qifuyun_android.app.bean.base.BaseBean;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.returngoods.CancelApplyOrder;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.CommentReturnGoodsBean;
import com.bellavan.b2b.qifuyun_android.app.bean.request.returngoods.ReturnGoodsDetails;
import com.bellavan.b2b.qifuyun_android.app.bean.response.UploadPictureResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.AfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.MyAfterSalesResp;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.QueryReturnOrderProgressBean;
import com.bellavan.b2b.qifuyun_android.app.bean.response.returngoods.ReturnGoodsDetialsBean;
import com.bellavan.b2b.qifuyun_android.app.demand.adapter.PhotosAdapter;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.AddDeliveryInfoDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.SelectorPhotoDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.preview.PreViewDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.manager.DataCleanManager;
import com.bellavan.b2b.qifuyun_android.app.manager.RxManager;
import com.bellavan.b2b.qifuyun_android.app.net.file.upload.UploadManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.order.activity.OrderDetailsActivity;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.app.utils.SystemUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.CustomGridView;
import com.bellavan.b2b.qifuyun_android.app.widget.photopicker.eventbus.GetPhotoUrls;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsManager;
import com.bellavan.b2b.qifuyun_android.widget.permission.PermissionsResultAction;
import com.bellavan.b2b.qifuyun_android.widget.photocompress.Compresser;
import com.bellavan.b2b.qifuyun_android.widget.ui.FloatViewHelper;
import com.bellavan.b2b.qifuyun_android.widget.ui.base.BaseFragmentActivity;
import com.bellavan.b2b.qifuyun_android.widget.utils.AppUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.PhoneUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TimeUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ui.JumpUtils;
import com.google.gson.JsonObject;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 描述：售后详情
 */

public class PayBackDetailActivity extends BaseFragmentActivity implements PhotosAdapter.OnSelectorPictureListener, AddDeliveryInfoDialog.OnSendListener {
    private final String TAG = "PayBackDetailActivity";
    /**
     * Return quantity as last set by the plus and minus buttons or by the focus reset. It starts
     * at 1 and feeds the "数量" label in initViews, but the quantity actually submitted is read
     * again from etCount's text.
     */
    private int count = 1;
    /**
     * The supplier and product strings below start empty and are filled in initViews from
     * whichever record initData received. They are then written straight into their TextViews, so
     * they must be set before the setText block in initViews runs.
     */
    private String supplierCompanyName = "";
    private String supplierContactName = "";
    private String supplierTelephone = "";
    private String supplierAddress = "";
    private String productTitle = "";
    private String productName = "";
    private String productQuantity = "";
    private String productPrice = "";
    private String productTypeName = "";
    /**
     * On the apply page this gets the unit price of the chosen line. On other pages it gets the
     * total recorded on the return, and only those pages display it, in tvTotalPriceDown.
     */
    private String applyTotalPrice = "";
    /**
     * Sent to OrderDetailsActivity under "ORDER_ID" when tv_check_order is tapped, and copied into
     * returnGoodsDetails on the apply page.
     */
    private String orderId = "";
    private String orderTime = "";
    /**
     * Absolute path that the camera was told to write to, set just before the capture intent
     * starts. onActivityResult adds this path to selectedPhotos when the capture returns
     * RESULT_OK. It stays empty until the first capture.
     */
    private String cameraImagePath = "";

    /**
     * Set in initViews. submitReturnOrder reads the user id, name, mobile, company name and token
     * from it, so initViews must run before any submit.
     */
    private UserManager userManager;
    private static final int REQUEST_CODE_THREE = 3;
    /**
     * The photo limit that onSelectedFileRefresh and onActivityResult also check. Their toasts
     * still spell out 5 in the text.
     */
    private static final int MAX_PHOTO_COUNT = 5;
    private static final int REQUEST_CODE_SEVEN = 7;
    /**
     * The request code that the camera flow in initViews passes to startActivityForResult and
     * that onActivityResult checks.
     */
    private static final int REQUEST_CAMERA = 9;
    /**
     * Local paths of the photos chosen for the application, in the order added. PhotosAdapter is
     * built over this same list, so each change is followed by notifyDataSetChanged. It is created
     * in initViews for every page type, but only the apply page adds to it.
     */
    private ArrayList<String> selectedPhotos;
    /**
     * Created only when pageType is -1. onSelectedFileRefresh and onActivityResult call into it,
     * so those paths assume the apply page.
     */
    private PhotosAdapter photosAdapter;
    /**
     * Offers camera or album. onPictureClick shows it when the tap lands past the last photo.
     */
    private SelectorPhotoDialog photoSelectorDialog;
    /**
     * Paths from the most recent picker event. They are merged into selectedPhotos only when the
     * whole batch fits under MAX_PHOTO_COUNT.
     */
    private ArrayList<String> pickedPhotoPaths;
    /**
     * -1 is the apply-for-return page. 0 to 4 are existing return orders, in the states named by
     * the titles in initViews. Only -1 uses afterSalesData, and only the others use
     * myAfterSalesData.
     */
    private int pageType;

    @BindView(R.id.back_iv)
    ImageView backIv;
    @BindView(R.id.back_tv)
    TextView backTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.action_iv)
    ImageView actionIv;
    @BindView(R.id.action_tv)
    TextView actionTv;
    @BindView(R.id.titlebar_ly)
    RelativeLayout titlebarLy;
    @BindView(R.id.rl_error_status)
    RelativeLayout rlErrorStatus;
    @BindView(R.id.tv_sales_company_name)
    TextView tvSalesCompanyName;
    @BindView(R.id.tv_sales_name)
    TextView tvSalesName;
    @BindView(R.id.tv_call)
    TextView tvCall;
    @BindView(R.id.tv_sales_address)
    TextView tvSalesAddress;
    /**
     * Floating service icon. onResume shows or hides it, and a tap dials a fixed number through
     * callPhone.
     */
    @BindView(R.id.iv_sercvice)
    ImageView iv_sercvice;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.tv_img)
    TextView tvImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Visible only for order type "0". It shows the count at layout time, which is 1.
     */
    @BindView(R.id.tv_count)
    TextView mCountTv;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.tv_apply_time)
    TextView tvApplyTime;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.tv_send_time)
    TextView tvSendTime;
    @BindView(R.id.tv_receive_time)
    TextView tvReceiveTime;
    @BindView(R.id.tv_reject_time)
    TextView tvRejectTime;
    @BindView(R.id.tv_reject_reason)
    TextView tvRejectReason;
    @BindView(R.id.tv_delivery_id)
    TextView tvDeliveryId;
    @BindView(R.id.tv_delivery_company_name)
    TextView tvDeliveryCompanyName;
    @BindView(R.id.tv_delivery_tel)
    TextView tvDeliveryTel;
    /**
     * Total shown on existing-return pages, built from applyTotalPrice. On those pages
     * tvTotalPrice is hidden, and the apply page keeps tvTotalPrice live through updateTotalPrice.
     */
    @BindView(R.id.tv_total_price_down)
    TextView tvTotalPriceDown;
    @BindView(R.id.tv_return_order_id)
    TextView tvReturnOrderId;
    @BindView(R.id.tv_check_pay_back)
    TextView tvCheckPayBack;
    /**
     * On the apply page the five boxes are inputs, and their checked states become the codes 1 to
     * 5 in submitReturnApply. On other pages showReturnReasons relabels, checks, disables or hides
     * them.
     */
    @BindView(R.id.cb_one)
    CheckBox cbOne;
    @BindView(R.id.cb_two)
    CheckBox cbTwo;
    @BindView(R.id.cb_three)
    CheckBox cbThree;
    @BindView(R.id.cb_four)
    CheckBox cbFour;
    @BindView(R.id.cb_five)
    CheckBox cbFive;
    /**
     * Free-text description. It must not be empty when cbFive is checked. On existing-return pages
     * it is made non-focusable and shows the stored description.
     */
    @BindView(R.id.et_mark)
    EditText etMark;
    @BindView(R.id.iv_add_icon)
    ImageView ivAddIcon;
    /**
     * Holds the return quantity. Its text, trimmed, is the count that is submitted and priced.
     */
    @BindView(R.id.et_count)
    EditText etCount;
    @BindView(R.id.iv_delete_icon)
    ImageView ivDeleteIcon;
    /**
     * On the apply page its adapter is the editable PhotosAdapter. On other pages
     * showReturnProgress sets a BasePreViewAdapter over the uploaded pictures, if there are any.
     */
    @BindView(R.id.gv_picture)
    CustomGridView gvPicture;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_check_order)
    TextView tvCheckOrder;
    @BindView(R.id.tv_bottom)
    TextView tvBottom;
    @BindView(R.id.ll_payback)
    LinearLayout llPayback;
    @BindView(R.id.scroll_data)
    ScrollView scrollData;
    @BindView(R.id.iv_error_net)
    ImageView ivErrorNet;
    @BindView(R.id.tv_error_btn)
    TextView tvErrorBtn;
    @BindView(R.id.rl_reset_load)
    RelativeLayout rlResetLoad;
    @BindView(R.id.fl_data_error)
    FrameLayout flDataError;
    @BindView(R.id.iv_error_data_null)
    ImageView ivErrorDataNull;
    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;
    @BindView(R.id.ll_order_sum)
    LinearLayout llOrderSum;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.ll_reject)
    LinearLayout llReject;
    @BindView(R.id.tv_quantity)
    TextView tvQuantity;
    @BindView(R.id.rl_quantity)
    RelativeLayout rlQuantity;
    @BindView(R.id.tv_select_reason)
    TextView tvSelectReason;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_reason_one)
    LinearLayout llReasonOne;
    @BindView(R.id.ll_reason_two)
    LinearLayout llReasonTwo;
    @BindView(R.id.ll_req_data)
    LinearLayout llReqData;
    @BindView(R.id.ll_delivery_info)
    LinearLayout llDeliveryInfo;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * Request built for the apply page holding the order id and order detail id. submitReturnOrder
     * later reads the host supplier id and supplier id from this same object.
     */
    private ReturnGoodsDetails returnGoodsDetails;
    /**
     * Holds the product, price, type and order fields that submitReturnOrder copies into the
     * return request.
     */
    private ReturnGoodsDetialsBean.DataBean returnGoodsDetailData;
    private MessageDialog messageDialog;
    /**
     * Created in initViews after the page-type setup. The request methods show it before calling
     * out and hide or dismiss it in both their success and error branches.
     */
    private LoadingDialog loadingDialog;
    /**
     * Upper bound for the return count, taken from the product quantity in initViews.
     */
    private int maxCount;
    /**
     * Created in initData with this activity as its OnSendListener, so confirmed input arrives in
     * onSend. The bottom button opens it on page 1.
     */
    private AddDeliveryInfoDialog deliveryInfoDialog;
    private BasePreViewAdapter previewAdapter;
    /**
     * Full image URLs of the pictures uploaded with the return. They are kept in a field so the
     * grid's click listener previews the same array the adapter shows.
     */
    private String[] pictureUrls;
    /**
     * ButterKnife sends clicks on the listed ids here. On page 1, initViews calls
     * setOnClickListener on tv_bottom again, which replaces this binding, so the bottom button
     * there opens the delivery dialog instead of calling submitReturn.
     */
    @OnClick({R.id.tv_bottom, R.id.tv_call, R.id.iv_delete_icon, R.id.iv_add_icon,
            R.id.tv_check_pay_back, R.id.tv_check_order, R.id.iv_sercvice,
            R.id.back_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_sercvice:
                // showCallConfirm may swap the number it is given for its own fixed one when the
                // order type is "0".
                callPhone("01055501234");
                break;
            case R.id.tv_bottom://底部按钮
                submitReturn();
                break;
            case R.id.tv_call:
                callPhone(supplierTelephone);
                break;
            case R.id.iv_delete_icon:   //减号
                // setText also fires the TextWatcher that the apply page registers on etCount, and
                // that watcher recomputes the total too.
                etCount.setText(decreaseCount());
                updateTotalPrice();

                break;
            case R.id.iv_add_icon://加号
                etCount.setText(increaseCount());
                updateTotalPrice();
                break;
            case R.id.tv_check_pay_back:
                Bundle bundle = new Bundle();
                bundle.putString("returnOrderId", myAfterSalesData.getReturnOrderId());
                JumpUtils.jumpTo(this, MoneyReturnDetailActivity.class, bundle);
                break;
            case R.id.tv_check_order:
                bundle = new Bundle();
                bundle.putString("ORDER_ID", orderId);
                JumpUtils.jumpTo(this, OrderDetailsActivity.class, bundle);
                break;
            case R.id.back_iv:
                finish();
                break;
            default:
                break;
        }
    }
    /**
     * Works out the text for one less than the current count, never going below 1. Traces: "3"
     * sets count to 2 and returns "2". "1", "0" or "-2" set count to 1 and return "1". Empty text
     * returns "1" and leaves count unchanged.
     */
    private String decreaseCount() {
        if (StringUtils.isEmpty(etCount.getText().toString())) {
            return "1";
        } else if (Integer.valueOf(etCount.getText().toString()) <= 1) {
            count = 1;
            return String.valueOf(1);
        }
        count = Integer.valueOf(etCount.getText().toString());
        count = count - 1;
        return String.valueOf(count);
    }

    /**
     * Works out the text for one more than the current count, capped at maxCount. With maxCount 5:
     * "3" gives "4" and count 4, and "5" gives "5" with count 5. Text already above the cap, such
     * as "7", comes back unchanged, and the apply page's TextWatcher then clamps it to 5. Empty
     * text returns "1".
     */
    private String increaseCount() {
        if (StringUtils.isEmpty(etCount.getText().toString())) {
            return "1";
        } else {
            int current = Integer.valueOf(etCount.getText().toString());
            if((current + 1) > maxCount) {
                count = maxCount;
                return String.valueOf(current);
            }else {
                count = current + 1;
                return String.valueOf(count);
            }
        }
    }
    private void doNothing() {

    }

    private AfterSalesResp.ListDataBean afterSalesData;
    private MyAfterSalesResp.ListDataBean myAfterSalesData;
    /**
     * Index into afterSalesData's order-detail list that picks the line being returned. It
     * defaults to 0, and the existing-return path does not use it.
     */
    private int position;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_as_details);
    }

    /**
     * The intent must carry a "Data" bundle, or bundle.getInt throws NullPointerException. A
     * missing pageType means -1, the apply page, which expects an AfterSalesResp item under
     * "Data". Every other pageType expects a MyAfterSalesResp item. initViews reads whichever of
     * the two is set here.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("Data");

        pageType = bundle.getInt("pageType", -1);
        position = bundle.getInt("position", 0);
        if (pageType == -1) {//申请售后页面
            // The cast must match the class the caller stored under "Data"; a mismatch throws
            // ClassCastException.
            afterSalesData = (AfterSalesResp.ListDataBean) bundle.getSerializable("Data");
        }else {
            myAfterSalesData = (MyAfterSalesResp.ListDataBean) bundle.getSerializable("Data");
        }
        deliveryInfoDialog = new AddDeliveryInfoDialog(mContext);
        // The dialog passes its confirmed tracking number, company and phone back through onSend.
        deliveryInfoDialog.setOnSendListener(this);
    }

    @Override
    protected void initEvent() {
        // While registered, onPhotoUrlsSelected receives GetPhotoUrls events on the main thread.
        // onDestroy removes the registration, so the activity is not kept registered after it is
        // destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initViews() {
        // Must come before any submit, since submitReturnOrder reads user fields from this
        // manager.
        userManager = UserManager.getInstance(App.getContext());
        returnGoodsDetails = new ReturnGoodsDetails();
        if (afterSalesData != null) {
            supplierCompanyName = afterSalesData.getSupplierCompanyName();
            supplierContactName = afterSalesData.getSupplierContactPerson();
            supplierTelephone = afterSalesData.getSupplierTelephone();
            supplierAddress = afterSalesData.getSupplierAddress();
            productTitle = afterSalesData.getTitle();
            // Every product field comes from the order-detail entry at position. A position
            // outside the list throws IndexOutOfBoundsException.
            productName = afterSalesData.getOrderDetailsList().get(position).getProductMsg();
            productQuantity = afterSalesData.getOrderDetailsList().get(position).getProductQuantity();
            productPrice = afterSalesData.getOrderDetailsList().get(position).getProductPrice();
            productTypeName = afterSalesData.getOrderDetailsList().get(position).getProductTypeName();
            applyTotalPrice = afterSalesData.getOrderDetailsList().get(position).getProductPrice();
            orderId = afterSalesData.getOrderId();
            orderTime = afterSalesData.getOrderTime();

            returnGoodsDetails.setOrderId(orderId);
            returnGoodsDetails.setOrderDetailId(afterSalesData.getOrderDetailsList().get(position).getId());
            // Fills returnGoodsDetailData asynchronously. submitReturnApply hands that field to
            // submitReturnOrder, and refuses to submit while it is still null. On failure the
            // field stays null, and the error is shown.
            loadReturnGoodsDetails(returnGoodsDetails);


            maxCount = Integer.parseInt(afterSalesData.getOrderDetailsList().get(position).getProductQuantity());
            etCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Recomputes the total on every keystroke. If the typed value is over the cap,
                    // say "8" with maxCount 5, this first prices 8. afterTextChanged then sets
                    // "5", which fires this method again and leaves 5 times the price on screen.
                    updateTotalPrice();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (editable != null && !StringUtils.isEmpty(editable.toString()) && Integer.valueOf(editable.toString()) > maxCount) {
                        etCount.setText(String.valueOf(maxCount));
                    }
                }
            });

            etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    // The TextWatcher lets both an empty field and "0" through, so losing focus
                    // turns either into "1" and resets count and the total.
                    if (!hasFocus) {
                        if (StringUtils.isEmpty(etCount.getText().toString())) {
                            etCount.setText("1");
                            count = 1;
                            updateTotalPrice();
                        }else if (etCount.getText().toString().equals("0")) {
                            etCount.setText("1");
                            count = 1;
                            updateTotalPrice();
                        }
                    }
                }
            });

            // Order type "0" shows the product image and the quantity label. Any other type hides
            // the image and shows the order title in tvCar. showCallConfirm checks the same "0"
            // when it picks a phone number.
            if (TextUtils.equals(afterSalesData.getOrderType(), "0")) {
                tvCar.setVisibility(View.GONE);
                productImg.setVisibility(View.VISIBLE);
                DisplayImageView.displayImage(UIUtils.getContext(), productImg, ImagePathUtils.getFullImagePath(afterSalesData.getOrderDetailsList().get(position).getProductImg()));
                mCountTv.setVisibility(View.VISIBLE);
                mCountTv.setText("数量: " + count);
            }else {
                tvCar.setVisibility(View.VISIBLE);
                productImg.setVisibility(View.GONE);
            }
        }

        // For an existing return, the quantity is the quantity already returned, and the total is
        // the one the server recorded. No request-building state is set up here.
        if (myAfterSalesData != null) {
            supplierCompanyName = myAfterSalesData.getSupplierCompanyName();
            supplierContactName = myAfterSalesData.getSupplierContractPerson();
            supplierTelephone = myAfterSalesData.getSupplierTelephone();
            supplierAddress = myAfterSalesData.getSupplierAddress();
            productTitle = myAfterSalesData.getTitle();
            productName = myAfterSalesData.getReturnOrderDetailDto().getProductName();
            productQuantity = myAfterSalesData.getReturnOrderDetailDto().getReturnProductQuantity();
            productPrice = myAfterSalesData.getReturnOrderDetailDto().getProductPrice();
            productTypeName = myAfterSalesData.getReturnOrderDetailDto().getProductTypeName();
            applyTotalPrice = myAfterSalesData.getApplyTotalPrice();
            orderId = myAfterSalesData.getOrderId();
            orderTime = myAfterSalesData.getOrderTime();
            // This record also caps the count at its own returned quantity, and parseInt needs an
            // integer string.
            maxCount = Integer.parseInt(myAfterSalesData.getReturnOrderDetailDto().getReturnProductQuantity());
            if (TextUtils.equals(myAfterSalesData.getOrderSourceType(), "0")) {
                tvCar.setVisibility(View.GONE);
                productImg.setVisibility(View.VISIBLE);
                DisplayImageView.displayImage(UIUtils.getContext(), productImg, ImagePathUtils.getFullImagePath(myAfterSalesData.getReturnOrderDetailDto().getProductImage()));
                mCountTv.setVisibility(View.VISIBLE);
                mCountTv.setText("数量: " + count);
            }else {
                tvCar.setVisibility(View.VISIBLE);
                productImg.setVisibility(View.GONE);
            }

        }
        loadingDialog = new LoadingDialog(mContext, "加载中...");
        // selectedPhotos must exist before the PhotosAdapter further down is built over it.
        selectedPhotos = new ArrayList<>();
        messageDialog = new MessageDialog();
        tvSalesCompanyName.setText(supplierCompanyName);
        tvSalesName.setText(supplierContactName + ":" + supplierTelephone);
        tvSalesAddress.setText(supplierAddress);
        tvCar.setText(productTitle);
        tvName.setText(productName);
        tvType.setText(productTypeName);
        tvPrice.setText("￥" + productPrice);
        // The apply page starts at a count of 1, so the first total equals the unit price.
        // updateTotalPrice replaces it as the count changes.
        tvTotalPrice.setText("总计：￥" + productPrice);
        tvOrderId.setText("订单编号：" + orderId);
        tvOrderTime.setText("下单时间：" + TimeUtils.formatTime(orderTime));
        // Hidden by default. Only pages -1 and 1 show the bottom button again.
        tvBottom.setVisibility(View.GONE);
        switch (pageType) {
            case -1:    //申请退货
                titleTv.setText("申请退货");
                tvBottom.setText("申请退货");
                tvBottom.setVisibility(View.VISIBLE);
                rlQuantity.setVisibility(View.GONE);
                tvSelectReason.setText(com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils.getSpannable("申请原因（请至少选择一项原因）", 14, "#262626", 0, 4, 14, "#b3b3b3"));
                tvTips.setVisibility(View.GONE);
                llReqData.setVisibility(View.GONE);
                llDeliveryInfo.setVisibility(View.GONE);
                llPayback.setVisibility(View.GONE);
                // Only the apply page gets the editable photo grid and the photo source dialog.
                // The photo limit is given both to the adapter and to the album picker.
                photoSelectorDialog = new SelectorPhotoDialog(mContext);
                photosAdapter = new PhotosAdapter(this, R.layout.show_photo, selectedPhotos);
                gvPicture.setAdapter(photosAdapter);
                photosAdapter.setMaxCount(MAX_PHOTO_COUNT);
                photosAdapter.setListener(this);
                photoSelectorDialog.setPictureListener(new SelectorPhotoDialog.OnPictureListener() {
                    @Override
                    public void onCameraSelected() {//开启相机拍照
                        // The camera runs only after CAMERA is granted. EXTRA_OUTPUT makes the
                        // camera write to the file path, so onActivityResult uses cameraImagePath
                        // rather than the returned intent.
                        PermissionsManager.getInstance().requestPermission(PayBackDetailActivity.this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                File imageFile = createImageFileForCapture();
                                if (imageFile != null) {
                                    cameraImagePath = imageFile.getAbsolutePath();
                                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                                    startActivityForResult(intent, REQUEST_CAMERA);
                                }
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.show(mContext, "请开启相机权限");
                            }
                        });
                    }

                    @Override
                    public void onAlbumSelected() {//开启相册图片选择
                        SystemUtils.openMultiPhotoPickerWithMax(PayBackDetailActivity.this, MAX_PHOTO_COUNT);
                    }
                });
                break;
            case 0:
                titleTv.setText("待审核");
                break;
            case 1:
                titleTv.setText("待发货详情");
                tvBottom.setVisibility(View.VISIBLE);
                tvBottom.setText("确认发货");
                // This listener replaces the one ButterKnife bound to tv_bottom, so on this page
                // the button never reaches submitReturn.
                tvBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deliveryInfoDialog.show();
                        // The return order id is set again on every click, after show().
                        deliveryInfoDialog.setReturnOrderId(myAfterSalesData.getReturnOrderId());
                    }
                });
                break;
            case 2:
                titleTv.setText("待收货退货单详情");
                llDeliveryInfo.setVisibility(View.VISIBLE);
                break;
            case 3:
                titleTv.setText("已完成退货单详情");
                llDeliveryInfo.setVisibility(View.VISIBLE);
                llPayback.setVisibility(View.VISIBLE);
                break;
            case 4:
                titleTv.setText("已取消退货单详情");
                tvTips.setVisibility(View.VISIBLE);
                break;
        }

        // Existing returns show the recorded total, make the description and count non-focusable
        // so they stay read-only, and hide the order-sum row. The loading dialog stays up until
        // loadReturnProgress ends, whether it succeeds or fails.
        if (pageType != -1) {   //非申请退货页面
            tvTotalPriceDown.setText("总计：￥" + applyTotalPrice);
            tvTotalPriceDown.setVisibility(View.VISIBLE);
            tvTotalPrice.setVisibility(View.GONE);
            loadingDialog.showLoading();
            etMark.setFocusable(false);
            etCount.setFocusable(false);
            llOrderSum.setVisibility(View.GONE);
            loadReturnProgress(myAfterSalesData.getReturnOrderId());
        }
    }



    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Every permission result is passed to PermissionsManager.notifyPermissionsChange, the same
     * manager whose requestPermission calls in callPhone and the camera flow take the
     * PermissionsResultAction callbacks.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    /**
     * The service icon is hidden while FloatViewHelper.isShowing is true and shown otherwise. This
     * check runs each time the activity resumes.
     */
    @Override
    protected void
    onResume() {
        super.onResume();
        if (FloatViewHelper.isShowing) {
            iv_sercvice.setVisibility(View.GONE);
        } else {
            iv_sercvice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pairs with the register call in initEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks the server for the order line's return details. bindToLifecycle ties the request to the
     * activity's lifecycle, and RxManager.applySchedulers supplies the scheduling. No loading
     * dialog is shown for this load. Success only stores the data, and failure only shows a toast.
     */
    public void loadReturnGoodsDetails(ReturnGoodsDetails returnGoodsDetails) {
        ApiManager.getApiService().getReturnGoodsDetails(returnGoodsDetails).compose(this.<ReturnGoodsDetialsBean>bindToLifecycle()).compose(RxManager.<ReturnGoodsDetialsBean>applySchedulers())
                .flatMap(new Func1<ReturnGoodsDetialsBean, Observable<ReturnGoodsDetialsBean.DataBean>>() {
                    @Override
                    public Observable<ReturnGoodsDetialsBean.DataBean> call(ReturnGoodsDetialsBean returnGoodsDetialsBean) {
                        return toDetailObservable(returnGoodsDetialsBean);
                    }

                    public Observable<ReturnGoodsDetialsBean.DataBean> toDetailObservable(ReturnGoodsDetialsBean data) {
                        // A reply counts as valid only when code is 0, data is present and brandId
                        // is non-null. Any other reply goes to the error branch, which shows the
                        // message to the user.
                        return data != null && data.getCode() == 0 && data.getData() != null && data.getData().getBrandId() != null
                                ? Observable.just(data.getData()) : Observable.<ReturnGoodsDetialsBean.DataBean>error(new Throwable(data != null ? data.getMessage() : "服务器错误！"));
                    }
                })
                .subscribe(new Action1<ReturnGoodsDetialsBean.DataBean>() {
                    @Override
                    public void call(ReturnGoodsDetialsBean.DataBean dataBean) {
                        setReturnGoodsDetail(dataBean);
                    }

                    public void setReturnGoodsDetail(ReturnGoodsDetialsBean.DataBean data) {
                        returnGoodsDetailData = data;
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable error) {
                        UIUtils.showToast(StringUtils.isEmpty(error.getMessage()) ? "服务器错误！" : error.getMessage());
                    }
                });
    }
    /**
     * Shows the loading dialog, then compresses every selected path with a Compresser given 30 and
     * the list. When all are done it uploads the compressed paths, not the originals. Per-item
     * progress is ignored. The dialog stays up through the upload and is hidden by the upload
     * error branch or by submitReturnOrder.
     */
    public void compressAndUpload(final ReturnGoodsDetialsBean.DataBean data, final String count,
                                  final String returnReason, final String returnDescription,
                                  final ArrayList<String> filePaths, final ReturnGoodsDetails returnGoodsDetails) {
        loadingDialog.show();
        final Compresser compresser = new Compresser(30, filePaths);
        compresser.startCompress(new Compresser.CompleteListener() {
            @Override
            public void onCompressComplete(ArrayList<String> compressedPaths) {
                uploadPictures(data, count, returnReason, returnDescription, compressedPaths, returnGoodsDetails);
            }
            @Override
            public void onCompressItem(String itemPath) {

            }
        });
    }


    private void uploadPictures(final ReturnGoodsDetialsBean.DataBean data, final String count,
                                final String returnReason, final String returnDescription,
                                ArrayList<String> compressedPaths, final ReturnGoodsDetails returnGoodsDetails) {
        // UploadManager turns the compressed files into named multipart parts for one upload call.
        Map<String, RequestBody> body = UploadManager.getInstance().buildFileParts(compressedPaths);
        ApiManager.getApiService().uploadPictures(body).compose(this.<UploadPictureResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<UploadPictureResp, Observable<String>>() {
                    @Override
                    public Observable<String> call(UploadPictureResp data) {
                        return toUrlObservable(data);
                    }
                    private Observable<String> toUrlObservable(UploadPictureResp data) {
                        // A reply counts as a success only with code 0 and a non-empty image URL
                        // string. Every "##" becomes a comma, so "a.jpg##b.jpg" is submitted as
                        // "a.jpg,b.jpg", the form that showReturnProgress splits on commas.
                        return data != null && data.getCode() == 0 && !StringUtils.isEmpty(data.getImageurl())
                                ? Observable.just(data.getImageurl().replace("##", ",")) : Observable.<String>error(new Throwable(data != null && !StringUtils.isEmpty(data.getMessage()) ? data.getMessage() : "照片上传失败，请重新上传"));
                    }
                })
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String url) {
                        onPicturesUploaded(url);
                    }

                    public void onPicturesUploaded(String url) {
                        submitReturnOrder(data, count, returnReason, returnDescription, url, returnGoodsDetails);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    // Any upload failure, including one with a server message, shows the same
                    // fixed text.
                    public void handleError(Throwable error) {
                        loadingDialog.hide();
                        showSubmitError("照片上传失败，请重新上传");
                    }
                });
    }

    /**
     * An empty message shows the general failure text. submitReturnApply uses that when the order
     * details have not loaded.
     */
    public void showSubmitError(String error) {
        if (StringUtils.isEmpty(error)) {
            ToastUtils.show(App.getContext(), "提交失败，请稍后再试");
        } else {
            ToastUtils.show(App.getContext(), error);
        }
    }

    private void submitReturn() {
        submitReturnApply();
    }

    /**
     * Checks the reasons before anything is sent: at least one box must be checked, and checking
     * cbFive requires a description. The checked boxes become ascending codes joined by commas.
     * For example, boxes two and five give "2,5".
     */
    private void submitReturnApply() {
        if (!cbOne.isChecked() && !cbTwo.isChecked() && !cbThree.isChecked() && !cbFour.isChecked() && !cbFive.isChecked()) {
            ToastUtils.show(App.getContext(), "请选择退货原因！");
        } else if (cbFive.isChecked() && StringUtils.isEmpty(etMark.getText().toString())) {
            ToastUtils.show(App.getContext(), "请填写退货原因！");
        } else {
            StringBuilder builder = new StringBuilder();
            if (cbOne.isChecked()) {
                builder.append("1,");
            }
            if (cbTwo.isChecked()) {
                builder.append("2,");
            }
            if (cbThree.isChecked()) {
                builder.append("3,");
            }
            if (cbFour.isChecked()) {
                builder.append("4,");
            }
            if (cbFive.isChecked()) {
                builder.append("5,");
            }
            // At least one box is checked by this point, so the builder ends with a comma, and
            // removing the last character leaves "2,5" rather than "2,5,".
            builder.deleteCharAt(builder.length() - 1);
            final String reasons = builder.toString();

            // submitReturnOrder prices this with Integer.valueOf, so it must be a whole number.
            // The focus-loss handler turns an empty field or "0" into "1".
            final String count = etCount.getText().toString().trim();
            final String desc = etMark.getText().toString().trim();

            if (returnGoodsDetailData == null) {
                showSubmitError("");
                return;
            }

            // With photos attached, WRITE_EXTERNAL_STORAGE must already be granted. It is only
            // checked here, not requested, and without it nothing is submitted. Without photos the
            // request goes out at once with an empty picture string.
            if (selectedPhotos != null && selectedPhotos.size() > 0) {
                if (!PermissionsManager.getInstance().hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.show(mContext, "请开启读取手机存储权限");
                    return;
                } else {
                    compressAndUpload(returnGoodsDetailData, count, reasons, desc, selectedPhotos, returnGoodsDetails);
                }
            } else {
                submitReturnOrder(returnGoodsDetailData, count, reasons, desc, "", returnGoodsDetails);
            }
        }
    }
    private void requestCameraCapture(final int requestCode) {
        PermissionsManager.getInstance().requestPermission(this, Manifest.permission.CAMERA, "示例应用 需要开启拍照权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                File imageFile = createImageFile();
                if (imageFile != null) {
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
                    startActivityForResult(intent, requestCode);
                }
            }

            @Override
            public void onDenied(String permission) {
                ToastUtils.show(mContext, "请开启相机权限");
            }
        });
    }

    @Override
    public void onPictureClick(int position) {
        if (position == selectedPhotos.size()) {
            photoSelectorDialog.show();
        } else {
            String [] imageUrls = new String[selectedPhotos.size()];
            for (int i = 0; i < selectedPhotos.size(); i++) {
                imageUrls[i] = selectedPhotos.get(i);
            }
            new PreViewDialog.Builder(mContext)
                    .index(position)
                    .imageUrls(imageUrls)
                    .themeResId(R.style.PreViewDialogTheme)
                    .build();
        }
    }

    /**
     * Writes to tvTotalPrice, which only the apply page shows. An empty count shows 0.00.
     * Otherwise "4" at price "2.5" shows "总计：￥10.0" through calcTotalPrice.
     */
    public void updateTotalPrice() {
        if (StringUtils.isEmpty(etCount.getText().toString())) {
            tvTotalPrice.setText("总计：￥0.00");
        }else {
            tvTotalPrice.setText("总计：￥" + calcTotalPrice(etCount.getText().toString(), productPrice));
        }

    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the handler can touch the adapter
     * and show toasts. A null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPhotoUrlsSelected(GetPhotoUrls getPhotoUrls) {
        if (getPhotoUrls != null) {
            onSelectedFileRefresh(getPhotoUrls.getIntent());
        }
    }

    /**
     * Takes the picked paths from the intent's "default_select_array" list. The batch is added
     * only if the current photos plus the batch fit in MAX_PHOTO_COUNT; otherwise nothing is added
     * and the limit toast shows. With 3 photos, picking 2 adds both, while picking 3 adds none. A
     * path already in the list is skipped with a toast, and the rest are still added.
     */
    private void onSelectedFileRefresh(Intent data) {
        data.getStringExtra("default_select");
        pickedPhotoPaths = data.getStringArrayListExtra("default_select_array");
        if (pickedPhotoPaths != null && pickedPhotoPaths.size() !=0) {
            if (photosAdapter.getPhotos().size() + pickedPhotoPaths.size() <= MAX_PHOTO_COUNT) {
                for (int i = 0; i < pickedPhotoPaths.size(); i++) {
                    if (photosAdapter.getPhotos().size() <= MAX_PHOTO_COUNT) {
                        if (!selectedPhotos.contains(pickedPhotoPaths.get(i))) {
                            selectedPhotos.add(pickedPhotoPaths.get(i));
                            photosAdapter.notifyDataSetChanged();
                        } else {
                            UIUtils.showToast("请勿重复添加");
                        }
                    } else {
                        UIUtils.showToast("照片最多上传5张,请重新选择!");
                    }
                }
            } else {
                UIUtils.showToast("照片最多上传5张,请重新选择!");
            }
        }
    }

    /**
     * Names use second-resolution timestamps, so two captures within one second get the same file
     * name. Without an SD card the file goes under the app's internal files directory instead. The
     * camera directory is created on first use.
     */
    public File createImageFile(){
        File image = null;
        if (AppUtils.isSdCardAvailable()) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            String imgName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            image = new File(path + imgName);
        } else {
            File storageDir = App.getContext().getFilesDir();
            String imgName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            image = new File(storageDir, imgName+".jpg");
        }
        return image;
    }
    /**
     * Used by the camera flow in initViews. It picks the same location and name pattern as
     * createImageFile: "IMG_", then a yyyyMMdd_HHmmss timestamp, then ".jpg". Only the File object
     * is built; the camera writes the file itself.
     */
    public File createImageFileForCapture(){
        File image = null;
        if (AppUtils.isSdCardAvailable()) {
            String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/bellavan/image/camera/";
            File file = new File(path);
            if (!file.exists()) {
                file.mkdirs();
            }

            String imgName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date()) + ".jpg";
            image = new File(path + imgName);
        } else {
            File storageDir = App.getContext().getFilesDir();
            String imgName = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date());
            image = new File(storageDir, imgName+".jpg");
        }
        return image;
    }

    /**
     * Only a REQUEST_CAMERA result with RESULT_OK is handled. A cancelled capture leaves the list
     * unchanged, and an empty cameraImagePath adds nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == REQUEST_CAMERA) && resultCode == RESULT_OK) {
            if (selectedPhotos.size() <= MAX_PHOTO_COUNT) {
                if (!StringUtils.isEmpty(cameraImagePath)) {
                    selectedPhotos.add(cameraImagePath);
                    photosAdapter.notifyDataSetChanged();
                }
            } else {
                UIUtils.showToast("照片最多上传5张！");
            }

        }
    }
    /**
     * Builds the nested return request and posts it. The detail part copies product fields from
     * the server's line details and prices the chosen count. The outer part adds the user fields,
     * reason codes, description, comma-joined picture URLs ("" when there are no photos) and fixed
     * channel values. On success the activity closes.
     */
    public void submitReturnOrder(@NonNull ReturnGoodsDetialsBean.DataBean data, final String count, final String returnReason,
                                  final String returnDescription, String url, ReturnGoodsDetails returnGoodsDetails) {
        loadingDialog.show();
        CommentReturnGoodsBean.ReturnOrderDtoBean.ReturnOrderDetailDtoBean returnOrderDetailDto = new CommentReturnGoodsBean.ReturnOrderDtoBean.ReturnOrderDetailDtoBean();
        returnOrderDetailDto.setOrderDetailId(data.getId());
        returnOrderDetailDto.setProductId(data.getProductId());
        returnOrderDetailDto.setProductName(data.getProductMsg());
        returnOrderDetailDto.setProductName(data.getProductMsg());
        returnOrderDetailDto.setProductOem(data.getOem());
        returnOrderDetailDto.setProductImage(data.getProductImg());
        returnOrderDetailDto.setProductPrice(data.getProductPrice());
        returnOrderDetailDto.setPurchaseProductQuantity(data.getProductQuantity());

        returnOrderDetailDto.setReturnProductQuantity(count);
        // The return total is priced from the returned count, not from the purchased quantity. For
        // example, count "2" at "7.5" gives "15.0".
        returnOrderDetailDto.setReturnTotalPrice(calcTotalPrice(count, data.getProductPrice()));//总计需要根据退货的数量去重新计算价格
        returnOrderDetailDto.setProductType(data.getProductType());
        // The product type must parse as an integer. Codes outside 1 to 4 give an empty type name.
        returnOrderDetailDto.setProductTypeName(getProductTypeName(Integer.valueOf(data.getProductType())));
        returnOrderDetailDto.setCreateUser(String.valueOf(userManager.getUserId()));
        returnOrderDetailDto.setUpdateUser(String.valueOf(userManager.getUserId()));

        CommentReturnGoodsBean.ReturnOrderDtoBean returnOrderDto = new CommentReturnGoodsBean.ReturnOrderDtoBean();
        returnOrderDto.setOrderId(data.getOrderId());
        returnOrderDto.setUserName(userManager.getUserName());
        returnOrderDto.setUserTelephone(userManager.getMobile());
        returnOrderDto.setUserCompanyName(userManager.getCompanyName());
        returnOrderDto.setApplyTotalPrice(calcTotalPrice(count, data.getProductPrice()));//申请总价
        returnOrderDto.setIsInvoice(1);

        returnOrderDto.setReturnReason(returnReason);
        returnOrderDto.setUpPicture(url);
        returnOrderDto.setReturnDescription(returnDescription);
        returnOrderDto.setReturnOrderChannel(2);
        returnOrderDto.setOperatePort(1);
        returnOrderDto.setOrderSourceType("1");
        returnOrderDto.setHostSupplierId(returnGoodsDetails.getHostSupplierId());
        returnOrderDto.setSupplierId(returnGoodsDetails.getSupplierId());
        returnOrderDto.setCreateUser(String.valueOf(userManager.getUserId()));
        returnOrderDto.setUpdateUser(String.valueOf(userManager.getUserId()));
        returnOrderDto.setReturnOrderDetailDto(returnOrderDetailDto);

        CommentReturnGoodsBean returnGoodsBean = new CommentReturnGoodsBean();
        returnGoodsBean.setToken(userManager.getToken());
        returnGoodsBean.setReturnOrderDto(returnOrderDto);

        // A reply with code 0 is a success. Anything else becomes an error carrying the server
        // message, or the fallback text when there is none.
        ApiManager.getApiService().applyReturnGoods(returnGoodsBean).compose(this.<BaseBean>bindToLifecycle())
                .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                    @Override
                    public Observable<BaseBean> call(BaseBean baseBean) {
                        return toSuccessObservable(baseBean);
                    }

                    private Observable<BaseBean> toSuccessObservable(BaseBean baseBean) {
                        return baseBean != null && baseBean.getCode() == 0 ?
                                Observable.just(baseBean) : Observable.<BaseBean>error(new Throwable(baseBean != null && !StringUtils.isEmpty(baseBean.getMessage()) ? baseBean.getMessage() : "提交失败"));
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<BaseBean>() {
                    @Override
                    public void call(BaseBean baseBean) {
                        handleSuccess(baseBean);
                    }

                    public void handleSuccess(BaseBean data) {
                        loadingDialog.hide();
                        // DataCleanManager.cleanCompressor runs only after a successful submit.
                        // After a failure the user can retry with the same photos.
                        DataCleanManager.getInstance().cleanCompressor();
                        onSubmitSuccess(data);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable error) {
                        loadingDialog.hide();
                        if (StringUtils.isEmpty(error.getMessage())) {
                            ToastUtils.show(App.getContext(), "提交失败，请稍后再试");
                        } else {
                            ToastUtils.show(App.getContext(), error.getMessage());
                        }
                    }
                });
    }
    /**
     * Shows the success toast and closes the page.
     */
    public void onSubmitSuccess(BaseBean data) {
        ToastUtils.show(App.getContext(), "提交成功！");
        finish();
    }
    /**
     * Both strings must parse, or Integer.valueOf or Double.valueOf throws NumberFormatException,
     * and an empty string counts as unparseable. The product is exact in decimal: "3" and "12.5"
     * give "37.5", "3" and "0.1" give "0.3", and "2" and "10" give "20.0".
     */
    private String calcTotalPrice(String productQuantity, String productPrice) {
        int productCount = Integer.valueOf(productQuantity);
        double price = Double.valueOf(productPrice);
        return String.valueOf(BigDecimal.valueOf(price).multiply(BigDecimal.valueOf(productCount)).doubleValue());
    }
    /**
     * 商品种类名称 1:原厂件 2:其他 3:品牌件 4:拆车件
     */
    private String getProductTypeName(int productType){
        // Any productType not listed in the switch returns this empty string.
        String productTypeName = "";
        switch(productType)
        {
            case 1:
                productTypeName = "原厂件";
                break;
            case 2:
                productTypeName = "其他";
                break;
            case 3:
                productTypeName = "品牌件";
                break;
            case 4:
                productTypeName = "拆车件";
                break;

        }
        return productTypeName;
    }

    /**
     * Loads the progress record for an existing return. Only code 0 with non-null data counts as a
     * success. Both outcomes dismiss the loading dialog that initViews showed, and only a success
     * fills the page.
     */
    public void loadReturnProgress(String returnOrderId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("returnOrderId", returnOrderId);
        ApiManager.getApiService().queryReturnOrderProgress(jsonObject).compose(this.<QueryReturnOrderProgressBean>bindToLifecycle()).compose(RxManager.<QueryReturnOrderProgressBean>applySchedulers())
                .flatMap(new Func1<QueryReturnOrderProgressBean, Observable<QueryReturnOrderProgressBean>>() {
                    @Override
                    public Observable<QueryReturnOrderProgressBean> call(QueryReturnOrderProgressBean queryReturnOrderProgressBean) {
                        return toProgressObservable(queryReturnOrderProgressBean);
                    }

                    public Observable<QueryReturnOrderProgressBean> toProgressObservable(QueryReturnOrderProgressBean baseBean) {
                        return baseBean != null && baseBean.getCode() == 0 && baseBean.getData() != null
                                ? Observable.just(baseBean) : Observable.<QueryReturnOrderProgressBean>error(new Throwable(baseBean == null || StringUtils.isEmpty(baseBean.getMessage()) ?
                                "服务器错误！" : baseBean.getMessage()));
                    }
                })
                .subscribe(new Action1<QueryReturnOrderProgressBean>() {
                    @Override
                    public void call(QueryReturnOrderProgressBean queryReturnOrderProgressBean) {
                        handleProgress(queryReturnOrderProgressBean);
                    }

                    public void handleProgress(QueryReturnOrderProgressBean data) {
                        loadingDialog.dismiss();
                        showReturnProgress(data.getData());
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        handleError(throwable);
                    }

                    public void handleError(Throwable error) {
                        loadingDialog.dismiss();
                        UIUtils.showToast(StringUtils.isEmpty(error.getMessage()) ? "服务器错误！" : error.getMessage());
                    }
                });
    }

    /**
     * Fills the timeline, rejection, logistics and refund labels from the progress record. It then
     * shows the stored reasons and pictures and hides the timeline rows that do not fit the page's
     * state.
     */
    private void showReturnProgress(QueryReturnOrderProgressBean.DataBean data) {
        tvQuantity.setText("退货数量：" + data.getReturnOrderDetailDto().getReturnProductQuantity());
        tvApplyTime.setText("申请时间：" + TimeUtils.formatTime(data.getApplyTime()));
        tvCheckTime.setText("审核时间：" + TimeUtils.formatTime(data.getCheckTime()));
        tvSendTime.setText("发货时间：" + TimeUtils.formatTime(data.getSendTime()));
        tvReceiveTime.setText("确认收货时间：" + TimeUtils.formatTime(data.getReceiveTime()));
        tvRejectTime.setText("拒绝时间：" + TimeUtils.formatTime(data.getRejectTime()));
        tvRejectReason.setText("拒绝原因：" + data.getRejectReason());
        tvDeliveryId.setText("运单号：" + data.getTrackingNumber());
        tvDeliveryCompanyName.setText("物流公司名称：" + data.getLogisticsCompany());
        tvDeliveryTel.setText("物流公司电话：" + data.getLogisticsCompanyTel());
        tvReturnOrderId.setText("退款单编号：" + data.getRefundId());
        etMark.setText(data.getReturnDescription());
        // showReturnReasons splits this string on commas, so it must not be null.
        showReturnReasons(data.getReturnReason());
        if (!StringUtils.isEmpty(data.getUpPicture())) {
            rlPicture.setVisibility(View.VISIBLE);

            // The stored picture string is comma-separated, and each part is turned into a full
            // URL. "a.jpg,b.jpg" gives two grid items.
            pictureUrls = data.getUpPicture().split(",");
            for (int j = 0; j < pictureUrls.length; j++) {
                pictureUrls[j] = ImagePathUtils.getFullImagePath(pictureUrls[j]);
            }
            previewAdapter = new BasePreViewAdapter(mContext, 0, pictureUrls);
            gvPicture.setAdapter(previewAdapter);
            gvPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    new PreViewDialog.Builder(PayBackDetailActivity.this.mContext)
                            .index(position)
                            .imageUrls(pictureUrls)
                            .themeResId(R.style.PreViewDialogTheme)
                            .build();
                }
            });
        } else {
            rlPicture.setVisibility(View.GONE);
        }
        // Each state keeps only the steps it has reached. Page 0 keeps the apply time, and page 1
        // adds the check time. Page 2 adds the send time, and page 3 keeps all times but hides the
        // rejection block. Page 4 keeps the apply time and the rejection block.
        switch (pageType) {
            case 0://待审核
                llReject.setVisibility(View.GONE);
                tvCheckTime.setVisibility(View.GONE);
                tvSendTime.setVisibility(View.GONE);
                tvReceiveTime.setVisibility(View.GONE);
                break;
            case 1://待发货
                llReject.setVisibility(View.GONE);
                tvSendTime.setVisibility(View.GONE);
                tvReceiveTime.setVisibility(View.GONE);
                break;
            case 2://待收货
                llReject.setVisibility(View.GONE);
                tvReceiveTime.setVisibility(View.GONE);
                break;
            case 3://已完成
                llReject.setVisibility(View.GONE);
                break;
            case 4://已取消
                tvCheckTime.setVisibility(View.GONE);
                tvSendTime.setVisibility(View.GONE);
                tvReceiveTime.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Validates the tracking number, company and phone in that order, and reports only the first
     * empty one. When all are present it posts them under the return order id and closes the page
     * on success. The token comes from UserManager.getInstance() here, not from the userManager
     * field.
     */
    public void submitDelivery(String backId, String code, String companyName, String tel) {
        if (StringUtils.isEmpty(code)) {
            ToastUtils.show(App.getContext(), "货运单号不能为空！");
        } else if (StringUtils.isEmpty(companyName)) {
            ToastUtils.show(App.getContext(), "快递公司不能为空！");
        } else if (StringUtils.isEmpty(tel)) {
            ToastUtils.show(App.getContext(), "快递公司电话不能为空！");
        } else {
            loadingDialog.show();
            CancelApplyOrder cancelApplyData = new CancelApplyOrder();
            cancelApplyData.setReturnOrderDto(new CancelApplyOrder.ReturnOrderDtoBean());
            cancelApplyData.setToken(UserManager.getInstance().getToken());
            cancelApplyData.getReturnOrderDto().setReturnOrderId(backId);
            cancelApplyData.getReturnOrderDto().setLogisticsCompany(companyName);
            cancelApplyData.getReturnOrderDto().setLogisticsCompanyTel(tel);
            cancelApplyData.getReturnOrderDto().setTrackingNumber(code);
            ApiManager.getApiService().submitDeliveryInfo(cancelApplyData).compose(this.<BaseBean>bindToLifecycle())
                    .compose(RxManager.<BaseBean>applySchedulers())
                    .flatMap(new Func1<BaseBean, Observable<BaseBean>>() {
                        @Override
                        public Observable<BaseBean> call(BaseBean baseBean) {
                            return toSuccessObservable(baseBean);
                        }

                        private Observable<BaseBean> toSuccessObservable(BaseBean baseBean) {
                            return baseBean != null && baseBean.getCode() == 0 ?
                                    Observable.just(baseBean) : Observable.<BaseBean>error(new Throwable(baseBean != null ? baseBean.getMessage() : "发货失败！"));
                        }
                    })
                    .subscribe(new Action1<BaseBean>() {
                        @Override
                        public void call(BaseBean baseBean) {
                            handleSuccess(baseBean);
                        }

                        public void handleSuccess(BaseBean data) {
                            loadingDialog.dismiss();
                            ToastUtils.show(mContext, "发货成功");
                            finish();
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            handleError(throwable);
                        }

                        public void handleError(Throwable error) {
                            loadingDialog.dismiss();
                            String msg = error.getMessage();
                            // An empty error message falls back to the fixed shipping-failure
                            // text.
                            ToastUtils.show(App.getContext(), StringUtils.isEmpty(msg) ? "发货失败！" : msg);
                        }
                    });
        }
    }

    /**
     * If CALL_PHONE is already granted, the confirm dialog shows at once. Otherwise the permission
     * is requested first, and the dialog shows only if it is granted. The cast requires mContext
     * to be this activity, or it throws ClassCastException.
     */
    public void callPhone(final String telephone) {
        if (PermissionsManager.getInstance().hasPermission(mContext, Manifest.permission.CALL_PHONE)) {
            showCallConfirm(telephone);
        } else {
            PermissionsManager.getInstance().requestPermission((PayBackDetailActivity) mContext, Manifest.permission.CALL_PHONE, "示例应用 需要开启拨打电话权限,以便正常使用 是否现在去开启", new PermissionsResultAction() {
                @Override
                public void onGranted() {
                    showCallConfirm(telephone);
                }

                @Override
                public void onDenied(String permission) {
                    ToastUtils.show(mContext, "请开启拨打电话权限");
                }
            });
        }
    }

    /**
     * For order type "0" on either record, the number passed in is replaced by a fixed number, for
     * supplier calls and service-icon calls alike. The dialog displays the number that is actually
     * dialled, and numberToDial is the final copy the anonymous listener needs.
     */
    private void showCallConfirm(String telephone) {
        String phone = telephone;
        if ((afterSalesData != null && TextUtils.equals(afterSalesData.getOrderType(), "0"))
                || (myAfterSalesData != null && TextUtils.equals(myAfterSalesData.getOrderSourceType(), "0"))) {
            phone = "010-55501234";
        }
        final String numberToDial = phone;
        new AlertMessageDialog(mContext).showWarn("是否拨打电话\n" + phone, "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {

            }

            @Override
            public void onConfirm() {
                PhoneUtils.callPhone(mContext, numberToDial);
            }
        });
    }

    /**
     * Fills the check boxes from the front in the order the codes arrive, not by code number. For
     * "2,5", cbOne shows "品质不符" and cbTwo shows "其它". j counts the boxes filled so far, and
     * boxes[j - 1] is the one just labelled. A reason sent as text, as the return centre
     * does, labels its box with that text. Afterwards every unchecked box is hidden and the
     * checked ones are disabled, so the list is read-only.
     */
    public void showReturnReasons(String reasons) {
        CheckBox[] boxes = new CheckBox[]{cbOne, cbTwo, cbThree, cbFour, cbFive};
        String [] reason = reasons.split(",");
        int j = 0;
        for (int i = 0; i < reason.length; i++) {
            //退货原因 1:发错货;2:品质不符;3:物流损坏;4:质量问题；5.其他
            switch (reason[i]) {
                case "1":
                    boxes[j].setText("发错货");
                    j++;
                    break;
                case "2":
                    boxes[j].setText("品质不符");
                    j++;
                    break;
                case "3":
                    boxes[j].setText("物流损坏");
                    j++;
                    break;
                case "4":
                    boxes[j].setText("质量问题");
                    j++;
                    break;
                case "5":
                    boxes[j].setText("其它");
                    j++;
                    break;
                default:
                    boxes[j].setText(reason[i]);
                    j++;
                    break;
            }
            boxes[j - 1].setChecked(true);
        }
        for (int i = 0; i < boxes.length; i++) {
            if (!boxes[i].isChecked()) {
                boxes[i].setVisibility(View.GONE);
            } else {
                boxes[i].setEnabled(false);
            }
        }
    }

    /**
     * Index 0 to 4 maps to cbOne through cbFive. Any other index changes nothing.
     */
    public void setCheckBoxText(int index, String text) {
        switch (index) {
            case 0:
                cbOne.setText(text);
                break;
            case 1:
                cbTwo.setText(text);
                break;
            case 2:
                cbThree.setText(text);
                break;
            case 3:
                cbFour.setText(text);
                break;
            case 4:
                cbFive.setText(text);
                break;
        }
    }

    /**
     * Called by AddDeliveryInfoDialog, which initData registered. The values go straight to
     * submitDelivery, which does all the validation.
     */
    @Override
    public void onSend(String backId, String code, String companyName, String tel) {
        submitDelivery(backId, code, companyName, tel);
    }
}
