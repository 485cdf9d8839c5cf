/*
 * Lists booked venue slots in a ListView; every row repeats the goods name and date passed to the
 * constructor and adds the slot's venue, start, end and price. Rows are built in getView, which
 * reuses convertView and its tagged ViewHolder, and a delete icon removes the slot from the shared
 * list and redraws.
 */
package com.galsarex.olympic.adapter.venue;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.venue.bookvenue.SaleOrderMxList;

import java.util.HashMap;
import java.util.List;

public class BookVenuesOrderAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<SaleOrderMxList> orders;
    private String goodsName="",goodsDate="";
    private HashMap<String,String> extras=new HashMap<>();

    public BookVenuesOrderAdapter(Activity context, List<SaleOrderMxList> orders,String extra1,String extra2) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.orders = orders;
        this.goodsName=extra1;
        this.goodsDate=extra2;
    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the ListView asks for no rows.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A new row is inflated and its holder stored as the tag only when there is no recycled
        // view; a recycled view brings its holder back through getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_venue_order, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.tvGoodsName.setText(goodsName);
        viewHolder.tvGoodsDate.setText(goodsDate);
        // Example: venue A starting 09:00 and ending 10:00 shows as A—09:00-10:00.
        viewHolder.tvGoodsDetail.setText(orders.get(position).getCertainVenuName()+"—"+orders.get(position).getStartDate()+"-"+orders.get(position).getEndDate());
        viewHolder.tvGoodsPrcie.setText(orders.get(position).getOrderPrice()+"元");
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The removal edits the list passed in by the caller, so the caller sees it too;
                // notifyDataSetChanged then makes the ListView recount and rebuild its rows.
                orders.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }


    static class ViewHolder {
        @BindView(R.id.tv_item_venues_order_details)
        TextView tvGoodsDetail;
        @BindView(R.id.tv_item_venues_order_price)
        TextView tvGoodsPrcie;
        @BindView(R.id.tv_item_venues_order_date)
        TextView tvGoodsDate;
        @BindView(R.id.item_venues_order_name)
        TextView tvGoodsName;
        @BindView(R.id.iv_venue_order_delete)
        ImageView ivDelete;

        public ViewHolder(View  view) {
            ButterKnife.bind(this, view);
        }
    }
}
