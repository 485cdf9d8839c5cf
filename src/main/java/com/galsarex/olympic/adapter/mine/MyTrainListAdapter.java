/*
 * Shows the user's trainings in a RecyclerView as one card per MyTrainListModel, with picture,
 * name, sport type, venue, start time and a status area. onCreateViewHolder and onBindViewHolder
 * pass straight to inflateViewHolder and bindViewHolder, and bindViewHolder does all the filling.
 * The status string, "1" to "5", picks the card's icon and label. A tap on the status icon reads
 * the same status again to choose which screen to open with the training's trainId.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.TrainSignInfoListActivity;
import com.galsarex.olympic.activity.mine.TrainingEvaluationActivity;
import com.galsarex.olympic.activity.train.TrainingAppointmentActivity;
import com.galsarex.olympic.model.mine.mytrainlist.MyTrainListModel;

import java.util.List;

public class MyTrainListAdapter extends RecyclerView.Adapter {
    private MyTrainItemClickListener itemClickListener;

    protected List<MyTrainListModel> trainList;
    private Context context;
    private LayoutInflater inflater;
    private int listType;

    public MyTrainListAdapter(Context context, List<MyTrainListModel> trainList, int listType) {
        this.trainList = trainList;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.listType = listType;
    }

    public MyTrainViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView.
        View view = inflater.inflate(R.layout.item_my_train_list, parent, false);
        return new MyTrainViewHolder(view);
    }

    public void bindViewHolder(final MyTrainViewHolder holder, final int position) {
        // Glide loads the picture path asynchronously and puts the image into the view when it is
        // ready; with(context) ties the request to that context's lifecycle.
        Glide.with(context).load(trainList.get(position).getTrainPicPath()).into(holder.trainImage);
        holder.trainName.setText(trainList.get(position).getTrainName());
        holder.sportType.setText(trainList.get(position).getSportType());
        // The label resource and the value are joined directly, so any colon or spacing has to be
        // part of the string resource.
        holder.trainArea.setText(context.getString(R.string.training_venue) + trainList.get(position).getTrainArea());
        holder.startTime.setText(context.getString(R.string.start_time) + trainList.get(position).getStartTime());

        // Each case sets the icon, the label and the extra status text. States 3 to 5 hide that
        // text with GONE, so states 1 and 2 set it VISIBLE again for holders recycled from a
        // hidden state. For example, status "1" with getSignTimes 4 shows the sign icon and then
        // the attendance label followed by 4 in red. A status outside "1" to "5" matches no case
        // and leaves the holder as it was last set.
        switch (trainList.get(position).getStatus()){
            // 签到
            case "1":
                holder.statusIcon.setImageResource(R.mipmap.sign_icon);
                holder.statusWord.setText(R.string.sign_details);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.common_red));
                holder.statusText.setText(context.getString(R.string.attendance_times) + trainList.get(position).getSignTimes());
                break;
            // 预约
            case "2":
                holder.statusIcon.setImageResource(R.mipmap.make_an_appointment_icon);
                holder.statusWord.setText(R.string.training_appointment);
                holder.statusText.setVisibility(View.VISIBLE);
                holder.statusText.setTextColor(context.getResources().getColor(R.color.common_text_gray));
                holder.statusText.setText(context.getString(R.string.advance_booking));
                break;
            // 待评价
            case "3":
                holder.statusIcon.setImageResource(R.mipmap.pending_evaluation_icon);
                holder.statusWord.setText(R.string.evaluate);
                holder.statusText.setVisibility(View.GONE);
                break;
            // 完成
            case "4":
                holder.statusIcon.setImageResource(R.mipmap.complete_icon);
                holder.statusWord.setText(R.string.is_finish);
                holder.statusText.setVisibility(View.GONE);
                break;
            // 终止
            case "5":
                holder.statusIcon.setImageResource(R.mipmap.suspend_icon);
                holder.statusWord.setText(R.string.suspended_txt);
                holder.statusText.setVisibility(View.GONE);
                break;
        }

        // A new listener is set on every bind. It captures the bind-time position and reads the
        // item's status only when tapped.
        holder.statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                switch (trainList.get(position).getStatus()){
                    // 签到
                    case "1":
                        // Status 1 opens the sign-in record list for this training, passing only
                        // the trainId extra.
                        intent = new Intent(context, TrainSignInfoListActivity.class);
                        intent.putExtra("trainId", trainList.get(position).getTrainId());
                        context.startActivity(intent);

                        break;
                    // 预约
                    case "2":
                        // The appointment screen makes its order for this trainId.
                        intent = new Intent(context,TrainingAppointmentActivity.class);
                        intent.putExtra("type", "trainingAppointment");
                        intent.putExtra("trainId", trainList.get(position).getTrainId());
                        context.startActivity(intent);
                        break;
                    // 待评价
                    case "3":
                        // Status 3 opens the evaluation screen with the trainId. The cases for 4
                        // and 5 are empty, so a tap on those cards does nothing.
                        intent = new Intent(context, TrainingEvaluationActivity.class);

                        intent.putExtra("trainId", trainList.get(position).getTrainId());
                        context.startActivity(intent);

                        break;
                    // 完成
                    case "4":

                        break;
                    // 终止
                    case "5":

                        break;
                }
            }
        });

        // This runs on every bind, so a reused holder gets a fresh row click handler whenever a
        // listener exists.
        this.setItemClickListener(holder);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((MyTrainViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, because its size is read directly.
        return trainList.size();
    }

    protected void setItemClickListener(final RecyclerView.ViewHolder holder) {
        if (itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read from the holder at click time rather than captured at
                    // bind, so it follows moves made since the last bind.
                    int position = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter. The constructor
     * looks up all eight views once for each inflated row.
     */
    class MyTrainViewHolder extends RecyclerView.ViewHolder {
        ImageView trainImage;
        TextView trainName;
        TextView sportType;
        TextView trainArea;
        TextView startTime;
        ImageView statusIcon;
        TextView statusWord;
        TextView statusText;

        public MyTrainViewHolder(View itemView) {
            super(itemView);
            trainImage = (ImageView) itemView.findViewById(R.id.iv_item_my_train);
            trainName = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_name);
            sportType = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_sport_type);
            trainArea = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_train_area);
            startTime = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_start_time);
            statusIcon = (ImageView) itemView.findViewById(R.id.iv_item_my_train_list_train_type);
            statusWord = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_train_type);
            statusText = (TextView) itemView.findViewById(R.id.tv_item_my_train_list_sign_status_description);
        }
    }

    /**
     * Receives the tapped row view and that row's position in the adapter.
     */
    public interface MyTrainItemClickListener {
        void onItemClick(View view, int position);
    }
}
