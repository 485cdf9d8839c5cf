/*
 * Lists addresses in a RecyclerView, each row showing receiver name, phone, address detail and a
 * default marker, with edit and delete actions. onCreateViewHolder and onBindViewHolder pass
 * straight to createAddressViewHolder and bindAddress, which fill an AddressViewHolder from the
 * shared addresses list. The default and delete handlers change that list in place and call
 * notifyDataSetChanged, so every row is rebound. The edit handler instead opens
 * AddOrEditAddressInfoActivity with the row's values as extras.
 */
package com.galsarex.olympic.adapter.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.mine.AddOrEditAddressInfoActivity;
import com.galsarex.olympic.model.mine.myaddresslist.AddressEntityListModel;

import java.util.List;

public class MyAddressListAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * This is the caller's list, held by reference, so the delete and default handlers change it
     * in place and the caller sees those changes.
     */
    protected List<AddressEntityListModel> addresses;
    private LayoutInflater inflater;
    /**
     * Row clicks and long clicks are forwarded only when this is non-null.
     */
    private AddressItemClickListener itemClickListener;
    private int currentState = 0;

    public MyAddressListAdapter(Context context, List<AddressEntityListModel> addresses) {
        this.addresses = addresses;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    public AddressViewHolder createAddressViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_my_address_list,parent,false);
        AddressViewHolder vh = new AddressViewHolder(v);
        return vh;
    }

    /**
     * The handlers set here capture position, so they act on the index the row had at its last
     * bind. The notifyDataSetChanged calls after each change rebind every row and refresh those
     * indexes.
     */
    public void bindAddress(final AddressViewHolder holder, final int position) {
        holder.nameView.setText(addresses.get(position).getReceiverName());
        holder.phoneView.setText(addresses.get(position).getPhoneNumber());
        holder.addressView.setText(addresses.get(position).getAddressDetail());
        // getIsDefault must not be null, or equals throws. "0" shows the rules_select image, and
        // any other value shows rules_unselect.
        if (addresses.get(position).getIsDefault().equals("0")) {
            holder.selectView.setImageResource(R.mipmap.rules_select);
        } else {
            holder.selectView.setImageResource(R.mipmap.rules_unselect);
        }
        // setOnClickListener replaces the previous handler, so a recycled row never keeps one
        // bound to an earlier position.
        holder.defaultLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips this item between "0" and "1". Switching it to "0" sets any other row that
                // was "0" to "1". The toast appears only when switching to "0". Any other value
                // changes nothing but still refreshes the list.
                switch (addresses.get(position).getIsDefault()){
                    case "0":
                        addresses.get(position).setIsDefault("1");
                        notifyDataSetChanged();
                        break;
                    case "1":
                        // Clearing every "0" before marking this row leaves exactly one "0".
                        // Example: with ["1","0","1"], tapping row 2 turns row 1 into "1" and row
                        // 2 into "0", giving ["1","1","0"].
                        for (AddressEntityListModel address : addresses) {
                            if ("0".equals(address.getIsDefault())) {
                                address.setIsDefault("1");
                            }
                        }
                        addresses.get(position).setIsDefault("0");
                        notifyDataSetChanged();
                        Toast.makeText(context, context.getString(R.string.set_default),Toast.LENGTH_SHORT).show();
                        break;
                }
                notifyDataSetChanged();
            }
        });
        //编辑收货地址
        holder.editView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The context must be an Activity, since the start call below casts it. The extras
                // copy the row's fields so the edit screen receives them.
                Intent intent = new Intent(context, AddOrEditAddressInfoActivity.class);
                intent.putExtra("type","1");
                intent.putExtra("addressId",addresses.get(position).getAddressId());
                intent.putExtra("receiverName", addresses.get(position).getReceiverName());
                intent.putExtra("phoneNumber", addresses.get(position).getPhoneNumber());
                intent.putExtra("addressDetail",addresses.get(position).getAddressDetail());
                intent.putExtra("isDefault",addresses.get(position).getIsDefault());
                // Started for a result, so the list reloads after the edit is saved.
                ((Activity) context).startActivityForResult(intent, 1);
            }
        });
        //删除
        holder.deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove(Object) drops the first element equal to this row's model. The full
                // refresh then rebinds the rows behind it at their shifted positions.
                addresses.remove(addresses.get(position));
                notifyDataSetChanged();
            }
        });
        setItemListeners(holder);
    }

    /**
     * Unlike the handlers in bindAddress, these read the holder's position when clicked, not when
     * bound.
     */
    protected void setItemListeners(final RecyclerView.ViewHolder holder) {
        if(itemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getPosition();
                    itemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getPosition();
                    itemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so it is not also handled as a
                    // click.
                    return true;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AddressViewHolder rows.
        AddressViewHolder vh = (AddressViewHolder) holder;
        bindAddress(vh, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAddressViewHolder(parent,viewType);
    }

    /**
     * Looks its views up by id once, when the row is created, so bindAddress only sets their
     * content.
     */
    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView phoneView;
        TextView addressView;
        ImageView selectView;
        LinearLayout defaultLayout;
        TextView editView;
        TextView deleteView;
        public AddressViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_item_address_name);
            phoneView = (TextView) itemView.findViewById(R.id.tv_item_address_tel);
            addressView = (TextView) itemView.findViewById(R.id.tv_item_details_address);
            selectView = (ImageView) itemView.findViewById(R.id.iv_item_address_select);
            defaultLayout = (LinearLayout) itemView.findViewById(R.id.set_as_default);
            editView = (TextView) itemView.findViewById(R.id.tv_item_address_editor);
            deleteView = (TextView) itemView.findViewById(R.id.tv_item_address_delete);
        }
    }

    public static interface AddressItemClickListener {
        public abstract void onItemClick(View view , int postion);
        public abstract void onItemLongClick(View view , int postion);
    }
}
