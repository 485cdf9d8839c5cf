/*
 * Shows payment methods in a RecyclerView, one row per model in the given list, each with an icon
 * loaded through Glide, a name, optional discount text and a selected or unselected marker. The
 * adapter reads selectedPosition only while binding a row, so after changing it the caller has to
 * rebind the rows for the marker to move. Clicks and long clicks on a row go to the registered
 * listener with the row's position at the moment of the click.
 */
package com.galsarex.olympic.adapter.common;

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
import com.galsarex.olympic.model.common.paytype.PayTypeListModel;

import java.util.List;

/**
 * 支付方式列表Adapter
 */

public class PayTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<PayTypeListModel> payTypes;

    private LayoutInflater inflater;

    private OnPayTypeClickListener listener;

    public PayTypeAdapter(Context context, List<PayTypeListModel> payTypes) {
        this.context = context;
        this.payTypes = payTypes;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Must be set before rows are bound, because attachItemListeners installs handlers only when a
     * listener is present at bind time.
     */
    public void setOnPayTypeClickListener(OnPayTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_order_payment, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return payTypes.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows the slot rather than the payment method in it.
        return position;
    }

    // 判断哪个被选中
    public int selectedPosition = -1;// 选中的位置

    /**
     * Only stores the value and makes no notify call, so rows already on screen keep their old
     * marker until rebound. The start value -1 matches no position, so no row is marked.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // 支付方式的图片
            Glide.with(context)
                    .load(payTypes.get(position).getPicPath())
                    .into(viewHolder.ivPayType);
            // 支付方式的名称
            if ("6".equals(payTypes.get(position).getPayType()) && payTypes.get(position).getRemainNum() != null) {
                // Pay type "6" with a non-null remaining amount gets a balance suffix: name "A"
                // and remaining "30" give "A(余额：30" plus the price_company string and ")". Any
                // other row shows the bare name.
                viewHolder.tvPayType.setText(payTypes.get(position).getPayName() + "(余额：" + payTypes.get(position).getRemainNum() + context.getResources().getString(R.string.price_company) + ")");
            } else {
                viewHolder.tvPayType.setText(payTypes.get(position).getPayName());
            }

            String strDiscount = payTypes.get(position).getDiscountAmoun();
            // Both discount views are shown or hidden together, and both branches set visibility
            // so a reused holder never keeps the state of the row it showed before; null and empty
            // text both count as no discount.
            if (strDiscount != null && strDiscount.length() > 0) {
                viewHolder.tvDiscountAmoun.setVisibility(View.VISIBLE);
                viewHolder.tvDiscount.setVisibility(View.VISIBLE);
                viewHolder.tvDiscountAmoun.setText(strDiscount);
            } else {
                viewHolder.tvDiscountAmoun.setVisibility(View.GONE);
                viewHolder.tvDiscount.setVisibility(View.GONE);
            }

            // 设置被选中的效果
            if (selectedPosition == position) {
                viewHolder.ivPayTypeSelect.setImageResource(R.mipmap.venues_pay_selector_img);// 选中
            } else {
                viewHolder.ivPayTypeSelect.setImageResource(R.mipmap.venues_pay_unselector_img);// 未选中
            }

            // Runs on every bind, replacing the handlers left on a reused itemView.
            attachItemListeners(viewHolder);

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the same layout, so one view type is enough.
        return 0;
    }

    protected void attachItemListeners(final RecyclerView.ViewHolder holder) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it reflects rows moved since binding.
                    int pos = holder.getPosition();
                    listener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getPosition();
                    listener.onItemLongClick(holder.itemView, pos);
                    // Returning true consumes the long press so it is not also delivered as a
                    // plain click.
                    return true;
                }
            });
        }
    }

    public interface OnPayTypeClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, through the matching
     * ViewBinding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pay_type)         // 支付方式的图片
                ImageView ivPayType;
        @BindView(R.id.tv_iv_pay_type)      // 支付方式的名称
                TextView tvPayType;
        @BindView(R.id.tv_pay_type_dazhe)      // 优惠金额
                TextView tvDiscountAmoun;
        @BindView(R.id.tv_pay_type_discount)      // 打折
                TextView tvDiscount;
        @BindView(R.id.iv_pay_type_select)  // 选中图片
                ImageView ivPayTypeSelect;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
