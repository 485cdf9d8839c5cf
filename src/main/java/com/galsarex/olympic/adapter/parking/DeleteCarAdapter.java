/*
 * Shows a user's bound cars in a RecyclerView. Each row has a plate-colour car icon, the plate
 * text and a delete icon. Rows are inflated from item_delete_car and filled by bindItem from the
 * shared cars list, which the adapter reads by reference and never changes. One
 * OnItemClickListener gets both row taps and delete-icon taps, each with the tapped view and the
 * holder's position. Callers tell the two apart by the view. The listener must be set before rows
 * are bound, because handlers are attached only during binding.
 */
package com.galsarex.olympic.adapter.parking;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.parking.querymycarlist.MyCarListModel;

import java.util.List;

/*解除绑定车辆列表
 *
 * */
public class DeleteCarAdapter extends RecyclerView.Adapter{
    /**
     * A null list counts as empty in getItemCount, but bindItem assumes the list is non-null.
     */
    protected List<MyCarListModel> cars;
    private Context context;
    private LayoutInflater inflater;

    public DeleteCarAdapter(Context context , List<MyCarListModel> cars){
        this.cars=cars;
        this.context =context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever makes this adapter's ViewHolder.
        bindItem((ViewHolder)holder,position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemView(parent,viewType);
    }

    public ViewHolder createItemView(ViewGroup parent,int viewType){
        // Passing parent with attachToRoot false keeps the row's layout params and leaves
        // attaching the view to the RecyclerView.
        View view = inflater.inflate(R.layout.item_delete_car,parent,false);
        return new ViewHolder(view);
    }

    public void bindItem(ViewHolder holder, int position){
        // A String switch calls hashCode on the colour, so a null colour throws
        // NullPointerException. Only "1" (yellow icon) and "2" (blue icon) set an image. Every
        // other value leaves ivMyCard as it was.
        switch (cars.get(position).getLicensePlateColor()) {
            case "1":
                holder.ivMyCard.setImageResource(R.mipmap.yellow_car);
                break;
            case "2":
                holder.ivMyCard.setImageResource(R.mipmap.blue_car);
                break;
            case "4":
                break;
            case "5":
                break;
            case "9":
                break;
            case "15":
                break;
            case "16":
                break;
            default:break;
        }
        holder.tvCarNumber.setText(cars.get(position).getLicensePlate());
        holder.ivDeleteCar.setImageResource(R.mipmap.remove_binding);
        // Handlers are set again on every bind and replace any left on a recycled holder.
        bindClickListeners(holder);
    }

    @Override
    public int getItemCount() {
        return cars == null ? 0 : cars.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener ){
        this.onItemClickListener = listener ;
    }

    protected void bindClickListeners(final RecyclerView.ViewHolder holder) {
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time, so
                    // it follows rows that moved after binding.
                    int position = holder.getPosition();
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });

            // This is true for holders bound by bindItem. The delete icon gets its own handler, so
            // the listener receives ivDeleteCar instead of the row view.
            if(holder instanceof ViewHolder){
                final ViewHolder carHolder = (ViewHolder)holder;
                ((ViewHolder) holder).ivDeleteCar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        int position = holder.getPosition();
                        onItemClickListener.onItemClick(carHolder.ivDeleteCar, position);
                    }
                });
            }
        }
    }
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_my_car)
        ImageView ivMyCard;
        @BindView(R.id.tv_delete_my_car)
        TextView tvCarNumber;
        @BindView(R.id.iv_delete_my_car)
        ImageView ivDeleteCar;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; a missing view throws here.
            ButterKnife.bind(this,itemView);
        }
    }

}
