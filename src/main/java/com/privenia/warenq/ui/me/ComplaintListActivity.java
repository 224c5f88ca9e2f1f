/*
 * Lists the user's complaints and switches between the list and a hint view, depending on whether
 * any records came back. initialize attaches a ComplaintListAdapter and fetches the records
 * through getListForBuyers, passing the stored value from SPManager.isLogin(). Opening a complaint
 * is left to the adapter's row click.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.privenia.warenq.R;
import com.privenia.warenq.base.ToolbarActivity;
import com.privenia.warenq.bean.ListForBuyersData;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;

@Route(path = "/me/ComplaintList")
public class ComplaintListActivity extends ToolbarActivity<MePresenter> {

    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;

    ComplaintListAdapter adapter;

    @BindView(R.id.tv_tishi)
    TextView tv_tishi;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complaint_list;
    }

    @Override
    protected void initialize() {
        adapter = new ComplaintListAdapter();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        myRecyclerView.setLayoutManager(layoutManager);
        myRecyclerView.setAdapter(adapter);

        getPresenter().getListForBuyers(SPManager.isLogin()).safeSubscribe(new RxCallback<ListForBuyersData>() {
            @Override
            public void onSuccess(@Nullable ListForBuyersData data) {
                // Null data, null records and an empty list all take the else branch, which shows
                // tv_tishi and hides the list.
                if (data != null && data.getRecords() != null && data.getRecords().size() > 0) {
                    tv_tishi.setVisibility(View.GONE);
                    myRecyclerView.setVisibility(View.VISIBLE);
                    // setNewData replaces the adapter's rows with the fetched records.
                    adapter.setNewData(data.getRecords());
                } else {
                    tv_tishi.setVisibility(View.VISIBLE);
                    myRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder toolbar) {
        return toolbar.setTitle("投诉管理");
    }

}
