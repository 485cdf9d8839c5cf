/*
 * Supplies a list of privilege entries to an AdapterView, one row per entry showing the entry's
 * image resource and its title. getView reuses a recycled row when one is passed in and takes the
 * row's ViewHolder from its tag. Otherwise it inflates a new row and binds a fresh holder to it
 * through ButterKnife.
 */
package com.galsarex.olympic.adapter.mine;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.model.mine.membershipcenter.PrivilegeListModel;

import java.util.List;

public class MyPrerogativeAdapter extends BaseAdapter{
    Context context;
    private List<PrivilegeListModel> privilegeList;
    LayoutInflater inflater;

    public MyPrerogativeAdapter(Context context, List<PrivilegeListModel> privilegeList) {
        this.context = context;
        this.privilegeList = privilegeList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows rather than reading a size from
        // null.
        return privilegeList == null ? 0 : privilegeList.size();
    }

    @Override
    public Object getItem(int position) {
        return privilegeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_my_prerogative, null);

            holder = new ViewHolder(convertView);
            // Storing the holder in the tag lets a later reuse of this row skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // getImg is passed as a drawable resource id, so it must hold a valid resource for the row
        // to show an image.
        holder.ivMemberPrivilege.setImageResource(privilegeList.get(position).getImg());
        holder.tvMemberPrivilege.setText(privilegeList.get(position).getPrivilegeTitle());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_member_privilege)
        ImageView ivMemberPrivilege;
        @BindView(R.id.tv_member_privilege)
        TextView tvMemberPrivilege;

        public ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }

}
