/*
 * Shows one coach photo per PicMapListModel, loading its picture path through Glide with the app
 * icon as placeholder. The RecyclerView callbacks hand off to createPhotoViewHolder and bindItem,
 * and bindItem also attaches the tap handler. That handler reports the row view and the holder's
 * position at tap time to the OnItemClickListener. The listener has to be set before rows bind,
 * because no handler is attached while it is null.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.coachinfo.PicMapListModel;

import java.util.List;

public class TrainCoachDetailsAdapter extends RecyclerView.Adapter {

    private Context context;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    protected List<PicMapListModel> picMaps;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates PhotoViewHolder instances.
        final PhotoViewHolder photoViewHolder = (PhotoViewHolder)holder;
        bindItem(photoViewHolder,position);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createPhotoViewHolder(parent,viewType);
    }

    public TrainCoachDetailsAdapter(Context context, List<PicMapListModel> picMaps ) {
        this.picMaps = picMaps;
        this.context = context;

        inflater = LayoutInflater.from(context);

    }

    public PhotoViewHolder createPhotoViewHolder(ViewGroup parent, int viewType){
        View view = inflater.inflate(R.layout.item_train_coach_photo,parent,false);
        PhotoViewHolder photoViewHolder = new PhotoViewHolder(view);
        return photoViewHolder;
    }


    public void bindItem(PhotoViewHolder holder, int position) {
        Glide.with(context).load(picMaps.get(position).getCoachPicPath()).placeholder(R.mipmap.app_icon).into(holder.photo);
        // Attach tap listener
        attachClickListener(holder);
    }

    @Override
    public int getItemCount() {
        // picMaps must be non-null; an empty list shows no rows.
        return picMaps.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {

        ImageView photo;

        public PhotoViewHolder(View itemView) {
            super(itemView);

            // The image view is looked up once per holder and reused by every later bind.
            photo = (ImageView)itemView.findViewById(R.id.iv_teaching_image);
        }

    }

    protected void attachClickListener(final RecyclerView.ViewHolder holder) {
        if (null != listener) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time, so the reported index follows the holder's current place
                    // in the adapter rather than the one it had when bound.
                    int position = holder.getPosition();

                    listener.onItemClick(holder.itemView, position);
                }
            });
        }
    }

}
