/*
 * Shows a user's orders in a RecyclerView, with a load-more footer as the last row. getItemCount
 * adds one to the order count, and getItemViewType marks that final position as type 1, so
 * onCreateViewHolder inflates either an order row (ItemViewHolder) or the footer
 * (FooterViewHolder). Binding an order row fills its text from the MyOrdersListModel at that
 * position, chooses the labels and visibility of the action and refund views from the order
 * status, and builds a new inner adapter for the order's goods. The footer's spinner and text
 * follow loadState, which setLoadState changes before redrawing every row. Clicks can start
 * PayTypeActivity, show a QR code dialog, remove an order, or be forwarded to the
 * OnOrderItemClickListener.
 */
package com.galsarex.olympic.adapter.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.payment.PayTypeActivity;
import com.galsarex.olympic.model.mine.myorderslist.GoodOrderListModel;
import com.galsarex.olympic.model.mine.myorderslist.MyOrdersListModel;
import com.galsarex.olympic.view.dialog.CommonDialog;
import com.galsarex.olympic.zxing.encoding.QrCodeEncoder;

import java.io.Serializable;
import java.util.List;

/**
 * 我的预约
 *
 * Adapter
 */

public class MyOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //页面状态: 0 上拉加载更多, 1 正在加载, 2 加载完成
    public int loadState = 0;

    private LayoutInflater inflater;
    private OnOrderItemClickListener listener;
    //订单列表
    protected List<MyOrdersListModel> orders;
    //Activity引用
    private Activity activity;

    private int mode;

    /**
     * 实例化
     *
     * @param orders 订单List
     */
    public MyOrderListAdapter(Activity activity, List<MyOrdersListModel> orders, int mode) {
        // The list is kept by reference, so an order removed through the refund view's bind-time
        // click also disappears from the caller's list.
        this.orders = orders;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.mode = mode;
    }

    /**
     * Item点击Listenner
     *
     * @param listener OnOrderItemClickListener
     */
    public void setItemClickListener(OnOrderItemClickListener listener) {
        // Can be called after construction, but setItemListeners checks for null at each bind, so
        // rows bound before this call get no row click until they are bound again.
        this.listener = listener;
    }

    /**
     * Item点击Listener
     */
    public interface OnOrderItemClickListener {

        /**
         * position comes from holder.getPosition at click time, and v is either the whole row or
         * the refund view, so a receiver must check v to tell the two apart.
         */
        void onItemClick(View v, int position);
    }

    /**
     * 创建ViewHolder
     */

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 0 or 1, although getItemViewType produces only
        // those two.
        RecyclerView.ViewHolder itemHolder = null;
        if (viewType == 0) {
            // attachToRoot is false because RecyclerView adds the row itself.
            View view = inflater.inflate(R.layout.item_my_order, parent, false);
            itemHolder = new ItemViewHolder(view);
        }else {
            if (viewType == 1) {
                View view = inflater.inflate(R.layout.load_more_footview_layout, parent, false);
                itemHolder = new FooterViewHolder(view);
            }
        }
        return itemHolder;
    }

    /**
     * 绑定ViewHolder
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Order rows and the footer share this method, and the instanceof checks route each holder
        // to its own branch.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder tempHolder = (ItemViewHolder) holder;
            // 支付来源

            final String strPaySource = orders.get(position).getPaySource();
            String materialTypeString = "";
            // Maps pay source codes "1" to "19" to the text for tvPaySource; any other code keeps
            // the value assigned just above. A null pay source throws here, because a switch on a
            // String calls hashCode on it.
            switch (strPaySource) {
                case "1":
                    materialTypeString = "";
                    break;
                case "2":
                    materialTypeString = "";
                    break;
                case "3":
                    materialTypeString = "";
                    break;
                case "4":
                    materialTypeString = "";
                    break;
                case "5":
                    materialTypeString = "";
                    break;
                case "6":
                    materialTypeString = "";
                    break;
                case "7":
                    materialTypeString = "";
                    break;
                case "8":
                    materialTypeString = "";
                    break;
                case "9":
                    materialTypeString = "";
                    break;
                case "10":
                    materialTypeString = "";
                    break;
                case "11":
                    materialTypeString = "";
                    break;
                case "12":
                    materialTypeString = "";
                    break;
                case "13":
                    materialTypeString = "";
                    break;
                case "14":
                    materialTypeString = "";
                    break;
                case "15":
                    materialTypeString = "";
                    break;
                case "16":
                    materialTypeString = "";
                    break;
                case "17":
                    materialTypeString = "";
                    break;
                case "18":
                    materialTypeString = "";
                    break;
                case "19":
                    materialTypeString = "";
                    break;
            }
            tempHolder.tvPaySource.setText(materialTypeString);
            // Labels come from string resources joined by plain concatenation: a total amount of
            // 128 shows as the rmb string, then 128, then the price_company string, with no number
            // formatting.
            tempHolder.tvBookDate.setText(activity.getString(R.string.buying_time) + orders.get(position).getBookDate());
            tempHolder.tvTotalCutAmount.setText(activity.getString(R.string.total) + activity.getString(R.string.rmb) + orders.get(position).getTotalCutAmount() + activity.getString(R.string.price_company));
            tempHolder.tvTotalAmount.setText(activity.getString(R.string.rmb) + orders.get(position).getTotalAmount() + activity.getString(R.string.price_company));
            // setFlags replaces every paint flag, so anti-aliasing is set again along with
            // strike-through, which crosses out the pre-discount price.
            tempHolder.tvTotalAmount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG| Paint.ANTI_ALIAS_FLAG);

            // Each status branch sets the status text and the visibility of both action views
            // itself, because a recycled holder keeps whatever an earlier order left in them. A
            // null status throws, as the pay source switch does.
            switch (orders.get(position).getOrderStatus()) {
                // Status 1 shows the to_pay action and hides the refund view.
                case "1":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.pending_payment));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.to_pay));
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                // Status 2 chooses both the action label and the refund view's visibility from the
                // pay source; the refund view reads apply_for_refund even when it is hidden.
                case "2":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.pending_use));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    if ("".equals(strPaySource)
                            || "".equals(strPaySource)
                            || "".equals(strPaySource)) {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.to_use));
                    } else {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.can_not_to_use));
                    }
                    if ("".equals(strPaySource)
                            || "".equals(strPaySource)
                            || "".equals(strPaySource)) {
                        tempHolder.tvDeleteOrder.setVisibility(View.VISIBLE);
                    } else {
                        tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    }
                    tempHolder.tvDeleteOrder.setText(activity.getString(R.string.apply_for_refund));
                    break;
                // Status 3 always shows the refund view; only the action label depends on the pay
                // source.
                case "3":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.delivery_confirmation_waiting_for_delivery_confirmation));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    if ("".equals(strPaySource)
                            || "".equals(strPaySource)) {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.to_use));
                    } else {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.can_not_to_use));
                    }
                    tempHolder.tvDeleteOrder.setVisibility(View.VISIBLE);
                    tempHolder.tvDeleteOrder.setText(activity.getString(R.string.apply_for_refund));
                    break;
                // Status 4 hides the refund view and chooses the action label from the pay source.
                case "4":
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.pending_evaluation));
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    if ("".equals(strPaySource)
                            || "".equals(strPaySource)) {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.to_use));
                    } else {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.can_not_to_use));
                    }
                    break;
                case "5":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.is_finish));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.is_finish));
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                case "6":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.order_closed));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.can_not_to_use));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                // Statuses 7 to 11 set only the status text and hide both the action view and the
                // refund view.
                case "7":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.order_refunding));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                case "8":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.return_failure));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                case "9":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.wait_refund));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                case "10":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.order_refund));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                case "11":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.fitness_in_progress));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                // Status 12 shows the action view with a label chosen from the pay source, and
                // hides the refund view.
                case "12":
                    tempHolder.tvOrderStatus.setText(activity.getString(R.string.already_book_and_pay));
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.VISIBLE);
                    if ("".equals(strPaySource)
                            || "".equals(strPaySource)) {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.to_use));
                    }else {
                        tempHolder.tvOperationStatusOfOrderStatus.setText(activity.getString(R.string.can_not_to_use));
                    }
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
                // Statuses 13 and 14 fall through to default, so they are treated like any unknown
                // code: blank status text and both action views hidden.
                case "13":
                case "14":
                default:
                    tempHolder.tvOrderStatus.setText("");
                    tempHolder.tvOperationStatusOfOrderStatus.setVisibility(View.GONE);
                    tempHolder.tvDeleteOrder.setVisibility(View.GONE);
                    break;
            }

            // 商品列表
            List<GoodOrderListModel> goodOrderListModelList = orders.get(position).getGoodOrderList();
            // Every good in the order gets the order's source picture, overwriting any path it
            // had; the model objects are changed in place.
            for (int i = 0; i < goodOrderListModelList.size(); i++) {
                goodOrderListModelList.get(i).setGoodPicPath(orders.get(position).getSourcePicture());
            }

            // A new inner adapter and layout manager are built on every bind, so a recycled row
            // never shows the goods of the order it held before.
            GoodOrderListAdapter goodOrderListAdapter = new GoodOrderListAdapter(activity, goodOrderListModelList,orders.get(position).getSourceName());
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
            tempHolder.myOrderGoodList.setItemAnimator(new DefaultItemAnimator());
            tempHolder.myOrderGoodList.setLayoutManager(layoutManager);
            tempHolder.myOrderGoodList.setAdapter(goodOrderListAdapter);


            tempHolder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    orders.remove(orders.get(position));
                    notifyDataSetChanged();
                }
            });

            // Reads the order at the position captured when the row was bound, not the holder's
            // current position.
            tempHolder.tvOperationStatusOfOrderStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if ("".equals(orders.get(position).getOrderStatus())){
                        // Passes the org code, book number, discounted total, pay source, and the
                        // order's pay type and coupon lists; the lists are cast to Serializable,
                        // so their runtime types must implement it or the cast throws
                        // ClassCastException.
                        Intent intent = new Intent(activity, PayTypeActivity.class);
                        intent.putExtra("orgCode",orders.get(position).getOrgCode());
                        intent.putExtra("bookNumber",orders.get(position).getBookNumber());
                        intent.putExtra("price",orders.get(position).getTotalCutAmount());
                        intent.putExtra("paySource",orders.get(position).getPaySource());
                        intent.putExtra("payTypeList",(Serializable)orders.get(position).getPayTypeList());
                        intent.putExtra("couponList",(Serializable)orders.get(position).getCouponList());
                        activity.startActivity(intent);
                    }else {

                        if ("".equals(orders.get(position).getOrderStatus())
                                || "".equals(orders.get(position).getOrderStatus())
                                || "".equals(orders.get(position).getOrderStatus())
                                || "".equals(orders.get(position).getOrderStatus())) {
                            // 按支付来源弹出订单二维码
                            if ("".equals(strPaySource)) {
                                // Appending "" turns the book number into text for the QR payload;
                                // a null book number becomes the text "null".
                                showQrCodeDialog(orders.get(position).getBookNumber() + "");
                            } else if ("".equals(strPaySource)) {
                                showQrCodeDialog(orders.get(position).getBookNumber() + "");
                            }
                        }
                    }
                }
            });
            // Runs last in the order-row branch, so the row click and the refund view listener it
            // sets are the ones this holder keeps.
            setItemListeners(holder);

        }else{
            if (holder instanceof FooterViewHolder) {
                FooterViewHolder tempHolder = (FooterViewHolder) holder;

                // States 0 and 1 show the spinner and state 2 hides it; any other value leaves the
                // footer as the recycled holder had it.
                switch (loadState) {
                    //上拉加载更多
                    case 0:
                        tempHolder.mPbLoad.setVisibility(View.VISIBLE);
                        tempHolder.mTvLoadText.setText("\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a...");
                        break;
                    //正在加载
                    case 1:
                        tempHolder.mPbLoad.setVisibility(View.VISIBLE);
                        tempHolder.mTvLoadText.setText("");
                        break;
                    //加载完成
                    case 2:
                        tempHolder.mTvLoadText.setText("");
                        tempHolder.mPbLoad.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Builds a square QR bitmap 350 dp on a side and shows it in a CommonDialog that closes when
     * the user touches outside it.
     */
    private void showQrCodeDialog(String qrCode) {
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //二维码边长 350dp
        int widthdpm = (int) (350 * dm.density);
        // Both sides use the same formula, so the code stays square; at density 2.75, 350 * 2.75 =
        // 962.5, which the cast truncates to 962 px.
        int heightdpm = (int) (350 * dm.density);
        // 生成二维码
        Bitmap qrCodeBitmap = QrCodeEncoder.createQrCode(qrCode, widthdpm, heightdpm, null);
        CommonDialog.Builder builder = new CommonDialog.Builder(activity);
        builder.setBitmap(qrCodeBitmap);
        CommonDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    /**
     * 获取ItemCount
     */
    @Override
    public int getItemCount() {
        // The extra slot holds the footer, so an empty order list still yields one row: the footer
        // alone.
        return orders.size() + 1;
    }

    /**
     * 获取Item ViewType
     */
    @Override
    public int getItemViewType(int position) {
        // 位置 + 1 等于 Item 数量时表示该项为 Footer
        boolean isFooter = position + 1 == getItemCount();

        // With 3 orders getItemCount is 4, so position 3 meets 3 + 1 == 4 and is the footer, while
        // positions 0 to 2 are orders.
        if (isFooter) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * 改变Loadstate
     */
    public void setLoadState(int loadState) {
        this.loadState = loadState;
        // notifyDataSetChanged redraws every row, the footer included, so the new load state
        // appears at once.
        notifyDataSetChanged();
    }


    /**
     * Called only from the order-row branch of onBindViewHolder, so footer holders never get these
     * listeners.
     */
    protected void setItemListeners(final RecyclerView.ViewHolder holder) {
        if (listener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects removals and moves made
                    // after binding.
                    int itemPosition = holder.getPosition();
                    listener.onItemClick(holder.itemView, itemPosition);
                }
            });

        }
        // The refund view gets this listener whether or not an item listener is set; the null
        // check happens inside the click instead.
        if (holder instanceof ItemViewHolder) {
            final ItemViewHolder itemHolder = (ItemViewHolder) holder;

            // Setting this replaces the click listener that onBindViewHolder gave the refund view
            // earlier in the same bind.
            itemHolder.tvDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int itemPosition = holder.getPosition();
                    if (listener != null) {
                        listener.onItemClick(itemHolder.tvDeleteOrder, itemPosition);
                    }
                }
            });
        }

    }

    /**
     * ButterKnife fills these fields in the constructor, and the generated binding writes to them
     * directly, so they must not be private.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * 来源
         */
        @BindView(R.id.tv_item_my_order_pay_source)
        TextView tvPaySource;
        /**
         * 订单状态
         */
        @BindView(R.id.tv_item_my_order_order_status)
        TextView tvOrderStatus;
        /**
         * 操作 立即支付 去使用 等
         */
        @BindView(R.id.tv_item_my_order_type)
        TextView tvOperationStatusOfOrderStatus;

        /**
         * 申请退款
         */
        @BindView(R.id.tv_item_my_order_delete)
        TextView tvDeleteOrder;

        //总支付金额
        @BindView(R.id.tv_total_cut_amount)
        TextView tvTotalCutAmount;
        //优惠之前价格
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        /**购买时间*/
        @BindView(R.id.tv_book_date)
        TextView tvBookDate;
        /**商品列表*/
        @BindView(R.id.my_order_good_list)
        RecyclerView myOrderGoodList;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the spinner, text and layout of the load-more row; onBindViewHolder changes only the
     * spinner and the text.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder{

        //加载更多
        @BindView(R.id.pbLoad)
        ProgressBar mPbLoad;
        @BindView(R.id.tvLoadText)
        TextView mTvLoadText;
        @BindView(R.id.loadLayout)
        LinearLayout mLoadLayout;

        public FooterViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }

    }

}
