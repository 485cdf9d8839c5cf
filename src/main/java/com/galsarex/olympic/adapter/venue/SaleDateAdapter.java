/*
 * Shows the sale dates for a venue booking as a list. Each row shows a weekday and a date string,
 * and the selected date is drawn larger and bold with the "big" backgrounds. Tapping a row makes
 * that date the only selected one in the shared list. It then clears the activity's selected
 * indexes and asks the activity to load venues for this venue id and the tapped date. Selection is
 * stored on the model objects, so a row's look depends on isSelect when the row is bound.
 */
package com.galsarex.olympic.adapter.venue;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.venue.BookVenuesActivity;
import com.galsarex.olympic.model.venue.bookvenue.BookVenueRequestModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueSiteSellOrderModel;

import java.util.List;

/**
 * Description:预定日期
 */

public class SaleDateAdapter extends BaseAdapter {

    /**
     * The caller's list reference is stored as given, so the click handler's selection flags
     * change the same objects the caller holds.
     */
    private List<VenueSiteSellOrderModel> saleDates;
    private LayoutInflater inflater;
    private BookVenuesActivity activity;
    private String venueId;

    public SaleDateAdapter(BookVenuesActivity activity, List<VenueSiteSellOrderModel> saleDates, String venueId) {
        this.activity = activity;
        // The application context is used for inflation, not the activity passed in.
        this.inflater = LayoutInflater.from(this.activity.getApplicationContext());
        this.saleDates = saleDates;
        this.venueId = venueId;
    }

    @Override
    public int getCount() {
        return saleDates.size();
    }

    @Override
    public Object getItem(int position) {
        return saleDates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        DateViewHolder viewHolder ;

        // A new row is inflated and its child views are cached in a holder only when there is no
        // recycled view. Recycled views reuse the holder stored in their tag.
        if(view == null){
            viewHolder = new DateViewHolder();
            view = this.inflater.inflate(R.layout.venues_date_list_item,viewGroup,false);

            viewHolder.dateLayout = (RelativeLayout) view.findViewById(R.id.date_layout);
            viewHolder.bottomLayout = (LinearLayout) view.findViewById(R.id.bottom);
            viewHolder.topText = (TextView)view.findViewById(R.id.top);
            viewHolder.dateText = (TextView)view.findViewById(R.id.date);
            viewHolder.fightText = (TextView)view.findViewById(R.id.isFight);

            view.setTag(viewHolder);
        }else{
            viewHolder = (DateViewHolder) view.getTag();
        }

        // A new listener is set on every bind because it captures this row's position. A recycled
        // view must not keep the position of the row it showed before.
        viewHolder.dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the tapped index ends up selected, and every other entry is set to false.
                // For example, tapping position 2 of 5 leaves only index 2 true. The venue reload
                // is sent once, when the loop reaches that index.
                for(int i = 0; i < saleDates.size(); i++){
                    if(i == position){
                        saleDates.get(i).setSelect(true);
                        activity.selectedIndexes.clear();
                        activity.loadVenues(new BookVenueRequestModel(venueId, saleDates.get(i).getSaleDate()));
                    } else {
                        saleDates.get(i).setSelect(false);
                    }
                }
            }
        });

        viewHolder.topText.setText(saleDates.get(position).getWeek());
        viewHolder.dateText.setText(saleDates.get(position).getSaleDateYr());
        // The isFight text is hidden on every row, whatever the data holds.
        viewHolder.fightText.setVisibility(View.GONE);

        // Fake bold is set on the TextView's own paint. Both branches set it, so a recycled row
        // never keeps bold from an earlier selected date.
        TextPaint paint = viewHolder.dateText.getPaint();

        if(saleDates.get(position).isSelect()){
            // TextView.setTextSize(float) takes sp units, so the selected date is 13sp and an
            // unselected one is 11sp.
            viewHolder.dateText.setTextSize(13);
            paint.setFakeBoldText(true);
            viewHolder.topText.setBackgroundResource(R.drawable.date_top_big_selector);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.date_bottom_big_selector);
        } else {
            viewHolder.dateText.setTextSize(11);
            paint.setFakeBoldText(false);
            viewHolder.topText.setBackgroundResource(R.drawable.date_top_small_selector);
            viewHolder.bottomLayout.setBackgroundResource(R.drawable.date_bottom_small_selector);
        }

        return view;
    }

    private static class DateViewHolder {
        private  RelativeLayout dateLayout;
        private LinearLayout bottomLayout;
        private TextView topText;
        private TextView dateText ;
        private TextView fightText ;
    }
}
