/*
 * Runs a paged list screen. ToolbarActivity.onCreate calls initialize, where a subclass such as
 * RefereeActivity calls initRefreshLayout and initRecyclerView; then this onCreate makes the first
 * loadData call. Pull-to-refresh resets mPage to PageStart, and the adapter's load-more raises
 * mPage; both then call loadData again. The subclass passes each page to setLoadMore, which fills
 * the adapter and, through handleLoadMore, decides whether the adapter keeps asking for more.
 * mPage is the state shared by all of these calls.
 */
package com.privenia.warenq.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.privenia.warenq.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * Base screen for a refreshable, paged list, the activity counterpart of RefreshFragment.
 * Subclasses fetch in loadData using mPage (called once after initialize, on pull-to-refresh and
 * for each next page) and report the result through setLoadMore.
 */
public abstract class RefreshActivity<P extends IBasePresenter> extends ToolbarActivity<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /** A page shorter than this is taken as the last one; see handleLoadMore. */
    public int PAGE_COUNT = 10;  //每页显示的个数
    /**
     * The first page number. onRefresh resets mPage to it, and setLoadMore compares mPage with it
     * to choose between replacing and appending.
     */
    protected int PageStart = 1;  //起始页码
    /** Current page number. When it equals PageStart, results replace the list. */
    protected int mPage = 1;

    /**
     * Null when the layout has no view with the id mRefreshLayout; every use below checks for
     * that.
     */
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has called initialize, so the views and adapter that
        // loadData's result fills already exist.
        loadData();
    }

    /**
     * Reads mPage and PAGE_COUNT for its request and hands the rows to setLoadMore, which stops
     * the refresh spinner and updates paging.
     */
    public abstract void loadData();

    /**
     * Load-more on the layout stays off; paging at the list end is driven by the adapter in
     * handleLoadMore. Nothing is set up if the layout has no mRefreshLayout.
     */
    protected void initRefreshLayout() {
        mRefreshLayout = findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.setEnableLoadMore(false);
            mRefreshLayout.setEnableAutoLoadMore(false);
            mRefreshLayout.setDisableContentWhenLoading(true);
            mRefreshLayout.setDisableContentWhenRefresh(true);
            mRefreshLayout.finishRefresh(3000);
            mRefreshLayout.finishLoadMore(3000);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    RefreshActivity.this.onRefresh();
                }
            });
            // Only reached if load-more is later switched on for the layout, because it is turned
            // off above.
            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    RefreshActivity.this.onLoadMoreRequested();
                }
            });
        }
    }

    /** Turns off change animations so rows updated in place do not flash. */
    protected void initRecyclerView() {
        // The layout must contain mRecyclerView, and its item animator must be a
        // SimpleItemAnimator for the cast on the next line; otherwise that line throws.
        mRecyclerView = findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
        }
    }

    /**
     * The first page replaces the rows; later pages append, an empty later page adds nothing.
     * emptyType names the empty view, which this base leaves to the layout.
     */
    public void setLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list, int emptyType) {
        // Lets the header and footer show together with the empty view, so a first page with no
        // rows still shows them.
        adapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        // Example with PageStart 1: a refresh sets mPage to 1 and the rows are replaced; a
        // load-more moves mPage to 2, and a non-empty result is appended after the existing rows.
        if (mPage == PageStart) {
            adapter.setNewData(list);
        } else {
            if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            }
        }
        handleLoadMore(recyclerView, adapter, list);
    }

    /** A full page (PAGE_COUNT rows or more) means more may follow; a shorter one or null ends paging. */
    public void handleLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list) {
        // Example with PAGE_COUNT 10: a page of 10 rows keeps load-more on, so reaching the list
        // end requests the next page. A page of 7 rows, an empty list or null calls loadMoreEnd,
        // and no further page is requested.
        if (list != null && list.size() >= PAGE_COUNT) {
            adapter.setEnableLoadMore(true);
            // Registered again on every full page, so the adapter calls onLoadMoreRequested on
            // this activity for the next page.
            adapter.setOnLoadMoreListener(this, recyclerView);
            // Clears the loading state of the page just received so that the next page can be
            // requested.
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        // Also stops the spinner for requests that end without reaching setLoadMore.
        finishRefresh();
    }

    /** 下拉刷新: back to PageStart, so setLoadMore replaces the list. */
    public void onRefresh() {
        mPage = PageStart;
        loadData();
    }

    /** The page is advanced before loading, because loadData reads mPage. */
    @Override
    public void onLoadMoreRequested() {
        mPage++;
        loadData();
        if (mRefreshLayout != null) {
            // Closes the layout's own load-more state at once; the adapter's footer is updated
            // later, when handleLoadMore sees the result.
            mRefreshLayout.finishLoadMore();
        }
    }
}
