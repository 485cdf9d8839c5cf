/*
 * Shows one coach card per CoachListModel: photo, a read-only level bar, type, name, coaching
 * years, sport and title, time and address. onBindViewHolder casts to CoachViewHolder and hands
 * off to bindItem. bindItem fills every view from the model at that position and then attaches the
 * tap handler. Taps report the row view and its position at tap time to the OnItemClickListener.
 * Only rows bound after setOnItemClickListener get a handler.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.coachlistbyid.CoachListModel;

import java.util.List;

public class TrainCoachListAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Must be non-null, since getItemCount calls size on it; bindItem reads it by position.
     */
    protected List<CoachListModel> coaches;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCoachViewHolder is the only source of holders here.
        final CoachViewHolder coachViewHolder = (CoachViewHolder)holder;
        bindItem(coachViewHolder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCoachViewHolder(parent,viewType);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public TrainCoachListAdapter(Context context, List<CoachListModel> coaches ) {
        this.coaches = coaches;
        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    public CoachViewHolder createCoachViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_train_coach_list,parent,false);
        CoachViewHolder coachViewHolder = new CoachViewHolder(view);
        return coachViewHolder;
    }


    public void bindItem(CoachViewHolder holder, int position) {
        Glide.with(context).load(coaches.get(position).getCoachPicPath()).placeholder(R.mipmap.app_icon).into(holder.photo);
        // getRecommendedLevel is a decimal integer string; anything else, including null, shows
        // level 0. The bar's max is 10, so the level is read on a 0 to 10 scale, and as an
        // indicator the user cannot change it.
        try {
            holder.levelBar.setProgress(Integer.valueOf(coaches.get(position).getRecommendedLevel()));
        } catch (NumberFormatException e) {
            holder.levelBar.setProgress(0);
        }
        holder.levelBar.setMax(10);
        holder.levelBar.setIsIndicator(true);
        // The localized coach string is appended to the type, so a null type shows as the text
        // null followed by that string.
        holder.typeText.setText(coaches.get(position).getCoachType() + context.getString(R.string.coach));
        holder.nameText.setText(coaches.get(position).getCoachName());
        // The years value sits between the coaching_year and year strings, e.g. years 5 shows the
        // first label, then 5, then the unit.
        holder.yearsText.setText(context.getString(R.string.coaching_year) + coaches.get(position).getCoachingYears() + context.getString(R.string.year));
        // Sport and title are joined by a bullet, e.g. "A" and "B" give "A•B".
        holder.sportsText.setText(coaches.get(position).getSportType() + "•" + coaches.get(position).getCoachTitle());
        holder.timeText.setText(coaches.get(position).getCoachTime());
        holder.addressText.setText(coaches.get(position).getCoachAddress());

        // Attach tap listener
        attachClickListener(holder);
    }

    @Override
    public int getItemCount() {
        return coaches.size();
    }

    class CoachViewHolder extends RecyclerView.ViewHolder {

        ImageView photo;
        RatingBar levelBar;
        TextView typeText;
        TextView nameText;
        TextView yearsText;
        TextView sportsText;
        TextView timeText;
        TextView addressText;

        public CoachViewHolder(View itemView) {
            super(itemView);

            // Every view is looked up once per holder and reused by each later bind.
            photo = (ImageView)itemView.findViewById(R.id.iv_item_train_coach_photo);
            levelBar = (RatingBar)itemView.findViewById(R.id.rb_item_train_coach_blue_level);
            typeText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_type);
            nameText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_name);
            yearsText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_years);
            sportsText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_sports_type);
            timeText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_time);
            addressText = (TextView)itemView.findViewById(R.id.tv_item_train_coach_address);

        }

    }

    protected void attachClickListener(final RecyclerView.ViewHolder holder) {
        // Rows bound while no listener is set get no click handler until they are bound again.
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
