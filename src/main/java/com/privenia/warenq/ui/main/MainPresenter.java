package com.privenia.warenq.ui.main;

import com.privenia.warenq.api.RetrofitClient;
import com.privenia.warenq.bean.DetailBean;
import com.privenia.warenq.bean.RefereeBean;
import com.privenia.warenq.bean.TaskListBData;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;

/**
 * Each call wraps the matching service request in a NetworkTransformer tied to this presenter.
 * Nothing is sent until a caller subscribes.
 */
public class MainPresenter extends BasePresenter {

    public Observable<DetailBean> getMobile(String member_id) {
        return RetrofitClient.getTestService().getDetail(member_id)
                .compose(new NetworkTransformer<DetailBean>(this));
    }
    /**
     * page and perpage go to the service unchanged; this layer neither checks nor clamps them.
     */
    public Observable<TaskListBData> getTaskListB(String member_id, int page, int perpage) {
        return RetrofitClient.getTestService().getTaskListB(member_id, page, perpage)
                .compose(new NetworkTransformer<TaskListBData>(this));
    }
    public Observable<TaskListBData> getVisitTask(String member_id, int page, int perpage) {
        return RetrofitClient.getTestService().getVisitTask(member_id, page, perpage)
                .compose(new NetworkTransformer<TaskListBData>(this));
    }
    public Observable<String> getMemberId(String mobile) {
        return RetrofitClient.getTestService().getMemberId(mobile)
                .compose(new NetworkTransformer<String>(this));
    }
    /**
     * Same shape as the task list calls, but the result is a RefereeBean.
     */
    public Observable<RefereeBean> getPopularize(String memberId,int page,int perpage) {
        return RetrofitClient.getTestService().getPopularize(memberId,page,perpage)
                .compose(new NetworkTransformer<RefereeBean>(this));
    }
}
