/*
 * Lists referred members page by page. initialize sets up the refresh layout and the list, with an
 * adapter that writes each member's name, phone, ID and registration time into adapter_referee.
 * loadData asks the presenter for page mPage of PAGE_COUNT rows and hands the records to
 * setLoadMore.
 */
package com.privenia.warenq.ui.main;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.RefereeBean;
import com.privenia.warenq.utils.SPManager;
import com.softgarden.baselibrary.base.BaseRVHolder;
import com.softgarden.baselibrary.base.SelectedAdapter;
import com.softgarden.baselibrary.network.RxCallback;

/**
 * 我的推广: the members this member referred, page by page.
 */
@Route(path = "/main/referee")
public class RefereeActivity extends RefreshActivity<MainPresenter> {
    SelectedAdapter<RefereeBean.RecordsBean> adapter;

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的推广");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_referee;
    }

    @Override
    protected void initialize() {
        // Both init calls must come before the layout manager and adapter lines, because they
        // assign mRefreshLayout and mRecyclerView.
        initRefreshLayout();
        initRecyclerView();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectedAdapter<RefereeBean.RecordsBean>(R.layout.adapter_referee) {
            @Override
            public void onBindVH(BaseRVHolder holder, RefereeBean.RecordsBean data, int position) {
                holder.setText(R.id.tv_realName, data.getRealName());
                holder.setText(R.id.tv_phone, data.getPhone());
                holder.setText(R.id.tv_memberId, "会员ID : " + data.getId());
                holder.setText(R.id.tv_createTime, "注册时间 : " + data.getCreateTime());
            }
        };
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        // First called from RefreshActivity.onCreate after initialize, so adapter already exists;
        // each later call reads whichever page mPage was moved to.
        getPresenter().getPopularize(SPManager.isLogin(), mPage, PAGE_COUNT).safeSubscribe(new RxCallback<RefereeBean>() {
            @Override
            public void onSuccess(@Nullable RefereeBean data) {
                // A null reply passes null on, which ends paging in handleLoadMore; on the first
                // page it also empties the list through setNewData.
                setLoadMore(mRecyclerView, adapter, data == null ? null : data.getRecords(), 1);
            }
        });
    }
}
