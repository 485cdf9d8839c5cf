/*
 * Shows a venue booking grid for one sale date. Each row is one key of the server's sell-order
 * map, and its cells are that key's time slots, under a header row of time ranges and a strip of
 * sale dates. loadVenues sends the request, and bookVenueListener.showVenues flattens the reply
 * into allSellOrders, tagging each entry with its row and column; row adapters then read per-row
 * slices through getRowItems. Tapping a cell flips the selected flag on the shared SellOrderMxList
 * object, and refreshSelection rebuilds the chosen list, the order lines and the total from those
 * flags. Submitting checks a usage right with the server, shows a notice dialog, then passes the
 * order lines to BookVenuesOrderConfirmActivity and forwards its finishing result to this
 * activity's caller.
 */
package com.galsarex.olympic.activity.venue;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.adapter.venue.SaleDateAdapter;
import com.galsarex.olympic.adapter.venue.SelectedVenuesAdapter;
import com.galsarex.olympic.venue.BookVenueApi;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructRequestModel;
import com.galsarex.olympic.model.common.haveusufruct.HaveUsufructReturnModel;
import com.galsarex.olympic.model.sugar.login.LoginModel;
import com.galsarex.olympic.model.venue.bookvenue.BookVenueBodyModel;
import com.galsarex.olympic.model.venue.bookvenue.BookVenueRequestModel;
import com.galsarex.olympic.model.venue.bookvenue.SaleOrderMxList;
import com.galsarex.olympic.model.venue.bookvenue.SellOrderMxList;
import com.galsarex.olympic.model.venue.bookvenue.VenuesSelectedList;
import com.galsarex.olympic.model.venue.venuedetails.VenueSiteSellOrderModel;
import com.galsarex.olympic.request.common.HaveUsufructRequest;
import com.galsarex.olympic.util.DensityUtil;
import com.galsarex.olympic.view.dialog.ConfirmDialog;
import com.galsarex.olympic.view.fancycoverflow.FontFitTextView;
import com.galsarex.olympic.view.fancycoverflow.SynchronizedScrollView;
import com.galsarex.olympic.view.fancycoverflow.dialog.OrderVenuesDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class BookVenuesActivity extends BaseActivity {

    /**
     * Adapter in header mode (row index -1), showing the time range of each row-0 item; rebuilt on
     * every successful load.
     */
    private VenueRowAdapter headerAdapter;
    private GridView headerGridView;
    /**
     * Scroll view the user is currently touching; syncScroll skips it so the view being dragged is
     * not moved again by its own scroll event.
     */
    public HorizontalScrollView touchedScrollView;
    @BindView(R.id.listView_head)
    LinearLayout listHead;
    @BindView(R.id.mListView)
    ListView mListView;
    @BindView(R.id.date_list)
    GridView mGridView;
    @BindView(R.id.total_number)
    TextView totalAmount;
    @BindView(R.id.top_title)
    TextView tvTitle;
    @BindView(R.id.selected_list)
    GridView selectedGridView;
    /**
     * Every horizontal scroll view registered through addScrollView, meaning the header's and each
     * inflated list row's, which syncScroll moves together.
     */
    protected List<SynchronizedScrollView> scrollViews = new ArrayList<>();
    @BindView(R.id.scroll)
    SynchronizedScrollView scrollView;
    @BindView(R.id.horizontal_scroll_view)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.max_select)
    TextView maxText;
    private String venueId, venueName, paySource, orgCode;
    private int siteCount;
    /**
     * sellOrders holds the flattened reply in map order, allSellOrders the same entries regrouped
     * by row, and timeSlots the column-0 entry of each row, which is one per list row.
     */
    private List<SellOrderMxList> rowItems, sellOrders, allSellOrders, timeSlots;
    private List<VenuesSelectedList> selectedVenues;
    private List<SaleOrderMxList> saleOrders;
    /**
     * Sum of the prices of selected cells, recomputed from scratch in rebuildSelection.
     */
    private float totalPrice;
    /**
     * selectedRow is the row that currently holds the selection and clickedRow the row of the last
     * tap, with -1 meaning none; a maxSelect of 0 means no upper limit.
     */
    private int selectedRow, clickedRow, minSelect, maxSelect;
    /**
     * A crossBuy value of "0" limits the selection to one row and to consecutive cells; any other
     * value lifts both limits.
     */
    private String reservationNotice, crossBuy;
    String userId;
    /**
     * Number of cells per row, computed as the total entry count divided by the row count, for
     * example 12 entries over 3 rows gives 4.
     */
    private int itemsPerSite;
    private SaleDateAdapter dateAdapter;
    private List<VenueSiteSellOrderModel> dateModels;
    private String saleDate;
    private SiteListAdapter siteListAdapter;

    /**
     * readIntent must run before loadVenues, because it sets venueId and replaces saleDate with
     * the selected date model's date.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_venues_activity);
        itemsPerSite = 0;
        siteCount = 0;
        timeSlots = new ArrayList<>();
        allSellOrders = new ArrayList<>();
        rowItems = new ArrayList<>();
        sellOrders = new ArrayList<>();
        selectedVenues = new ArrayList<>();
        dateModels = new ArrayList<>();
        totalPrice = 0F;
        saleDate = "2015-08-13";
        maxSelect = 0;
        minSelect = 1;
        crossBuy = "0";
        paySource = "1";
        orgCode = "";
        selectedRow = -1;
        clickedRow = -1;
        reservationNotice = "";
        saleOrders = new ArrayList<>();
        readIntent();
        tvTitle.setText(venueName);
        // The fetch is started here, and its reply fills timeSlots and allSellOrders later through
        // bookVenueListener.
        loadVenues(new BookVenueRequestModel(venueId, saleDate));
        siteListAdapter = new SiteListAdapter(timeSlots);
        mListView.setAdapter(siteListAdapter);
        // INVISIBLE keeps the label's space in the header so its grid lines up with the rows'
        // grids, which have a visible label; GONE on end_time removes that view's space in both
        // the header and the rows.
        listHead.findViewById(R.id.start_time).setVisibility(View.INVISIBLE);
        headerGridView = (GridView) listHead.findViewById(R.id.venues_list);
        listHead.findViewById(R.id.end_time).setVisibility(View.GONE);
        // The header's scroll view is registered first, so rows inflated later copy its horizontal
        // offset in addScrollView.
        addScrollView((SynchronizedScrollView) listHead.findViewById(R.id.scroll));
        // A transparent selector stops the grid from drawing its default highlight behind pressed
        // cells.
        headerGridView.setSelector(new ColorDrawable(0));
        dateAdapter = new SaleDateAdapter(this, dateModels, venueId);
        mGridView.setAdapter(dateAdapter);
        // The date strip is laid out as a single line with one column per date model.
        setupGrid(mGridView, dateModels.size(), R.mipmap.date_selected_top_big_off);
        selectedGridView.setSelector(new ColorDrawable(0));
        // The label reads maxSelect after readIntent, and is hidden when the limit is 0, which
        // means unlimited.
        maxText.setText("(最多选择" + maxSelect + "片场地)");
        if (maxSelect == 0) {
            maxText.setVisibility(View.GONE);
        }
    }

    /**
     * Requires the "fightEntity" extra to be a non-null list, since its size is read; when several
     * models report isSelect, the last one's sale date wins.
     */
    private void readIntent() {
        venueId = getIntent().getStringExtra("venueId");
        reservationNotice=getIntent().getStringExtra("reservationNotice");
        venueName = getIntent().getStringExtra("venueName");
        // maxSelect is taken only when the extra parses as an int, so a missing or non-numeric
        // value leaves the default of 0.
        if (getIntent().getStringExtra("maxSelect") != null && isInteger(getIntent().getStringExtra("maxSelect"))) {
            maxSelect = Integer.parseInt(getIntent().getStringExtra("maxSelect"));
        }
        if (getIntent().getStringExtra("isCrossBuy") != null) {
            crossBuy = getIntent().getStringExtra("isCrossBuy");
        }
        if (getIntent().getStringExtra("orgCode") != null) {
            orgCode = getIntent().getStringExtra("orgCode");
        }
        dateModels = (ArrayList) getIntent().getSerializableExtra("fightEntity");
        for (int i = 0; i < dateModels.size(); i++) {
            if (dateModels.get(i).isSelect()) {
                saleDate = dateModels.get(i).getSaleDate();
            }
        }
    }

    /**
     * Returns true only when Integer.parseInt succeeds; a null, empty or out-of-range string
     * throws NumberFormatException and gives false.
     */
    public static boolean isInteger(String value) {
        boolean isValidInteger = false;
        try {
            Integer.parseInt(value);
            isValidInteger = true;
        } catch (NumberFormatException ex) {
        }
        return isValidInteger;
    }

    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    @OnClick(R.id.btn_submit)
    public void submit(View view) {
        // Reads the user id from the first stored LoginModel row before the server check, which
        // sends it.
        userId = LoginModel.first(LoginModel.class).getUserId();
        checkUsufruct();

    }
    /**
     * Usage-right type sent with every check request.
     */
    String usufructType="1";
    /**
     * Asks the server asynchronously whether the user may book this venue. The booking flow
     * continues only when the header status is "0" and the body is present: "1" opens the notice
     * dialog and "0" opens OrderVenuesDialog; a body value other than those does nothing.
     */
    public void checkUsufruct(){
        dataManager.createService(HaveUsufructRequest.class).haveUsufruct(new HaveUsufructRequestModel(userId, venueId,usufructType)).enqueue(new Callback<HaveUsufructReturnModel>() {
            @Override
            public void onResponse(Call<HaveUsufructReturnModel> call, Response<HaveUsufructReturnModel> response) {
                HaveUsufructReturnModel returnModel=response.body();
                if (returnModel!=null){
                    HeaderModel headerModel=returnModel.getHeader();
                    if (headerModel!=null){
                        // A non-null status other than "0" shows the server's message instead.
                        if (headerModel.getRetStatus()!=null && "0".equals(headerModel.getRetStatus())){
                            if (returnModel.getBody()!=null){
                                String body=returnModel.getBody().getHaveUsufruct();
                                if (body.equals("1")){
                                    ConfirmDialog dialog = new ConfirmDialog(BookVenuesActivity.this, R.style.dialog_exit, "预订退订须知", reservationNotice, new ConfirmDialog.ButtonClickListener() {
                                        @Override
                                        public void onButtonClick(String buttonTag) {
                                            if ("confirm_btn".equals(buttonTag)) {
                                                // Confirming with no selected cells does nothing; a
                                                // minSelect of 0 skips the minimum check, while the
                                                // default of 1 lets a single cell pass.
                                                if (saleOrders != null && saleOrders.size() > 0) {
                                                    if (minSelect == 0 || selectedVenues.size() >= minSelect) {
                                                        Intent intent = new Intent(BookVenuesActivity.this, BookVenuesOrderConfirmActivity.class);
                                                        intent.putExtra("data", (Serializable) saleOrders);
                                                        intent.putExtra("paySource", paySource);
                                                        intent.putExtra("sourceFkId", venueId);
                                                        intent.putExtra("sourceName", venueName);
                                                        intent.putExtra("orgCode", orgCode);
                                                        // The total goes across as a float string, for
                                                        // example 120F becomes "120.0".
                                                        intent.putExtra("totalAmount", "" + totalPrice);
                                                        intent.putExtra("isCollect", "0");
                                                        intent.putExtra("saleDate", saleDate);
                                                        // Request code 1001 is matched in onActivityResult
                                                        // so a finished order can close this screen too.
                                                        startActivityForResult(intent, 1001);
                                                    } else {
                                                        Toast.makeText(BookVenuesActivity.this, "最少选择" + minSelect + "片场地", Toast.LENGTH_SHORT).show();
                                                    }
                                                }
                                            }
                                        }
                                    });
                                    Window dialogWindow = dialog.getWindow();
                                    WindowManager.LayoutParams lp;
                                    lp = dialogWindow.getAttributes();
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setAttributes(lp);
                                    dialog.setCanceledOnTouchOutside(true);
                                    dialog.setCancelable(true);
                                    dialog.show();
                                }else if (body.equals("0")){OrderVenuesDialog orderVenuesDialog = new OrderVenuesDialog(BookVenuesActivity.this, R.style.dialog_exit);
                                    Window dialogWindow = orderVenuesDialog.getWindow();
                                    WindowManager.LayoutParams lp;
                                    lp = dialogWindow.getAttributes();
                                    dialogWindow.setGravity(Gravity.CENTER);
                                    dialogWindow.setAttributes(lp);
                                    orderVenuesDialog.setCanceledOnTouchOutside(true);
                                    orderVenuesDialog.show();}
                            }
                        }else{
                            Toast.makeText(BookVenuesActivity.this, headerModel.getRetMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<HaveUsufructReturnModel> call, Throwable t) {
                // Network or parse failures only show the throwable's text; the selection stays as
                // it is.
                Toast.makeText(BookVenuesActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Mirrors one view's scroll position onto every other registered scroll view so the header and
     * all rows keep the same horizontal offset.
     */
    public void syncScroll(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Doing same scrolling in other views
        for (SynchronizedScrollView v : scrollViews) {
            if (touchedScrollView != v) {
                v.smoothScrollTo(scrollX, scrollY);
            }
        }
    }

    /**
     * Receives the booking-grid reply for the request built in loadVenues and rebuilds the whole
     * grid from it.
     */
    HttpOnNextListener bookVenueListener = new HttpOnNextListener() {
        /**
         * 成功后回掉方法
         *
         * @param o
         */
        @Override
        public void onNext(Object o) {
            // The result object must be a BookVenueBodyModel, or the cast throws.
            showVenues((BookVenueBodyModel) o);
        }

        /**
         * 缓存回掉结果
         *
         * @param resulte
         */
        @Override
        public void onCacheNext(String resulte) {
            Type type = new TypeToken<BaseResultEntity<BookVenueBodyModel>>() {
            }.getType();
            Gson gson = new Gson();
            BaseResultEntity<BookVenueBodyModel> baseResult = gson.fromJson(resulte, type);
        }

        /**
         * 失败后回掉方法
         *
         * @param e
         */
        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        /**
         * 取消回掉
         */
        @Override
        public void onCancel() {
            super.onCancel();
        }

        // Clears the lists, numbers the entries by map key (row) and list position (column),
        // regroups them by row and rebinds the header, rows and selection; a null body hides the
        // grid instead.
        private void showVenues(BookVenueBodyModel bookVenueBodyModel) {
            mListView.setVisibility(View.VISIBLE);
            listHead.setVisibility(View.VISIBLE);
            // Clearing timeSlots, allSellOrders, sellOrders and selectedVenues first means a reply
            // for a new date leaves no entries from the previous date behind.
            timeSlots.clear();
            allSellOrders.clear();
            sellOrders.clear();
            selectedVenues.clear();
            if (bookVenueBodyModel != null) {
                Map<String, List<SellOrderMxList>> sellOrderMap = bookVenueBodyModel.getSellOrderMap();
                // index counts map keys and becomes each entry's row; firstRowCount is the length
                // of the first key's list and sets the header's column count.
                int index = 0, firstRowCount = 0;
                List<SellOrderMxList> sellOrderList;
                // Row numbers follow the map's key iteration order.
                for (Object key : sellOrderMap.keySet()) {
                    sellOrderList = sellOrderMap.get(key.toString());
                    for (int j = 0; j < sellOrderList.size(); j++) {
                        if (index == 0) firstRowCount++;
                        sellOrderList.get(j).setRow(index);
                        sellOrderList.get(j).setColumn(j);
                        sellOrders.add(sellOrderList.get(j));
                    }
                    index++;
                }
                // Each map key is one row, so the row count equals the map size; the division
                // below needs at least one key.
                siteCount = sellOrderMap.size();
                if (siteCount > 0) {
                    itemsPerSite = sellOrders.size() / siteCount;
                    for (int j = 0; j < sellOrders.size(); j++) {
                        // The column-0 entry of each row stands for that row in the vertical list,
                        // one line per key.
                        if (sellOrders.get(j).getColumn() == 0) {
                            timeSlots.add(sellOrders.get(j));
                            ((TextView) listHead.findViewById(R.id.start_time)).setText(sellOrders.get(j).getCertainVenueName());
                        }
                    }
                }
                // Regroups entries row by row; the list returned is the rowItems field itself.
                allSellOrders = collectRowItems(sellOrders, 0);
                // The header shows row 0's items, so every row is expected to have the same time
                // slots as the first.
                headerAdapter = new VenueRowAdapter(-1, getRowItems(0));
                headerGridView.setAdapter(headerAdapter);
                siteListAdapter.updateData(timeSlots, allSellOrders);
                setupGrid(headerGridView, firstRowCount, R.mipmap.venues_selected); // adjust grid view width
                // Recomputes the totals from the flags on the new entries, which come from the
                // reply and drop any earlier selection.
                refreshSelection();
            } else {
                Toast.makeText(BookVenuesActivity.this, "该日期已无可预订场地", Toast.LENGTH_SHORT).show();
                mListView.setVisibility(View.GONE);
                listHead.setVisibility(View.GONE);
            }
            // Resets the row lock after every load, so a new date starts with no selection row.
            selectedRow = -1;
            dateAdapter.notifyDataSetChanged();
        }
    };

    /**
     * saleDate is set before the request goes out, so order names built later use the date being
     * loaded.
     */
    public void loadVenues(BookVenueRequestModel model) {
        saleDate = model.getDate();
        BookVenueApi bookVenueApi = new BookVenueApi(bookVenueListener, BookVenuesActivity.this);
        bookVenueApi.setModel(model);
        HttpManager.getInstance().doHttpDeal(bookVenueApi);
    }

    /**
     * Orders cells by certain-venue name using String.compareTo, so names must be non-null;
     * Collections.sort is stable, so equal names keep their order.
     */
    Comparator<SellOrderMxList> venueNameComparator = new Comparator() {
        public int compare(Object obj1, Object obj2) {
            return compareVenues((SellOrderMxList) obj1, (SellOrderMxList) obj2);
        }

        public int compareVenues(SellOrderMxList f1, SellOrderMxList f2) {
            return f1.getCertainVenueName().compareTo(f2.getCertainVenueName());
        }
    };

    /**
     * Orders selected cells by site name and, for equal names, by time-period text, both compared
     * as plain strings.
     */
    Comparator<VenuesSelectedList> selectionComparator = new Comparator() {
        public int compare(Object obj1, Object obj2) {
            return compareSites((VenuesSelectedList) obj1, (VenuesSelectedList) obj2);
        }

        public int compareSites(VenuesSelectedList f1, VenuesSelectedList f2) {
            int result;
            result = (f1.getSiteName().compareTo(f2.getSiteName()) != 0) ? f1.getSiteName().compareTo(f2.getSiteName()) : f1.getTimePeriod().compareTo(f2.getTimePeriod());
            return result;
        }
    };

    /**
     * Recursively walks rows 0 to size/itemsPerSite minus 1, appending each row's entries to the
     * rowItems field; for example 12 entries with 4 per row visits rows 0, 1 and 2. With
     * itemsPerSite at 0 it returns rowItems as it is.
     */
    private List<SellOrderMxList> collectRowItems(List<SellOrderMxList> sellOrderList, int row) {
        if (itemsPerSite > 0 && row < (sellOrderList.size() / itemsPerSite)) {
            for (int index = 0; index < sellOrderList.size(); index++) {
                if (sellOrderList.get(index).getRow() == row) {
                    rowItems.add(sellOrderList.get(index));
                }
            }
            collectRowItems(sellOrderList, ++row);
        }
        return rowItems;
    }

    /**
     * Vertical list with one line per row; each line holds a horizontal grid of that row's cells
     * and its own scroll view.
     */
    class SiteListAdapter extends BaseAdapter {
        private List<SellOrderMxList> sites;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        private List<SellOrderMxList> headerItems;

        public SiteListAdapter(List<SellOrderMxList> list) {
            sites = list;
        }

        /**
         * Swaps in new lists after a load; getView reads the activity's allSellOrders, not
         * headerItems.
         */
        public void updateData(List<SellOrderMxList> timeSlots, List<SellOrderMxList> allSellOrders) {
            this.sites = timeSlots;
            this.headerItems = allSellOrders;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return sites.size();
        }

        @Override
        public Object getItem(int position) {
            return sites.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SiteViewHolder holder = null;
            if (convertView == null) {
                holder = new SiteViewHolder();
                convertView = inflater.inflate(R.layout.vertical_row, parent, false);
                holder.startTimeText = (TextView) convertView.findViewById(R.id.start_time);
                holder.endTimeText = (TextView) convertView.findViewById(R.id.end_time);
                holder.venuesGrid = (GridView) convertView.findViewById(R.id.venues_list);
                holder.venuesGrid.setSelector(new ColorDrawable(0));
                // Registered only when a new line view is inflated, so recycled lines are not
                // added again.
                addScrollView((SynchronizedScrollView) convertView.findViewById(R.id.scroll));
                convertView.setTag(holder);
            } else {
                holder = (SiteViewHolder) convertView.getTag();
            }
            // siteCount is above 0 whenever this runs, since lines exist only when timeSlots has
            // entries; the column count is the entries per row.
            setupGrid(holder.venuesGrid, allSellOrders.size() / siteCount, R.mipmap.venues_selected);
            // A fresh adapter per bind keeps a recycled line from showing the previous position's
            // cells.
            holder.rowAdapter = new VenueRowAdapter(position, getRowItems(position));
            holder.venuesGrid.setAdapter(holder.rowAdapter);
            holder.startTimeText.setText(sites.get(position).getCertainVenueName());
            holder.rowAdapter.setRowIndex(position);
            return convertView;
        }

        class SiteViewHolder {
            private VenueRowAdapter rowAdapter;
            private TextView startTimeText;
            private TextView endTimeText;
            private GridView venuesGrid;
        }
    }

    /**
     * Decodes the resource once for bounds and once in full, then converts the decoded width from
     * pixels to dp; the bitmap is recycled because only its size is needed.
     */
    private int getImageWidthDp(int resourceId) {
        BitmapFactory.Options imageOptions = new BitmapFactory.Options();
        imageOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(getResources(), resourceId, imageOptions);
        imageOptions.inSampleSize = 1;
        imageOptions.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resourceId, imageOptions);
        int dp = DensityUtil.px2dp(getApplicationContext(), imageOptions.outWidth);
        bitmap.recycle();
        return dp;
    }

    /**
     * Makes a grid a single fixed-width line of the given number of columns. The column is the
     * image width plus 12dp, and the total width adds another 12dp per column. For example, a 40dp
     * image at density 2 with 5 columns gives 104px columns, 24px spacing and a 640px grid.
     */
    private void setupGrid(GridView grid, int width, int resourceId) {
        int paddingDp = 6;
        int columnWidthDp = getImageWidthDp(resourceId) + (paddingDp * 2);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams((int) ((columnWidthDp + paddingDp * 2) * width * density), LinearLayout.LayoutParams.MATCH_PARENT);
        grid.setLayoutParams(lp);
        grid.setColumnWidth((int) (columnWidthDp * density));
        grid.setHorizontalSpacing((int) (paddingDp * density * 2));
        // NO_STRETCH keeps columns at the set width, so wide rows overflow into the horizontal
        // scroll view instead of squeezing.
        grid.setStretchMode(GridView.NO_STRETCH);
        grid.setGravity(Gravity.CENTER);
        grid.setNumColumns(width);
    }

    /**
     * Returns a new list, but of the same SellOrderMxList objects as allSellOrders, so a selected
     * flag set through a row adapter is seen by rebuildSelection.
     */
    private List<SellOrderMxList> getRowItems(int row) {
        List<SellOrderMxList> items = new ArrayList<>();
        for (int index = 0; index < allSellOrders.size(); index++) {
            if (allSellOrders.get(index).getRow() == row) {
                items.add(allSellOrders.get(index));
            }
        }
        Collections.sort(items, venueNameComparator);
        return items;
    }

    /**
     * Binds one row of cells, or the header when rowIndex is -1, and holds the tap rules for
     * selecting and deselecting.
     */
    class VenueRowAdapter extends BaseAdapter {

        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        private List<SellOrderMxList> items;
        private int rowIndex;

        public VenueRowAdapter(int rowIndex, List<SellOrderMxList> items) {
            this.items = items;
            this.rowIndex = rowIndex;
        }

        /**
         * Reloads the items from allSellOrders for the new row and redraws.
         */
        public void setRowIndex(int rowIndex) {
            this.rowIndex = rowIndex;
            this.items = getRowItems(rowIndex);
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            RowViewHolder holder = null;
            // A grid keeps one mode, so recycled views always come from the same layout as the
            // current mode.
            int layoutResource = rowIndex == -1 ? R.layout.venues_head_horizontal_row : R.layout.venues_horizontal_row;
            if (convertView == null) {
                holder = new RowViewHolder();
                convertView = inflater.inflate(layoutResource, parent, false);
                if (rowIndex == -1) {
                    holder.headerText = (FontFitTextView) convertView.findViewById(R.id.mTextView);
                } else {
                    holder.textLayout = (LinearLayout) convertView.findViewById(R.id.text_layout);
                    holder.priceText = (TextView) convertView.findViewById(R.id.mTextView);
                    holder.fightText = (TextView) convertView.findViewById(R.id.isFight);
                }
                convertView.setTag(holder);
            } else {
                holder = (RowViewHolder) convertView.getTag();
            }
            // bind data
            final SellOrderMxList sellOrder = items.get(position);
            if (rowIndex == -1) {
                holder.headerText.setText(items.get(position).getStartDate() + "-" + items.get(position).getEndDate());
                holder.headerText.setTextColor(Color.parseColor("#323232"));
            } else {
                // A cell marked "1" is drawn as sold and ignores taps.
                if("1".equals(sellOrder.getIsBook())){//不可售
                    holder.textLayout.setBackgroundResource(R.mipmap.venues_sold);
                    holder.priceText.setText("");
                    holder.fightText.setVisibility(View.GONE);
                }else {
                    if (sellOrder.isSelected()) {//已选中
                        holder.textLayout.setBackgroundResource(R.mipmap.venues_selected);
                        holder.priceText.setText("");
                        holder.fightText.setVisibility(View.GONE);
                    } else {//未选中
                        holder.textLayout.setBackgroundResource(R.mipmap.venues_unselected);
                        holder.priceText.setText("¥ " + items.get(position).getOrderPrice());
                        holder.priceText.setTextColor(Color.parseColor("#f18f49"));
                        holder.priceText.setTextSize(15);
                        holder.fightText.setVisibility(View.GONE);
                    }
                }
                // bind event
                holder.textLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Recorded before the checks so the cross-row test below compares the
                        // tapped row with the locked one.
                        clickedRow = rowIndex;
                        if (!("1".equals(sellOrder.getIsBook()))) {
                            if (sellOrder.isSelected()) {
                                if ("0".equals(crossBuy)) {
                                    // With cross-buy off, only an end of the consecutive run may
                                    // be deselected; for example with [2,3,4], tapping 3 is
                                    // refused and tapping 4 leaves [2,3].
                                    if (selectedIndexes != null && selectedIndexes.size() > 1) {
                                        int start = Integer.parseInt(selectedIndexes.get(0));
                                        int end = Integer.parseInt(selectedIndexes.get(selectedIndexes.size() - 1));
                                        if (position != start && position != end) {
                                            Toast.makeText(BookVenuesActivity.this, "必须选择连续时间段,中间时段不能取消！", Toast.LENGTH_SHORT).show();
                                            return;
                                        } else {
                                            // Passing a String calls List.remove(Object), so the
                                            // matching position text is removed, not the element
                                            // at that index.
                                            selectedIndexes.remove("" + position);
                                            items.get(position).setSelected(false);
                                        }
                                    } else if (selectedIndexes.size() == 1) {
                                        selectedIndexes.remove("" + position);
                                        items.get(position).setSelected(false);
                                    }
                                } else {
                                    items.get(position).setSelected(false);
                                }
                            } else {
                                // With cross-buy off, once one row holds a selection, cells in
                                // other rows are refused.
                                if ("0".equals(crossBuy) && selectedRow != -1 && selectedRow != clickedRow) {
                                    Toast.makeText(BookVenuesActivity.this, "该场地不可跨场地购买", Toast.LENGTH_SHORT).show();
                                    return;
                                } else if (maxSelect != 0 && selectedVenues.size() >= maxSelect) {
                                    Toast.makeText(BookVenuesActivity.this, "最多选择" + maxSelect + "片场地", Toast.LENGTH_SHORT).show();
                                    return;
                                } else {
                                    if ("0".equals(crossBuy)) {
                                        // The new position is added first, then the sorted list
                                        // must step by exactly 1; for example [2,3] plus 5 sorts
                                        // to [2,3,5], the 3-to-5 gap fails, and "5" is removed
                                        // again.
                                        selectedIndexes.add("" + position);
                                        if (selectedIndexes != null && selectedIndexes.size() > 1) {
                                            selectedIndexes = sortIndexes(selectedIndexes);
                                            for (int i = 0; i < selectedIndexes.size() - 1; i++) {
                                                int current = Integer.parseInt(selectedIndexes.get(i));
                                                int next = Integer.parseInt(selectedIndexes.get(i + 1));
                                                if ((next - current) != 1) {
                                                    selectedIndexes.remove("" + position);
                                                    Toast.makeText(BookVenuesActivity.this, "必须选择连续时间段！", Toast.LENGTH_SHORT).show();
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                    // The row lock is taken only after all checks pass.
                                    selectedRow = clickedRow;
                                    items.get(position).setSelected(true);
                                }
                            }
                            notifyDataSetChanged();
                            // Recomputes the chosen list and total from the flags before the empty
                            // check below reads selectedVenues.
                            refreshSelection();
                            if (selectedVenues.size() == 0) {
                                // Deselecting the last cell frees the row lock so any row can be
                                // chosen next.
                                selectedRow = -1;
                            }
                        }
                    }
                });
            }
            return convertView;
        }

        private class RowViewHolder {
            private FontFitTextView headerText;
            private TextView priceText;
            private TextView fightText;
            private LinearLayout textLayout;
        }
    }

    /**
     * Rebuilds the selection data, resizes the chosen strip to one column per selected cell, and
     * shows the total formatted with US grouping, for example 1234.5 as "¥ 1,234.5".
     */
    private void refreshSelection() {
        rebuildSelection();
        setupGrid(selectedGridView, selectedVenues.size(), R.mipmap.selected_venues_icon);
        SelectedVenuesAdapter adapter = new SelectedVenuesAdapter(getApplicationContext(), selectedVenues);
        selectedGridView.setAdapter(adapter);
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
        totalAmount.setText("¥ " + numberFormat.format(totalPrice));
    }

    /**
     * Scans allSellOrders in row order and, for each selected cell, builds one order line with
     * count "1" plus one chosen-list entry. It sums the prices with Float.parseFloat, so each
     * price must be numeric text. Only the chosen list is sorted afterwards; the order lines keep
     * scan order.
     */
    private void rebuildSelection() {
        selectedVenues.clear();
        saleOrders.clear();
        totalPrice = 0F;
        for (int j = 0; j < allSellOrders.size(); j++) {
            if (allSellOrders.get(j).isSelected()) {
                SaleOrderMxList saleOrderMxList = new SaleOrderMxList();
                saleOrderMxList.setVenueSaleId(allSellOrders.get(j).getVenueSaleId());
                saleOrderMxList.setGoodSource("1");
                totalPrice += Float.parseFloat(allSellOrders.get(j).getOrderPrice());
                saleOrderMxList.setOrderPrice(allSellOrders.get(j).getOrderPrice());
                // The name joins the formatted date, the certain-venue name and the start and end
                // times, separated by "~" and "-".
                String goodName = formatDate(saleDate) + "~" + allSellOrders.get(j).getCertainVenueName() + "-" + allSellOrders.get(j).getStartDate() + "~" + allSellOrders.get(j).getEndDate();
                saleOrderMxList.setGoodCount("1");
                saleOrderMxList.setGoodId(allSellOrders.get(j).getGoodId());
                saleOrderMxList.setGoodType(allSellOrders.get(j).getGoodType());
                saleOrderMxList.setGoodPrice(allSellOrders.get(j).getOrderPrice());
                saleOrderMxList.setStartDate(allSellOrders.get(j).getStartDate());
                saleOrderMxList.setEndDate(allSellOrders.get(j).getEndDate());
                saleOrderMxList.setGoodFkid(allSellOrders.get(j).getSellOrderMxId());
                saleOrderMxList.setCertainVenuName(allSellOrders.get(j).getCertainVenueName());
                saleOrderMxList.setGoodName(goodName);
                saleOrders.add(saleOrderMxList);
                VenuesSelectedList selectedVenue = new VenuesSelectedList();
                selectedVenue.setSiteName(allSellOrders.get(j).getCertainVenueName());
                selectedVenue.setTimePeriod(allSellOrders.get(j).getStartDate() + "-" + allSellOrders.get(j).getEndDate());
                selectedVenues.add(selectedVenue);
            }
        }
        Collections.sort(selectedVenues, selectionComparator);
    }

    /**
     * Expects text of the form a-b-c and returns b and c with month and day suffixes; fewer than
     * three parts throws ArrayIndexOutOfBoundsException.
     */
    private String formatDate(String originalDate) {
        String[] arr = originalDate.split("-");
        String month = arr[1];
        String day = arr[2];
        return month + "月" + day + "日";
    }

    /**
     * A newly added scroll view copies the last registered view's horizontal offset, posted to the
     * list's queue so it runs after layout; only X is copied, and an offset of 0 needs no post.
     */
    public void addScrollView(SynchronizedScrollView scrollView) {
        if (!scrollViews.isEmpty()) {
            int size = scrollViews.size();
            SynchronizedScrollView sv = scrollViews.get(size - 1);
            if (sv != null) {
                final int sx = sv.getScrollX();
                if (sx != 0) {
                    mListView.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollView.scrollTo(sx, 0);
                        }
                    });
                }
            }
        }
        scrollViews.add(scrollView);
    }

    /**
     * Replaces each entry in place with its Integer value, sorts numerically, and returns a new
     * list of strings. Numeric sorting matters, because text sorting would put "10" before "9".
     * The caller's list holds Integers afterwards, so the caller reassigns to the returned list.
     */
    public List<String> sortIndexes(List selectedIndexes) {
        for (int i = 0; i < selectedIndexes.size(); i++) {
            selectedIndexes.set(i, Integer.parseInt("" + selectedIndexes.get(i)));
        }
        Collections.sort(selectedIndexes);
        List<String> strings = new ArrayList<>();
        for (int j = 0; j < selectedIndexes.size(); j++) {
            strings.add("" + selectedIndexes.get(j));
        }
        return strings;
    }

    /**
     * Positions of the selected cells in the locked row, as text, used only when cross-buy is off.
     */
    public List<String> selectedIndexes = new ArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                if (resultCode == 1001 && data != null && data.getBooleanExtra("isFinish", false)) {
                    Intent intent = getIntent();
                    intent.putExtra("isFinish", true);
                    intent.putExtra("goType", data.getIntExtra("goType", -1));
                    setResult(1001, intent);
                    finish();
                }
                break;
        }
    }
}
