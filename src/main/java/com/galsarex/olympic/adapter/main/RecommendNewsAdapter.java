/*
 * Shows recommended news in a RecyclerView with three row layouts: a large focus picture, a single
 * small picture with text, and text only. getItemViewType turns each item's type string into 0, 1
 * or 2, and onCreateViewHolder inflates the layout and holder for that number. onBindViewHolder
 * picks its fill code by holder class, so the three mappings have to stay in step. Every bound row
 * then gets click and long-click handlers that report the row's position to the listener.
 */
package com.galsarex.olympic.adapter.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.homeview.HomeRecommendListModel;

import java.util.List;

/**
 * 推荐新闻Adapter
 */

public class RecommendNewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<HomeRecommendListModel> newsList;

    private LayoutInflater inflater;

    private OnNewsClickListener listener;

    /**
     * getItemCount calls size() on this list, so it must not be null.
     */
    public RecommendNewsAdapter(Context context, List<HomeRecommendListModel> newsList) {
        this.context = context;
        this.newsList = newsList;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before rows are bound, since handlers are attached only when a listener exists
     * at bind time.
     */
    public void setOnNewsClickListener(OnNewsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a view type other than 0, 1 or 2; getItemViewType produces only those
        // three.
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_home_page_focus_picture, parent, false);
            viewHolder = new FocusViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.item_home_page_single_picture, parent, false);
            viewHolder = new SingleViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.item_home_page_only_word, parent, false);
            viewHolder = new OnlyWordViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Maps the news type string to a layout type. A null or unknown type falls back to the
     * text-only layout.
     */
    @Override
    public int getItemViewType(int position) {
        int viewType;
        String newType = newsList.get(position).getNewType();
        // A null type is swapped for the empty string because switching on a null String throws
        // NullPointerException. For example "1" gives 0 (focus), "2" gives 1 (single), and "3",
        // "9" or null give 2 (text only).
        switch (newType == null ? "" : newType) {
            case "1":
                viewType = 0;
                break;
            case "2":
                viewType = 1;
                break;
            case "3":
                viewType = 2;
                break;
            default:
                viewType = 2;
                break;
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatch is by holder class rather than by view type; each holder class comes from
        // exactly one view type in onCreateViewHolder.
        if (holder instanceof FocusViewHolder) {
            FocusViewHolder viewHolder = (FocusViewHolder) holder;
            // The placeholder image shows while the big picture loads.
            Glide.with(context)
                    .load(newsList.get(position).getNewBigPicPath())
                    .placeholder(R.mipmap.demo_main_for_yours_news)
                    .into(viewHolder.ivFocusPicture);
            viewHolder.tvFocusPictureTitle.setText(newsList.get(position).getNewTitle());
            viewHolder.tvFocusPictureTime.setText(newsList.get(position).getNewDate());

            attachItemListeners(viewHolder);
        } else if (holder instanceof SingleViewHolder) {
            SingleViewHolder viewHolder = (SingleViewHolder) holder;
            // This layout loads the small picture path, not the big one.
            Glide.with(context)
                    .load(newsList.get(position).getNewSmallPicPath())
                    .placeholder(R.mipmap.demo_zhangxueyou)
                    .into(viewHolder.ivSinglePicture);
            viewHolder.tvSinglePictureTitle.setText(newsList.get(position).getNewTitle());
            viewHolder.tvSinglePictureDescribe.setText(newsList.get(position).getNewDescribe());
            viewHolder.tvSinglePictureRemark.setText(newsList.get(position).getNewRemark());

            attachItemListeners(viewHolder);
        } else if (holder instanceof OnlyWordViewHolder) {
            OnlyWordViewHolder viewHolder = (OnlyWordViewHolder) holder;
            // The text-only row shows the description field as its content.
            viewHolder.tvOnlyWordTitle.setText(newsList.get(position).getNewTitle());
            viewHolder.tvOnlyWordContent.setText(newsList.get(position).getNewDescribe());

            attachItemListeners(viewHolder);
        }
    }

    /**
     * Replaces whatever handlers a reused itemView had; with no listener, nothing is set and any
     * earlier handlers stay.
     */
    protected void attachItemListeners(final RecyclerView.ViewHolder holder) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Position is read at click time, so it matches the row's current place rather
                    // than the one at bind time.
                    int pos = holder.getPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getPosition();
                    listener.onItemLongClick(holder.itemView, pos);
                    // True consumes the long press, so no plain click follows it.
                    return true;
                }
            });
        }
    }

    public interface OnNewsClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Used for view type 0; its fields are filled by ButterKnife.bind through its ViewBinding
     * class.
     */
    static class FocusViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_focus_picture)
        ImageView ivFocusPicture;
        @BindView(R.id.tv_focus_picture_title)
        TextView tvFocusPictureTitle;
        @BindView(R.id.tv_focus_picture_time)
        TextView tvFocusPictureTime;

        public FocusViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for view type 1.
     */
    static class SingleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_single_picture)
        ImageView ivSinglePicture;
        @BindView(R.id.tv_single_picture_title)
        TextView tvSinglePictureTitle;
        @BindView(R.id.tv_single_picture_describe)
        TextView tvSinglePictureDescribe;
        @BindView(R.id.tv_single_picture_remark)
        TextView tvSinglePictureRemark;

        public SingleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Used for view type 2, which also takes null and unknown type strings.
     */
    static class OnlyWordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_only_word_title)
        TextView tvOnlyWordTitle;
        @BindView(R.id.tv_only_word_content)
        TextView tvOnlyWordContent;

        public OnlyWordViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
