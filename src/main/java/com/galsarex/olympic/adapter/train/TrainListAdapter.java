/*
 * Lists training courses with a load-more footer as the final row. getItemCount adds one row past
 * the list, and getItemViewType marks that last position as type 1, so onCreateViewHolder inflates
 * the footer there and item rows everywhere else. onBindViewHolder fills item rows from
 * TrainListModel and sets the footer's progress bar and text from loadState. setLoadState changes
 * that state and then redraws all rows. Taps on item rows go to the OnItemClickListener when one
 * was set before binding.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.trainlist.TrainListModel;

import java.util.List;

public class TrainListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Read only when the footer binds; assigning it directly, rather than through setLoadState,
     * changes nothing on screen until some later redraw.
     */
    public int loadState = 0;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Must be non-null, since getItemCount calls size on it.
     */
    protected List<TrainListModel> trains;

    public TrainListAdapter(Context context, List<TrainListModel> trains){
        this.trains = trains;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any type other than 0 or 1, but getItemViewType returns only those two.
        RecyclerView.ViewHolder holder = null;
        if(viewType == 0){
            View view = inflater.inflate(R.layout.item_train_list, parent, false);
            holder = new ItemViewHolder(view);
        }else if(viewType == 1){
            View view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder ){
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            viewHolder.tvTrainName.setText(trains.get(position).getTrainName());
            Glide.with(context).load(trains.get(position).getTrainPicPath()).placeholder(R.mipmap.app_icon).into(viewHolder.ivTrainPicture);
            // Price and deadline are each shown after their localized label string.
            viewHolder.tvTrainPrice.setText(context.getString(R.string.price) + trains.get(position).getPrice());
            viewHolder.tvDeadline.setText(context.getString(R.string.registration_deadline) + trains.get(position).getDeadline());

            // Only item rows get a tap handler; the footer never does.
            attachClickListener(holder);

        }else if (holder instanceof FooterViewHolder){
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            // The footer holder is reused across redraws, so states 0 and 1 show the progress bar
            // again after state 2 hid it; any other value leaves the footer as it was last set.
            switch (loadState){
                case 0:
                    viewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    viewHolder.mTvLoadText.setText("上拉加载更多...");
                    break;
                case 1:
                    viewHolder.mPbLoad.setVisibility(View.VISIBLE);
                    viewHolder.mTvLoadText.setText("正加载更多...");
                    break;
                case 2:
                    viewHolder.mTvLoadText.setText("暂无更多");
                    viewHolder.mPbLoad.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the footer, so three trains give four rows and an empty list still
        // shows the footer.
        return trains.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer: with three trains, position 3 gives type 1 and
        // positions 0 to 2 give type 0.
        if(position + 1 == getItemCount()){
            return 1;
        }else{
            return 0;
        }
    }

    /**
     * 设置上拉加载状态
     * @param loadState 0.上拉加载更多 1.正在加载 2.加载到底
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // Redraws every row so that the footer picks up the new state.
        notifyDataSetChanged();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_train_list)
        ImageView ivTrainPicture;

        @BindView(R.id.tv_item_train_list_name)
        TextView tvTrainName;

        @BindView(R.id.tv_item_train_list_price)
        TextView tvTrainPrice;

        @BindView(R.id.tv_train_list_deadline)
        TextView tvDeadline;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields so onBindViewHolder can use them straight away.
            ButterKnife.bind(this, itemView);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;

        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;

        public FooterViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    protected void attachClickListener(final RecyclerView.ViewHolder holder) {
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the index matches the row's current place in the
                    // adapter.
                    int position = holder.getPosition();

                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }
}
