/*
 * Feeds a RecyclerView with store goods in one of four layouts picked by listType: a two-section
 * grid of goods tiles, each section headed by a title row, two kinds of button lists, or full
 * goods detail rows. getItemCount and getItemViewType turn the chosen mode and section counts into
 * rows and view types; onCreateViewHolder inflates one layout per type, and onBindViewHolder sends
 * each holder to its own bind method, which maps the row position back to an index in items. In a
 * grid, a span lookup set at attach time sizes each row by its type. Clicks report the whole list
 * and the tapped goods id to an optional listener.
 */
package com.bellavan.b2b.qifuyun_android.app.store.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bellavan.b2b.qifuyun_android.R;
import com.bellavan.b2b.qifuyun_android.app.application.App;
import com.bellavan.b2b.qifuyun_android.app.bean.entity.StoreHomeBean;
import com.bellavan.b2b.qifuyun_android.app.net.img.DisplayImageView;
import com.bellavan.b2b.qifuyun_android.app.net.img.util.ImagePathUtils;
import com.bellavan.b2b.qifuyun_android.app.utils.UIUtils;
import com.bellavan.b2b.qifuyun_android.widget.utils.StringUtils;

import java.util.ArrayList;

public class StoreContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The view-type codes are final and set to constants, which lets them serve as case labels in
     * the switches below.
     */
    private final int typeHomeTitle = 0;
    private final int typeGoodsSynopsis = 1;
    private final int typeButton = 2;
    private final int typeGoodsDetails = 3;
    private ArrayList<StoreHomeBean> items;
    /**
     * Display mode: 1 is the sectioned tile grid, 2 and 3 are button rows, 4 is detail rows; other
     * values give no rows.
     */
    private int listType;

    /**
     * Item counts of the first and second sections in mode 1; items holds the first section's
     * goods, then the second's.
     */
    private int firstSectionCount;
    private int secondSectionCount;

    private MyItemClickListener itemClickListener;


    @Override
    public int getItemCount() {
        int size = 0;
        // Example in mode 1: 5 items split 3 and 2 gives 5 + 1 + 1 = 7 rows; with a second count
        // of 0, only 6.
        switch (listType) {
            case 1:
                // one extra row for each non-empty section's title
                size = items.size() + (firstSectionCount > 0 ? 1 : 0) + (secondSectionCount > 0 ? 1 : 0);
                break;
            case 4:
            case 2:
            case 3:
                size = items.size();
                break;
        }
        return size;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // The lookup is set only if the grid layout manager is already present when the adapter
        // attaches.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // With a six-span grid, tiles take 2 spans (three per line), buttons take 3
                    // (two per line), and titles and details fill the line.
                    int spanSize = 6;
                    switch (type) {
                        case typeGoodsSynopsis:
                            spanSize = 2;
                            break;
                        case typeButton:
                            spanSize = 3;
                            break;
                        case typeHomeTitle:

                        case typeGoodsDetails:
                            spanSize = 6;
                            break;
                    }
                    return spanSize;
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        switch (listType) {
            case 2:
            case 3:
                type = typeButton;
                break;
            // With counts 3 and 2, rows are 0 title, 1 to 3 tiles, 4 title, 5 and 6 tiles.
            case 1:
                // a title row heads each non-empty section
                if ((position == 0 && firstSectionCount > 0)||(position==firstSectionCount+1&&secondSectionCount>0))
                    type = typeHomeTitle;
                else
                    type = typeGoodsSynopsis;

                break;

            case 4:
                type = typeGoodsDetails;
                break;

            default:
                type = super.getItemViewType(position);
                break;
        }
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type gets its own layout and holder class; the holder's constructor binds its
        // views at once.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case typeHomeTitle:
                viewHolder = new StoreContentAdapter.ViewHolderHomeTitle(UIUtils.inflate(R.layout.item_home_title));
                break;
            case typeGoodsSynopsis:
                viewHolder = new StoreContentAdapter.ViewHolderGoodsSynopsis(UIUtils.inflate(R.layout.item_goods_synopsis));
                break;
            case typeButton:
                viewHolder = new StoreContentAdapter.ViewHolderButton(UIUtils.inflate(R.layout.item_button));
                break;
            case typeGoodsDetails:
                viewHolder = new StoreContentAdapter.ViewHolderGoodsDetails(UIUtils.inflate(R.layout.item_goods_details));
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, fixed by getItemViewType through onCreateViewHolder, picks the bind
        // method; each one derives its own item index.
        if (holder instanceof ViewHolderHomeTitle) {
            bindHomeTitle((StoreContentAdapter.ViewHolderHomeTitle) holder, position);
        } else if (holder instanceof ViewHolderGoodsSynopsis) {
            bindGoodsSynopsis((StoreContentAdapter.ViewHolderGoodsSynopsis) holder, position);
        } else if (holder instanceof ViewHolderButton) {
            bindButton((StoreContentAdapter.ViewHolderButton) holder, position);
        } else if (holder instanceof ViewHolderGoodsDetails) {
            bindGoodsDetails((StoreContentAdapter.ViewHolderGoodsDetails) holder, position);
        }
    }

    private void bindGoodsDetails(final ViewHolderGoodsDetails holder, final int position) {
        // Detail mode has no title rows, so the position is the item index. The placeholder is set
        // explicitly so a recycled holder never keeps the previous goods image.
        if (!StringUtils.isEmpty(items.get(position).getGoodsPicName()))
            DisplayImageView.displayImage(App.getContext(), holder.productImg, ImagePathUtils.getImagePath(items.get(position).getGoodsPicName()));
        else
            holder.productImg.setImageResource(R.drawable.default_goods);

        holder.tvGoodsSales.setText("销量:" + items.get(position).getSales());
        holder.tvGoodsStock.setText("库存:" + items.get(position).getGoodsStock());
        holder.tvOem.setText("OEM码:" + items.get(position).getOem());
        holder.tvName.setText(items.get(position).getGoodsName());
        holder.tvPrice.setText("¥" + items.get(position).getGoodsPrice());

        // A new listener is attached on each bind and keeps this bind's position, replacing the
        // one from the row's earlier use.
        holder.llRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items, items.get(position).getGoodsId());
                }
            }
        });

    }

    private void bindButton(final ViewHolderButton holder, final int position) {

        // Button rows show the goods name as their label and use the position directly as the item
        // index.
        holder.tvBtnName.setText(items.get(position).getGoodsName());

        holder.rlRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(items, items.get(position).getGoodsId());
                }
            }
        });
    }

    private void bindGoodsSynopsis(final ViewHolderGoodsSynopsis holder, final int position) {
        // Binds only when the list exists and has items.
        if (items != null && (items == null || items.size() > 0)) {

            // Subtract the title rows before this position. With a first count of 3, positions 1
            // to 3 map to items 0 to 2, and positions 5 and 6 map to items 3 and 4, since rows 0
            // and 4 are titles.
            final int itemIndex;

            // skip the title rows that precede this position
            if (position <= firstSectionCount)
                itemIndex = position - 1;
            else
                itemIndex = position - 2;

            final StoreHomeBean storeHomeBean = items.get(itemIndex);

            if (!StringUtils.isEmpty(storeHomeBean.getGoodsPicName()))
                DisplayImageView.displayImage(App.getContext(), holder.ivProductImg, ImagePathUtils.getImagePath(storeHomeBean.getGoodsPicName()));
            else
                holder.ivProductImg.setImageResource(R.drawable.default_goods);

            holder.tvProductName.setText(storeHomeBean.getGoodsName());
            // The click reports the goods id of itemIndex, not of the row position.
            holder.llProduct.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(items, items.get(itemIndex).getGoodsId());
                    }
                }
            });

        }
    }

    private void bindHomeTitle(final ViewHolderHomeTitle holder, final int position) {

        // Only row 0 is the first section's title, so any other title row gets the second
        // section's icon and text; the separator shows only above that second title.
        if (position == 0) {
            holder.ivTitleIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.remenshangpin));
            holder.tvTitleName.setText("热门商品");
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.ivTitleIcon.setImageDrawable(UIUtils.getDrawable(R.drawable.tuijainshangpin));
            holder.tvTitleName.setText("推荐商品");
            holder.vLine.setVisibility(View.VISIBLE);
        }

    }


    /**
     * The bound fields are package-private because the binding class in this package assigns them
     * directly, and ButterKnife.bind in the constructor triggers those assignments.
     */
    static class ViewHolderHomeTitle extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_title_icon)
        ImageView ivTitleIcon;
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        @BindView(R.id.v_line)
        View vLine;

        public ViewHolderHomeTitle(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class ViewHolderGoodsSynopsis extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_product_img)
        ImageView ivProductImg;
        @BindView(R.id.tv_product_name)
        TextView tvProductName;
        @BindView(R.id.ll_product)
        LinearLayout llProduct;

        public ViewHolderGoodsSynopsis(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class ViewHolderButton extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_btn_name)
        TextView tvBtnName;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;

        public ViewHolderButton(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ViewHolderGoodsDetails extends RecyclerView.ViewHolder {
        @BindView(R.id.product_img)
        ImageView productImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_oem)
        TextView tvOem;
        @BindView(R.id.tv_goods_stock)
        TextView tvGoodsStock;
        @BindView(R.id.tv_goods_sales)
        TextView tvGoodsSales;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_root)
        LinearLayout llRoot;

        public ViewHolderGoodsDetails(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * For mode 1, the two counts should add up to items.size(), since row positions and item
     * indices are both worked out from them.
     */
    public void setDataWithSections(int listType, ArrayList<StoreHomeBean> items, int firstSectionCount, int secondSectionCount) {
        this.listType = listType;
        this.items = items;
        this.firstSectionCount = firstSectionCount;
        this.secondSectionCount = secondSectionCount;
        refresh();
    }

    /**
     * The section counts stay as they were, so mode 1 should be set through setDataWithSections.
     */
    public void setData(int listType, ArrayList<StoreHomeBean> items) {
        this.listType = listType;
        this.items = items;
        refresh();
    }

    private void refresh() {
        // Every row is rebuilt, since the mode, list and counts may all have changed.
        notifyDataSetChanged();
    }

    /**
     * Gets the full list together with the clicked goods id, so the receiver can look up the item
     * or its neighbours.
     */
    public interface MyItemClickListener {
        void onItemClick(ArrayList<StoreHomeBean> lists, String id);
    }

    /**
     * While no listener is set, row clicks are ignored.
     */
    public void setItemClickListener(MyItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
