/*
 * Lists card price entries in an AdapterView, one inflated row per entry, and highlights the row
 * at selectedPosition. getView recycles rows by keeping a ViewHolder in the view's tag. It then
 * writes the name, a price whose unit depends on the good type, and the discounted price.
 * Selection is a plain field: setSelectedPosition only stores it, so the caller must refresh the
 * list to show the new highlight.
 */
package com.galsarex.olympic.adapter.ticketsale;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.ticketsale.querysalecardpricelist.SaleCardPriceListModel;

import java.util.List;

public class MembershipCardToBuyGoodsAdapter extends BaseAdapter {
    private List<SaleCardPriceListModel> goods;

    LayoutInflater inflater;
    Context context;

    /**
     * -1 matches no position, so no row is highlighted until a selection is set.
     */
    public int selectedPosition = -1;

    public MembershipCardToBuyGoodsAdapter(Context context, List<SaleCardPriceListModel> goods) {
        this.context = context;
        this.goods = goods;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the view shows no rows instead of failing.
        return goods == null ? 0 : goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids carry no meaning for this adapter.
        return 0;
    }

    public void setSelectedPosition(int position){
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;

        if (view == null) {
            // A new row is inflated only when no recycled view is offered. Its holder is stored as
            // the tag so later calls reuse the views already found.
            view = inflater.inflate(R.layout.item_membership_card_to_buy_goods, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Types 1 and 2 show the original price with the money unit, 3 with the times unit and 4
        // with the days unit; any other type sets no text here.
        switch (goods.get(position).getGoodType()){
            case "1":
            case "2" :
                holder.payPrice.setText(goods.get(position).getOriginalPrice() + context.getResources().getString(R.string.price_company));
                break;
            case "3" :
                holder.payPrice.setText(goods.get(position).getOriginalPrice() + context.getResources().getString(R.string.times_company));
                break;
            case "4" :
                holder.payPrice.setText(goods.get(position).getOriginalPrice() + context.getResources().getString(R.string.days_company));
                break;
        }

        holder.payPrivilegePrice.setText(context.getResources().getString(R.string.selling_price) + goods.get(position).getDiscountPrice() + context.getResources().getString(R.string.price_company));
        holder.goodName.setText(goods.get(position).getCardName());
        // Both branches set the background and all three text colors, because a recycled row may
        // have been drawn as selected before.
        if(selectedPosition == position){
            holder.rlItem.setBackgroundResource(R.mipmap.commodity_purchase_background_select);
            holder.payPrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.payPrivilegePrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.goodName.setTextColor(context.getResources().getColor(R.color.white));
        }else{
            holder.rlItem.setBackgroundResource(R.mipmap.commodity_purchase_background_unselect);
            holder.payPrice.setTextColor(context.getResources().getColor(R.color.common_commodity_purchase));
            holder.payPrivilegePrice.setTextColor(context.getResources().getColor(R.color.common_commodity_purchase));
            holder.goodName.setTextColor(context.getResources().getColor(R.color.common_commodity_purchase));
        }
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.rl_tem_vip_goods_payment)
        RelativeLayout rlItem;
        @BindView(R.id.good_name)
        TextView goodName;
        @BindView(R.id.tv_item_vip_goods_payment_price)
        TextView payPrice;
        @BindView(R.id.tv_item_vip_goods_payment_prices)
        TextView payPrivilegePrice;

        /**
         * Unlike RecyclerView holders, this is a plain object that only holds the views bound from
         * the row.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
