/*
 * Feeds an expandable list of quote groups, where each group shows its offers as swipe-to-delete
 * rows followed by one extra row holding an add button. Tapping a row's update button opens an
 * update dialog, the add button opens an add dialog, and the swipe delete button asks for
 * confirmation. The adapter registers itself as the callback of both dialogs and edits groupList
 * in place when they report back. The group and child indices of the row that opened a dialog are
 * kept in fields, so the later callback knows which group to change. After a confirmed delete, the
 * owner is told through OnOfferListCallBackListener.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferDetailsEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.demand.OfferGroupEntity;
import com.bellavan.b2b.qifuyun_android.app.demand.activity.SellerAlreadyDDActivity;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.AddOfferDialog;
import com.bellavan.b2b.qifuyun_android.app.demand.dialog.UpdateOfferDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.MessageDialog;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.app.widget.slidedelete.SlideView;
import com.bellavan.b2b.qifuyun_android.widget.utils.ListUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.TextUtils;

import java.util.List;

public class OfferListAdapter extends BaseExpandableListAdapter implements AddOfferDialog.OnClickListenerCallBack, UpdateOfferDialog.OnUpdateCallBack {
    /**
     * Shared with the caller by reference: getGroupList returns this same list, and deletes, adds
     * and updates mutate it directly.
     */
    private List<OfferGroupEntity> groupList;
    private boolean editMode = false;
    private LayoutInflater inflater;
    private Context context;
    private MessageDialog messageDialog;
    private AddOfferDialog addOfferDialog;
    private UpdateOfferDialog updateOfferDialog;
    /**
     * Group and child index of the row whose add or update dialog was opened last. onOfferSubmit
     * and onUpdate read groupPosition, so a dialog must be shown through showAddDialog or
     * showUpdateDialog before its callback fires.
     */
    private int groupPosition = 0;
    private int childPosition = 0;
    /**
     * The slide row last reported as swiped open; it is kept so that touching another row or
     * starting a delete can close it first.
     */
    private SlideView currentSlideView;
    private OnOfferListCallBackListener callBackListener;

    /**
     * The dialogs are created once here and reused for every row, with this adapter as their
     * callback; groupList stays null until setGroupList receives a list that ListUtils.isEmpty
     * accepts.
     */
    public OfferListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        messageDialog = new MessageDialog();
        addOfferDialog = new AddOfferDialog(context);
        updateOfferDialog = new UpdateOfferDialog(context);
        addOfferDialog.setCallback(this);
        updateOfferDialog.setCallBack(this);
    }

    /**
     * Same setup as the other constructor, but it starts from the given list without any emptiness
     * check.
     */
    public OfferListAdapter(List<OfferGroupEntity> groupList, Context context) {
        this.groupList = groupList;
        this.context = context;
        inflater = LayoutInflater.from(context);
        messageDialog = new MessageDialog();
        addOfferDialog = new AddOfferDialog(context);
        updateOfferDialog = new UpdateOfferDialog(context);
        addOfferDialog.setCallback(this);
        updateOfferDialog.setCallBack(this);
    }

    /**
     * A list that ListUtils.isEmpty rejects is ignored and the old groups stay shown, so this
     * cannot clear the data; the view is refreshed either way.
     */
    public void setGroupList(List<OfferGroupEntity> groupList) {
        if (!ListUtils.isEmpty(groupList))
            this.groupList = groupList;
        refresh();
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public List<OfferGroupEntity> getGroupList() {
        return groupList;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return ListUtils.size(groupList);
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Reports one more than the number of offers, because the last child is the add-button
        // row. For example, a group with 2 offers reports 3 children: positions 0 and 1 are offers
        // and position 2 is the button.
        return ListUtils.size(groupList.get(groupPosition).getOfferList()) + 1;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Meaningful only for offer rows, since the button row's position equals the list size and
        // has no entry.
        return groupList.get(groupPosition).getOfferList().get(childPosition);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so the list keeps no per-item state
     * by id across data changes.
     */
    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        OfferListAdapter.ViewHolderGroup viewHolderGroup;
        // A fresh header stores its holder as the view tag, and a recycled header reuses that
        // holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_offer_group, parent, false);
            viewHolderGroup = new OfferListAdapter.ViewHolderGroup(convertView);
            convertView.setTag(viewHolderGroup);
        } else {
            viewHolderGroup = (OfferListAdapter.ViewHolderGroup) convertView.getTag();
        }
        OfferGroupEntity offerGroupEntity = groupList.get(groupPosition);
        viewHolderGroup.tvOfferGroupTitle.setText("报价名称:" + offerGroupEntity.getGroupName());
        // The status icon follows the expanded state and is reset on every rebind, so recycled
        // headers never keep a stale icon.
        if (isExpanded) {
            viewHolderGroup.ivGroupStatus.setBackgroundResource(R.drawable.btn_shouqi);
        } else {
            viewHolderGroup.ivGroupStatus.setBackgroundResource(R.drawable.btn_zhankai);
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    public static final int TYPE_OFFER = 0;
    public static final int TYPE_BUTTON = 1;

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        // The last position is the button row. With 2 offers, position 2 returns TYPE_BUTTON and
        // positions 0 and 1 return TYPE_OFFER.
        if (childPosition == getChildrenCount(groupPosition) - 1) {
            return TYPE_BUTTON;
        } else {
            return TYPE_OFFER;
        }
    }

    @Override
    public int getChildTypeCount() {
        // Two types make the list recycle offer rows and button rows separately, so an offer row's
        // SlideView never reaches the button branch.
        return 2;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        int type = getChildType(groupPosition, childPosition);
        if (type == TYPE_BUTTON) {
            // The button row is inflated anew on every call, and any recycled convertView is
            // dropped.
            convertView = inflater.inflate(R.layout.item_offer_btn, parent, false);
            // Three offers fill a group, matching the limit in showAddDialog, so the add button is
            // hidden and no click listener is attached.
            if (getChildrenCount(groupPosition) - 1==3){
                convertView.findViewById(R.id.tv_btn).setVisibility(View.GONE);
            }else {
                // Inside SellerAlreadyDDActivity, the button is also hidden when getHeaderState
                // returns 27; under any other host it is always shown.
                if (context instanceof SellerAlreadyDDActivity){
                    int orderState = ((SellerAlreadyDDActivity) context).getHeaderState();
                    if (orderState== 27){
                        convertView.findViewById(R.id.tv_btn).setVisibility(View.GONE);
                    }else {
                        convertView.findViewById(R.id.tv_btn).setVisibility(View.VISIBLE);
                    }
                }else {
                    convertView.findViewById(R.id.tv_btn).setVisibility(View.VISIBLE);
                }
                convertView.findViewById(R.id.tv_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Here childPosition equals the offer count, so childPosition - 1 is the
                        // last offer, whose number showAddDialog uses as the preset. With 2 offers
                        // it passes index 1.
                        showAddDialog(groupPosition, childPosition - 1);
                    }
                });
            }
        } else {
            if (convertView == null) {
                // A new offer row wraps the detail layout in a SlideView, and the holder is bound
                // against that SlideView so it finds the detail views inside it.
                convertView = new SlideView(UIUtils.getContext());
                ((SlideView) convertView).setContentView(inflater.inflate(R.layout.item_offer_details, parent, false));
                ViewHolderChild viewHolderChild = new ViewHolderChild(convertView);
                convertView.setTag(viewHolderChild);
            }
            ViewHolderChild viewHolder = (ViewHolderChild) convertView.getTag();

            ((SlideView) convertView).setOnTouchClearState(new SlideView.OnTouchClearState() {
                @Override
                public void onStateChanged(SlideView slideView, int state) {
                    // The listener is set again on every bind. When any row changes state, a
                    // different row left open is reset, and a row reporting state 12 becomes
                    // currentSlideView.
                    if (currentSlideView != null && currentSlideView != slideView) {
                        currentSlideView.reset();
                    }
                    if (state == 12) {
                        currentSlideView = slideView;
                    }
                }

                @Override
                public void onClearState() {

                }
            });
            // Rows are recycled, so every view that can be hidden is explicitly set both ways
            // below.
            OfferDetailsEntity offerDetailsEntity = groupList.get(groupPosition).getOfferList().get(childPosition);
            if (offerDetailsEntity != null) {
                // Quality codes 11, 15 and 17 each pick a label and icon. Any other code leaves
                // both views as the recycled row last had them.
                if (offerDetailsEntity.getQuality() == 11) {
                    viewHolder.tvQuality.setText("品质: 品牌件");
                    viewHolder.ivQuality.setBackgroundResource(R.drawable.icon_pin);
                } else if (offerDetailsEntity.getQuality() == 15) {
                    viewHolder.tvQuality.setText("品质: 原厂件");
                    viewHolder.ivQuality.setBackgroundResource(R.drawable.icon_yuan);
                } else if (offerDetailsEntity.getQuality() == 17) {
                    viewHolder.tvQuality.setText("品质: 普通件");
                    viewHolder.ivQuality.setBackgroundResource(R.drawable.icon_pu);
                }
                // An empty brand uses INVISIBLE and keeps its space, while an empty remark below
                // uses GONE and collapses its line.
                if (StringUtils.isNullOrEmpty(offerDetailsEntity.getBrand())) {
                    viewHolder.tvBrand.setVisibility(View.INVISIBLE);
                } else {
                    viewHolder.tvBrand.setVisibility(View.VISIBLE);
                    viewHolder.tvBrand.setText("品牌: " + offerDetailsEntity.getBrand());
                }
                SpannableString spannableString = TextUtils.getSpannableString("单价: ¥" + offerDetailsEntity.getPrice(), 14, "#666666", 0, 4, 14, "#E91E32");
                viewHolder.tvPrice.setText(spannableString);
                viewHolder.tvNum.setText("数量: " + offerDetailsEntity.getNumber());
                spannableString = TextUtils.getSpannableString("小计: ¥" + offerDetailsEntity.getSubtotal(), 14, "#666666", 0, 4, 14, "#E91E32");
                viewHolder.tvSubtotal.setText(spannableString);
                if (StringUtils.isNullOrEmpty(offerDetailsEntity.getRemark())) {
                    viewHolder.tvRemark.setVisibility(View.GONE);
                } else {
                    viewHolder.tvRemark.setVisibility(View.VISIBLE);
                    viewHolder.tvRemark.setText("备注: " + offerDetailsEntity.getRemark());
                }
            }
            // Swipe-to-delete and the update button are both turned off when the host is
            // SellerAlreadyDDActivity with header state 27, and turned on in every other case.
            if (context instanceof SellerAlreadyDDActivity){
                int orderState = ((SellerAlreadyDDActivity) context).getHeaderState();
                if (orderState ==  27){
                    ((SlideView) convertView).setmIsEdit(false);
                    viewHolder.tvOfferUpdate.setVisibility(View.GONE);
                }else {
                    ((SlideView) convertView).setmIsEdit(true);
                    viewHolder.tvOfferUpdate.setVisibility(View.VISIBLE);
                }
            }else {
                ((SlideView) convertView).setmIsEdit(true);
                viewHolder.tvOfferUpdate.setVisibility(View.VISIBLE);
            }
            ((SlideView) convertView).getDelBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDeleteDialog(groupPosition, childPosition);
                }
            });
            // Both click listeners are reattached on every bind, so a recycled row acts on its
            // current positions rather than the ones it was first created for.
            viewHolder.tvOfferUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUpdateDialog(groupPosition, childPosition);
                    // 修改
                }
            });
        }
        return convertView;
    }

    /**
     * Saves the positions for onUpdate, loads the offer's values into the dialog, and hands it the
     * group's whole offer list with the index being edited. onUpdate then replaces that group's
     * list with whatever the dialog returns.
     */
    private void showUpdateDialog(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        OfferDetailsEntity details = groupList.get(groupPosition).getOfferList().get(childPosition);
        updateOfferDialog.setOfferName(groupList.get(groupPosition).getGroupName());
        updateOfferDialog.setNumber(details.getNumber());
        updateOfferDialog.setPrice(details.getPrice());
        updateOfferDialog.setRemark(details.getRemark());
        updateOfferDialog.setBrand(details.getBrand());
        updateOfferDialog.setQuality(details.getQuality());
        updateOfferDialog.setEditing(true);
        updateOfferDialog.setType(groupPosition);
        updateOfferDialog.setPosition(childPosition);
        updateOfferDialog.setOfferDetails(groupList.get(groupPosition).getOfferList());
        updateOfferDialog.showDialog();
    }

    private void showDeleteDialog(final int groupPosition, final int childPosition) {
        // Closes the swiped row first, so it is not left open behind the confirmation.
        if (currentSlideView != null) {
            currentSlideView.reset();
        }
        AlertMessageDialog dialog = new AlertMessageDialog(context);
        dialog.showWarn("确定删除该报价?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onConfirm() {
                // Runs only on confirm, using the positions captured when the row was bound. A
                // group left with no offers is removed entirely, and the owner is notified only
                // after the list has changed and been redrawn.
                groupList.get(groupPosition).getOfferList().remove(childPosition);
                if (ListUtils.size(groupList.get(groupPosition).getOfferList()) == 0) {
                    groupList.remove(groupPosition);
                }
                refresh();
                if (callBackListener != null) {
                    callBackListener.onDataChanged();
                }
            }
        });
    }

    /**
     * Refuses a fourth offer with a failure message. Otherwise the add dialog is preset with the
     * group name and the given offer's number, and it receives all groups plus this group's index.
     */
    private void showAddDialog(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
        if (ListUtils.size(groupList.get(groupPosition).getOfferList()) == 3) {
            messageDialog.showFailure("该报价已满,请添加不同名称报价!");
        } else {
            addOfferDialog.setEditMode(true);
            addOfferDialog.setPresetName(groupList.get(groupPosition).getGroupName());
            addOfferDialog.setPresetNum(groupList.get(groupPosition).getOfferList().get(childPosition).getNumber());
            addOfferDialog.setGroupIndex(groupPosition);
            addOfferDialog.setOfferGroups(groupList);
            addOfferDialog.showDialog();
        }
    }

    @Override
    public void onOfferSubmit(OfferDetailsEntity offerDetailsEntity) {
        // Appends to the group recorded by the last showAddDialog or showUpdateDialog call; unlike
        // delete, this does not call callBackListener.
        groupList.get(groupPosition).getOfferList().add(offerDetailsEntity);
        refresh();
    }

    @Override
    public void onUpdate(List<OfferDetailsEntity> offerDetailsEntities) {
        // Swaps in the dialog's list for the recorded group instead of editing single entries.
        groupList.get(groupPosition).setOfferList(offerDetailsEntities);
        refresh();
    }

    /**
     * Holds the eight detail views of an offer row, which ButterKnife.bind fills from the row
     * view.
     */
    static class ViewHolderChild {
        @BindView(R.id.tv_quality)
        TextView tvQuality;
        @BindView(R.id.iv_quality)
        ImageView ivQuality;
        @BindView(R.id.tv_brand)
        TextView tvBrand;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.tv_subtotal)
        TextView tvSubtotal;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.tv_offer_update)
        TextView tvOfferUpdate;

        ViewHolderChild(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    static class ViewHolderGroup {
        @BindView(R.id.tv_offer_group_title)
        TextView tvOfferGroupTitle;
        @BindView(R.id.iv_group_status)
        ImageView ivGroupStatus;

        ViewHolderGroup(View convertView) {
            ButterKnife.bind(this, convertView);
        }
    }

    /**
     * Fired after a confirmed delete has changed groupList.
     */
    public interface OnOfferListCallBackListener {
        void onDataChanged();
    }

    public OnOfferListCallBackListener getCallBackListener() {
        return callBackListener;
    }

    public void setCallBackListener(OnOfferListCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }
}
