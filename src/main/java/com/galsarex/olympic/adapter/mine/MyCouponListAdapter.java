/*
 * Feeds a RecyclerView with one row per coupon. onCreateViewHolder inflates item_my_coupons and
 * wraps it in a CouponViewHolder, which looks up its four TextViews once. onBindViewHolder copies
 * the name, use rule, closing date and cut amount of the coupon at that position into those views.
 * The adapter keeps the caller's list, so getItemCount and every bind read its current contents.
 * Short and long clicks go to an OnCouponItemClickListener with the holder's position, but only
 * when a listener is held.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.mine.mycouponlist.MyCouponListModel;

import java.util.List;

/**
 * 我的优惠券列表Adapter
 *
 */

public class MyCouponListAdapter extends RecyclerView.Adapter{
    private LayoutInflater inflater;
    private OnCouponItemClickListener listener;
    /**
     * Held by reference, not copied, so after changing it the caller must call one of
     * RecyclerView's notify methods; binding indexes it directly.
     */
    protected List<MyCouponListModel> coupons;
    private Context context;

    /**
     * Item点击Listener(监听Item短按事件和长按事件)
     */
    public interface OnCouponItemClickListener {
        /**
         * Receives the whole row view and the position read at the moment of the tap.
         */
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    /**
     * 实例化
     *
     * @param coupons 优惠券List
     */
    public MyCouponListAdapter(Context context, List<MyCouponListModel> coupons) {
        this.coupons = coupons;
        this.context = context;
        // One inflater is built from the context and reused for every row.
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 创建ViewHolder
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCouponViewHolder(parent, viewType);
    }

    public CouponViewHolder createCouponViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only so the root's layout params are resolved.
        View view = inflater.inflate(R.layout.item_my_coupons, parent, false);
        return new CouponViewHolder(view);
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCouponViewHolder is the only source of holders in this
        // adapter.
        bindCouponViewHolder((CouponViewHolder) holder, position);
    }

    public void bindCouponViewHolder(CouponViewHolder holder, int position) {

        //优惠券名称
        holder.couponNameView.setText(coupons.get(position).getCouponName());

        //优惠券使用规则
        holder.useRuleView.setText(coupons.get(position).getUseRule());

        //优惠券截至日期
        holder.closingDateView.setText(coupons.get(position).getClosingDate());

        //优惠券减免现金
        holder.cutMoneyView.setText(coupons.get(position).getCouponCutMoney());

        // Listeners are attached again on every bind because a recycled holder may have shown
        // another position; they read the position at click time instead of capturing it.
        setItemListeners(holder);

    }

    /**
     * 获取ItemCount
     */
    @Override
    public int getItemCount() {
        return coupons.size();
    }

    protected void setItemListeners(final RecyclerView.ViewHolder holder) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getPosition is read when the click happens, so the index reflects any moves
                    // since the row was bound.
                    int itemPosition = holder.getPosition();
                    listener.onItemClick(holder.itemView, itemPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int itemPosition = holder.getPosition();
                    listener.onItemLongClick(holder.itemView, itemPosition);
                    // Returning true consumes the long press, so no ordinary click is delivered
                    // after it.
                    return true;
                }
            });
        }
    }

    /**
     * Caches the four TextViews of item_my_coupons, so findViewById runs once per inflated row
     * rather than once per bind.
     */
    class CouponViewHolder extends RecyclerView.ViewHolder {
        //优惠券名字
        TextView couponNameView;

        //优惠券使用规则
        TextView useRuleView;

        //优惠券截至日期
        TextView closingDateView;

        //优惠券现金
        TextView cutMoneyView;

        public CouponViewHolder(View itemView) {
            super(itemView);
            couponNameView = (TextView) itemView.findViewById(R.id.tv_my_coupons);
            useRuleView = (TextView) itemView.findViewById(R.id.tv_my_coupons_rules);
            closingDateView = (TextView) itemView.findViewById(R.id.tv_my_coupons_limit_times);
            cutMoneyView = (TextView) itemView.findViewById(R.id.tv_my_coupons_price);

        }
    }

}
