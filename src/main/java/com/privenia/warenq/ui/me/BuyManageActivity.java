/*
 * Shows the user's buyer accounts and lets a new one be added through a text view on the right of
 * the toolbar, which routes to /me/AddBuyers. The list loads once in initialize. A receiver
 * registered for ApiManager.REFRESHBUYERS reloads it whenever that action is broadcast, and
 * onDestroy unregisters it. Rows use the same BuyManageAdapter as the claim screen, but this
 * screen sets no row click listener.
 */
package com.privenia.warenq.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.BuyersBean;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.DisplayUtil;

import java.util.List;

@Route(path = "/me/BuyManage")
public class BuyManageActivity extends RefreshActivity<MePresenter> {
    @Override
    protected int getLayoutId() {
        istatusBar=false;
        return R.layout.activity_buy_manage;
    }

    BuyManageAdapter adapter;
    private IntentFilter intentFilter;
    /**
     * Kept in a field so that onDestroy unregisters the same instance that initialize registered.
     */
    LocalReceiver receiver;
    @Override
    protected void initialize() {
        StatusBarUtil.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.white));

        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);

        intentFilter = new IntentFilter(ApiManager.REFRESHBUYERS);

        receiver = new LocalReceiver();
        // Registered before the first load, so a REFRESHBUYERS broadcast sent while this screen is
        // alive, for example after adding a buyer, triggers a reload.
        registerReceiver(receiver, intentFilter);
        initRefreshLayout();
        initRecyclerView();
        adapter = new BuyManageAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(adapter);


        // The initial fetch. Later reloads come only from the receiver, because loadData does not
        // fetch.
        getPresenter().getBuyers(SPManager.isLogin()).safeSubscribe(new RxCallback<List<BuyersBean>>() {
            @Override
            public void onSuccess(@Nullable List<BuyersBean> list) {
                adapter.setNewData(list);
            }
        });


    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        // The right-hand toolbar action is built in code and handed to addRightView below.
        TextView view = new TextView(this);
        view.setText("添加");
        view.setTextColor(getResources().getColor(R.color.text_black));
        // Converts 14dp of top padding to pixels for the device density.
        view.setPadding(0, DisplayUtil.dip2px(this,14),0,0);
        view.setTextSize(14);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/me/AddBuyers").navigation();
            }
        });
        return  builder.setTitle("买号管理").
                setBackgroundColor(getResources().getColor(R.color.white)).
                setTitleTextColor(getResources().getColor(R.color.text_black))
                .setBackButton(R.mipmap.back).addRightView(view);
    }

    @Override
    public void loadData() {
        // Only stops the refresh indicator; the list is not refetched.
        mRefreshLayout.finishRefresh(true);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the receiver registered in initialize, after super.onDestroy has run.
        unregisterReceiver(receiver);
    }

    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only REFRESHBUYERS reloads the list; any other action is ignored.
            if (intent.getAction().equals(ApiManager.REFRESHBUYERS)) {
                // The old rows are cleared from the backing list, and setNewData then replaces
                // them with the reply.
                adapter.getData().clear();


                getPresenter().getBuyers(SPManager.isLogin()).safeSubscribe(new RxCallback<List<BuyersBean>>() {
                    @Override
                    public void onSuccess(@Nullable List<BuyersBean> list) {
                        adapter.setNewData(list);
                    }
                });
            }
        }


    }
}
