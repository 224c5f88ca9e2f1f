/*
 * Lists the user's buyer accounts so that one can be picked to claim the task passed in through
 * ARouter as bean. initialize injects bean, styles the status bar, builds the list and loads the
 * buyers once. Tapping a row opens a confirmation dialog. Confirming calls getClaimTask with the
 * task id and the buyer id, which toasts the server reply, broadcasts REFRESHORDER so that order
 * lists reload, and closes the screen.
 */
package com.privenia.warenq.ui.me;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshActivity;
import com.privenia.warenq.bean.BuyersBean;
import com.privenia.warenq.bean.TaskListBBean;
import com.privenia.warenq.utils.SPManager;
import com.mirkowu.basetoolbar.BaseToolbar;
import com.mirkowu.statusbarutil.StatusBarUtil;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.List;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

@Route(path = "/me/BuyList")
public class BuyListActivity extends RefreshActivity<MePresenter> {
    @Override
    protected int getLayoutId() {
        istatusBar=false;
        return R.layout.activity_buy_list;
    }
    /**
     * Filled by ARouter's inject in initialize from the extra named "bean". It stays null when the
     * screen is opened without that extra.
     */
    @Autowired(name = "bean")
    TaskListBBean bean;
    BuyManageAdapter adapter;
    @Override
    protected void initialize() {
        // Must run before any row click reads bean.
        ARouter.getInstance().inject(this);

        StatusBarUtil.setStatusBarColor(getActivity(), ContextCompat.getColor(getContext(), R.color.white));

        StatusBarUtil.setStatusBarLightMode(this, 1);
        StatusBarUtil.setStatusBarLightMode(this, 2);
        StatusBarUtil.setStatusBarLightMode(this, 3);

        initRefreshLayout();
        initRecyclerView();
        adapter = new BuyManageAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.setAdapter(adapter);


        // Buyers are fetched only here. loadData just ends the refresh, so pulling to refresh does
        // not refetch the list.
        getPresenter().getBuyers(SPManager.isLogin()).safeSubscribe(new RxCallback<List<BuyersBean>>() {
            @Override
            public void onSuccess(@Nullable List<BuyersBean> list) {
                adapter.setNewData(list);
            }
        });
        adapter.setOnItemClickListener(new BuyManageAdapter.OnItemClickListener() {
            @Override
            public void OnItem(final BuyersBean buyersBean) {
                // Without a task there is nothing to claim, so taps are ignored and no dialog
                // appears.
                if (bean==null){
                    return;
                }

                new LemonHelloInfo().setTitle("温馨提示").setContent("是否接取任务").
                        addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                            @Override
                            public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                helloView.hide();
                            }
                        })).addAction(new LemonHelloAction("确定", new LemonHelloActionDelegate() {
                    @Override
                    public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                        try {
                            helloView.hide();
                            // The task id comes first and the buyer id second, matching
                            // getClaimTask(taskId, purId).
                            getClaimTask(bean.getId(),buyersBean.getId());


                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                    }
                })).show(BuyListActivity.this);


            }
        });

    }

    @Nullable
    @Override
    protected BaseToolbar.Builder setToolbar(@NonNull BaseToolbar.Builder builder) {
        return builder.setTitle("买号列表").
                setBackgroundColor(getResources().getColor(R.color.white)).
                setTitleTextColor(getResources().getColor(R.color.text_black))
                .setBackButton(R.mipmap.back);
    }

    @Override
    public void loadData() {
        // Only stops the refresh indicator; no request is made.
        mRefreshLayout.finishRefresh(true);
    }
    /**
     * Only the success callback toasts, broadcasts and finishes. The broadcast is sent before
     * finish so that order screens such as BaoOrderFragment reload from their first page.
     */
    public void getClaimTask(int taskId,int purId){
        getPresenter().getClaimTask(SPManager.isLogin(),taskId,purId).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                ToastUtil.s(s);
                Intent intent = new Intent(ApiManager.REFRESHORDER);
                sendBroadcast(intent);
                finish();

            }
        });
    }
}
