/*
 * Backs a grid of recharge options, where each cell shows price text and the chosen cell is
 * highlighted. getView reuses a convertView and its tagged ViewHolder when one is given. It fills
 * the text from the shared conditions list and styles the cell by comparing its position with
 * selectedPosition. setSelectedPosition only stores the index, so the highlight moves only when
 * getView runs again.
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
import com.galsarex.olympic.model.ticketsale.queryrechargemoney.ConditionModel;

import java.util.List;

/*VIP会员充值中的gridview适配器*/
public class MemberCardRechargeAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    private String type;

    private List<ConditionModel> conditions;

    /**
     * -1 matches no position, because positions start at 0. No cell is highlighted until one is
     * chosen.
     */
    public int selectedPosition = -1;

    public MemberCardRechargeAdapter(Context context, List<ConditionModel> conditions, String type) {
        this.context = context;
        this.conditions = conditions;
        this.type = type;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getCount() {
        return conditions == null ? 0 : conditions.size();
    }

    @Override
    public Object getItem(int position) {
        return conditions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // Inflating with a null parent drops the root's layout params. The holder is stored as
            // the tag so a reused view skips the lookups.
            view = inflater.inflate(R.layout.item_membership_card_to_buy_goods, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // type is compared on every call, so a null type throws NullPointerException. For "1", "2"
        // or any other value, payPrice keeps whatever text it already had.
        if (type.equals("1")) {

        } else if (type.equals("2")) {

        } else if (type.equals("3")) {
            holder.payPrice.setText(conditions.get(position).getGoodName());

        } else if (type.equals("4")) {
            holder.payPrice.setText(conditions.get(position).getGoodName());
        }
        // Builds the selling_price text, then the price, then price_company. A price of 99 sits
        // between those two resource strings.
        holder.payPrivilegePrice.setText(context.getResources().getString(R.string.selling_price) + conditions.get(position).getPrice() + context.getResources().getString(R.string.price_company));
        // Both branches set the background and both text colours, so a reused cell never keeps
        // another cell's styling.
        if (selectedPosition == position) {
            holder.rlItem.setBackgroundResource(R.mipmap.commodity_purchase_background_select);
            holder.payPrice.setTextColor(context.getResources().getColor(R.color.white));
            holder.payPrivilegePrice.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rlItem.setBackgroundResource(R.mipmap.commodity_purchase_background_unselect);
            holder.payPrice.setTextColor(context.getResources().getColor(R.color.common_commodity_purchase));
            holder.payPrivilegePrice.setTextColor(context.getResources().getColor(R.color.common_commodity_purchase));
        }
        // goodName is hidden for every type.
        holder.goodName.setVisibility(View.GONE);
        return view;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_vip_goods_payment_price)
        TextView payPrice;
        @BindView(R.id.tv_item_vip_goods_payment_prices)
        TextView payPrivilegePrice;
        @BindView(R.id.rl_tem_vip_goods_payment)
        RelativeLayout rlItem;
        @BindView(R.id.good_name)
        TextView goodName;


        public ViewHolder(View view) {
            // Fills the four @BindView fields from the cell view; a missing view throws here.
            ButterKnife.bind(this, view);
        }
    }
}
