/*
 * Shows a list of membership cards in a RecyclerView, with one extra footer row that reports
 * paging state. getItemCount adds the footer, getItemViewType marks the last position as type 1,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills either a card row or
 * the footer text. The loadState field, changed through setLoadState, decides what the footer
 * says. Taps on card rows go to the listener that was registered before those rows were bound. The
 * cards list is held by reference, so changes to it appear only after a notify call.
 */
package com.galsarex.olympic.adapter.ticketsale;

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
import com.galsarex.olympic.model.ticketsale.membershipcard.CardListModel;

import java.util.List;

public class MembershipCardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //加载状态 0：上拉加载，1：加载更多，2：暂无更多
    public int loadState = 0;

    //数据列表
    protected List<CardListModel> cards;
    //界面关联
    private Context context;

    //加载布局
    private LayoutInflater inflater;

    //接口监听
    private OnItemClickListener listener;

    /**
     * Compared against "1" in onBindViewHolder to decide whether each card row shows its
     * use-period line.
     */
    private String cardType ;

    //创建，实例化适配器
    public MembershipCardListAdapter(Context context, List<CardListModel> data, String cardType) {
        this.cards = data;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.cardType = cardType;
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 决定元素的布局使用哪种类型
     *
     * @param position 元素的位置
     * @return 一个整型的常量, 作为viewType参数, 传给onCreateViewHolder
     */
    @Override
    public int getItemViewType(int position) {
        // The footer is always the final position. With 3 cards, getItemCount is 4, so position 3
        // gets type 1 and positions 0–2 get type 0; with no cards, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            //最后一个item设置为footerView
            return 1;
        } else {
            //正常item返回0
            return 0;
        }
    }

    /**
     * 自定义getItemCount，之前的数量加footView一个view
     */
    @Override
    public int getItemCount() {
        return cards.size() + 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only produces types 0 and 1; any other value would leave holder null.
        RecyclerView.ViewHolder holder = null;
        View view;
        //根据当前加载的布局类型不同，创建不同的ViewHolder
        if (viewType == 0) {
            view = inflater.inflate(R.layout.item_membership_card_purchase_list, parent, false);

            holder = new ItemViewHolder(view);
        } else if (viewType == 1) {
            view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            Glide.with(context).load(cards.get(i).getCardPicPath()).into(itemHolder.ivMembershipCard);
            itemHolder.tvMembershipCardName.setText(cards.get(i).getCardName());
            // The price text is the raw price followed by the price_company string resource, with
            // no formatting.
            itemHolder.tvMembershipCardPrice.setText(cards.get(i).getPrice() + context.getResources().getString(R.string.price_company));
            // Visibility is set in both branches because holders are reused between rows with
            // different data.
            if(cardType.equals("1")) {
                itemHolder.tvMembershipCardUsefulLife.setVisibility(View.VISIBLE);
            } else {
                itemHolder.tvMembershipCardUsefulLife.setVisibility(View.GONE);
            }
            // Click handling is attached on every bind, so a listener set with
            // setOnItemClickListener only reaches rows bound after it was set.
            bindClickListener(holder);
        } else if (holder instanceof FooterViewHolder) {
            final FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Cases 0 and 1 make the progress bar visible again, because a footer shown in state 2
            // had hidden it. Unknown states leave the footer as it was last drawn.
            switch (loadState) {
                case 0:
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1:
                    footerHolder.mPbLoad.setVisibility(View.VISIBLE);
                    footerHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case 2:
                    footerHolder.mTvLoadText.setText("暂无更多");
                    footerHolder.mPbLoad.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * ItemView的ViewHolder
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_membership_card)
        ImageView ivMembershipCard;
        @BindView(R.id.tv_item_membership_card_name)
        TextView tvMembershipCardName;
        @BindView(R.id.tv_item_membership_card_prices)
        TextView tvMembershipCardPrice;
        @BindView(R.id.tv_item_membership_card_use_period)
        TextView tvMembershipCardUsefulLife;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 脚布局的ViewHolder
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;
        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 设置加载状态
     *
     * @param loadState 加载状态 0：上拉加载，1：加载更多，2：暂无更多
     */
    public void setLoadState(int loadState) {
        // notifyDataSetChanged rebinds every row, footer included, so the new footer text appears
        // at once.
        this.loadState = loadState;
        notifyDataSetChanged();
    }


    protected void bindClickListener(final RecyclerView.ViewHolder holder) {
        // With no listener nothing is attached, and a handler attached to this view earlier stays
        // in place.
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than bind time, so it follows the
                    // row if items moved after binding.
                    int position = holder.getPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });

        }
    }

    /**
     * Receives the clicked row view and its adapter position. The footer never triggers it, since
     * only card rows get a click handler.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }
}
