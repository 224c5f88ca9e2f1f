/*
 * Shows one page of the home pager: a two-column grid of tasks of the kind given by the "type"
 * argument. Setup registers a broadcast receiver for ApiManager.REFRESHORDER on the activity and
 * builds the refresh layout, recycler view and HomeAdapter; onDestroy unregisters that receiver.
 * lazyLoad fetches page mPage of the task list for type 1 and hands the records to setLoadMore. On
 * a broadcast, the receiver clears the list, resets mPage to PageStart and loads the first page
 * again.
 */
package com.privenia.warenq.ui.main;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarFragment;
import com.privenia.warenq.bean.TaskListBData;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;

public class HomeItemFragment extends ToolbarFragment<MainPresenter> {

    /**
     * Registered in initEventAndData and unregistered in onDestroy; unregistering a receiver that
     * was never registered throws IllegalArgumentException.
     */
    LocalReceiver receiver;

    private IntentFilter intentFilter;
    int type;
    HomeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_homeitem;
    }

    @Override
    protected void initEventAndData() {
        intentFilter = new IntentFilter(ApiManager.REFRESHORDER);
        receiver = new LocalReceiver();
        // Registered on the host activity rather than on the fragment, so the receiver gets the
        // broadcast while the activity is alive.
        mActivity.registerReceiver(receiver, intentFilter);

        // The fragment must come from newInstance, since getArguments() would otherwise be null; a
        // missing key gives 0, which loads nothing.
        type = getArguments().getInt("type", 0);

        {
            initRefreshLayout();
            initRecyclerView();
            mRefreshLayout.setEnableLoadMore(true);
            // A span count of 2 gives two cells per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,2);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // The adapter gets the same type, so only type 1 pages load icons.
            adapter = new HomeAdapter(R.layout.adapter_home, type);
            mRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    protected void lazyLoad() {
        // Ends any running refresh as successful before the request goes out.
        mRefreshLayout.finishRefresh(true);

        if (type == 1) {
            //试用订单
            getPresenter().getTaskListB(SPManager.isLogin(), mPage, PAGE_COUNT)
                    .safeSubscribe(new RxCallback<TaskListBData>() {
                        @Override
                        public void onSuccess(@Nullable TaskListBData taskListBData) {
                            // Null or empty records hide the list; any records show it.
                            if (taskListBData.getRecords() != null && taskListBData.getRecords().size() > 0) {

                                mRecyclerView.setVisibility(View.VISIBLE);
                            } else {

                                mRecyclerView.setVisibility(View.GONE);
                            }

                            // The records, the list and the adapter go to the base class paging
                            // helper, together with the current mPage.
                            setLoadMore(mRecyclerView, adapter, taskListBData.getRecords(), 1);
                        }
                    });
        }


    }

    /**
     * Stores the type in the arguments, where initEventAndData reads it back under the same "type"
     * key.
     */
    public static HomeItemFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HomeItemFragment fragment = new HomeItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters on the same activity it was registered on, after the base class teardown.
        mActivity.unregisterReceiver(receiver);
    }

    public class LocalReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // The filter admits only this action, so this check guards against any other intent
            // reaching the receiver.
            if (intent.getAction().equals(ApiManager.REFRESHORDER)) {
                // The list is cleared first, and the view told at once, then the first page
                // (PageStart) replaces it. This happens only for type 1, so other types end up
                // empty after a broadcast. The paging starts over from PageStart too.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPage = PageStart;
                if (type == 1) {
                    //试用订单
                    getPresenter().getTaskListB(SPManager.isLogin(), PageStart, PAGE_COUNT)
                            .safeSubscribe(new RxCallback<TaskListBData>() {
                                @Override
                                public void onSuccess(@Nullable TaskListBData m) {

                                    // Replaces the adapter's data with the first page from this
                                    // response.
                                    adapter.setNewData(m.getRecords());
                                }
                            });
                }

            }

        }

    }
}
