/*
 * Base class for lazily loaded fragments that page a RecyclerView through a SmartRefreshLayout.
 * Both views are found by fixed ids after the view exists. Pull-to-refresh resets mPage to
 * PageStart and load-more increments mPage, and each then calls lazyLoad. Subclasses hand each
 * result back through setLoadData, which always replaces the list, or setLoadMore, which replaces
 * the list on the first page and appends on later ones. handleLoadMore then uses the result size
 * to decide whether the adapter keeps offering more. The adapter and empty-state type passed in
 * last are remembered in mAdapter and emptyType.
 */
package com.privenia.warenq.base;

import android.graphics.Color;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.privenia.warenq.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.softgarden.baselibrary.base.BaseLazyFragment;
import com.softgarden.baselibrary.base.IBasePresenter;
import com.softgarden.baselibrary.utils.DisplayUtil;
import com.softgarden.baselibrary.utils.EmptyUtil;
import com.softgarden.baselibrary.widget.ColorDividerDecoration;

import java.util.List;

public abstract class RefreshFragment<P extends IBasePresenter> extends BaseLazyFragment<P>
        implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * A result of at least this many items is taken to mean another page may follow.
     */
    public int PAGE_COUNT = 10;  //每页显示的个数
    protected int PageStart = 1;  //起始页码
    /**
     * setPageStart changes only PageStart, not mPage. After setPageStart(0), the first setLoadMore
     * still sees mPage 1 and appends, unless onRefresh has run first.
     */
    protected int mPage = 1;

    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;

    private BaseQuickAdapter mAdapter;
    protected int emptyType;
    private boolean enableEmptyView = false;

    protected void initRefreshLayout() {
        mRefreshLayout = getView().findViewById(R.id.mRefreshLayout);
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(true);
            // Load-more through the layout stays off. Paging comes instead from the adapter
            // listener that handleLoadMore registers.
            mRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
            mRefreshLayout.setEnableAutoLoadMore(false);//是否在列表滚动到底部时自动加载更多
            mRefreshLayout.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
            mRefreshLayout.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
            mRefreshLayout.finishRefresh(3000);
            mRefreshLayout.finishLoadMore(3000);
            mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                    // Needs the qualifier: inside the listener, the listener's own
                    // onRefresh(RefreshLayout) hides the fragment's onRefresh(), so an unqualified
                    // call would not compile.
                    RefreshFragment.this.onRefresh();
                }
            });

            mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                    RefreshFragment.this.onLoadMoreRequested();

                }
            });
        }
    }


    public void setPageCount(int PAGE_COUNT) {
        this.PAGE_COUNT = PAGE_COUNT;
    }

    public void setPageStart(int PageStart) {
        this.PageStart = PageStart;
    }


    public void setEnableRefresh(boolean enable) {
        if (mRefreshLayout != null) {
            mRefreshLayout.setEnableRefresh(enable);
        }
    }

    protected void initRecyclerView() {
        // The cast works only while the item animator is a SimpleItemAnimator, as the default one
        // is. Turning off change animations stops rows from flashing when an item changes.
        mRecyclerView = getView().findViewById(R.id.mRecyclerView);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    protected void addItemDecoration(@ColorRes int id) {
        if (mRecyclerView != null) {
            // Needs an attached fragment, because getActivity resolves the colour resource.
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), id)));
        }
    }

    protected void addItemDecoration(@ColorRes int id, int sizeDp) {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(ContextCompat.getColor(getActivity(), id), DisplayUtil.dip2px(getActivity(), sizeDp)));
        }
    }

    protected void addItemDecoration() {
        if (mRecyclerView != null) {
            mRecyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#CCCCCC")));
        }
    }


    public void autoRefresh() {
        if (mRefreshLayout != null) {
            // A delay of 0 starts the refresh at once, which fires the listener set in
            // initRefreshLayout and so resets mPage and calls lazyLoad.
            mRefreshLayout.autoRefresh(0);
        }
    }

    public void finishRefresh() {
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh(0);
        }
    }

    public void setEnableEmptyView(boolean enableEmptyView) {
        this.enableEmptyView = enableEmptyView;
    }


    public void setEnableEmptyView(boolean enableEmptyView,int emptyType) {
        this.enableEmptyView = enableEmptyView;
        this.emptyType=emptyType;
    }

    public void setLoadData(BaseQuickAdapter adapter, List<?> list) {
        setLoadData(adapter, list, emptyType);
    }


    /**
     * Replaces the data no matter what mPage is, so it suits lists that do not page.
     */
    public void setLoadData(BaseQuickAdapter adapter, List<?> list, int emptyType) {
        this.mAdapter = adapter;
        this.emptyType = emptyType;
        // Lets a header and footer stay visible alongside the empty view.
        adapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        adapter.setNewData(list);
        // A null or empty list goes to setEmptyView.
        if (EmptyUtil.isEmpty(list)) {
            setEmptyView(adapter);
        }
    }


    public void setLoadMore(BaseQuickAdapter adapter, List<?> list) {
        setLoadMore(adapter, list, emptyType);
    }

    public void setLoadMore(BaseQuickAdapter adapter, List<?> list, int emptyType) {
        if (mRecyclerView != null) {
            setLoadMore(mRecyclerView, adapter, list, emptyType);
        }
    }


    public void setLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list, int emptyType) {
        this.mAdapter = adapter;
        this.emptyType = emptyType;
        adapter.setHeaderFooterEmpty(true, true);
        finishRefresh();
        // With PageStart 1, the first load has mPage 1 and replaces the list. After one load-more,
        // mPage is 2 and the page is appended.
        if (mPage == PageStart) {
            adapter.setNewData(list);
            if (EmptyUtil.isEmpty(list)) {
                setEmptyView(adapter);
            }
        } else {
            // A null or empty later page adds nothing and leaves the items already shown.
            if (list != null && !list.isEmpty()) {
                adapter.addData(list);
            }
        }
        handleLoadMore(recyclerView, adapter, list);
    }


    public void handleLoadMore(RecyclerView recyclerView, BaseQuickAdapter adapter, List<?> list) {
        // With PAGE_COUNT 10, a page of 10 items keeps load-more on and registers the listener
        // again. A page of 7 items, or null, calls loadMoreEnd and paging stops.
        if (list!=null && list.size() >= PAGE_COUNT) {
            adapter.setEnableLoadMore(true);
            adapter.setOnLoadMoreListener(this, recyclerView);
            adapter.loadMoreComplete();
        } else {
            adapter.loadMoreEnd();
        }
    }

    // 无数据、网络异常 设置缺省页
    protected void setEmptyView(BaseQuickAdapter adapter) {
        if (enableEmptyView) {

        }
    }

    @Override
    public void onRequestFinish() {
        super.onRequestFinish();
        // Stops the refresh indicator whenever the base class reports a finished request, not only
        // when data reaches setLoadData or setLoadMore.
        finishRefresh();
    }

    /**
     * 下拉刷新
     */
    public void onRefresh() {
        // Going back to PageStart makes setLoadMore replace the list.
        mPage = PageStart;
        lazyLoad();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before lazyLoad, so the subclass requests the next page and setLoadMore then
        // sees mPage != PageStart and appends.
        mPage++;
        lazyLoad();
        // Ends the layout's load-more right after the request starts, without waiting for data.
        // The adapter footer shows the real paging state.
        mRefreshLayout.finishLoadMore();
    }
}
