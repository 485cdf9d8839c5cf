/*
 * Feeds a RecyclerView with venue types, one row per type. Each row shows the type's name and an
 * image loaded with Glide. The view holder finds its views through ButterKnife. Clicks and long
 * clicks on a row are passed to an optional OnVenueItemListener with the row's current adapter
 * position.
 */
package com.galsarex.olympic.adapter.venue;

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
import com.galsarex.olympic.model.venue.venueselection.VenueTypeListModel;

import java.util.List;

public class VenueSelectionAdapter extends RecyclerView.Adapter<VenueSelectionAdapter.ViewHolder> {

    /**
     * Protected, so subclasses can read the backing list.
     */
    protected List<VenueTypeListModel> venueTypes;
    private Context context;
    private LayoutInflater inflater;

    // Listeners
    private OnVenueItemListener listener;

    /**
     * Set the listener before rows are bound. bindClickListeners checks it at bind time, so rows
     * bound while it is null get no click handlers until they are bound again.
     */
    public void setListener(OnVenueItemListener listener) {
        this.listener = listener;
    }

    public VenueSelectionAdapter(Context context, List<VenueTypeListModel> venueTypes) {
        this.venueTypes = venueTypes;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public VenueSelectionAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_venue_selection, viewGroup, false);
        return new VenueSelectionAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(VenueSelectionAdapter.ViewHolder holder, int i) {
        holder.tvTypeName.setText(venueTypes.get(i).getVenueTypeName());

        // Glide resizes the image to 50x50 pixels before placing it in the row's ImageView.
        Glide.with(context).load(venueTypes.get(i).getVenueTypeImg())
                .override(50, 50)
                .into(holder.ivType);

        bindClickListeners(holder);
    }

    @Override
    public int getItemCount() {
        return venueTypes.size();
    }

    /**
     * Does nothing when no listener is set. Otherwise it replaces both handlers on the row's
     * itemView on each bind.
     */
    protected void bindClickListeners(final RecyclerView.ViewHolder holder) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // the handler follows the row after items move.
                    int position = holder.getPosition();
                    listener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    listener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                }
            });
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_venue_selection)
        TextView tvTypeName;

        @BindView(R.id.iv_venue_selection)
        ImageView ivType;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Both callbacks get the clicked row view and its adapter position.
     */
    public interface OnVenueItemListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
