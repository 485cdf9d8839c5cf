/*
 * Drives the app's home screen: once the activity is created it wires pull-to-refresh, the banner
 * page listener and the recommend list, then starts two asynchronous requests, one for home
 * content and one for an update check. A successful home response fills a looping focus banner
 * with dots and title, a function grid that routes by function id, a news flipper with two items
 * per page and the recommend list. AutoScrollHandler advances the banner every few seconds, and
 * touches pause it. The update path runs from dialog to free-space check, to a storage permission
 * request on newer platforms, to the download service, reusing updateAppBody throughout.
 */
package com.galsarex.olympic.fragment.main;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.activity.mine.MyOrderListActivity;
import com.galsarex.olympic.activity.news.NewsListActivity;
import com.galsarex.olympic.activity.parking.ParkingListActivity;
import com.galsarex.olympic.activity.ticketsale.TicketSaleListActivity;
import com.galsarex.olympic.activity.train.TrainDetailsActivity;
import com.galsarex.olympic.activity.train.TrainProgramListActivity;
import com.galsarex.olympic.activity.venue.VenueDetailsActivity;
import com.galsarex.olympic.activity.venue.VenueSelectionActivity;
import com.galsarex.olympic.adapter.main.MainHomeFunctionListAdapter;
import com.galsarex.olympic.adapter.main.RecommendNewsAdapter;
import com.galsarex.olympic.fragment.base.BaseFragment;
import com.galsarex.olympic.manager.RetrofitClient;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.homeview.HomeFocusListModel;
import com.galsarex.olympic.model.homeview.HomeFunctionListModel;
import com.galsarex.olympic.model.homeview.HomeNewsListModel;
import com.galsarex.olympic.model.homeview.HomeRecommendListModel;
import com.galsarex.olympic.model.homeview.MainHomePageBodyModel;
import com.galsarex.olympic.model.homeview.MainHomePageRequestModel;
import com.galsarex.olympic.model.homeview.MainHomePageReturnModel;
import com.galsarex.olympic.model.update.UpdateAppBodyModel;
import com.galsarex.olympic.model.update.UpdateAppRequestModel;
import com.galsarex.olympic.model.update.UpdateAppReturnModel;
import com.galsarex.olympic.request.MainHomePageRequest;
import com.galsarex.olympic.request.update.UpdateAppRequest;
import com.galsarex.olympic.util.ImagePathResolver;
import com.galsarex.olympic.util.VersionUtil;
import com.galsarex.olympic.util.recyclerview.DividerItemDecoration;
import com.galsarex.olympic.util.recyclerview.FullyLinearLayoutManager;
import com.galsarex.olympic.view.dialog.DownLoadNewAppSer;
import com.galsarex.olympic.view.dialog.DownloadProgressDialog;
import com.galsarex.olympic.view.dialog.UpdateAppDialog;
import com.galsarex.olympic.view.fancycoverflow.MyGridView;
import com.galsarex.olympic.view.fancycoverflow.MySwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the permission callback so the answer to request code 102, sent from updateListener,
 * reaches onRequestPermissionsResult below.
 */
public class NewMainHomePageFragment extends BaseFragment implements ActivityCompat.OnRequestPermissionsResultCallback {
    protected View rootView;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.view_flipper)
    ViewFlipper viewFlipper;

    @BindView(R.id.gv_home_function_list)
    MyGridView gvHomeFunctionList;

    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;

    @BindView(R.id.rv_recommend_news_list)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_new_title)
    TextView tvNewTitle;

    @BindView(R.id.top_title)
    TextView tvTitle;

    @BindView(R.id.back)
    LinearLayout leftBack;

    @BindView(R.id.left_qr)
    ImageView leftQr;

    @BindView(R.id.swipe_container)
    MySwipeRefreshLayout swipeRefreshLayout;

    @BindView(R.id.my_scrollView)
    ScrollView myScrollView;

    /**
     * Milliseconds between automatic banner advances, also used as the wait after a finger lifts
     * before scrolling resumes.
     */
    private final long scrollDelay = 3000L;

    /**
     * Created lazily by startAutoScroll and stays null until a non-empty focus list arrives, which
     * is why onDestroyView and the refresh listener null-check it.
     */
    private AutoScrollHandler autoScrollHandler;
    private FocusPagerAdapter viewPagerAdapter;
    private MainHomeFunctionListAdapter functionListAdapter;
    private RecommendNewsAdapter recommendAdapter;

    /**
     * These lists are replaced wholesale by the lists in a response body, so the initial empty
     * lists only matter before the first response; adapters and click listeners read the fields at
     * use time.
     */
    private List<HomeFocusListModel> focusList = new ArrayList<>();
    private List<HomeFunctionListModel> functionList = new ArrayList<>();
    private List<HomeNewsListModel> newsList = new ArrayList<>();
    private List<HomeRecommendListModel> recommendList = new ArrayList<>();

    /**
     * Gates the home response handler: a successful body is applied only while this is true, and
     * it is set false afterwards, so a refresh must set it back to true first.
     */
    private boolean firstLoad = true;

    /**
     * Doubles as the Handler message code; it is 0, the value matched in AutoScrollHandler, so
     * every send and remove of scroll messages must use it.
     */
    private final int startPage = 0;

    /**
     * Kept from the update response so the download path is still at hand when the dialog button
     * or the later permission result fires.
     */
    private UpdateAppBodyModel updateAppBody;

    /**
     * Non-null once shown, so the update dialog appears at most once per fragment instance even if
     * the check runs again.
     */
    private Dialog updateDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_new_main_home_page, container, false);
        // Binding must happen here, before onActivityCreated first touches the bound views.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Pending scroll messages would otherwise keep firing after the views are destroyed and
        // drive a detached ViewPager.
        if (autoScrollHandler != null) {
            autoScrollHandler.removeMessages(startPage);
        }
        super.onDestroyView();
    }

    @OnClick(R.id.main_toolbar_center_title)
    public void toNewsList(View rootView) {
        Intent intent = new Intent(getActivity(), NewsListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        tvTitle.setText(getString(R.string.main_fragment_title));
        leftBack.setVisibility(View.GONE);
        // Listeners and the placeholder recommend adapter are set up before loadHomePage so the
        // asynchronous response finds them in place.
        initSwipeRefresh();
        initPageListener();
        initRecommendList();
        loadHomePage();

        //进行版本更新提示
        loadUpdateInfo();
    }

    public void initSwipeRefresh() {
        // Depends on rootView from onCreateView.
        swipeRefreshLayout = (MySwipeRefreshLayout) rootView.findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Stops banner ticks while the content is rebuilt; startAutoScroll restarts them
                // when the new focus list arrives.
                if (autoScrollHandler != null) {
                    autoScrollHandler.removeMessages(startPage);
                }
                if (focusList != null) focusList.clear();
                // initDots and fillNewsFlipper only append views, so dots and flipper pages are
                // emptied here or each refresh would duplicate them.
                dotLayout.removeAllViews();
                viewFlipper.removeAllViews();
                if (functionList != null) functionList.clear();
                if (recommendList != null) recommendList.clear();
                loadHomePage();
                // Setting this after the call still works because enqueue returns at once and
                // Retrofit delivers the callback later on the main thread, where it sees true.
                firstLoad = true;
            }
        });
    }

    private void initRecommendList() {
        // Binds an adapter to the still-empty list so the RecyclerView has one before data
        // arrives; loadHomePage later swaps in a new adapter.
        recommendAdapter = new RecommendNewsAdapter(getActivity(), recommendList);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(getActivity(), 1, false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(fullyLinearLayoutManager);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1));
        mRecyclerView.setAdapter(recommendAdapter);

        recommendAdapter.setOnNewsClickListener(new RecommendNewsAdapter.OnNewsClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), HTMLActivity.class);
                // Reads the recommendList field at click time, so the position indexes whatever
                // list is current.
                intent.putExtra("title", recommendList.get(position).getNewTitle());
                intent.putExtra("url", recommendList.get(position).getNewHtml());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    public void startAutoScroll() {
        // Reusing a single handler lets later removeMessages calls cancel messages sent by earlier
        // ones.
        if (autoScrollHandler == null) autoScrollHandler = new AutoScrollHandler();
        autoScrollHandler.sendEmptyMessageDelayed(startPage, scrollDelay);
        // The touch listener is replaced on every call, so repeated loads do not stack listeners.
        viewPager.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        swipeRefreshLayout.setEnabled(true);
                        // Restarting the timer here makes the banner wait a full delay after the
                        // user lets go before moving on.
                        autoScrollHandler.removeMessages(startPage);
                        autoScrollHandler.sendEmptyMessageDelayed(startPage, scrollDelay);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        // While dragging horizontally, pull-to-refresh is switched off so the
                        // gesture is not read as a pull, and auto-scroll is paused.
                        swipeRefreshLayout.setEnabled(false);
                        autoScrollHandler.removeMessages(startPage);
                        break;
                }
                // Returning false leaves the event to the ViewPager, so manual swiping keeps
                // working.
                return false;
            }
        });
    }

    private void initPageListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the title and dots in step with both manual swipes and automatic advances.
                refreshFocusIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public void fillNewsFlipper(List<HomeNewsListModel> newsList) {
        // each flipper page shows two news items
        for (int i = 0; i < newsList.size() / 2; i++) {
            // Each page shows items 2i and 2i+1, so an odd count drops the last item: 5 items give
            // pages (0,1) and (2,3), and item 4 is never shown; fewer than 2 items add no page at
            // all.
            View view = View.inflate(getActivity(), R.layout.main_home_news_list_first, null);
            TextView tvFirstNewTitle = (TextView) view.findViewById(R.id.tv_home_news_list_first_content);
            TextView tvFirstNewTime = (TextView) view.findViewById(R.id.tv_home_news_list_first_time);
            tvFirstNewTitle.setText(newsList.get(2 * i).getNewTitle());
            tvFirstNewTime.setText(newsList.get(2 * i).getNewDate());

            TextView tvSecondNewTitle = (TextView) view.findViewById(R.id.tv_home_news_list_second_content);
            TextView tvSecondNewTime = (TextView) view.findViewById(R.id.tv_home_news_list_second_time);
            tvSecondNewTitle.setText(newsList.get(2 * i + 1).getNewTitle());
            tvSecondNewTime.setText(newsList.get(2 * i + 1).getNewDate());
            // Pages are appended after any already present, so the flipper has to be emptied
            // before it is filled again, as onRefresh does.
            viewFlipper.addView(view);
        }
    }

    private void initDots() {
        // One dot per focus item, sized in raw pixels: 15 by 15, with a 10 pixel left margin on
        // every dot but the first.
        for (int i = 0; i < focusList.size(); i++) {
            View v = new View(getActivity());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(15, 15);
            if (i != 0) lp.leftMargin = 10;
            v.setLayoutParams(lp);
            // The selector drawable changes with the enabled state, which refreshFocusIndicator
            // toggles to mark the current dot.
            v.setBackgroundResource(R.drawable.selector_dot);
            dotLayout.addView(v);
        }
    }

    private void refreshFocusIndicator() {
        // The guard avoids a modulo by zero below when there are no focus items.
        if (focusList == null || focusList.size() <= 0)
            return;
        // The adapter reports Integer.MAX_VALUE pages, so the page index is wrapped: page 7 with 3
        // focus items gives dot and title 1.
        int dotIndex = viewPager.getCurrentItem() % focusList.size();
        tvNewTitle.setText(focusList.get(dotIndex).getNewTitle());
        // Walks the dot views rather than focusList; initDots makes both counts equal.
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            if (i == dotIndex) {
                dotLayout.getChildAt(i).setEnabled(true);
            } else {
                dotLayout.getChildAt(i).setEnabled(false);
            }
        }
    }

    private void loadUpdateInfo() {
        UpdateAppRequest request = RetrofitClient.getInstance().createService(UpdateAppRequest.class);
        Call<UpdateAppReturnModel> call = request.updateAPP(new UpdateAppRequestModel());
        call.enqueue(new Callback<UpdateAppReturnModel>() {
            @Override
            public void onResponse(Call<UpdateAppReturnModel> call, Response<UpdateAppReturnModel> response) {
                UpdateAppReturnModel model = response.body();
                if (model != null) {
                    HeaderModel header = model.getHeader();
                    if (header != null && header.getRetStatus() != null) {
                        // Only status "0" counts as success; any other status is ignored without a
                        // message.
                        if ("0".equals(header.getRetStatus())) {
                            updateAppBody = model.getBody();
                            double versionCode = updateAppBody.getVersionCode();
                            // The dialog appears only when the server's version code is strictly
                            // greater: local 5 against server 6 shows it, 6 against 6 does not.
                            if (VersionUtil.getVersionCode(getActivity()) < versionCode) {
                                if (updateDialog == null) {
                                    // updateListener receives the dialog's button action and
                                    // starts the download flow.
                                    updateDialog = new UpdateAppDialog(getActivity(), 1, updateListener, updateAppBody);
                                    updateDialog.show();
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UpdateAppReturnModel> call, Throwable t) {
            }
        });
    }

    private void loadHomePage() {
        MainHomePageRequest request = RetrofitClient.getInstance().createService(MainHomePageRequest.class);
        Call<MainHomePageReturnModel> call = request.homePageRequest(new MainHomePageRequestModel());
        call.enqueue(new Callback<MainHomePageReturnModel>() {

            @Override
            public void onResponse(Call<MainHomePageReturnModel> call, Response<MainHomePageReturnModel> response) {
                // Retrofit returns a null body for non-2xx responses, which falls to the else
                // branch and only stops the spinner.
                MainHomePageReturnModel rm = response.body();
                if (rm != null) {
                    HeaderModel header = rm.getHeader();
                    if (header != null) {
                        if ((header.getRetStatus() != null) && ("0".equals(header.getRetStatus()))) {
                            MainHomePageBodyModel body = rm.getBody();
                            // Once firstLoad is false, a later successful body is ignored until a
                            // refresh sets it back to true.
                            if (firstLoad && body != null) {
                                //焦点图初始化
                                focusList = body.getHomeFocusList();
                                if (focusList != null && focusList.size() > 0) {
                                    // Dots must exist before refreshFocusIndicator marks one, and
                                    // the indicator is set before auto-scroll so the first title
                                    // shows immediately.
                                    initDots();
                                    viewPagerAdapter = new FocusPagerAdapter();
                                    // A new adapter each time resets the banner to page 0.
                                    viewPager.setAdapter(viewPagerAdapter);
                                    refreshFocusIndicator();
                                    startAutoScroll();
                                }

                                //功能列表初始化
                                functionList = body.getHomeFunctionList();
                                if (functionList != null && functionList.size() > 0) {
                                    functionListAdapter = new MainHomeFunctionListAdapter(getActivity(), functionList);
                                    gvHomeFunctionList.setAdapter(functionListAdapter);
                                    gvHomeFunctionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                        @Override
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // Routes by the server's string id: 1000 and 1010 open
                                            // a web page, 1001, 1002, 1004 and 1009 open screens,
                                            // 1008 opens a fixed page, and 1003, 1005 to 1007 and
                                            // any unknown id only show the not_open message.
                                            switch (functionList.get(position).getFunctionId()) {
                                                case "1000":
                                                    Intent htmlIntent = new Intent(getActivity(), HTMLActivity.class);
                                                    htmlIntent.putExtra("title", functionList.get(position).getFunctionTitle());
                                                    htmlIntent.putExtra("url", functionList.get(position).getFunctionHtml());
                                                    getActivity().startActivity(htmlIntent);
                                                    break;
                                                case "1001":
                                                    Intent intent = new Intent(getActivity(), TicketSaleListActivity.class);
                                                    // Screens started for a result use request code
                                                    // 1001, the code onActivityResult checks.
                                                    getActivity().startActivityForResult(intent, 1001);
                                                    break;
                                                case "1002":
                                                    Intent parkingIntent = new Intent(getActivity(), ParkingListActivity.class);
                                                    getActivity().startActivityForResult(parkingIntent, 1001);
                                                    break;
                                                case "1003":
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                                                    break;
                                                case "1004":
                                                    Intent trainIntent = new Intent(getActivity(), TrainProgramListActivity.class);
                                                    trainIntent.putExtra("title", "文体培训");
                                                    getActivity().startActivityForResult(trainIntent, 1001);
                                                    break;
                                                case "1005":
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                                                    break;
                                                case "1006":
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                                                    break;
                                                case "1007":
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                                                    break;
                                                case "1008":
                                                    Intent olympicIntent = new Intent(getActivity(), HTMLActivity.class);
                                                    olympicIntent.putExtra("url", "http://www.venue.example/into");
                                                    olympicIntent.putExtra("title", "关于奥体");
                                                    getActivity().startActivity(olympicIntent);
                                                    break;
                                                case "1009":
                                                    Intent venueIntent = new Intent(getActivity(), VenueSelectionActivity.class);
                                                    venueIntent.putExtra("title", "场地预订");
                                                    getActivity().startActivityForResult(venueIntent, 1001);
                                                    break;
                                                case "1010":
                                                    Intent customerIntent = new Intent(getActivity(), HTMLActivity.class);
                                                    customerIntent.putExtra("title", "客服中心");
                                                    customerIntent.putExtra("url", functionList.get(position).getFunctionHtml());
                                                    getActivity().startActivity(customerIntent);
                                                    break;
                                                default:
                                                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.not_open), Toast.LENGTH_SHORT).show();
                                                    break;
                                            }
                                        }
                                    });
                                }

                                newsList = body.getHomeNewsList();
                                // The list is handed to the flipper only when non-empty;
                                // fillNewsFlipper itself adds nothing for fewer than two items.
                                if (newsList != null && newsList.size() > 0) {
                                    fillNewsFlipper(newsList);
                                }

                                recommendList = body.getHomeRecommendList();
                                if (recommendList != null && recommendList.size() > 0) {
                                    // A new adapter is needed because the one from
                                    // initRecommendList holds the old list object that the field
                                    // no longer points to.
                                    recommendAdapter = new RecommendNewsAdapter(getActivity(), recommendList);
                                    mRecyclerView.setAdapter(recommendAdapter);

                                    recommendAdapter.setOnNewsClickListener(new RecommendNewsAdapter.OnNewsClickListener() {
                                        @Override
                                        public void onItemClick(View view, int position) {
                                            Intent intent = new Intent(getActivity(), HTMLActivity.class);
                                            intent.putExtra("title", recommendList.get(position).getNewTitle());
                                            intent.putExtra("url", recommendList.get(position).getNewHtml());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onItemLongClick(View view, int position) {

                                        }
                                    });
                                }

                                // Cleared only on this success path, so subsequent responses are
                                // ignored until a refresh.
                                firstLoad = false;

                                swipeRefreshLayout.setRefreshing(false);
                            }
                        } else {
                            // Any non-"0" status shows the server's message and stops the spinner.
                            Toast.makeText(getActivity(), header.getRetMessage(), Toast.LENGTH_SHORT).show();
                            swipeRefreshLayout.setRefreshing(false);
                        }
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);
                }

            }

            @Override
            public void onFailure(Call<MainHomePageReturnModel> call, Throwable t) {
                // Network failure only stops the spinner; previously shown content stays as it
                // was.
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Both the request code and the result code must be 1001, and the result must
                // carry data.
                if (resultCode == 1001 && data != null) {
                    boolean isFinish = data.getBooleanExtra("isFinish", false);
                    // A missing goType defaults to -1, which matches no case and does nothing.
                    int goType = data.getIntExtra("goType", -1);
                    if (isFinish) {
                        switch (goType) {
                            case 1:
                                // goType 1 with isFinish true opens the order list; other goType
                                // values are ignored.
                                Intent orderIntent = new Intent(getActivity(), MyOrderListActivity.class);
                                getActivity().startActivity(orderIntent);
                                break;
                        }
                    }
                }
                break;
        }
    }

    /**
     * Banner adapter that fakes an endless loop by reporting a huge page count and mapping each
     * position back onto focusList.
     */
    class FocusPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Effectively unbounded; since paging starts at page 0, the banner only runs forward.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(getActivity(), R.layout.item_new_main_home_page, null);
            ImageView iv_view_pager = (ImageView) view.findViewById(R.id.iv_view_pager);
            if (focusList != null && focusList.size() > 0) {
                // Positions wrap by modulo: position 4 with 3 focus items shows item 1.
                final HomeFocusListModel focusModel = focusList.get(position % focusList.size());
                Glide.with(getActivity()).load(focusModel.getNewBigPicPath()).placeholder(R.mipmap.head_view_page).into(iv_view_pager);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Source type picks the target: "1" opens its web page, "2" a venue and
                        // "6" a training item, each only when the needed value is non-empty; "3"
                        // to "5" and any other type do nothing.
                        switch (focusModel.getNewSourceType()) {
                            case "1":
                                if (focusModel.getNewHtml() != null && !focusModel.getNewHtml().isEmpty()) {
                                    Intent intent = new Intent(getActivity(), HTMLActivity.class);
                                    intent.putExtra("url", focusModel.getNewHtml());
                                    intent.putExtra("title", focusModel.getNewTitle());
                                    getActivity().startActivity(intent);
                                }
                                break;
                            case "2":
                                if (focusModel.getNewSourceId() != null && !focusModel.getNewSourceId().isEmpty()) {
                                    Intent intent = new Intent(getActivity(), VenueDetailsActivity.class);
                                    intent.putExtra("venueId", focusModel.getNewSourceId());
                                    // Started for a result with request code 1001, the same code
                                    // used by the function grid.
                                    getActivity().startActivityForResult(intent, 1001);
                                }
                                break;
                            case "3":
                                break;
                            case "4":
                                break;
                            case "5":
                                break;
                            case "6":
                                if (focusModel.getNewSourceId() != null && !focusModel.getNewSourceId().isEmpty()) {
                                    Intent intent = new Intent(getActivity(), TrainDetailsActivity.class);
                                    intent.putExtra("trainId", focusModel.getNewSourceId());
                                    getActivity().startActivityForResult(intent, 1001);
                                }
                                break;
                        }
                    }
                });
            }
            // The same view is added and returned because isViewFromObject compares by identity
            // and destroyItem removes it using that object.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Self-rescheduling loop: each message moves the banner one page and queues the next, until
     * removeMessages stops it.
     */
    class AutoScrollHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int currentItem = viewPager.getCurrentItem();
                    // With an unbounded page count, adding one never wraps back to the start.
                    viewPager.setCurrentItem(currentItem + 1);
                    // Rescheduling here is what keeps the loop alive; removing code startPage is
                    // the only thing that ends it.
                    autoScrollHandler.sendEmptyMessageDelayed(startPage, scrollDelay);
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 102 matches the request sent from updateListener.
            case 102:
                // An empty grant array, as when the request is interrupted, counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent service;
                    service = new Intent(getActivity(),
                            DownLoadNewAppSer.class);
                    // Relies on updateAppBody saved by the update check, which is set before the
                    // dialog could be shown.
                    service.putExtra("url", updateAppBody
                            .getDownloadPath());
                    getActivity().startService(service);
                    Intent intent = new Intent(getActivity(),
                            DownloadProgressDialog.class);
                    getActivity().startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), "READ_EXTERNAL_STORAGE Denied", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Other request codes go to the default handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Handles the update dialog's button; only the "btnUp" action starts anything.
     */
    UpdateAppDialog.UpdateActionListener updateListener = new UpdateAppDialog.UpdateActionListener() {

        @Override
        public void onAction(String action) {
            if ("btnUp".equals(action)) {
                long avail = ImagePathResolver.getAvailableSpace();
                // The available-space value is divided by 1024 twice: 31,457,280 gives 30, which
                // passes, while 20,971,520 gives exactly 20 and fails, since more than 20 is
                // required.
                long totalBlocks = avail / 1024 / 1024;

                if (totalBlocks > 20) {
                    Intent service;
                    Intent intent;
                    // Runtime permissions start at API 23, so older platforms start the download
                    // directly.
                    if (Build.VERSION.SDK_INT < 23) {
                        service = new Intent(getActivity(),
                                DownLoadNewAppSer.class);
                        service.putExtra("url", updateAppBody
                                .getDownloadPath());
                        getActivity().startService(service);
                        intent = new Intent(getActivity(),
                                DownloadProgressDialog.class);
                        getActivity().startActivity(intent);
                    } else {//6.0以上需要动态取读写权限
                        /**
                         *判断是否有权限，如果没有则申请权限
                         */
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                android.Manifest.permission.READ_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            // The answer arrives in onRequestPermissionsResult under code 102,
                            // which then starts the same download and progress screen.
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 102);

                        } else {
                            service = new Intent(getActivity(),
                                    DownLoadNewAppSer.class);
                            service.putExtra("url", updateAppBody
                                    .getDownloadPath());
                            getActivity().startService(service);
                            intent = new Intent(getActivity(),
                                    DownloadProgressDialog.class);
                            getActivity().startActivity(intent);
                        }
                    }
                } else {
                    // Too little space only shows the no_memory message; the dialog is left as it
                    // is.
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.no_memory), Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

}
