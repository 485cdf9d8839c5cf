/*
 * Lists price sort names for a popup, with one TextView per row inflated from
 * item_price_popup_window. bindItem sets the name from the shared items list, then attaches click
 * and long-press handlers. These report the row view and the holder's current position to one
 * OnItemActionListener. A listener set after rows are bound reaches only rows bound later, because
 * handlers are attached during binding.
 */
package com.galsarex.olympic.adapter.ticketsale;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.ticketsale.membershipcard.PriceSortListModel;

import java.util.List;

public class ItemPricePopupWindowAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    private Context context;
    protected List<PriceSortListModel> items;

    public ItemPricePopupWindowAdapter(Context context, List<PriceSortListModel> items) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public interface OnItemActionListener {
        void onItemClick(View v, int position);

        void onItemLongClick(View v, int position);
    }

    private OnItemActionListener onItemClickListener;

    public void setOnItemClickListener(OnItemActionListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       // Delegates to createItemView, so every holder is a PriceViewHolder, which
       // onBindViewHolder's cast depends on.
       return createItemView(parent,viewType);
    }

    public PriceViewHolder createItemView(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_price_popup_window, parent, false);
        return new PriceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return items == null ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((PriceViewHolder)holder,position);
    }

    public void bindItem( PriceViewHolder holder, int position) {

        // The name comes from getPriceSortName at this position.
        holder.nameText.setText(items.get(position).getPriceSortName());
        bindClickListeners(holder);
    }


    /*设置布局加载点击事件*/
    protected void bindClickListeners(final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when tapped, not when bound.
                    int position = holder.getPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = holder.getPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so no click follows it.
                    return true;
                }
            });
        }
    }

    class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;

        public PriceViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder; null if the layout lacks the id.
            nameText = itemView.findViewById(R.id.tv_item_popup_window);

        }
    }

}
