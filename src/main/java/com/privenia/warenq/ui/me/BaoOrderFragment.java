/*
 * Shows a paged list of order rows for the status passed in the fragment arguments, loading pages
 * through the presenter's getSubtaskB call in lazyLoad. The status drives both row actions. The
 * receive action routes to a screen or a server call that depends on the status, and the complaint
 * action confirms in a dialog before it cancels or complains. A receiver registered on the host
 * activity for ApiManager.REFRESHORDER reloads the list from the first page whenever that action
 * is broadcast, and onDestroy unregisters it. The tv view and the list always get opposite
 * visibility, set by whether the adapter holds rows.
 */
package com.privenia.warenq.ui.me;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.privenia.warenq.api.ApiManager;
import com.privenia.warenq.R;
import com.privenia.warenq.base.RefreshFragment;
import com.privenia.warenq.bean.ShowProWrapperBean;
import com.privenia.warenq.bean.SubtaskBBean;
import com.privenia.warenq.bean.SubtaskBData;
import com.privenia.warenq.utils.SPManager;
import com.softgarden.baselibrary.network.RxCallback;
import com.softgarden.baselibrary.utils.ToastUtil;

import net.lemonsoft.lemonhello.LemonHelloAction;
import net.lemonsoft.lemonhello.LemonHelloInfo;
import net.lemonsoft.lemonhello.LemonHelloView;
import net.lemonsoft.lemonhello.interfaces.LemonHelloActionDelegate;

public class BaoOrderFragment extends RefreshFragment<MePresenter> {
    /**
     * Packs type and status into the arguments Bundle so they survive the fragment being
     * re-created; initEventAndData reads status back from it.
     */
    public static BaoOrderFragment newInstance(int type, int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("status", status);
        BaoOrderFragment fragment = new BaoOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Empty-state view: it is made visible when the adapter holds no rows and hidden when rows
     * arrive.
     */
    @BindView(R.id.tv)
    TextView tv;
    BaoOrderAdapter adapter;
    /**
     * Copied from the arguments. It picks the rows requested from the server, is passed to the
     * adapter, and decides which branch each row click takes.
     */
    int status;
    private IntentFilter intentFilter;
    /**
     * Held in a field so that onDestroy unregisters the same instance that was registered.
     */
    LocalReceiver receiver;

    @Override
    protected int getLayoutId() {

        return R.layout.fragment_baoorder;
    }

    @Override
    protected void initEventAndData() {
        // Read this first: the adapter, the click handlers and every getSubtaskB call depend on
        // it.
        status = getArguments().getInt("status");
        initRefreshLayout();
        initRecyclerView();
        //动态注册broadReceiver
        intentFilter = new IntentFilter(ApiManager.REFRESHORDER);

        receiver = new LocalReceiver();
        // Registered on the host activity, not on a fragment context, so onDestroy must unregister
        // it from mActivity as well. Any screen that broadcasts REFRESHORDER triggers a reload
        // here.
        mActivity.registerReceiver(receiver, intentFilter);
        // Built after status is read, because the adapter receives status at construction.
        adapter = new BaoOrderAdapter(status);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // Load-more stays on so that lazyLoad can request further pages using mPage.
        mRefreshLayout.setEnableLoadMore(true);
        adapter.setOnReceiveListener(new BaoOrderAdapter.OnReceiveListener() {
            @Override
            public void OnReceive(SubtaskBBean data, int position) {
                // For status 2 the row's proType chooses the path: empty opens /me/Tasks, "0" asks
                // the server for the professional result, "1" asks for the step, and any other
                // value does nothing.
                if (status == 2) {
                    if (TextUtils.isEmpty(data.getProType())) {
                        ARouter.getInstance().build("/me/Tasks").withInt("id", data.getId()).navigation();
                    } else if (data.getProType().equals("0")) {
                        // Navigation waits for the server reply. A null professional result opens
                        // /me/SubmitSearch; a present one opens /me/SubmitProResult. Both get the
                        // row id.
                        getPresenter().getShowProWrapper(SPManager.isLogin(), data.getId()).safeSubscribe(new RxCallback<ShowProWrapperBean>() {
                            @Override
                            public void onSuccess(@Nullable ShowProWrapperBean bean) {
                                if (bean.getProfessionalResult()==null){
                                    ARouter.getInstance().build("/me/SubmitSearch").withInt("id", data.getId()).navigation();

                                }else {
                                    ARouter.getInstance().build("/me/SubmitProResult").withInt("id", data.getId()).navigation();

                                }

                            }
                        });


                    } else if (data.getProType().equals("1")) {
                        getPresenter().getStep(SPManager.isLogin(), data.getId()).safeSubscribe(new RxCallback<Integer>() {
                            @Override
                            public void onSuccess(@Nullable Integer step) {
                                // The step picks the next screen: 0 opens SubmitSearch, 1 opens
                                // submit_prohalf, 2 only shows a toast and stays here, and 3 opens
                                // SubmitProResult. Any other step matches no case and is ignored.
                                switch (step) {
                                    case 0:
                                        ARouter.getInstance().build("/me/SubmitSearch").withInt("id", data.getId()).navigation();


                                        break;
                                    case 1:
                                        ARouter.getInstance().build("/me/submit_prohalf").withInt("id", data.getId()).navigation();

                                        break;
                                    case 2:
                                        ToastUtil.s("时间还没到");

                                        break;
                                    case 3:
                                        ARouter.getInstance().build("/me/SubmitProResult").withInt("id", data.getId()).navigation();


                                        break;
                                }

                            }
                        });

                    }
                } else if (status == 4) {
                    // For status 4 the row is received through the server and then removed
                    // locally; see setReceive.
                    setReceive(data, position);
                } else if (status == 5) {
                    // For status 5 the Praise screen opens once the evaluation check succeeds. The
                    // returned string is not inspected.
                    getPresenter().getEvaluationExists(SPManager.isLogin(), data.getId()).safeSubscribe(new RxCallback<String>() {
                        @Override
                        public void onSuccess(@Nullable String s) {
                            ARouter.getInstance().build("/me/Praise").withInt("id", data.getId()).navigation();
                        }
                    });
                }
            }

            @Override
            public void OnComplaint(final SubtaskBBean data, int position) {
                // Status 2 offers cancelling the task, and every other status offers a complaint.
                // Both use a two-action dialog in which the first action only hides it.
                if (status == 2) {
                    new LemonHelloInfo().setTitle("温馨提示").setContent("是否取消任务").
                            addAction(new LemonHelloAction("取消", new LemonHelloActionDelegate() {
                                @Override
                                public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                                    helloView.hide();
                                }
                            })).addAction(new LemonHelloAction("确定", new LemonHelloActionDelegate() {
                        @Override
                        public void onClick(LemonHelloView helloView, LemonHelloInfo helloInfo, LemonHelloAction helloAction) {
                            // Exceptions thrown synchronously while hiding or starting the request
                            // are printed rather than propagated out of the click.
                            try {
                                helloView.hide();

                                // After a successful drop, the REFRESHORDER broadcast reaches
                                // every registered receiver, this fragment's own included, and
                                // each reloads its list from the first page.
                                getPresenter().getDrop(data.getId(), SPManager.isLogin()).safeSubscribe(new RxCallback<String>() {
                                    @Override
                                    public void onSuccess(@Nullable String s) {
                                        ToastUtil.s(s);

                                        Intent intent = new Intent(ApiManager.REFRESHORDER);

                                        mContext.sendBroadcast(intent);


                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    })).show(mContext);


                } else {
                    new LemonHelloInfo().setTitle("温馨提示").setContent("是否进行投诉").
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

                                // A complaint only toasts the server message; the list is not
                                // reloaded.
                                getPresenter().getComplaint(SPManager.isLogin(), data.getId()).safeSubscribe(new RxCallback<String>() {
                                    @Override
                                    public void onSuccess(@Nullable String s) {
                                        ToastUtil.s(s);
                                    }
                                });

                            } catch (Exception e) {
                                e.printStackTrace();

                            }

                        }
                    })).show(mContext);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Requests page mPage with PAGE_COUNT rows for this status and hands the records to the
        // base class's setLoadMore. The empty check after it runs on the adapter's updated
        // contents.
        getPresenter().getSubtaskB(SPManager.isLogin(), status, mPage, PAGE_COUNT).safeSubscribe(new RxCallback<SubtaskBData>() {
            @Override
            public void onSuccess(@Nullable SubtaskBData data) {
                // Shows the list as soon as this page has rows. The check below hides it again
                // only if the adapter ended up empty. Example: a first page with 0 records leaves
                // 0 rows, so tv becomes visible.
                if (data.getRecords() != null && data.getRecords().size() > 0) {
                    tv.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                }

                setLoadMore(mRecyclerView, adapter, data.getRecords(), 1);
                if (adapter.getData().size() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }
                // Ends the load-more indicator after each successful reply.
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Removes the row at position only after the server accepts. position is captured at click
     * time, so it must still point at the same row when the reply arrives.
     */
    public void setReceive(SubtaskBBean bean, final int position) {
        getPresenter().getReceive(SPManager.isLogin(), bean.getId()).safeSubscribe(new RxCallback<String>() {
            @Override
            public void onSuccess(@Nullable String s) {
                adapter.remove(position);
                // Switches to the empty view once the last row has been removed.
                if (adapter.getData().size() == 0) {
                    tv.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                }

            }
        });
    }


    /**
     * A non-static inner class, so it reaches this fragment's adapter, status and presenter.
     */
    public class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A refresh always fetches from PageStart, and setNewData replaces the rows instead of
            // appending them. The paging starts over from there too.
            if (intent.getAction().equals(ApiManager.REFRESHORDER)) {
                // Clears and notifies before the request, so old rows disappear while the reload
                // is in flight.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                mPage = PageStart;
                getPresenter().getSubtaskB(SPManager.isLogin(), status, PageStart, PAGE_COUNT).safeSubscribe(new RxCallback<SubtaskBData>() {
                    @Override
                    public void onSuccess(@Nullable SubtaskBData data) {
                        if (data.getRecords() != null && data.getRecords().size() > 0) {
                            tv.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }

                        adapter.setNewData(data.getRecords());
                        if (adapter.getData().size() == 0) {
                            tv.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEventAndData, which makes it a registered receiver
        // that is released here.
        mActivity.unregisterReceiver(receiver);
    }
}
