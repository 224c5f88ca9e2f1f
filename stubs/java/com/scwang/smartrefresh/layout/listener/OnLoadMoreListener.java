// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): told when the user pulls
// up at the end of the list to load more.
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(@NonNull RefreshLayout refreshLayout);
}
