/*
 * Pull-to-refresh view holder for BGARefreshLayout that can leave out the refresh header and show
 * a plain text footer. The header is returned only when refresh is enabled. The footer helpers act
 * on the spinner and status fields inherited from BGANormalRefreshViewHolder.
 */
package com.galsarex.olympic.view;

import android.content.Context;
import android.view.View;

import cn.bingoogolapple.refreshlayout.BGANormalRefreshViewHolder;

/**
 * BGARefreshLayout 的下拉刷新头与上拉加载尾；尾部可只显示一行文字（如“没有更多数据”）
 */
public class LoadingRefreshViewHolder extends BGANormalRefreshViewHolder {

    private boolean isRefreshEnabled;

    public LoadingRefreshViewHolder(Context context, boolean isLoadingMoreEnabled, boolean isRefreshEnabled) {
        super(context, isLoadingMoreEnabled);
        this.isRefreshEnabled = isRefreshEnabled;
    }

    @Override
    public View getRefreshHeaderView() {
        return isRefreshEnabled ? super.getRefreshHeaderView() : null;
    }

    /**
     * Updates both the stored loading-more text and the label shown now.
     */
    public void setLoadingText(String text) {
        setLoadingMoreText(text);
        mFooterStatusTv.setText(text);
    }

    /** 只显示加载尾的文字，隐藏转圈 */
    public void showLoadingText() {
        mFooterChrysanthemumAd.stop();
        mFooterChrysanthemumIv.setVisibility(View.GONE);
        mFooterStatusTv.setVisibility(View.VISIBLE);
    }
}
