/*
 * Keeps the normal BGARefreshLayout header and footer, but lets callers switch loading more and
 * pull-down refresh on or off separately.
 */
package com.galsarex.olympic.view.fancycoverflow;

import android.content.Context;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

/**
 * 下拉刷新头部和上拉加载更多的样式：BGARefreshLayout 的普通样式，可分别开关加载更多和下拉刷新
 */
public class CoverFlowRefreshViewHolder extends BGANormalRefreshViewHolder {

    private boolean isRefreshEnabled;

    public CoverFlowRefreshViewHolder(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        this.isRefreshEnabled = isRefreshEnabled;
    }

    @Override
    public void setRefreshLayout(BGARefreshLayout refreshLayout) {
        super.setRefreshLayout(refreshLayout);
        // The refresh flag is applied here because the layout is only known once it is attached to
        // this holder.
        refreshLayout.setPullDownRefreshEnable(isRefreshEnabled);
    }
}
