// Stand-in for the SmartRefreshLayout library (com.scwang.smartrefresh): told when the user pulls
// the list down to refresh (or autoRefresh starts one).
package com.scwang.smartrefresh.layout.listener;

import android.support.annotation.NonNull;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(@NonNull RefreshLayout refreshLayout);
}
