/*
 * Shows the sign-in records of one training in a RecyclerView, one row each with date, time and a
 * status icon, on alternating backgrounds. Creation and binding go through inflateViewHolder and
 * bindViewHolder. A row click handler is attached only when itemClickListener is non-null at bind
 * time.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.mine.signinfolist.SignInfoListModel;

import java.util.List;

public class TrainSignInfoListAdapter extends RecyclerView.Adapter {
    private TrainSignInfoItemClickListener itemClickListener;

    protected List<SignInfoListModel> signInfoList;
    private Context context;
    private LayoutInflater inflater;

    public TrainSignInfoListAdapter(Context context, List<SignInfoListModel> signInfoList) {
        this.signInfoList = signInfoList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public TrainSignInfoViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_train_sign_info_list, parent, false);
        return new TrainSignInfoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((TrainSignInfoViewHolder) holder, position);
    }

    public void bindViewHolder(final TrainSignInfoViewHolder holder, final int position) {
        // Even positions get white and odd positions get the common background, which gives
        // striped rows: position 0 is white and position 1 is shaded. Both branches set a color,
        // so reused rows are striped again correctly.
        if (position%2 == 0){
            holder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.itemContainer.setBackgroundColor(context.getResources().getColor(R.color.common_background));
        }
        holder.date.setText(signInfoList.get(position).getDate());
        holder.time.setText(signInfoList.get(position).getTime());

        // Status "0" shows sign_in_icon and any other value shows not_sign_icon. getStatus must
        // return non-null, since equals is called on its result.
        if (signInfoList.get(position).getStatus().equals("0")){
            holder.statusIcon.setImageResource(R.mipmap.sign_in_icon);
        } else {
            holder.statusIcon.setImageResource(R.mipmap.not_sign_icon);
        }

        // This runs on each bind, so a recycled holder gets a handler tied to its own holder.
        this.setItemClickListener(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null, because its size is read without a
        // check.
        return signInfoList.size();
    }

    protected void setItemClickListener(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The holder's current position is read at click time, so the reported index
                    // matches where the row sits when tapped, not where it was at bind.
                    int position = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * The four row views are looked up once when the row is created, so binding only has to set
     * values.
     */
    class TrainSignInfoViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout itemContainer;
        TextView date;
        TextView time;
        ImageView statusIcon;

        public TrainSignInfoViewHolder(View itemView) {
            super(itemView);

            itemContainer = (RelativeLayout) itemView.findViewById(R.id.rl_item_sign_info_list);
            date = (TextView) itemView.findViewById(R.id.tv_item_sign_info_list_date);
            time = (TextView) itemView.findViewById(R.id.tv_item_sign_info_list_time);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_item_sign_info_list_status);
        }
    }

    public interface TrainSignInfoItemClickListener {
        void onItemClick(View view, int position);
    }
}
