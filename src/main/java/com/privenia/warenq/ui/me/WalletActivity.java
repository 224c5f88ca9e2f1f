/*
 * Shows the user's wallet balance and a paged list of records, and opens the withdrawal screen.
 * initialize prepares the refresh layout and recycler view from the RefreshActivity base, attaches
 * a RecordListAdapter and fetches the balance. loadData uses the shared page counter mPage: on the
 * start page it reloads the balance, and on every page it requests that page of records. It then
 * switches between the list and the empty-message view tv based on what the adapter holds.
 */
package com.privenia.warenq.ui.me;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.RecordListBean;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.softgarden.baselibrary.network.RxCallback;

@Route(path = "/me/Wallet")
public class WalletActivity extends RefreshActivity<MePresenter> {

    @BindView(R.id.tv_data)
    TextView tv_data;
    @BindView(R.id.tv)
    TextView tv;
    /**
     * Holds every record loaded so far across pages, and loadData reads its size to decide whether
     * the empty message shows.
     */
    RecordListAdapter adapter;

    @Override
    protected void initialize() {
        // Both base-class setup calls must run before mRecyclerView gets its layout manager and
        // adapter below.
        initRefreshLayout();
        initRecyclerView();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manager);
        adapter = new RecordListAdapter();
        mRecyclerView.setAdapter(adapter);
        // Loads the balance once when the screen opens, separately from the record paging.
        getPresenter().getRecordWithdraw(SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String balance) {
                // Java string concatenation turns a null balance into the text "null".
                tv_data.setText("我的余额 ： "+balance);
            }
        });
    }


    @Override
    @Nullable
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("我的钱包");
    }

    @OnClick({R.id.tv_withdrawal})
    public void Onclick(View v) {
        switch (v.getId()) {
            case R.id.tv_withdrawal:
                // Opens the route that WithdrawalActivity declares with its @Route path.
                ARouter.getInstance().build("/me/Withdrawa").navigation();
                break;
            default:
        }
    }


    @Override
    public void loadData() {
        // The balance is refetched only for the start page, that is on a refresh. Loading further
        // pages leaves the shown balance as it was.
        if (mPage == PageStart) {
            getPresenter().getRecordWithdraw(SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
                @Override
                public void onSuccess(@Nullable String balance) {
                    tv_data.setText("我的余额 ： "+balance);
                }
            });
        }

        getPresenter().getRecordList(SPManager.isLogin(), mPage, PAGE_COUNT)
                .safeSubscribe(new RxCallback<RecordListBean>() {
                    @Override
                    public void onSuccess(@Nullable RecordListBean bean) {
                        // A page with records shows the list and passes them to setLoadMore. An
                        // empty or null record list leaves the views as they were.
                        if (bean.getRecords()!=null&&bean.getRecords().size()>0){
                            tv.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            setLoadMore(mRecyclerView, adapter, bean.getRecords(), 1);
                        }
                        // Checked after the page is applied. Example: the first page returns 0
                        // records with an empty adapter, so the message shows. Page 3 returning 0
                        // records while the adapter holds 20 keeps the list visible.
                        if (adapter.getData().size()==0){
                            tv.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                        // Ends the load-more animation on every successful response, whether or
                        // not records came back.
                        mRefreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wallet;
    }
}
