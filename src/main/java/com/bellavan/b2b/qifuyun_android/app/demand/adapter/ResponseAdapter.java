/*
 * Shows a RecyclerView list of demands, each row with its first image, title, creation time and a
 * type label, and forwards row taps to an onItemClickListener. Deletion starts from a confirm
 * dialog: buyers delete by demand id and sellers by push id. Each delete goes through an HTTP call
 * that shows a shared loading dialog and, on success, removes the demand from the list. The list
 * can be replaced, appended to, cleared or reduced, and every such change triggers a full refresh.
 */
package com.bellavan.b2b.qifuyun_android.app.demand.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.api.ApiManager;
import com.bellavan.b2b.qifuyun_android.app.bean.response.DeleteRespWaitEntity;
import com.bellavan.b2b.qifuyun_android.app.bean.response.WaitingRespEntity;
import com.bellavan.b2b.qifuyun_android.app.dialog.AlertMessageDialog;
import com.bellavan.b2b.qifuyun_android.app.dialog.loading.LoadingDialog;
import com.bellavan.b2b.qifuyun_android.app.net.HttpManager;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.net.result.OnResultListener;
import com.bellavan.b2b.qifuyun_android.app.user.manager.UserManager;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.ToastUtils;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class ResponseAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Backing list; after setDemands it is the caller's own list object, so later add, clear and
     * remove calls change that list too.
     */
    private List<WaitingRespEntity.WaitingData> demands = new ArrayList<>();
    /**
     * One loading dialog, created in the constructor and shared by both delete calls.
     */
    private LoadingDialog loadingDialog = null;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindDemand((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ResponseAdapter(Context context) {
        super();
        this.context = context;
        loadingDialog = new LoadingDialog(context, "删除中...");
    }

    /**
     * Empties the current list before swapping in the new reference, so a list passed in an
     * earlier setDemands call is emptied too; the new list is not copied.
     */
    public void setDemands(List<WaitingRespEntity.WaitingData> demands) {
        if (this.demands != null) {
            this.demands.clear();
            this.demands = demands;
        }
        refreshList();
    }

    public void clearDemands(){
        if (demands != null) {
            this.demands.clear();
        }
        refreshList();
    }

    /**
     * Appends after the existing items without checking for duplicates, then redraws everything.
     */
    public void addDemands(List<WaitingRespEntity.WaitingData> demands) {
        if (this.demands != null) {
            this.demands.addAll(demands);
        }
        refreshList();
    }

    public void refreshList() {
        notifyDataSetChanged();
    }

    public void refreshItem(int position) {
        notifyItemChanged(position);
    }

    /**
     * Removes by equals, so only the first matching element goes; the whole list is redrawn rather
     * than one row.
     */
    public void removeDemand(WaitingRespEntity.WaitingData item) {
        if (this.demands != null) {
            this.demands.remove(item);
        }
        refreshList();
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_demand_list, parent, false);

        return new ViewHolder(convertView);
    }

    /**
     * Fills a row from the item at position, and skips all text and label work for a null item;
     * the hide calls and listeners below run either way.
     */
    public void bindDemand(final ViewHolder holder, final int position) {
        WaitingRespEntity.WaitingData item = demands.get(position);
        if (item != null) {
            List<WaitingRespEntity.WaitingData.ImagesBean> imagesBeen = item.getImages();
            String path;
            // With no images the URL is built from an empty path; otherwise only the first image's
            // path is used.
            if (imagesBeen == null || imagesBeen.size() == 0) {
                path = ImagePathUtils.getImageUrl("");
            } else {
                path = ImagePathUtils.getImageUrl(imagesBeen.get(0).getPath());
            }
            DisplayImageView.display(context, holder.imgCarBrand, path);

            String title = item.getTitle();
            if (StringUtils.isEmpty(title)) {
                holder.tvDemandName.setText("");
            } else {
                holder.tvDemandName.setText(title);
            }
            String time = item.getCreateTime();
            if (StringUtils.isEmpty(time)) {
                holder.tvDemandTime.setText("");
            } else {
                holder.tvDemandTime.setText(time);
            }

            // An infoType of "1" gets one label in the action color; any other value gets the
            // second label in black.
            if (StringUtils.equals("1", item.getInfoType())) {
                holder.demandType.setText("定向需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.bg_action));
            } else {
                holder.demandType.setText("普通需求");
                holder.demandType.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The delete button stays invisible but keeps its layout space, unlike the views set
            // to GONE below, which take none.
            holder.tvDeleteDemand.setVisibility(View.INVISIBLE);
        }
        // These three views are hidden for every row, including demandType, which was just labeled
        // above.
        holder.tvDemandType.setVisibility(View.GONE);
        holder.demandType.setVisibility(View.GONE);
        holder.tvAlreadyNumber.setVisibility(View.GONE);

        // On confirm, the listener looks up demands.get(position) rather than using item, so it
        // acts on whatever sits at that index at that moment.
        holder.tvDeleteDemand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertMessageDialog(context)
                        .showWarn("是否要删除需求?", "取消", "确定", new AlertMessageDialog.OnWarnClickListener() {
                            @Override
                            public void onCancel() {
                            }

                            @Override
                            public void onConfirm() {
                                // isUserTypeOne picks the buyer path, which sends the demand id;
                                // otherwise the seller path sends the push id.
                                if (UserManager.getInstance().isUserTypeOne()) {
                                    deleteBuyerDemand(demands.get(position),
                                            demands.get(position).getId());
                                } else {
                                    deleteSellerDemand(demands.get(position),
                                            demands.get(position).getPushId());
                                }
                            }
                        });
            }
        });

        holder.rlItemMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on the row body are ignored until setOnItemClickListener has been called.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(demands.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows.
        return (demands == null || demands.size() == 0 ? 0 : demands.size());
    }

    private onItemClickListener itemClickListener;

    public void setOnItemClickListener(onItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * The adapter always passes a WaitingData here; the caller's type argument decides how it is
     * received.
     */
    public interface onItemClickListener {
        <T> void onItemClick(T item);
    }

    /**
     * Holds the nine row views bound by ButterKnife in the constructor; llPublishTime is bound but
     * not used by this adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_car_brand)
        ImageView imgCarBrand;
        @BindView(R.id.tv_demand_name)
        TextView tvDemandName;
        @BindView(R.id.tv_demand_time)
        TextView tvDemandTime;
        @BindView(R.id.ll_publish_time)
        LinearLayout llPublishTime;
        @BindView(R.id.tv_demand_type)
        TextView tvDemandType;
        @BindView(R.id.demand_type)
        TextView demandType;
        @BindView(R.id.tv_already_number)
        TextView tvAlreadyNumber;
        @BindView(R.id.tv_delete_demand)
        TextView tvDeleteDemand;
        @BindView(R.id.rl_demand_msg)
        RelativeLayout rlItemMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends the user id as buyerId along with the demand id. Success means isResult is true, and
     * then the row is removed; otherwise the server's message is shown as a toast.
     */
    private void deleteBuyerDemand(final WaitingRespEntity.WaitingData demand, String needId) {
        loadingDialog.showLoading();

        int userId = UserManager.getInstance(context).getUserId();
        JsonObject json = new JsonObject();
        json.addProperty("buyerId", userId);//买家id
        json.addProperty("needId", needId);//需求id
        Call<DeleteRespWaitEntity> call = ApiManager.getApiService().deleteNeed(json);
        HttpManager.getInstance().enqueue(call, new OnResultListener<DeleteRespWaitEntity>() {
            @Override
            public void onSuccess(DeleteRespWaitEntity entity) {
                // All three callbacks dismiss the loading dialog first; a null entity or a network
                // error closes it with no toast.
                loadingDialog.dismissSafely();
                if (entity != null) {
                    String message = entity.getMessage();
                    if (entity.isResult()) {
                        removeDemand(demand);
                        ToastUtils.show(context, "删除成功");
                    } else {
                        ToastUtils.show(context, message);
                    }
                }
            }
            @Override
            public void onFailure(int code, String detailMsg) {
                Logger.d("onFailure");
                loadingDialog.dismissSafely();
                ToastUtils.show(context, "删除失败,请稍后重试");
            }

            @Override
            public void onNetError() {
                Logger.d("onNetError");
                loadingDialog.dismissSafely();
            }
        });
    }

    /**
     * Same flow as the buyer delete but keyed by sellerId and pushId; here success means code 0,
     * and any other code gets a fixed failure toast instead of the server message.
     */
    private void deleteSellerDemand(final WaitingRespEntity.WaitingData demand, String pushId) {
        loadingDialog.showLoading();

        int userId = UserManager.getInstance(context).getUserId();
        JsonObject json = new JsonObject();
        json.addProperty("sellerId", userId);//卖家id
        json.addProperty("pushId", pushId);
        Call<DeleteRespWaitEntity> call = ApiManager.getApiService().deleteSellerPush(json);
        HttpManager.getInstance().enqueue(call, new OnResultListener<DeleteRespWaitEntity>() {
            @Override
            public void onSuccess(DeleteRespWaitEntity entity) {
                loadingDialog.dismissSafely();
                if (entity != null) {
                    if (entity.getCode() == 0) {
                        removeDemand(demand);
                        ToastUtils.show(context, "删除成功");
                    } else {
                        ToastUtils.show(context, "删除失败");
                    }
                }
            }

            @Override
            public void onFailure(int code, String detailMsg) {
                Logger.d("onFailure");
                loadingDialog.dismissSafely();
                ToastUtils.show(context, "删除失败,请稍后重试");
            }

            @Override
            public void onNetError() {
                Logger.d("onNetError");
                loadingDialog.dismissSafely();
            }
        });
    }
}
