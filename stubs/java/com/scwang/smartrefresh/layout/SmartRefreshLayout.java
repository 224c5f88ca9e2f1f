// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): a pull-to-refresh layout
// around its one content child, built on the support library's SwipeRefreshLayout. Pulling down
// starts the OnRefreshListener; with load-more enabled, pulling up when the content cannot scroll
// further down starts the OnLoadMoreListener. finishRefresh/finishLoadMore end those states.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    // Fully qualified: inside this class the simple name means SwipeRefreshLayout.OnRefreshListener.
    private com.scwang.smartrefresh.layout.listener.OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore;
    private boolean enableAutoLoadMore;
    private boolean disableContentWhenRefresh;
    private boolean disableContentWhenLoading;
    private boolean loading;
    private float downY;
    private View content;
    private final int touchSlop;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        });
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        this.enableLoadMore = enabled;
        return this;
    }

    /**
     * Loading more by merely reaching the end of the list is the list adapter's job in this app
     * (BaseQuickAdapter), so the flag is only kept here.
     */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        this.enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenRefresh(boolean disable) {
        this.disableContentWhenRefresh = disable;
        return this;
    }

    @Override
    public RefreshLayout setDisableContentWhenLoading(boolean disable) {
        this.disableContentWhenLoading = disable;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        this.refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        if (delayed <= 0) {
            setRefreshing(false);
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    setRefreshing(false);
                }
            }, delayed);
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        setRefreshing(false);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        // This only clears the flag, since there is no footer to show or hide.
        loading = false;
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        if (delayed <= 0) {
            loading = false;
        } else {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    loading = false;
                }
            }, delayed);
        }
        return this;
    }

    /** Shows the refresh indicator after delayed ms and starts the OnRefreshListener. */
    @Override
    public boolean autoRefresh(int delayed) {
        Runnable start = new Runnable() {
            @Override
            public void run() {
                setRefreshing(true);
                if (refreshListener != null) refreshListener.onRefresh(SmartRefreshLayout.this);
            }
        };
        // This runs even during a refresh or with refresh disabled, and always returns true; the
        // library returns false unless it is idle.
        if (delayed <= 0) start.run();
        else postDelayed(start, delayed);
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if ((disableContentWhenRefresh && isRefreshing()) || (disableContentWhenLoading && loading)) {
            return true;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_UP:
                // No footer is dragged here. Loading starts when a finger lifts after an upward
                // swipe longer than the touch slop with the content at its end, while the library
                // starts it on releasing a footer pulled past its trigger height.
                if (enableLoadMore && loadMoreListener != null && !loading && !isRefreshing()
                        && downY - ev.getY() > touchSlop && !contentCanScrollDown()) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The content is the child the layout file gives; SwipeRefreshLayout adds its spinner before
     * it and later brings the spinner to the front, so it is kept as inflated.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) content = getChildAt(getChildCount() - 1);
    }

    private boolean contentCanScrollDown() {
        return content != null && content.canScrollVertically(1);
    }
}
