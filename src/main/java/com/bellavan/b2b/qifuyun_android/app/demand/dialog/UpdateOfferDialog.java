/*
 * Modal form for changing one quoted line in an offer list: name, quantity, quality code, brand,
 * unit price and remark. The caller fills the values through the setters, sets editing,
 * offerDetails, position and callBack, then calls showDialog. onCreate on the first show and
 * onAttachedToWindow on every show copy those values into the bound views. Tapping tv_next runs
 * saveOffer, which validates the input, recomputes subtotals, writes the result into offerDetails
 * in place and hands the list to callBack before dismissing. Detaching from the window blanks the
 * form, clears editing and resets quality to -1, so the values must be set again before each
 * showing.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferDetailsEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

public class UpdateOfferDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.tv_quality_brand)
    TextView tvQualityBrand;
    @BindView(R.id.tv_quality_factay)
    TextView tvQualityFactay;
    @BindView(R.id.tv_quality_normal)
    TextView tvQualityNormal;
    @BindView(R.id.edit_offer_name)
    EditText editOfferName;
    @BindView(R.id.edit_offer_num)
    EditText editOfferNum;
    @BindView(R.id.edit_offer_brand)
    EditText editOfferBrand;
    @BindView(R.id.rl_offer_brand)
    RelativeLayout rlOfferBrand;
    @BindView(R.id.edit_offer_price)
    EditText editOfferPrice;
    @BindView(R.id.edit_offer_remark)
    EditText editOfferRemark;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_next)
    TextView tvNext;
    private Context context;
    private Resources resources;
    private MessageDialog messageDialog;
    /**
     * -1 means no quality chosen, and saveOffer rejects it. The three quality buttons set 11, 15
     * or 17, and highlightQuality keys its colours on the same three codes.
     */
    private int quality = -1;
    private String offerName = "";
    private String number = "";
    private String brand = "";
    private int type = 0;
    /**
     * When true, the setter values are copied into the form and the name field is locked.
     * saveOffer's write-back to offerDetails and the callback run under this flag.
     */
    private boolean editing = false;
    private String price = "";
    private String remark = "";
    /**
     * Index into offerDetails of the entry being edited. saveOffer reads and overwrites
     * offerDetails.get(position), so it must be in range while editing.
     */
    private int position = 0;
    private OnUpdateCallBack callBack;
    /**
     * List held by the caller. saveOffer mutates its entries in place and passes this same list to
     * callBack.
     */
    private List<OfferDetailsEntity> offerDetails;

    public String getBrand() {
        return brand;
    }

    /**
     * Anything StringUtils.isEmpty reports as empty is stored as "", so the brand field shows
     * blank. The other setters store their argument unchanged.
     */
    public void setBrand(String brand) {
        if (StringUtils.isEmpty(brand)) {
            this.brand = "";
        } else {
            this.brand = brand;
        }
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<OfferDetailsEntity> getOfferDetails() {
        return offerDetails;
    }

    public void setOfferDetails(List<OfferDetailsEntity> offerDetails) {
        this.offerDetails = offerDetails;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
    }

    public String getOfferName() {
        return offerName;
    }

    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public UpdateOfferDialog(Context context) {
        this(context,R.style.Translucent_NoTitle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every show, while onCreate runs only the first time a Dialog instance is shown.
        // Because onDetachedFromWindow blanks the views, this refills them for the second and
        // later shows. It returns early if the views are not bound yet.
        if (isEditing()){
            if (editOfferName == null || editOfferNum == null){
                return;
            }
            editOfferName.setText(offerName);
            editOfferNum.setText(number);
            editOfferBrand.setText(brand);
            editOfferPrice.setText(price);
            editOfferRemark.setText(remark);

            // The name is shown but locked while editing, so saveOffer reads back the same name;
            // the quantity stays editable.
            editOfferName.setFocusable(false);
            editOfferName.setEnabled(false);
            editOfferNum.setFocusable(true);
            editOfferNum.setEnabled(true);
            highlightQuality(quality);
        }
    }

    /**
     * The back key cancels the dialog, but a touch outside it does not.
     */
    public UpdateOfferDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_offer);
        // Binding must follow setContentView, since views are looked up by id in the inflated
        // layout. resources and messageDialog are also created here, so highlightQuality and
        // saveOffer depend on onCreate having run.
        ButterKnife.bind(this);
        resources = context.getResources();
        messageDialog = new MessageDialog();
        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvQualityBrand.setOnClickListener(this);
        tvQualityFactay.setOnClickListener(this);
        tvQualityNormal.setOnClickListener(this);
        // Same fill as onAttachedToWindow, covering the first show.
        if (isEditing()) {
            editOfferName.setText(offerName);
            editOfferNum.setText(number);
            editOfferBrand.setText(brand);
            editOfferPrice.setText(price);
            editOfferRemark.setText(remark);

            editOfferName.setFocusable(false);
            editOfferName.setEnabled(false);
            editOfferNum.setEnabled(true);
            editOfferNum.setFocusable(true);
            highlightQuality(quality);
        }
    }


    @Override
    public void onClick(View v) {
        // Each quality button stores its code and repaints the selection. Picking another button
        // replaces the previous code, so at most one button is highlighted.
        switch (v.getId()) {
            case R.id.tv_quality_brand:
                quality = 11;
                highlightQuality(quality);
                break;
            case R.id.tv_quality_factay:
                quality = 15;
                highlightQuality(quality);
                break;
            case R.id.tv_quality_normal:
                quality = 17;
                highlightQuality(quality);
                break;
            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_next:
                // Any exception from saveOffer, such as a NumberFormatException from a quantity or
                // price that does not parse, is printed. The dialog then stays open with its
                // input.
                try {
                    saveOffer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing its message through
     * messageDialog. The order is: name present and within 40 by StringUtils.getLength, quantity
     * present and at most 9 characters, a quality chosen, a brand when quality is 11, a price
     * present, then quantity and price above zero. The 9-character cap keeps Integer.parseInt
     * within int range, since 999999999 is below 2147483647.
     */
    private void saveOffer() throws Exception {
        String offerNameText = editOfferName.getText().toString().trim();
        String number = editOfferNum.getText().toString().trim();
        String priceText = editOfferPrice.getText().toString().trim();
        String brandText = editOfferBrand.getText().toString().trim();
        String remarkText = editOfferRemark.getText().toString().trim();

        if (StringUtils.isEmpty(offerNameText)) {
            messageDialog.showFailure("名称不能为空!");
            return;
        }
        if (StringUtils.getLength(offerNameText) > 40) {
            messageDialog.showFailure("名称过长请修改!");
            return;
        }
        if (StringUtils.isEmpty(number)) {
            messageDialog.showFailure("数量不能为空!");
            return;
        }
        if (number.length() > 9) {
            messageDialog.showFailure("数量过大请重新填写");
            return;
        }
        if (quality == -1) {
            messageDialog.showFailure("请选择品质!");
            return;
        }
        if (quality == 11 && StringUtils.isEmpty(brandText)) {
            messageDialog.showFailure("请填写品牌!");
            return;
        }
        if (StringUtils.isEmpty(priceText)) {
            messageDialog.showFailure("请填写单价!");
            return;
        }
        if (Integer.parseInt(number) <= 0) {
            messageDialog.showFailure("数量不能为0");
            return;
        }
        // The price is replaced by the formatTwoDecimals result before the zero check. The stored
        // price and the subtotal both use that formatted string.
        priceText = DecimalUtils.formatTwoDecimals(priceText);
        if (Double.parseDouble(priceText) <= 0) {
            messageDialog.showFailure("单价不能为0");
            return;
        }
        if (Double.parseDouble(priceText) <= 0) {
            messageDialog.showFailure("单价不能为0");
            return;
        }

        // Subtotal is price times quantity, for example 12.50 × 4 = 50.
        String sub = DecimalUtils.multiplyToPlainString(priceText, number);
        OfferDetailsEntity entity = new OfferDetailsEntity();
        entity.setOfferName(offerNameText);
        // Re-parsing drops leading zeros, so an input of "007" is stored as "7".
        entity.setNumber(Integer.parseInt(number) + "");
        entity.setQuality(quality);
        entity.setPrice(priceText);
        entity.setBrand(brandText);
        entity.setRemark(remarkText);
        entity.setSubtotal(sub);


        // 如果仍然属于编辑状态则更新用户列表的信息,实时更新
        if (isEditing()) {
            OfferDetailsEntity detailsEntity = offerDetails.get(position);
            // Only a changed quality is checked against the list, so saving an entry with its own
            // quality never trips the one-per-quality limit. The counts include the entry being
            // edited under its old quality. For example, with one entry at 11 and one at 15,
            // moving the 15 entry to 11 finds brandOfferSize 1 and is rejected, while moving it to
            // 17 passes.
            if (detailsEntity.getQuality() != quality) {//如果修改了品质
                int brandOfferSize = 0;
                int factoryOfferSize = 0;
                int normalOfferSize = 0;
                for (int i = 0; i < offerDetails.size(); i++) {
                    OfferDetailsEntity offerDetailsEntity = offerDetails.get(i);
                    if (offerDetailsEntity.getQuality() == 11) {
                        brandOfferSize++;
                    }else if (offerDetailsEntity.getQuality() == 15) {
                        factoryOfferSize++;
                    }else if (offerDetailsEntity.getQuality() == 17){
                        normalOfferSize++;
                    }
                }
                if (brandOfferSize >= 1 && entity.getQuality() == 11) {
                    messageDialog.showFailureLong("只能添加一个品牌件报价");
                    return;
                }
                if (factoryOfferSize >= 1 && entity.getQuality() == 15) {
                    messageDialog.showFailureLong("只能添加一个原厂件报价");
                    return;
                }
                if (normalOfferSize >= 1 && entity.getQuality() == 17) {
                    messageDialog.showFailureLong("只能添加一个普通件报价");
                    return;
                }
            }
            // The validated values are copied onto the existing entry rather than replacing it, so
            // fields not set here keep their values; the name is not copied.
            OfferDetailsEntity offer = offerDetails.get(this.position);
            offer.setPrice(entity.getPrice());
            offer.setRemark(entity.getRemark());
            offer.setNumber(entity.getNumber());
            offer.setBrand(entity.getBrand());
            offer.setQuality(entity.getQuality());
            offer.setSubtotal(entity.getSubtotal());
            for (int i = 0; i < offerDetails.size(); i++) {
                OfferDetailsEntity offerDetailsEntity = offerDetails.get(i);
                //数量变化要同步到所有报价并重算小计
                offerDetailsEntity.setNumber(entity.getNumber());
                String subtotal = DecimalUtils.multiplyToPlainString(offerDetailsEntity.getPrice(), offerDetailsEntity.getNumber());
                offerDetailsEntity.setSubtotal(subtotal);
            }
            // callBack is optional; without one the list is still changed in place.
            if (callBack != null){
                callBack.onUpdate(offerDetails);
            }
            dismissDialog();
            }
        }

    public OnUpdateCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(OnUpdateCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Wraps show() and prints any exception instead of rethrowing it; dismissDialog below does the
     * same for dismiss().
     */
    public void showDialog() {
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        try {
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onDetachedFromWindow() {
        // Resets after each dismissal so the next show starts as a blank form: setter values
        // cleared, editing off, quantity field re-enabled, and quality back to -1 with no button
        // highlighted. offerDetails, position, callBack and type keep their values.
        super.onDetachedFromWindow();
        try {
            setOfferName("");
            setNumber("");
            setBrand("");
            setPrice("");
            setRemark("");
            setEditing(false);
            editOfferName.setText("");
            editOfferNum.setText("");
            editOfferPrice.setText("");
            editOfferBrand.setText("");
            editOfferRemark.setText("");
            editOfferNum.setEnabled(true);
            editOfferNum.setFocusable(true);
            quality = -1;
            highlightQuality(quality);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints the button for code 11, 15 or 17 as selected (white text on bg_button) and the other
     * two as unselected (black on white). Any other code, such as -1, leaves all three unselected.
     * Failures are logged rather than thrown.
     */
    private void highlightQuality(int quality) {
        try {
            if (quality == 11) {
                tvQualityBrand.setTextColor(resources.getColor(R.color.white));
                tvQualityBrand.setBackgroundResource(R.color.bg_button);
                tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                tvQualityFactay.setBackgroundResource(R.color.white);
                tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                tvQualityNormal.setBackgroundResource(R.color.white);
            } else if (quality == 15) {
                tvQualityFactay.setTextColor(resources.getColor(R.color.white));
                tvQualityFactay.setBackgroundResource(R.color.bg_button);
                tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                tvQualityBrand.setBackgroundResource(R.color.white);
                tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                tvQualityNormal.setBackgroundResource(R.color.white);
            } else if (quality == 17) {
                tvQualityNormal.setTextColor(resources.getColor(R.color.white));
                tvQualityNormal.setBackgroundResource(R.color.bg_button);
                tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                tvQualityBrand.setBackgroundResource(R.color.white);
                tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                tvQualityFactay.setBackgroundResource(R.color.white);
            } else {
                tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                tvQualityBrand.setBackgroundResource(R.color.white);
                tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                tvQualityFactay.setBackgroundResource(R.color.white);
                tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                tvQualityNormal.setBackgroundResource(R.color.white);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("品质设置失败!");
        }
    }


    /**
     * Receives the whole edited list, not just the changed entry, after a successful save in
     * editing mode.
     */
    public interface OnUpdateCallBack {
        public void onUpdate(List<OfferDetailsEntity> offerDetails);
    }
}
