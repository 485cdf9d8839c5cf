/*
 * Shows a paged news list with pull-to-refresh and load-more on scroll, and opens a tapped item in
 * HTMLActivity. onCreate sets up the swipe colors, the listeners and the RecyclerView, then
 * requests page 1. loadNews sends pageNumber with a page size of 10 and appends each page to
 * newsList, which the adapter holds by reference. pageNumber, newsList and adapter.loadState are
 * shared state: refresh resets to page 1 and clears the list, the scroll listener advances the
 * page and marks loading, and the response sets loadState or, on failure, rolls the page back
 * through revertLoadMore.
 */
package com.galsarex.olympic.activity.news;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galsarex.olympic.R;
import com.galsarex.olympic.activity.base.BaseActivity;
import com.galsarex.olympic.activity.common.HTMLActivity;
import com.galsarex.olympic.adapter.news.NewsListAdapter;
import com.galsarex.olympic.model.base.HeaderModel;
import com.galsarex.olympic.model.news.NewsListBodyModel;
import com.galsarex.olympic.model.news.NewsListModel;
import com.galsarex.olympic.model.news.NewsListRequestModel;
import com.galsarex.olympic.model.news.NewsListReturnModel;
import com.galsarex.olympic.request.news.NewsListRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsListActivity extends BaseActivity {

  /**
   * Filled in by NewsListActivity_ViewBinding from these layout ids; they are null before that
   * binding runs and are set back to null by its unbind.
   */
  @BindView(R.id.swipeRefreshLayout) SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.rv_news_list) RecyclerView mRecyclerView;
  @BindView(R.id.top_title) TextView tvTitle;

  /**
   * The same instance is given to NewsListAdapter, so it is only changed in place with clear and
   * addAll and is never reassigned; each change must be followed by a notify call on the adapter.
   */
  private List<NewsListModel> newsList = new ArrayList<>();

  private NewsListAdapter adapter;

  /**
   * Page index starting at 1, sent with every request; incremented just before a load-more and
   * decremented by revertLoadMore if that load fails.
   */
  private int pageNumber = 1;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_news_list);

    tvTitle.setText(R.string.news);

    // initListeners runs before initRecyclerView creates adapter; this works because the listeners
    // only dereference adapter when they fire, which is after onCreate has finished.
    initRefreshColors();
    initListeners();
    initRecyclerView();

    loadNews();
  }

  //======================================================================
  //  初始化刷新样式
  //======================================================================
  private void initRefreshColors() {
    mSwipeRefreshLayout.setColorSchemeColors(Color.RED, Color.BLUE, Color.GREEN);
  }

  //======================================================================
  //  设置监听器
  //======================================================================
  private void initListeners() {
    setRefreshListener();
    setScrollListener();
  }

  //======================================================================
  //  设置下拉刷新监听器
  //======================================================================
  private void setRefreshListener(){
    mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        // Clearing and notifying before the request removes the old items at once, and the page-1
        // response is then appended to an empty list instead of being added after stale items.
        pageNumber = 1;
        newsList.clear();
        adapter.notifyDataSetChanged();
        loadNews();
      }
    });
  }

  //======================================================================
  //  设置翻页滚动监听器
  //======================================================================
  private void setScrollListener(){
    // The last visible position is recorded on every scroll, but the load-more check runs only
    // when scrolling settles into the idle state.
    mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
      int lastVisiblePosition;
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // 判断滚动的状态，停止滚动,因此我们每次滚动都要进行判断
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
          // True only when the last item is visible; for example, with 10 items getItemCount is 10
          // and a last visible position of 9 gives 9 + 1 == 10.
          if (lastVisiblePosition + 1 == adapter.getItemCount()) {
            // 2: 已全部加载
            if (adapter.loadState != 2 && adapter.loadState != 1) {
              // 正在加载中,更新数据
              adapter.setLoadState(1);
              // Because setLoadState(1) runs before the request and the guard rejects state 1,
              // further idle events at the bottom add no duplicate request until the response
              // changes the state.
              pageNumber ++;
              loadNews();
            }
          }
        }
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The cast relies on the LinearLayoutManager that initRecyclerView installs.
        lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
      }
    });
  }

  //======================================================================
  //  初始化RecyclerView
  //======================================================================
  private void initRecyclerView(){
    // The adapter gets newsList itself, so appended pages show once notifyDataSetChanged is
    // called.
    adapter = new NewsListAdapter(this, newsList);
    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    mRecyclerView.setLayoutManager(layoutManager);
    mRecyclerView.setAdapter(adapter);

    adapter.setListener(new NewsListAdapter.OnNewsItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position is used directly as an index into newsList, so it must be the position of a
        // data row; the title and the page address are passed as the "title" and "url" extras.
        Intent intent = new Intent(NewsListActivity.this, HTMLActivity.class);
        intent.putExtra("title", newsList.get(position).getNewTitle());
        intent.putExtra("url", newsList.get(position).getNewHtml());
        startActivity(intent);
      }

      @Override public void onItemLongClick(View view, int position) {

      }
    });
  }

  @OnClick(R.id.back)
  public void back(View v){
    finish();
  }

  //======================================================================
  //  加载新闻
  //======================================================================
  private void loadNews(){
    // Requests pageNumber with a fixed page size of 10; the short-page check below uses the same
    // 10, so both values must change together.
    dataManager.createService(NewsListRequest.class)
        .newsList(new NewsListRequestModel(
            String.valueOf(pageNumber),
            String.valueOf(10)
        ))
        .enqueue(new Callback<NewsListReturnModel>() {
          @Override
          public void onResponse(Call<NewsListReturnModel> call, Response<NewsListReturnModel> response) {
            NewsListReturnModel returnModel = response.body();
            if(returnModel != null){
              HeaderModel header = returnModel.getHeader();
              if(header != null){
                // Success needs a non-null body, a non-null header and a retStatus of exactly "0";
                // any other status takes the error branch below.
                if(header.getRetStatus() != null && "0".equals(header.getRetStatus())){
                  NewsListBodyModel body = returnModel.getBody();
                  if(body != null){
                    List<NewsListModel> list = body.getNewsList();
                    if(list != null && list.size()>0){
                      // Appends rather than replaces; a refresh relies on onRefresh having cleared
                      // the list before this request.
                      newsList.addAll(list);
                      adapter.notifyDataSetChanged();

                      // 0: 加载完成
                      if(pageNumber==1){
                        // 第一页
                        adapter.setLoadState(0);
                      }else{
                        // Both branches set state 0, so page 1 and later pages end up the same
                        // before the short-page check.
                        adapter.setLoadState(0);
                      }

                      // 不足一页(10条)时已全部加载
                      if(list.size() < 10){
                        // A page with fewer than 10 items marks the end. For example, 7 items on
                        // page 3 set state 2, which blocks load-more until a later response sets 0
                        // again, such as a refresh that returns a full page.
                        adapter.setLoadState(2);
                      }
                    }else{
                      // An empty or missing list also counts as the end of the data; pageNumber
                      // keeps its value.
                      adapter.setLoadState(2);
                    }
                    mSwipeRefreshLayout.setRefreshing(false);
                  }
                }else{
                  Toast.makeText(NewsListActivity.this, header.getRetMessage(), Toast.LENGTH_SHORT).show();
                  // The server reported an error: its message is shown, and a pending load-more is
                  // undone so that the same page can be requested again.
                  revertLoadMore();
                  mSwipeRefreshLayout.setRefreshing(false);
                }
              }
            }else{
              // Retrofit gives a null body for unsuccessful HTTP responses, so this case is
              // handled like a failed load.
              revertLoadMore();
              mSwipeRefreshLayout.setRefreshing(false);
            }
          }

          @Override
          public void onFailure(Call<NewsListReturnModel> call, Throwable t) {
            // On network failure the spinner stops and a pending load-more is reverted. The list is
            // not changed.
            revertLoadMore();
            mSwipeRefreshLayout.setRefreshing(false);
          }
        });
  }

  /**
   * Undoes a load-more only when the page is above 1. For example, a failed request for page 3
   * sets pageNumber back to 2 and loadState to 0, so the next idle scroll at the bottom asks for
   * page 3 again. For page 1 nothing changes.
   */
  private void revertLoadMore() {
    if (pageNumber > 1) {
      pageNumber--;
      adapter.setLoadState(0);
    }
  }
}
