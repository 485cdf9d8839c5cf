/*
 * Shows the goods of one order in a RecyclerView, with one row per GoodOrderListModel from the
 * list given to the constructor. Every position uses the single item_good_order layout.
 * onBindViewHolder fills its ItemViewHolder with picture, name, prices, count and two
 * descriptions. The second description is one string passed in at construction and shown on every
 * row.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.graphics.Paint;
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
import com.galsarex.olympic.model.mine.myorderslist.GoodOrderListModel;

import java.util.List;

public class GoodOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<GoodOrderListModel> goods;
    private LayoutInflater inflater;
    private String secondDescription;

    public GoodOrderListAdapter(Context context, List<GoodOrderListModel> goods, String goodDescribeSecond) {
        this.goods = goods;
        this.context = context;
        this.secondDescription = goodDescribeSecond;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // There is only one view type, so onCreateViewHolder ignores viewType.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.item_good_order, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            // Glide loads the picture path into the row image. The setters below replace every
            // text field, so a recycled row keeps no text from its previous good.
            Glide.with(context).load(goods.get(position).getGoodPicPath()).into(((ItemViewHolder) holder).ivSourcePicture);
            ((ItemViewHolder) holder).tvGoodName.setText(goods.get(position).getGoodName());
            // A non-null, non-empty cut price shows as the main price, with the regular price in
            // the second view; otherwise the regular price takes the main slot and the second view
            // is blanked. Example: cut price "80" and price "100" give rmb + "80" + price_company,
            // and rmb + "100" + price_company struck through. On every bind, the strike-through is
            // set on tvGoodPrice's paint, replacing its other paint flags with strike-through plus
            // anti-alias.
            if(goods.get(position).getGoodCutPrice() != null && !goods.get(position).getGoodCutPrice().isEmpty()){
                ((ItemViewHolder) holder).tvGoodCutPrice.setText(context.getString(R.string.rmb) + goods.get(position).getGoodCutPrice() + context.getString(R.string.price_company));
                ((ItemViewHolder) holder).tvGoodPrice.setText(context.getString(R.string.rmb) + goods.get(position).getGoodPrice() + context.getString(R.string.price_company));
            }else {
                ((ItemViewHolder) holder).tvGoodCutPrice.setText(context.getString(R.string.rmb) + goods.get(position).getGoodPrice()  + context.getString(R.string.price_company));
                ((ItemViewHolder) holder).tvGoodPrice.setText("");
            }
            ((ItemViewHolder) holder).tvGoodPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            ((ItemViewHolder) holder).tvGoodCount.setText(context.getString(R.string.multiply) + goods.get(position).getGoodCount());
            ((ItemViewHolder) holder).tvGoodDescribeFirst.setText(goods.get(position).getGoodDescribeFirst());
            ((ItemViewHolder) holder).tvGoodDescribeSecond.setText(secondDescription);
        }
    }

    @Override
    public int getItemCount() {
        // goods must be non-null here, or size() throws.
        return goods.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_order_source_picture)
        ImageView ivSourcePicture;
        @BindView(R.id.item_my_order_good_name)
        TextView tvGoodName;
        @BindView(R.id.tv_item_my_order_good_cut_price)
        TextView tvGoodCutPrice;
        @BindView(R.id.tv_item_my_order_place_original_price)
        TextView tvGoodPrice;
        @BindView(R.id.tv_item_my_order_good_count)
        TextView tvGoodCount;
        @BindView(R.id.tv_good_describe_first)
        TextView tvGoodDescribeFirst;
        @BindView(R.id.tv_good_describe_second)
        TextView tvGoodDescribeSecond;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the @BindView fields from itemView through
            // GoodOrderListAdapter$ItemViewHolder_ViewBinding. The returned Unbinder is not kept.
            ButterKnife.bind(this, itemView);
        }
    }

}
