/*
 * Shows a list of training programmes in a RecyclerView, one row per model with its name and a
 * picture loaded through Glide. RecyclerView calls onCreateViewHolder, which inflates the row
 * layout once per holder, and then onBindViewHolder for each visible position, which fills the row
 * from the list and attaches the click handler. The list is held by reference and read on every
 * bind, so the caller must call a notify method after changing it.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.trainprogramlist.TrainProgramListModel;

import java.util.List;

/**
 * 培训计划适配器
 */

public class TrainProgramListAdapter extends RecyclerView.Adapter {

    /*培训信息数据*/
    protected List<TrainProgramListModel> trainPrograms;

    /*上下文*/
    private Context context;

    /*视图处理器*/
    private LayoutInflater inflater;

    /*点击事件监听*/
    private OnTrainItemClickListener itemClickListener;

    /**
     * 设置点击事件接口
     *
     * @param itemClickListener 接口
     */
    public void setItemClickListener(OnTrainItemClickListener itemClickListener) {
        // Only rows bound after this call get a click handler, because attachClickListener checks
        // the listener at bind time; rows already on screen need a rebind to pick it up.
        this.itemClickListener = itemClickListener;
    }

    /**
     * Holds the two row views so that recycled rows are filled without repeating findViewById.
     */
    class TrainItemViewHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        ImageView pictureView;

        public TrainItemViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_train_selection);
            pictureView = (ImageView) view.findViewById(R.id.iv_train_selection);
        }
    }

    /**
     * 构造方法
     *
     * @param context       上下文
     * @param trainPrograms 培训数据
     */
    public TrainProgramListAdapter(Context context, List<TrainProgramListModel> trainPrograms) {
        this.trainPrograms = trainPrograms;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    /**
     * 创建视图处理器
     *
     * @param group    ViewGroup
     * @param viewType 视图类型
     * @return 视图处理器
     */
    public TrainItemViewHolder createItemViewHolder(ViewGroup group, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params while
        // leaving RecyclerView to add the view itself.
        View view = inflater.inflate(R.layout.item_train_selection, group, false);
        return new TrainItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder is the only holder factory here and it
        // always returns a TrainItemViewHolder.
        bindItem((TrainItemViewHolder) holder, position);

    }

    /**
     * 填充数据方法
     *
     * @param holder   视图处理器
     * @param position 位置
     */
    public void bindItem(TrainItemViewHolder holder, int position) {
        holder.nameView.setText(trainPrograms.get(position).getTrainProgramName());
        // The app icon is shown in the picture view while the programme picture loads.
        Glide.with(context).load(trainPrograms.get(position).getTrainProgramPicPath())
                .placeholder(R.mipmap.app_icon)
                .into(holder.pictureView);
        attachClickListener(holder);

    }

    @Override
    public int getItemCount() {
        return trainPrograms.size();
    }

    /**
     * 设置点击监听
     *
     * @param holder 视图处理器
     */
    protected void attachClickListener(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the click happens rather than captured at bind
                    // time, so it follows the row if items above it were inserted or removed.
                    int pos = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, pos);
                }
            });
        }
    }

    public interface OnTrainItemClickListener {

        void onItemClick(View view, int postion);

    }


}
