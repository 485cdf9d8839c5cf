/*
 * Shows past parking payments in a RecyclerView. Each row has the plate, entry time, exit time,
 * parked time and fee. Rows come from item_payment_records and are filled by bindItem from the
 * shared items list. Row taps go to onItemClickListener with the row view and the current
 * position, but only when that field holds a listener at bind time.
 */
package com.galsarex.olympic.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.parking.querypaymentrecords.PaymentRecordListModel;

import java.util.List;

/*缴费记录列表
 *
 * */
public class PaymentRecordsAdapter extends RecyclerView.Adapter{
    protected List<PaymentRecordListModel> items;
    private Context context;
    private LayoutInflater inflater;

    public PaymentRecordsAdapter(Context context , List<PaymentRecordListModel> records){
        this.items=records;
        this.context =context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemView is the only place holders are made.
        bindItem((RecordViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }

    public RecordViewHolder createItemView(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_payment_records,parent,false);
        return new RecordViewHolder(view);
    }

    public void bindItem(RecordViewHolder holder, int position){
        holder.plateText.setText(items.get(position).getLicensePlate());
        holder.enterTimeText.setText(items.get(position).getEnteringTime());
        holder.exitTimeText.setText(items.get(position).getOutTime());
        holder.stopTimeText.setText(items.get(position).getParkingTime());
        // The fee is joined directly to the price_company text. A fee of 12.5 shows as 12.5
        // followed by that unit with no space, and a null fee shows the word null.
        holder.feeText.setText(items.get(position).getParkingFees()+context.getResources().getString(R.string.price_company));
        bindClickListeners(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so nothing is bound.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    protected void bindClickListeners(final RecyclerView.ViewHolder holder) {
        // While the listener field is null, no handler is attached and row taps do nothing.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read when the tap happens, so it reflects moves made after binding.
                    int position = holder.getPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
    class RecordViewHolder extends RecyclerView.ViewHolder{
        TextView plateText;
        TextView enterTimeText;
        TextView exitTimeText;
        TextView stopTimeText;
        TextView feeText;

        /**
         * Looks up the five text views once per holder, so bindItem only sets text. findViewById
         * returns null for an id that is not in the layout, and bindItem would then fail.
         */
        public RecordViewHolder(View itemView) {
            super(itemView);
            plateText=itemView.findViewById(R.id.tv_payment_records_my_car);
            enterTimeText=itemView.findViewById(R.id.tv_payment_records_into_date);
            exitTimeText=itemView.findViewById(R.id.tv_payment_records_out_date);
            stopTimeText=itemView.findViewById(R.id.tv_payment_records_stop_times);
            feeText=itemView.findViewById(R.id.tv_payment_records_pay_price);

        }
    }

}
