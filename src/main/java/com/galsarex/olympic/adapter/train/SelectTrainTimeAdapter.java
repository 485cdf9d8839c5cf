/*
 * Shows a list of time intervals, one text cell per entry, and marks at most one cell as selected
 * through the view's selected state.
 */
package com.galsarex.olympic.adapter.train;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.train.traintime.TimeIntervalListModel;

import java.util.List;

/**
 * 培训时间段选择：每格一个时间段，selectedPosition 那一格显示为选中，-1 表示未选。
 */
public class SelectTrainTimeAdapter extends BaseAdapter {

    private Context context;
    private List<TimeIntervalListModel> timeIntervals;
    private int selectedPosition = -1;

    public SelectTrainTimeAdapter(Context context, List<TimeIntervalListModel> timeIntervals) {
        this.context = context;
        this.timeIntervals = timeIntervals;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Does not redraw by itself; the caller must refresh the adapter, e.g. with
        // notifyDataSetChanged, before the change shows.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // The list given to the constructor must be non-null.
        return timeIntervals.size();
    }

    @Override
    public Object getItem(int position) {
        return timeIntervals.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_select_train_time, parent, false);
        }
        TextView tvTime = (TextView) convertView.findViewById(R.id.tv_select_train_time);
        tvTime.setText(timeIntervals.get(position).getTimeInterval());
        // Set on every bind, because a recycled cell may still carry the selected state of the row
        // it showed before.
        tvTime.setSelected(position == selectedPosition);
        return convertView;
    }
}
