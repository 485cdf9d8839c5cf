/*
 * Lists cards in a RecyclerView, followed by one load-more footer row. getItemViewType marks the
 * last position as the footer (type 0) and all others as cards (type 1); onCreateViewHolder
 * inflates the matching layout and onBindViewHolder fills it. Card rows depend on displayMode and
 * each card's type string, and the footer depends on loadState; setDisplayMode and setLoadState
 * change those fields. Recharge taps open MembershipCardRechargeActivity for a result, and row,
 * long and qrcode taps go to the optional CardItemClickListener.
 */
package com.galsarex.olympic.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.MembershipCardRechargeActivity;
import com.galsarex.olympic.model.mine.mycardpackagelist.MyCardPackageListModel;

import java.util.List;

public class MyCardPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the caller's list, held by reference, so clearItems empties it for the caller too.
     */
    protected List<MyCardPackageListModel> cards;
    private LayoutInflater inflater;
    /**
     * Optional: setItemListeners attaches no row handlers while this is null.
     */
    private CardItemClickListener itemClickListener;
    //displayMode 1 shows balance and the recharge button, any other value shows the seven-day notice and hides it
    private int displayMode;
    /**
     * Footer state read in onBindViewHolder: 0 and 1 show the progress bar with a loading message,
     * and 2 hides it. Assigning the field directly does not redraw; setLoadState does.
     */
    public int loadState = 0;
    /**
     * Used for Glide, string lookups, toasts and starting the recharge screen for a result.
     */
    private Activity activity;

    public MyCardPackageAdapter(Activity activity, List<MyCardPackageListModel> cards, int displayMode) {
        this.cards = cards;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.displayMode = displayMode;
    }

    /**
     * Rows bound before this call keep no click handlers until they are rebound.
     */
    public void setItemClickListener(CardItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Only stores the mode. Rows show the new mode once they are rebound, for example after
     * setLoadState or a notify call.
     */
    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        // getItemViewType here returns only 0 or 1, so this adapter's own view types never reach
        // the null fallback.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_my_card_package, parent, false);
            holder = new ItemViewHolder(view);
        } else if (viewType == 0) {
            view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Card rows read cards at this position. The footer position equals cards.size(), so the
        // footer branch reads no model.
        if (holder instanceof ItemViewHolder) {
            Glide.with(activity).load(cards.get(position).getPicPath()).into(((ItemViewHolder) holder).ivMyCardPackage);
            ((ItemViewHolder) holder).tvMyCardPackageName.setText(cards.get(position).getCardName());
            // Example in mode 1: card type "3" with balance 5 shows the times string, "5" and
            // times_company, hides the expiration date and shows the recharge icon. The switch
            // throws if getCardType is null. A type outside "1" to "4" leaves the price,
            // expiration and recharge views as they were last bound. After the switch, the
            // recharge icon and text are made visible for every card type.
            if (displayMode == 1) {
                switch (cards.get(position).getCardType()) {
                    case "1":
                    case "2":
                        ((ItemViewHolder) holder).tvMyCardPackagePrice.setText(activity.getString(R.string.balance) + cards.get(position).getBalance() + activity.getString(R.string.price_company));
                        ((ItemViewHolder) holder).tvMyCardPackageExpirationDate.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).ivCardPackageRecharge.setImageResource(R.mipmap.recharge_icon);
                        ((ItemViewHolder) holder).tvCardPackageRecharge.setText(R.string.recharge_txt);
                        break;
                    case "3":
                        ((ItemViewHolder) holder).tvMyCardPackagePrice.setText(activity.getString(R.string.times) + cards.get(position).getBalance() + activity.getString(R.string.times_company));
                        ((ItemViewHolder) holder).tvMyCardPackageExpirationDate.setVisibility(View.GONE);
                        ((ItemViewHolder) holder).ivCardPackageRecharge.setImageResource(R.mipmap.recharge_icon);
                        ((ItemViewHolder) holder).tvCardPackageRecharge.setText(R.string.recharge_txt);
                        break;
                    // Type "4" is the only type that shows an expiration date, and it uses the
                    // renew icon and text instead of recharge.
                    case "4":
                        ((ItemViewHolder) holder).tvMyCardPackagePrice.setText(activity.getString(R.string.effective_days) + cards.get(position).getBalance() + activity.getString(R.string.days_company));
                        ((ItemViewHolder) holder).ivCardPackageRecharge.setImageResource(R.mipmap.renew_icon);
                        ((ItemViewHolder) holder).tvCardPackageRecharge.setText(R.string.renew_txt);
                        ((ItemViewHolder) holder).tvMyCardPackageExpirationDate.setVisibility(View.VISIBLE);
                        ((ItemViewHolder) holder).tvMyCardPackageExpirationDate.setText(activity.getString(R.string.expiration_date) + cards.get(position).getClosingDate());
                        break;
                }
                ((ItemViewHolder) holder).ivCardPackageRecharge.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvCardPackageRecharge.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).ivLossReporting.setVisibility(View.GONE);
            } else {
                ((ItemViewHolder) holder).tvMyCardPackagePrice.setText(activity.getString(R.string.use_within_seven_days));
                ((ItemViewHolder) holder).tvMyCardPackageExpirationDate.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ivCardPackageRecharge.setVisibility(View.GONE);
                ((ItemViewHolder) holder).tvCardPackageRecharge.setVisibility(View.GONE);
                ((ItemViewHolder) holder).ivLossReporting.setVisibility(View.GONE);
            }
            ((ItemViewHolder) holder).tvMyCardPackageBuyingTime.setText(activity.getString(R.string.buying_time) + cards.get(position).getPurchaseDate());
            // Handlers are re-attached on every bind, so recycled rows report through their
            // current holder.
            setItemListeners(holder);
            ((ItemViewHolder) holder).ivLossReporting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The loss-reporting tap only shows a toast.
                    Toast.makeText(activity, activity.getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                }
            });
            ((ItemViewHolder) holder).ivCardPackageRecharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured at bind, so this opens recharge for the card the row
                    // held when last bound. Request code 1001 is what the activity's result
                    // handler receives.
                    Intent intent = new Intent(activity, MembershipCardRechargeActivity.class);
                    intent.putExtra("cardType",cards.get(position).getCardType());
                    intent.putExtra("cardId",cards.get(position).getCardId());
                    intent.putExtra("cardName",cards.get(position).getCardName());
                    activity.startActivityForResult(intent,1001);
                }
            });
        } else if (holder instanceof FooterViewHolder) {
            // A loadState other than 0, 1 or 2 leaves the footer's views unchanged.
            switch (loadState) {
                case 0:
                    ((FooterViewHolder) holder).mPbLoad.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1:
                    ((FooterViewHolder) holder).mPbLoad.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).mTvLoadText.setText("正加载更多...");
                    break;
                case 2:
                    ((FooterViewHolder) holder).mTvLoadText.setText("暂无更多");
                    ((FooterViewHolder) holder).mPbLoad.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra position holds the footer, so an empty list still shows one row.
        return cards.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Example: 3 cards give a count of 4, so position 3 returns 0 for the footer and positions
        // 0 to 2 return 1. With no cards, position 0 is the footer.
        if (position + 1 == getItemCount()) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Afterwards the count is 1, so only the footer shows.
     */
    public void clearItems() {
        cards.clear();
        notifyDataSetChanged();
    }

    /**
     * A full refresh rebinds the footer with the new state, and every card row along with it.
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        notifyDataSetChanged();
    }

    /**
     * Each handler reads the holder's position at click time. A qrcode tap goes to onItemClick
     * with qrcodeImage as the view, so the listener can tell it from a row tap by comparing views.
     */
    protected void setItemListeners(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
            if (holder instanceof ItemViewHolder) {
                ((ItemViewHolder) holder).qrcodeImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getPosition();
                        itemClickListener.onItemClick(((ItemViewHolder) holder).qrcodeImage, position);
                    }
                });
            }
        }
    }

    /**
     * ButterKnife.bind fills the fields, so the footer layout must contain all three ids.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Built only for type 1 rows inflated from item_my_card_package.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_card_package_img)
        ImageView ivMyCardPackage;
        @BindView(R.id.tv_item_card_package_name)
        TextView tvMyCardPackageName;
        @BindView(R.id.tv_item_card_package_price)
        TextView tvMyCardPackagePrice;
        @BindView(R.id.tv_item_card_package_buying_time)
        TextView tvMyCardPackageBuyingTime;
        @BindView(R.id.tv_item_card_package_expiration_date)
        TextView tvMyCardPackageExpirationDate;
        @BindView(R.id.qrcode_img)
        ImageView qrcodeImage;
        @BindView(R.id.iv_card_package_recharge)
        ImageView ivCardPackageRecharge;
        @BindView(R.id.tv_card_package_recharge)
        TextView tvCardPackageRecharge;
        @BindView(R.id.iv_card_package_loss_reporting)
        ImageView ivLossReporting;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static interface CardItemClickListener {
        public abstract void onItemClick(View view, int postion);

        public abstract void onItemLongClick(View view, int postion);
    }

}
