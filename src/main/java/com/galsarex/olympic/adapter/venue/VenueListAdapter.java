/*
 * Shows venues in a RecyclerView with one extra footer row after them that reports the load-more
 * state. getItemCount adds one for the footer, getItemViewType marks the last position as the
 * footer, and onCreateViewHolder and onBindViewHolder branch on that type; venue rows show name,
 * picture, price and address. loadState, changed through setLoadState, decides the footer text and
 * whether its progress bar shows. Click and long-click on venue rows go to one listener, which
 * must be set before binding.
 */
package com.galsarex.olympic.adapter.venue;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.venue.venuelist.VenueEntityListModel;

import java.util.List;

/**
 * 场馆列表适配器
 */
public class VenueListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These are the two view types that getItemViewType returns, and onCreateViewHolder creates a
     * holder only for these.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_FOOTER = 1;
    /**
     * Values outside 0, 1 and 2 leave the footer as it was last bound, since the switch has no
     * default.
     */
    public int loadState = 0;// 0为默认；1为正在加载；2为加载完成

    /*场馆信息数据*/
    protected List<VenueEntityListModel> venues;

    /*上下文*/
    private Context context;

    /*视图处理器*/
    private LayoutInflater inflater;

    /*点击事件监听*/
    private OnVenueItemClickListener itemClickListener;

    class ItemViewHolder extends RecyclerView.ViewHolder {

        /*场馆照片*/
        @BindView(R.id.iv_item_venue_list)
        ImageView ivVenueList;

        /*场馆名称*/
        @BindView(R.id.tv_item_venue_list_name)
        TextView tvVenueName;

        /*场馆价格*/
        @BindView(R.id.tv_item_venue_list_price)
        TextView tvVenuePrice;

        /*场馆地址*/
        @BindView(R.id.tv_venue_list_location)
        TextView tvVenueLocation;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;
        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;


        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public VenueListAdapter(Context context, List<VenueEntityListModel> venues) {
        this.venues = venues;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    /**
     * 设置点击事件监听
     *
     * @param itemClickListener 监听接口
     */
    public void setItemClickListener(OnVenueItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so one of these branches always
        // replaces the null.
        if (viewType == TYPE_ITEM) {
            View view = inflater.inflate(R.layout.item_venue_list, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Branching on the holder class keeps the footer position, which has no venue, from
        // reading past the end of the list.
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;

            holder.tvVenueName.setText(venues.get(i).getVenueName());
            Glide.with(context).load(venues.get(i).getVenuePicPath())
                    .placeholder(R.mipmap.app_icon)
                    .into(holder.ivVenueList);
            holder.tvVenuePrice.setText(venues.get(i).getPrice());
            holder.tvVenueLocation.setText(venues.get(i).getVenueAddress());

            attachClickListener(holder);
        } else if (viewHolder instanceof FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
            switch (loadState) {
                case 0://刚启动上拉加载更多
                    // The progress bar is made visible again in states 0 and 1 because a footer
                    // that last showed state 2 has it hidden.
                    footerViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerViewHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1://正加载更多
                    footerViewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerViewHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case 2://暂无更多
                    footerViewHolder.mTvLoadText.setText("暂无更多");
                    footerViewHolder.mPbLoad.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Example: three venues give a count of 4, with positions 0 to 2 as venues and 3 as the
        // footer; an empty list still shows the footer alone.
        return venues.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with a count of 4, position 3 gives 3 + 1 == 4.
        return position + 1 == getItemCount() ? TYPE_FOOTER : TYPE_ITEM;
    }

    /**
     * 设置当前加载状态
     *
     * @param loadState 加载状态
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Rebinding everything redraws the footer with the new state, and the venue rows are
        // rebound too.
        notifyDataSetChanged();
    }

    /**
     * 设置点击监听
     *
     * @param holder 视图处理器
     */
    protected void attachClickListener(final RecyclerView.ViewHolder holder) {
        // Rows bound before a listener is set get no handlers until they are bound again.
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reading the position at click time follows the row if items above it moved
                    // since binding.
                    int pos = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int pos = holder.getPosition();
                    itemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    public interface OnVenueItemClickListener {

        void onItemClick(View view, int postion);

        void onItemLongClick(View view, int postion);

    }
}
