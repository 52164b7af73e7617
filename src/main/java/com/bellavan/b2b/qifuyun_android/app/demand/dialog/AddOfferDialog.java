/*
 * Collects one part quote (name, quantity, quality, brand, unit price and remark) in a dialog,
 * validates it and hands a filled OfferDetailsEntity to the registered callback before dismissing.
 * Callers set the mode and data through the setters before showing. Group mode rejects a name
 * already used by any group in offerGroups. Edit mode locks name and quantity to the presets and
 * refuses a quality already present in the group at groupIndex. With neither flag set, a valid
 * entry passes straight through. The chosen quality is kept as 11, 15 or 17 and drives both the
 * button styling and validation, and detaching from the window resets flags, presets, inputs and
 * buttons so the same instance can be shown again.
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
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.utils.DecimalUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.List;

/**
 * 添加报价弹窗
 */
public class AddOfferDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.edit_offer_name)
    EditText editOfferName;
    @BindView(R.id.edit_offer_num)
    EditText editOfferNum;
    @BindView(R.id.tv_quality_brand)
    TextView tvQualityBrand;
    @BindView(R.id.tv_quality_factay)
    TextView tvQualityFactay;
    @BindView(R.id.tv_quality_normal)
    TextView tvQualityNormal;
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
    /**
     * 获取资源
     */
    private Resources resources;
    /**
     * 消息dialog
     */
    private MessageDialog messageDialog;
    /**
     * 品质: 11 品牌件, 15 原厂件, 17 普通件, -1 未选择
     */
    private int quality = -1;
    /**
     * 原始报价组的数据
     */
    private List<OfferGroupEntity> offerGroups;
    /**
     * Name shown and locked in edit mode; cleared to empty on detach.
     */
    private String presetName = "";
    /**
     * Quantity shown and locked in edit mode; cleared to empty on detach.
     */
    private String presetNum = "";
    /**
     * When true, submission rejects a name equal to an existing group name; it is checked before
     * editMode, so it takes precedence if both are set.
     */
    private boolean groupMode = false;
    /**
     * When true, name and quantity come from the presets and cannot be edited, and qualities
     * already used in the target group are disabled.
     */
    private boolean editMode;
    /**
     * Index into offerGroups of the group that edit mode checks; it must be a valid index whenever
     * edit mode runs with a non-empty group list.
     */
    private int groupIndex = 0;
    /**
     * May be null, in which case a valid submission only dismisses the dialog.
     */
    private OnClickListenerCallBack callback;

    /**
     * Can be dismissed with the back key but not by touching outside the dialog.
     */
    public AddOfferDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    public AddOfferDialog(Context context) {
        // Default constructor uses the translucent, title-less style.
        this(context, R.style.Translucent_NoTitle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The feature request has to come before setContentView, which installs the layout the
        // bindings read from.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_add_offer);
        // Binding must follow setContentView, because the views are looked up inside the content
        // just set.
        ButterKnife.bind(this);
        // Cached for the color lookups in the click handlers, selectQuality, disableQuality and
        // the detach reset.
        resources = context.getResources();
        // 实例化消息dialog
        messageDialog = new MessageDialog();

        tvCancel.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        tvQualityBrand.setOnClickListener(this);
        tvQualityFactay.setOnClickListener(this);
        tvQualityNormal.setOnClickListener(this);

        // Applies the mode chosen before the first show; onAttachedToWindow repeats this on every
        // attach.
        if (isEditMode()) {
            editOfferName.setText(presetName);
            editOfferNum.setText(presetNum);
            editOfferName.setFocusable(false);
            editOfferName.setEnabled(false);
            editOfferNum.setEnabled(false);
            editOfferNum.setFocusable(false);
            // Greys out the qualities the target group already has, so only missing ones remain
            // clickable.
            disableExistingQualities();
        } else {
            editOfferName.setFocusable(true);
            editOfferName.setEnabled(true);
            editOfferNum.setEnabled(true);
            editOfferNum.setFocusable(true);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.tv_cancel:
                dismissDialog();
                break;
            case R.id.tv_next:
                // Any exception from validation or entity building, such as a non-numeric quantity
                // failing to parse, is printed and the dialog stays open.
                try {
                    submitOffer();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // In group mode all three buttons are restyled directly. In edit mode selectQuality
            // keeps disabled buttons grey. With neither flag set, only the field changes and no
            // button is restyled.
            case R.id.tv_quality_brand://品牌件
                quality = 11;

                if (isGroupMode()) {
                    tvQualityBrand.setTextColor(resources.getColor(R.color.white));
                    tvQualityBrand.setBackgroundResource(R.color.bg_button);

                    tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                    tvQualityFactay.setBackgroundResource(R.color.white);
                    tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                    tvQualityNormal.setBackgroundResource(R.color.white);
                } else {
                    if (isEditMode()) {
                        selectQuality(quality);
                    }
                }

                break;
            // Same handling as the brand case, with code 15.
            case R.id.tv_quality_factay://原厂件
                quality = 15;
                if (isGroupMode()) {
                    tvQualityFactay.setTextColor(resources.getColor(R.color.white));
                    tvQualityFactay.setBackgroundResource(R.color.bg_button);

                    tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                    tvQualityBrand.setBackgroundResource(R.color.white);
                    tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                    tvQualityNormal.setBackgroundResource(R.color.white);
                } else {
                    if (isEditMode()) {
                        selectQuality(quality);
                    }
                }

                break;
            // Same handling as the brand case, with code 17.
            case R.id.tv_quality_normal://普通件
                quality = 17;
                if (isGroupMode()) {
                    tvQualityNormal.setTextColor(resources.getColor(R.color.white));
                    tvQualityNormal.setBackgroundResource(R.color.bg_button);

                    tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                    tvQualityBrand.setBackgroundResource(R.color.white);
                    tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                    tvQualityFactay.setBackgroundResource(R.color.white);
                } else {
                    if (isEditMode()) {
                        selectQuality(quality);
                    }
                }

                break;
            default:
                break;
        }
    }

    /**
     * 高亮选中的品质, 已禁用的品质保持原样
     */
    private void selectQuality(int quality) {
        // The chosen button gets white text on bg_button, and only enabled siblings are reset to
        // black on white. Disabled ones keep the grey set by disableQuality, so they still read as
        // unavailable.
        if (quality == 11) {
            tvQualityBrand.setTextColor(resources.getColor(R.color.white));
            tvQualityBrand.setBackgroundResource(R.color.bg_button);
            if (tvQualityFactay.isEnabled()) {
                tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                tvQualityFactay.setBackgroundResource(R.color.white);
            }
            if (tvQualityNormal.isEnabled()) {
                tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                tvQualityNormal.setBackgroundResource(R.color.white);
            }


        } else if (quality == 15) {
            tvQualityFactay.setTextColor(resources.getColor(R.color.white));
            tvQualityFactay.setBackgroundResource(R.color.bg_button);
            if (tvQualityBrand.isEnabled()) {
                tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                tvQualityBrand.setBackgroundResource(R.color.white);
            }
            if (tvQualityNormal.isEnabled()) {
                tvQualityNormal.setTextColor(resources.getColor(R.color.black));
                tvQualityNormal.setBackgroundResource(R.color.white);
            }


        } else if (quality == 17) {
            tvQualityNormal.setTextColor(resources.getColor(R.color.white));
            tvQualityNormal.setBackgroundResource(R.color.bg_button);
            if (tvQualityBrand.isEnabled()) {
                tvQualityBrand.setTextColor(resources.getColor(R.color.black));
                tvQualityBrand.setBackgroundResource(R.color.white);
            }
            if (tvQualityFactay.isEnabled()) {
                tvQualityFactay.setTextColor(resources.getColor(R.color.black));
                tvQualityFactay.setBackgroundResource(R.color.white);
            }


        }
    }

    /**************************  传递配件报价  **************************/

    /**
     * 校验并提交报价
     */
    private void submitOffer() throws Exception {
        // 配件名称
        String name = editOfferName.getText().toString().trim();
        // 数量
        String num = editOfferNum.getText().toString().trim();
        // 品牌
        String brand = editOfferBrand.getText().toString().trim();
        // 单价
        String unitPrice = editOfferPrice.getText().toString().trim();
        // 备注
        String remark = editOfferRemark.getText().toString().trim();


        // The checks run in order and the first failure shows its message, so nothing is submitted
        // until every earlier field is valid.
        if (StringUtils.isEmpty(name)) {
            messageDialog.showFailure("名称不能为空!");
        } else if (StringUtils.getLength(name) > 40) {
            messageDialog.showFailure("名称过长请修改!");
        } else if (StringUtils.isEmpty(num)) {
            messageDialog.showFailure("数量不能为空!");
        } else if (num.length() > 9) {
            messageDialog.showFailure("数量过大请重新填写");
        } else if (quality == -1) {
            messageDialog.showFailure("请选择品质!");
        } else if (quality == 11 && StringUtils.isEmpty(brand)) {
            messageDialog.showFailure("请填写品牌!");
        } else if (StringUtils.isEmpty(unitPrice)) {
            messageDialog.showFailure("请填写单价!");
        } else if (Integer.parseInt(num) <= 0) {
            messageDialog.showFailure("数量不能为0");
        } else {
            //验证单价
            String price = DecimalUtils.formatTwoDecimals(unitPrice);
            // Rejects a zero or negative price after it has been formatted to two decimals.
            if (Double.parseDouble(price) <= 0) {
                messageDialog.showFailure("单价不能为0");
                return;
            } else if (Double.parseDouble(price) <= 0) {
                messageDialog.showFailure("单价不能为0");
                return;
            }
            //计算小计
            String subtotal = DecimalUtils.multiplyToPlainString(price, num);
            // 封装对象-entity
            OfferDetailsEntity entity = new OfferDetailsEntity();
            entity.setOfferName(name);
            // The quantity is re-serialized through parseInt, so leading zeros drop: "007" is
            // stored as "7".
            entity.setNumber(Integer.parseInt(num) + "");
            entity.setQuality(quality);
            entity.setPrice(price);
            entity.setBrand(brand);
            entity.setRemark(remark);
            entity.setSubtotal(subtotal);

            // 新增报价组: 名称不能与已有报价组重复
            if (isGroupMode()) {
                boolean isRecurring = false;
                // Compares against every group's name; offerGroups must be non-null in group mode
                // or this loop throws.
                for (int i = 0; i < offerGroups.size(); i++) {
                    if (StringUtils.equals(offerGroups.get(i).getGroupName(), name)) {
                        isRecurring = true;
                        break;
                    }
                }
                if (isRecurring) {
                    messageDialog.showFailureLong("该报价名称已存在,请修改报价名称!");
                    return;
                } else {
                    if (this.callback != null) {
                        callback.onOfferSubmit(entity);
                    }
                    dismissDialog();
                }
            } else if (isEditMode()) {
                // 向已有报价组添加报价: 每种品质只能有一个
                List<OfferDetailsEntity> offerList = offerGroups.get(groupIndex).getOfferList();
                // Counts the target group's existing offers per quality: P for 11, F for 15, N for
                // 17. Other codes are not counted.
                int countF = 0;
                int countN = 0;
                int countP = 0;
                for (int i = 0; i < offerList.size(); i++) {
                    OfferDetailsEntity offerDetailsEntity = offerList.get(i);
                    if (offerDetailsEntity.getQuality() == 11) {
                        countP++;
                    } else if (offerDetailsEntity.getQuality() == 15) {
                        countF++;
                    } else if (offerDetailsEntity.getQuality() == 17) {
                        countN++;
                    }
                }
                // Three or more counted offers block any addition, whatever quality is chosen.
                if ((countF + countN + countP) >= 3) {
                    messageDialog.showFailureLong("报价已满,请添加不同名称报价!");
                } else if (countP >= 1 && entity.getQuality() == 11) {
                    messageDialog.showFailureLong("只能添加一个品牌件报价");
                } else if (countF >= 1 && entity.getQuality() == 15) {
                    messageDialog.showFailureLong("只能添加一个原厂件报价");
                } else if (countN >= 1 && entity.getQuality() == 17) {
                    messageDialog.showFailureLong("只能添加一个普通件报价");
                } else {
                    if (this.callback != null) {
                        callback.onOfferSubmit(entity);
                    }
                    dismissDialog();
                }
            } else {
                // With neither flag set, the entry is delivered with no group checks and
                // offerGroups is not read.
                if (this.callback != null) {
                    callback.onOfferSubmit(entity);
                }
                dismissDialog();
            }
        }
    }

    public OnClickListenerCallBack getCallback() {
        return callback;
    }

    public void setCallback(OnClickListenerCallBack callback) {
        this.callback = callback;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplying the mode on each attach lets settings changed between shows of the same
        // instance take effect, since onCreate runs only once per instance. The null checks skip
        // the field setup if the views are not bound.
        if (isEditMode()) {
            if (editOfferName != null && editOfferNum != null) {
                editOfferName.setText(presetName);
                editOfferNum.setText(presetNum);
                editOfferName.setFocusable(false);
                editOfferName.setEnabled(false);
                editOfferNum.setEnabled(false);
                editOfferNum.setFocusable(false);
            }
            disableExistingQualities();
        } else {
            if (editOfferName != null && editOfferNum != null) {
                editOfferName.setFocusable(true);
                editOfferName.setEnabled(true);
                editOfferNum.setEnabled(true);
                editOfferNum.setFocusable(true);
            }
        }


    }

    /**
     * 显示弹窗
     */
    public void showDialog() {
        // Errors from showing are printed rather than thrown to the caller.
        try {
            show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 隐藏弹窗
     */
    public void dismissDialog() {
        try {
            // Errors from dismissing are printed rather than thrown; every close path in this
            // class goes through here.
            dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<OfferGroupEntity> getOfferGroups() {
        return offerGroups;
    }

    public void setOfferGroups(List<OfferGroupEntity> offerGroups) {
        // The list is kept by reference and read at submit time and when qualities are disabled.
        this.offerGroups = offerGroups;
    }

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        // Takes effect when the dialog attaches to its window, so it should be set before
        // showDialog.
        this.presetName = presetName;
    }

    public String getPresetNum() {
        return presetNum;
    }

    public void setPresetNum(String presetNum) {
        this.presetNum = presetNum;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        // Cleared on detach, so it must be set again before each show.
        this.editMode = editMode;
    }

    public int getGroupIndex() {
        return groupIndex;
    }

    public void setGroupIndex(int groupIndex) {
        // Not reset on detach; the last value stays until changed.
        this.groupIndex = groupIndex;
    }

    public boolean isGroupMode() {
        return groupMode;
    }

    public void setGroupMode(boolean groupMode) {
        // Cleared on detach, so it must be set again before each show.
        this.groupMode = groupMode;
    }

    @Override
    public void onDetachedFromWindow() {
        // Returns the dialog to plain add mode with empty fields. offerGroups, groupIndex and
        // callback are kept, while the presets and both mode flags must be supplied again before
        // the next show.
        super.onDetachedFromWindow();
        try {
            setPresetName("");
            setPresetNum("");
            setEditMode(false);
            setGroupMode(false);

            editOfferName.setText("");
            editOfferNum.setText("");
            editOfferPrice.setText("");
            editOfferBrand.setText("");
            editOfferRemark.setText("");

            // Clearing quality to -1 forces a new choice. Re-enabling and restyling all three
            // buttons undoes any greying from disableQuality.
            quality = -1;
            tvQualityBrand.setEnabled(true);
            tvQualityFactay.setEnabled(true);
            tvQualityNormal.setEnabled(true);
            tvQualityBrand.setTextColor(resources.getColor(R.color.black));
            tvQualityBrand.setBackgroundResource(R.color.white);
            tvQualityFactay.setTextColor(resources.getColor(R.color.black));
            tvQualityFactay.setBackgroundResource(R.color.white);
            tvQualityNormal.setTextColor(resources.getColor(R.color.black));
            tvQualityNormal.setBackgroundResource(R.color.white);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 禁用当前报价组中已存在的品质
     */
    private void disableExistingQualities() {
        // A null or empty group list, or a group with no offers, leaves every quality enabled.
        if (!ListUtils.isEmpty(offerGroups)) {
            List<OfferDetailsEntity> offerList = offerGroups.get(groupIndex).getOfferList();
            if (!ListUtils.isEmpty(offerList)) {
                int countF = 0;
                int countN = 0;
                int countP = 0;
                for (int i = 0; i < offerList.size(); i++) {
                    OfferDetailsEntity offerDetailsEntity = offerList.get(i);
                    if (offerDetailsEntity.getQuality() == 11) {
                        countP++;
                    } else if (offerDetailsEntity.getQuality() == 15) {
                        countF++;
                    } else if (offerDetailsEntity.getQuality() == 17) {
                        countN++;
                    }
                }
                // One existing offer of a quality is enough to disable its button, matching the
                // one-per-quality rule enforced in submitOffer.
                if (countP >= 1) {
                    disableQuality(11);
                }
                if (countF >= 1) {
                    disableQuality(15);
                }
                if (countN >= 1) {
                    disableQuality(17);
                }
            }

        }
    }

    /**
     * Greys the button with bg_search and disables it so it no longer takes clicks; codes other
     * than 11, 15 and 17 do nothing.
     */
    private void disableQuality(int quality) {
        if (quality == 11) {
            tvQualityBrand.setTextColor(resources.getColor(R.color.black));
            tvQualityBrand.setBackgroundResource(R.color.bg_search);
            tvQualityBrand.setEnabled(false);
        } else if (quality == 15) {
            tvQualityFactay.setTextColor(resources.getColor(R.color.black));
            tvQualityFactay.setBackgroundResource(R.color.bg_search);
            tvQualityFactay.setEnabled(false);
        } else if (quality == 17) {
            tvQualityNormal.setTextColor(resources.getColor(R.color.black));
            tvQualityNormal.setBackgroundResource(R.color.bg_search);
            tvQualityNormal.setEnabled(false);
        }
    }


    /**
     * Receives the validated entity; it is called just before the dialog dismisses itself.
     */
    public interface OnClickListenerCallBack {
        /**
         * 提交报价
         */
        void onOfferSubmit(OfferDetailsEntity entity);
    }
}
