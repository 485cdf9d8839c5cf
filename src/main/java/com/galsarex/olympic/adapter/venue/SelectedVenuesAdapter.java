/*
 * Lists the venue sites the user has picked, one row per entry, each showing the site name and its
 * time period. It follows the standard BaseAdapter pattern, reusing recycled rows through a view
 * holder kept in the view's tag. Row positions serve directly as item ids.
 */
package com.galsarex.olympic.adapter.venue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.venue.bookvenue.VenuesSelectedList;
import com.galsarex.olympic.view.fancycoverflow.FontFitTextView;

import java.util.List;

/**
 * 已选场地列表Adapter
 */

public class SelectedVenuesAdapter extends BaseAdapter {

    /**
     * The list is kept by reference. Changes made by the caller appear once the adapter's view is
     * refreshed.
     */
    private List<VenuesSelectedList> selectedVenues;
    private LayoutInflater inflater;
    private Context context;

    public SelectedVenuesAdapter(Context context,List<VenuesSelectedList> selectedVenues) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.selectedVenues = selectedVenues ;
    }

    @Override
    public int getCount() {
        return selectedVenues.size();
    }

    @Override
    public Object getItem(int position) {
        return selectedVenues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        SelectedVenueViewHolder viewHolder ;

        // Inflation and findViewById run only for new rows. Recycled rows take their cached holder
        // from the tag.
        if(view == null){
            viewHolder = new SelectedVenueViewHolder();
            view = this.inflater.inflate(R.layout.venues_selected_list_item,viewGroup,false);

            viewHolder.iconLayout = (LinearLayout) view.findViewById(R.id.site_icon);
            viewHolder.nameText = (FontFitTextView) view.findViewById(R.id.site_name);
            viewHolder.periodText = (TextView)view.findViewById(R.id.time_period);

            view.setTag(viewHolder);
        }else{
            viewHolder = (SelectedVenueViewHolder) view.getTag();
        }

        // Every row gets the same icon background, whatever the item is.
        viewHolder.iconLayout.setBackgroundResource(R.mipmap.selected_venues_icon);

        // The name goes into a FontFitTextView, a project widget whose code is not shown here.
        viewHolder.nameText.setText(selectedVenues.get(position).getSiteName());
        viewHolder.periodText.setText(selectedVenues.get(position).getTimePeriod());

        return view;
    }

    /**
     * Holds the three child views so a rebind does not search the row again.
     */
    private static class SelectedVenueViewHolder {
        private LinearLayout iconLayout;
        private FontFitTextView nameText;
        private TextView periodText;
    }
}
