/*
 * Shows the sale dates of one venue in a ListView, each row with its date, a weekday or today
 * label, and an icon for bookable or sold out. Rows are built in getView with a recycled
 * ViewHolder. Tapping a bookable date marks it as the only selected entry in the shared list, then
 * opens BookVenuesActivity for a result, passing the venue's details, the chosen date and the
 * whole list.
 */
package com.galsarex.olympic.adapter.venue;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.venue.BookVenuesActivity;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsBodyModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsEntityModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueSiteSellOrderModel;
import com.galsarex.olympic.util.BeanMapUtils;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

public class VenueDetailsOnTimeAdapter extends BaseAdapter {
    private List<VenueSiteSellOrderModel> sellOrders;
    private Activity activity;
    private VenueDetailsBodyModel venueDetails;
    public VenueDetailsOnTimeAdapter(Activity activity, List<VenueSiteSellOrderModel> sellOrders, VenueDetailsBodyModel venueDetails) {
        this.sellOrders = sellOrders;
        this.venueDetails=venueDetails;
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A null list is shown as empty.
        return sellOrders == null ? 0 : sellOrders.size();
    }

    @Override
    public Object getItem(int i) {
        return sellOrders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a missing convertView is inflated; recycled rows reuse the holder stored in their
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_venues_new_ticket, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.date.setText(sellOrders.get(position).getSaleDateYr());
        // A flag of "1" means bookable and any other value shows the sold-out icon; getIsBook must
        // not be null, since equals is called on it.
        if (sellOrders.get(position).getIsBook().equals("1")) {
            viewHolder.order.setImageResource(R.mipmap.venue_can_order);

        } else {
            viewHolder.order.setImageResource(R.mipmap.venue_sold_out);

        }
        Calendar calendar = Calendar.getInstance();
        // Calendar months start at 0, so March gives 2 + 1 = 3; the day of the month needs no
        // offset.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        String todayOfMouth = Integer.toString(month);
        String todayOfDay = Integer.toString(day);
        String today = todayOfMouth + "2131165360" + todayOfDay + "2131165282";
        // A matching date gets the bookable background and the today text; every other date gets
        // the sold-out background and its week value.
        if (sellOrders.get(position).getSaleDateYr().equals(today)) {
            viewHolder.itemViewDate.setBackgroundResource(R.mipmap.venue_can_order_background);
            viewHolder.title.setText(R.string.today);
        } else {
            viewHolder.itemViewDate.setBackgroundResource(R.mipmap.venue_sold_out_background);
            viewHolder.title.setText(sellOrders.get(position).getWeek());
        }
        viewHolder.itemViewDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on a date that is not bookable do nothing.
                if (sellOrders.get(position).getIsBook().equals("1")) {
                    // The loop leaves exactly one entry selected, the tapped one, and the list
                    // with these flags is what travels to the next screen.
                    for (int i = 0; i <sellOrders.size(); i++) {
                        if (i == position) {
                            sellOrders.get(i).setSelect(true);
                        } else {
                            sellOrders.get(i).setSelect(false);
                        }
                    }
                    Intent intent=new Intent(activity,BookVenuesActivity.class);
                    // The venue fields are read from a fresh VenueDetailsEntityModel filled by
                    // BeanMapUtils, and the cast requires that call to return that model type.
                    VenueDetailsEntityModel venueDetailsEntity= (VenueDetailsEntityModel) BeanMapUtils.copyProperties(new VenueDetailsEntityModel(),venueDetails.getVenueEntity());
                    intent.putExtra("venueId",venueDetailsEntity.getVenueId());
                    intent.putExtra("venueName",venueDetailsEntity.getVenueName());
                    intent.putExtra("orgCode",venueDetailsEntity.getOrgCode());
                    intent.putExtra("date",sellOrders.get(position).getSaleDate());
                    // The cast to Serializable requires the list's runtime type to be
                    // serializable, as ArrayList is; otherwise it throws here.
                    intent.putExtra("fightEntity",(Serializable)sellOrders);
                    intent.putExtra("maxSelect",venueDetailsEntity.getMaxSelectNum());
                    intent.putExtra("isCrossBuy",venueDetailsEntity.getIsCrossBuy());
                    intent.putExtra("reservationNotice",venueDetailsEntity.getReservationNotice());
                    // The booking screen's result comes back to the activity's onActivityResult
                    // with request code 1001.
                    activity.startActivityForResult(intent, 1001);
                }
            }
        });
        return convertView;

    }

    static class ViewHolder {
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_date)
        TextView date;
        @BindView(R.id.item_order)
        ImageView order;
        @BindView(R.id.item_view_date)
        LinearLayout itemViewDate;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
