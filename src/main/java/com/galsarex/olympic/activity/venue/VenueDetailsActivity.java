/*
 * Shows one venue's details: onCreate reads venueName and venueId from the launching intent, sets
 * the title, and requests the details through VenueDetailsApi and HttpManager. The response
 * arrives in bodyListener, which stores the picture list and venue entity in fields, builds the
 * looping carousel with its indicator dots, and then fills the text views. The sale form in the
 * response decides whether a single-row date grid or the ticket button is shown. Navigation reads
 * the stored venueEntity and does nothing while it is null, and phone dials whatever text
 * renderBody put in the phone view. A 1001 result carrying isFinish from a child screen is passed
 * on to this screen's caller, and this screen then closes.
 */
package com.galsarex.olympic.activity.venue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.venue.VenueDetailsApi;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.navigation.SingleRouteCalculateActivity;
import com.galsarex.olympic.activity.ticketsale.MembershipCardListActivity;
import com.galsarex.olympic.adapter.venue.VenueDetailsOnTimeAdapter;
import com.galsarex.olympic.adapter.viewpageradapter.MainViewPagerAdapter;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsBodyModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsEntityModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsPicMapListModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueDetailsRequestModel;
import com.galsarex.olympic.model.venue.venuedetails.VenueSiteSellOrderModel;
import com.galsarex.olympic.util.DensityUtil;
import com.galsarex.olympic.util.BeanMapUtils;
import com.galsarex.olympic.view.fancycoverflow.viewpager.MyViewPager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit_rx.api.BaseResultEntity;
import retrofit_rx.http.HttpManager;
import retrofit_rx.listener.HttpOnNextListener;

public class VenueDetailsActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.top_title)
    TextView tvTitle; // 标题
    @BindView(R.id.head_viewpager)
    MyViewPager headViewPager; // 轮播图
    @BindView(R.id.focus_point)
    LinearLayout focusPointLayout; // 轮播图指示点
    @BindView(R.id.tv_main_title)
    TextView focusTitle;    // 轮播图文字
    @BindView(R.id.gv_date)
    GridView gridViewDate;
    @BindView(R.id.rl_venue_details_open)
    RelativeLayout rlOpenBt; // 展开按钮
    @BindView(R.id.rl_venue_details_close)
    RelativeLayout rlCloseBt; // 收起按钮
    @BindView(R.id.tv_venue_details_close)
    TextView tvCloseDetails; // 场馆详情
    @BindView(R.id.tv_venue_details_open)
    TextView tvOpenDetails;
    @BindView(R.id.tv_venues_details_service)
    TextView tvVenuesDetailsService; // 服务
    @BindView(R.id.tv_venues_details_bus)
    TextView tvVenuesDetailsBus; // 公交
    @BindView(R.id.tv_venues_details_subway)
    TextView tvVenuesDetailsSubway; // 地铁
    @BindView(R.id.tv_venues_details_phone)
    TextView tvVenuesDetailsPhone; // 电话
    @BindView(R.id.tv_venues_details_address)
    TextView tvVenuesDetailsAddress; // 地址
    @BindView(R.id.iv_venue_details_go_to_the_ticket)
    ImageView ivGoToTheTicket; // 前往购票
    private String venueName; // 场馆名称
    /**
     * Replaced on each response; the carousel pages, the dots and onPageSelected all index into
     * it, so its size is the number of pictures.
     */
    private List<VenueDetailsPicMapListModel> picMapList;
    /**
     * Built from the response's venue map; stays null until a response with that map arrives,
     * which navigation checks before reading coordinates.
     */
    private VenueDetailsEntityModel venueEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_details);
        // Both the title and the venue id come from extras set by the launching screen.
        venueName = getIntent().getStringExtra("venueName");
        // 标题
        if (venueName != null && !venueName.isEmpty()) {
            tvTitle.setText(venueName);
        } else {
            // A missing or empty name falls back to the generic list title string.
            tvTitle.setText(getString(R.string.venue_list_title));
        }
        // 网络请求
        requestDetails(new VenueDetailsRequestModel(getIntent().getStringExtra("venueId")));
    }

    /**
     * 展开
     */
    @OnClick(R.id.rl_venue_details_open)
    public void openDetails(View view) {
        // Both detail views hold the same text, as set in renderBody, so expanding only swaps
        // which view and which button are visible; closeDetails does the reverse.
        tvCloseDetails.setVisibility(View.GONE);
        tvOpenDetails.setVisibility(View.VISIBLE);

        rlCloseBt.setVisibility(View.VISIBLE);
        rlOpenBt.setVisibility(View.GONE);
    }

    /**
     * 收起
     */
    @OnClick(R.id.rl_venue_details_close)
    public void closeDetails(View view) {
        tvOpenDetails.setVisibility(View.GONE);
        tvCloseDetails.setVisibility(View.VISIBLE);

        rlOpenBt.setVisibility(View.VISIBLE);
        rlCloseBt.setVisibility(View.GONE);
    }

    /**
     * 返回
     */
    @OnClick(R.id.back)
    public void back(View view) {
        finish();
    }

    /**
     * 前往购票
     */
    @OnClick(R.id.iv_venue_details_go_to_the_ticket)
    public void goToTheTicket(View view) {
        Intent intent = new Intent(getApplicationContext(), MembershipCardListActivity.class);
        // Sent as a String extra, so the receiving screen has to read it with getStringExtra.
        intent.putExtra("moduleType", "1");
        startActivity(intent);
    }

    /**
     * 电话
     */
    @OnClick(R.id.mobileView)
    public void phone(View view) {

        if (tvVenuesDetailsPhone.getText().toString().trim() != null && !tvVenuesDetailsPhone.getText().toString().trim().equals("")) {
            // ACTION_CALL places the call directly rather than opening the dialer, which on
            // Android requires the CALL_PHONE permission; the number is the trimmed text from the
            // phone view.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tvVenuesDetailsPhone.getText().toString().trim())));
        }
    }

    /**
     * 导航
     */
    @OnClick(R.id.addressView)
    public void navigation(View view) {

        // Latitude and longitude are stored as strings and must both be present and non-empty;
        // Double.parseDouble throws NumberFormatException on text that is not a number.
        if (venueEntity != null && venueEntity.getLatitude() != null && !venueEntity.getLatitude().isEmpty()
                && venueEntity.getLongitude() != null && !venueEntity.getLongitude().isEmpty()) {

            Intent intent = new Intent(getApplicationContext(), SingleRouteCalculateActivity.class);
            // Passed as double extras, so the route screen reads them with getDoubleExtra.
            intent.putExtra("latitude", Double.parseDouble(venueEntity.getLatitude()));
            intent.putExtra("longitude", Double.parseDouble(venueEntity.getLongitude()));
            startActivity(intent);
        }
    }

    /**
     * Builds one carousel page per picture. The loop puts the first picture's title in focusTitle
     * until a page is selected.
     */
    private void initHeadViewPager() {

        // 轮播图
        List<View> viewList = new ArrayList<>();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < picMapList.size(); i++) {
            // attachToRoot is false so that the adapter, not the inflater, adds each page to the
            // pager.
            View view = inflater.inflate(R.layout.item_viewpager, headViewPager, false);
            ImageView vp_image = (ImageView) view.findViewById(R.id.focus_image);
            // Glide loads each image asynchronously, and the placeholder is shown until the image
            // arrives.
            Glide.with(getApplicationContext()).load(picMapList.get(i).getVenuePicPath())
                    .placeholder(R.mipmap.head_view_page).into(vp_image);
            if (i == 0) {
                focusTitle.setText(picMapList.get(i).getVenuePicTitle());
            }
            viewList.add(view);
        }
        headViewPager.setVisibility(View.VISIBLE);
        headViewPager.setAdapter(new MainViewPagerAdapter(viewList));

        // The start index is a multiple of the picture count, so position % size is 0 and matches
        // the first dot and first title already set; with 3 pictures the pager starts at 3000.
        headViewPager.setCurrentItem(viewList.size() * 1000);

        //把指示点布局装进轮播图
        initFocusPoints();
        // Registered after the initial setCurrentItem, so that first jump is not reported to
        // onPageSelected; setting the listener again on a later response replaces the earlier one
        // rather than adding a second.
        headViewPager.setOnPageChangeListener(this);
    }

    /**当页面滑动过程中调用此方法*/
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    /**当页面选中的时候回调此方法*/
    @Override
    public void onPageSelected(int position) {
        // position % size maps a pager position back to a picture index; with 3 pictures, page
        // 3004 gives index 1, so the second dot is selected and the second title is shown.
        if (position % picMapList.size() < picMapList.size()) {
            //select focus point
            selectFocusPoint(position % picMapList.size());
            headViewPager.setCurrentItem(position);
            focusTitle.setText(picMapList.get(position % picMapList.size()).getVenuePicTitle());
        }
    }

    /**滚动改变状态*/
    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Builds one dot per picture, with the first marked selected to match the starting page;
     * clearing the layout first keeps a second response from adding a duplicate row of dots.
     */
    private void initFocusPoints() {
        focusPointLayout.removeAllViews();
        for (int i = 0; i < picMapList.size(); i++) {
            TextView point = new TextView(this);
            // Size and margin are raw pixels and are not scaled by screen density.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
            layoutParams.setMargins(10, 0, 0, 0);
            point.setLayoutParams(layoutParams);
            if (i == 0) {
                point.setBackgroundResource(R.mipmap.main_focus_select_point);
            } else {
                point.setBackgroundResource(R.mipmap.main_focus_unselect_point);
            }
            //add textView in LinearLayout Container
            focusPointLayout.addView(point);
        }
    }

    /**
     * Selects only the dot at position and unselects every other one; the null check skips indexes
     * that have no dot child.
     */
    private void selectFocusPoint(int position) {
        if (focusPointLayout.getChildCount() != 0) {
            for (int i = 0; i < picMapList.size(); i++) {
                TextView point = (TextView) focusPointLayout.getChildAt(i);
                if (point != null) {
                    if (i == position) {
                        point.setBackgroundResource(R.mipmap.main_focus_select_point);
                    } else {
                        point.setBackgroundResource(R.mipmap.main_focus_unselect_point);
                    }
                }
            }
        }
    }

    /**
     * Hands the request to the shared HttpManager; the result comes back later through
     * bodyListener, which does all the UI work.
     */
    private void requestDetails(VenueDetailsRequestModel paramModel) {
        VenueDetailsApi service = new VenueDetailsApi(bodyListener, this);
        service.setModel(paramModel);
        HttpManager manager = HttpManager.getInstance();
        manager.doHttpDeal(service);
    }

    /**
     * Created as a field initializer, so it already exists in the constructor before onCreate
     * passes it to requestDetails.
     */
    HttpOnNextListener bodyListener = new HttpOnNextListener() {

        @Override
        public void onNext(Object o) {
            // The result is cast to VenueDetailsBodyModel, so the API has to deliver that type.
            renderBody((VenueDetailsBodyModel) o);
        }

        // Fills the screen in order: carousel from the picture list, then the venue map converted
        // into venueEntity, then the sale-form branch, then the detail text views.
        public void renderBody(VenueDetailsBodyModel body) {
            if (body != null) {
                // 轮播图
                picMapList = body.getPicMapList();
                initHeadViewPager();
                // 下方信息
                Map map = body.getVenueEntity();
                if (map != null) {
                    // The converted entity is kept in the field because navigation reads its
                    // coordinates later.
                    venueEntity = (VenueDetailsEntityModel) BeanMapUtils.mapToBean(new VenueDetailsEntityModel(), map);
                    String status = venueEntity.getSaleForm();
                    // "" and "0" hide the ticket button's parent and show the grid with the dates
                    // from getSiteSellOrderList; "1" shows that parent and hides the grid; any
                    // other value leaves both as they are.
                    switch (status) {
                        case "":
                            ((View) ivGoToTheTicket.getParent()).setVisibility(View.GONE);
                            gridViewDate.setVisibility(View.VISIBLE);
                            // 设置日期
                            List<VenueSiteSellOrderModel> dayList = body.getSiteSellOrderList();
                            if (dayList != null && dayList.size() > 0) {
                                // The grid is sized and given an adapter only when there is at
                                // least one date; an empty or null list leaves it visible without
                                // a new adapter.
                                setupDateGrid(gridViewDate, dayList.size(), R.mipmap.venue_can_order_background);
                                VenueDetailsOnTimeAdapter adapter = new VenueDetailsOnTimeAdapter(VenueDetailsActivity.this, dayList, body);
                                gridViewDate.setAdapter(adapter);
                            }
                            break;
                        case "0":
                            ((View) ivGoToTheTicket.getParent()).setVisibility(View.GONE);
                            gridViewDate.setVisibility(View.VISIBLE);
                            // 设置日期
                            List<VenueSiteSellOrderModel> dayListNoReserve = body.getSiteSellOrderList();
                            if (dayListNoReserve != null && dayListNoReserve.size() > 0) {
                                setupDateGrid(gridViewDate, dayListNoReserve.size(), R.mipmap.venue_can_order_background);
                                VenueDetailsOnTimeAdapter adapter = new VenueDetailsOnTimeAdapter(VenueDetailsActivity.this, dayListNoReserve, body);
                                gridViewDate.setAdapter(adapter);
                            }
                            break;
                        case "1":
                            // 隐藏日期
                            ((View) ivGoToTheTicket.getParent()).setVisibility(View.VISIBLE);
                            gridViewDate.setVisibility(View.GONE);
                            break;
                    }
                    // The same text goes into both the expanded and the collapsed view, so
                    // toggling never needs to copy text.
                    tvOpenDetails.setText(venueEntity.getVenueDetail());
                    tvCloseDetails.setText(venueEntity.getVenueDetail());
                    tvVenuesDetailsService.setText(venueEntity.getVenueService());
                    tvVenuesDetailsBus.setText(venueEntity.getBusInfo());
                    tvVenuesDetailsSubway.setText(venueEntity.getSubwayInfo());
                    // This is the text that phone() later trims and dials.
                    tvVenuesDetailsPhone.setText(venueEntity.getContactNumber());
                    tvVenuesDetailsAddress.setText(venueEntity.getVenueAddress());
                }
            }
        }

        @Override
        public void onCacheNext(String cache) {
            Gson gson = new Gson();
            BaseResultEntity<VenueDetailsBodyModel> baseResultEntity = gson.fromJson(cache,
                    new TypeToken<BaseResultEntity<VenueDetailsBodyModel>>() {
                    }.getType());
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
        }

        @Override
        public void onCancel() {
            super.onCancel();
        }
    };

    /**
     * 设置日期
     */
    private void setupDateGrid(GridView gridview, int size, int backgroundId) {
        // The item width in dp is the background image's width plus 10.
        int itemWidth = getBitmapWidthDp(backgroundId) + 10;// item width

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // density converts dp to pixels for the layout calls below.
        float density = metrics.density;

        // 重新计算width
        int allWidth = (int) ((itemWidth + 10) * size * density);
        // For example, a 60 dp background gives itemWidth 70; with 5 dates at density 2 the grid
        // becomes (70+10)*5*2 = 800 px wide, with 140 px columns and 20 px spacing.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        gridview.setLayoutParams(params); // 重新设置GridView的宽

        gridview.setColumnWidth((int) (itemWidth * density));
        gridview.setHorizontalSpacing((int) (10 * density));
        // NO_STRETCH keeps the computed column width, and setting numColumns to size puts every
        // date in one row, which is why the grid's own width was widened to fit them all.
        gridview.setStretchMode(GridView.NO_STRETCH);
        gridview.setGravity(Gravity.CENTER);
        gridview.setNumColumns(size);
    }

    /*
    根据drawable中资源ID获取图片宽度(dp)
     */
    private int getBitmapWidthDp(int drawableId) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass decodes only the bounds, filling outWidth without allocating pixels.
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeResource(this.getResources(), drawableId, options);

        options.inSampleSize = 1;
        // The second pass decodes the full bitmap; its outWidth in pixels is converted to dp by
        // DensityUtil.
        options.inJustDecodeBounds = false;
        bitmap = BitmapFactory.decodeResource(this.getResources(), drawableId, options);
        int widtpx = options.outWidth;
        int widtdp = DensityUtil.px2dp(getApplicationContext(), widtpx);
        // The pixels were only decoded to read the width, so they are freed at once.
        bitmap.recycle();
        return widtdp;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {
            case 1001:
                // Reacts only when the child returned result code 1001 with isFinish set to true;
                // any other result leaves this screen open.
                if (resultCode == 1001 && data != null
                        && data.getBooleanExtra("isFinish", false)) {
                    // The launching intent is reused as the result, so its original extras travel
                    // back along with isFinish and goType, which is -1 when the child did not set
                    // it.
                    Intent intent = getIntent();
                    intent.putExtra("isFinish", true);
                    intent.putExtra("goType", data.getIntExtra("goType", -1));
                    setResult(1001, intent);
                    finish();
                }
                break;
            default:
                break;
        }
    }
}
