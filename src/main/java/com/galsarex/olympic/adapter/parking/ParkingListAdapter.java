/*
 * Lists cars with parking fees to pay, and each row shows the plate, the entry time and a pay
 * button. onCreateViewHolder inflates item_parking_list, and onBindViewHolder fills the text from
 * the shared items list and then wires the clicks. One OnItemActionListener receives row taps, row
 * long-presses and pay-button taps, each with the touched view and the holder's current position.
 * A pay tap is recognised by toPayBtn being the view passed. Handlers are attached only when the
 * listener was set before binding.
 */
package com.galsarex.olympic.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.parking.queryparkingfees.ParkingFeesListModel;

import java.util.List;

/*车位费缴纳车辆列表
 * */
public class ParkingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater inflater;
    private Context context;
    protected List<ParkingFeesListModel> items;

    public ParkingListAdapter(Context context, List<ParkingFeesListModel> items) {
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
        View view = inflater.inflate(R.layout.item_parking_list, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // items.size() is called directly, so items must be non-null.
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives every row its own view type. RecyclerView reuses a holder
        // only for rows of the same type, so with 3 rows it keeps three separate pools.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so row 2 has id 2. An id names a slot, not a particular item.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof CustomViewHolder) {
            final CustomViewHolder viewHolder = (CustomViewHolder) holder;
            viewHolder.tvMyCards.setText(items.get(position).getLicensePlate());
            viewHolder.tvEntryTime.setText(items.get(position).getEnteringTime());
            bindClickListeners(viewHolder);
        }
    }

    /*设置布局加载点击事件*/
    protected void bindClickListeners(final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at click time, so a row moved after binding reports its new position.
                    int position = holder.getPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int position = holder.getPosition();
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as handled, so no ordinary click follows
                    // it.
                    return true;
                }
            });
            // The pay button gets its own handler, so its taps report toPayBtn rather than the row
            // view. The button takes the tap itself and does not pass it to the row.
            if (holder instanceof CustomViewHolder) {
                final CustomViewHolder viewHolder = (CustomViewHolder) holder;

                ((CustomViewHolder) holder).toPayBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getPosition();
                        onItemClickListener.onItemClick(viewHolder.toPayBtn, position);
                    }
                });
            }
        }
    }

    class CustomViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_parking_list_my_cars)
        TextView tvMyCards;
        @BindView(R.id.tv_item_parking_list_my_into_date)
        TextView tvEntryTime;
        @BindView(R.id.to_pay_btn)
        TextView toPayBtn;


        public CustomViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields. A view missing from item_parking_list throws here.
            ButterKnife.bind(this, itemView);
        }
    }
}
