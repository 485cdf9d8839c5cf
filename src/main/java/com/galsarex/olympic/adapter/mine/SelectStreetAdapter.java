/*
 * Lists towns in a RecyclerView and marks one chosen row in red. The host sets selectedPosition
 * and the click listener. bindViewHolder colors each row by comparing its position with
 * selectedPosition, then attaches a click handler that reports the tapped row's position through
 * SelectStreetItemClickListener.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.mine.townask.TownListModel;

import java.util.List;

public class SelectStreetAdapter extends RecyclerView.Adapter {
    private SelectStreetItemClickListener itemClickListener;

    protected List<TownListModel> townList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * No position equals -1, so while this default holds every row is drawn gray.
     */
    public int selectedPosition = -1;


    /**
     * This only stores the value. Colors change only when rows are bound again, so the caller has
     * to trigger a rebind, for example with notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    /**
     * Set this before rows are bound, because setItemClickListener attaches a handler only if a
     * listener already exists at bind time.
     */
    public void setOnItemClickListener(SelectStreetItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public SelectStreetAdapter(Context context, List<TownListModel> townList) {
        this.townList = townList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public SelectStreetViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_select_street_dialog, parent, false);
        return new SelectStreetViewHolder(view);
    }

    public void bindViewHolder(final SelectStreetViewHolder holder, final int position) {
        holder.townName.setText(townList.get(position).getTownTitle());
        // Both branches set a color, so a recycled row never keeps red from an earlier selection.
        // For example, with selectedPosition 2 only the row at position 2 turns red.
        if (selectedPosition == position) {
            holder.townName.setTextColor(context.getResources().getColor(R.color.common_red));
        } else {
            holder.townName.setTextColor(context.getResources().getColor(R.color.common_text_gray));
        }
        this.setItemClickListener(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((SelectStreetViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return townList == null ? 0 : townList.size();
    }

    protected void setItemClickListener(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position comes from the holder at click time, not from the bind-time
                    // position.
                    int position = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    class SelectStreetViewHolder extends RecyclerView.ViewHolder {
        TextView townName;

        public SelectStreetViewHolder(View itemView) {
            super(itemView);
            townName = (TextView) itemView.findViewById(R.id.tv_item_select_street);
        }
    }

    public interface SelectStreetItemClickListener {
        void onItemClick(View view, int position);
    }

}
