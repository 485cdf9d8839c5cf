/*
 * Feeds a RecyclerView with a list of news items followed by one load-more footer row.
 * getItemViewType turns each item's type string into a view type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills that holder from the item at the same
 * position. The footer's look comes from the shared loadState field, which setLoadState changes
 * before redrawing the list. Clicks and long clicks reach an optional listener with the row's
 * position.
 */
package com.galsarex.olympic.adapter.news;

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
import com.galsarex.olympic.model.news.NewsListModel;

import java.util.List;

public class NewsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Footer state, read on each footer bind; values other than 0, 1 and 2 leave the footer text
     * and progress bar as they were.
     */
    public int loadState = 0;
    private LayoutInflater inflater;
    private Context context;
    private List<NewsListModel> items;
    private OnNewsItemClickListener listener;

    public NewsListAdapter(Context context, List<NewsListModel> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public void setListener(OnNewsItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // View types are 1 for big image, 2 for small image, 3 for text only and 0 for the footer;
        // any other value, such as -1 for an unknown news type, gets a bare empty View.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_news_list_big_type, parent, false);
            holder = new BigViewHolder(view);
        } else if (viewType == 2) {
            view = inflater.inflate(R.layout.item_news_list_small_type, parent, false);
            holder = new SmallViewHolder(view);
        } else if (viewType == 3) {
            view = inflater.inflate(R.layout.item_home_page_only_word, parent, false);
            holder = new OnlyWordViewHolder(view);
        } else if (viewType == 0) {
            view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        } else {
            holder = new RecyclerView.ViewHolder(new View(context)) {
            };
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders are told apart by class rather than by view type, so the empty placeholder
        // holder falls through every branch and shows nothing.
        if (holder instanceof BigViewHolder) {
            BigViewHolder holder1 = (BigViewHolder) holder;
            holder1.tvBigName.setText(items.get(position).getNewTitle());
            // Glide shows the app icon until the image arrives, and loading into a recycled
            // ImageView replaces any request still pending for its earlier row.
            Glide.with(context).load(items.get(position).getNewBigPicPath()).placeholder(R.mipmap.app_icon)
                    .into(holder1.ivBigImg);
            // Listeners are set again on every bind, replacing the ones left from the row this
            // view showed before.
            bindItemListeners(holder1);
        } else if (holder instanceof SmallViewHolder) {
            SmallViewHolder holder1 = (SmallViewHolder) holder;
            Glide.with(context).load(items.get(position).getNewSmallPicPath()).placeholder(R.mipmap.app_icon)
                    .into(holder1.ivSmallImg);
            holder1.tvSmallName.setText(items.get(position).getNewTitle());
            holder1.tvSmallBody.setText(items.get(position).getNewDescribe());
            holder1.tvSmallType.setText(items.get(position).getNewRemark());
            holder1.tvSmallDate.setText(items.get(position).getNewDate());
            bindItemListeners(holder1);
        } else if (holder instanceof OnlyWordViewHolder) {
            OnlyWordViewHolder holder1 = (OnlyWordViewHolder) holder;
            holder1.tvOnlyWordTitle.setText(items.get(position).getNewTitle());
            holder1.tvOnlyWordContent.setText(items.get(position).getNewDescribe());
            bindItemListeners(holder1);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder holder1 = (FooterViewHolder) holder;
            switch (loadState) {
                case 0:
                    // Visibility is set in states 0 and 1 as well, because an earlier state 2 may
                    // have hidden the progress bar on this footer view.
                    holder1.mPbLoad.setVisibility(View.VISIBLE);
                    holder1.mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1:
                    holder1.mPbLoad.setVisibility(View.VISIBLE);
                    holder1.mTvLoadText.setText("正加载更多...");
                    break;
                case 2:
                    holder1.mTvLoadText.setText("暂无更多");
                    holder1.mPbLoad.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer, so an empty list still reports 1 and shows only the
        // footer at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer is the last position: with 3 items the count is 4, so position 3 gives pos 4
        // and returns 0 before items.get, which would be out of range there.
        int getItemCount = getItemCount();
        int pos = position + 1;
        if (pos == getItemCount) {
            return 0;
        }
        int id = -1;
        // Type strings "1", "2" and "3" map through 0, 1 and 2 to view types 1, 2 and 3; any other
        // string returns -1, and a null string throws NullPointerException from the switch.
        switch (items.get(position).getNewType()) {
            case "1":
                id = 0;
                break;
            case "2":
                id = 1;
                break;
            case "3":
                id = 2;
                break;
        }
        switch (id) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            default:
                return -1;
        }
    }


    /**
     * 设置上拉加载状态
     *
     * @param loadState 0.上拉加载更多 1.正在加载 2.暂无更多
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, not only the footer.
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * 绑定监听器
     *
     * @param holder RecyclerView.ViewHolder
     */
    protected void bindItemListeners(final RecyclerView.ViewHolder holder) {
        // With no listener at bind time no handlers are attached, so rows bound before setListener
        // stay unclickable until they are bound again.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens rather than captured at bind, so
                    // it follows moves made since the holder was bound.
                    int position = holder.getPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so the plain click listener does not
                    // also fire.
                    return true;
                }
            });
        }
    }

    /**
     * Called with the clicked row's view and position; footer and placeholder rows never trigger
     * it, since they get no listeners.
     */
    public interface OnNewsItemClickListener {
        /**
         * item点击事件回调
         *
         * @param position item在RecyclerView中的位置
         */
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the annotated fields before onBindViewHolder first
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    class BigViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_news_list_big_type_name)
        TextView tvBigName;
        @BindView(R.id.lv_big)
        LinearLayout lvBig;
        @BindView(R.id.iv_item_news_list_big_type)
        ImageView ivBigImg;

        public BigViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class SmallViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_news_list_small_type_name)
        TextView tvSmallName;
        @BindView(R.id.lv_small)
        LinearLayout lvSmall;
        @BindView(R.id.iv_item_news_list_small)
        ImageView ivSmallImg;
        @BindView(R.id.tv_item_news_list_small_type_new_describe)
        TextView tvSmallBody;
        @BindView(R.id.tv_item_news_list_small_type_new_remark)
        TextView tvSmallType;
        @BindView(R.id.tv_item_news_list_date)
        TextView tvSmallDate;

        public SmallViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class OnlyWordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_only_word_title)
        TextView tvOnlyWordTitle;
        @BindView(R.id.tv_only_word_content)
        TextView tvOnlyWordContent;

        public OnlyWordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
