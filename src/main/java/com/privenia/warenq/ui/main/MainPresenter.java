/*
 * Gives the screens in this package five network calls, each taken from
 * RetrofitClient.getTestService() and composed with a NetworkTransformer built around this
 * presenter. Every method builds a new Observable chain on each call, and the presenter keeps no
 * fields of its own. Callers such as MeFragment reach these methods through getPresenter() and
 * subscribe to the result themselves, so the caller decides when a request runs and how its
 * callback handles it.
 */
package com.privenia.warenq.ui.main;

import com.privenia.warenq.api.RetrofitClient;
import com.privenia.warenq.bean.DetailBean;
import com.privenia.warenq.bean.RefereeBean;
import com.privenia.warenq.bean.TaskListBData;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.network.NetworkTransformer;

import io.reactivex.Observable;

public class MainPresenter extends BasePresenter {

    public Observable<DetailBean> getDetail(String token) {
        return RetrofitClient.getTestService().getDetail(token)
                .compose(new NetworkTransformer<DetailBean>(this));
    }
    /**
     * page and perpage go to the service unchanged; this method and getVisitTask share the
     * TaskListBData result type but call different service methods.
     */
    public Observable<TaskListBData> getTaskListB(String token, int page, int perpage) {
        return RetrofitClient.getTestService().getTaskListB(token, page, perpage)
                .compose(new NetworkTransformer<TaskListBData>(this));
    }
    public Observable<TaskListBData> getVisitTask(String token, int page, int perpage) {
        return RetrofitClient.getTestService().getVisitTask(token, page, perpage)
                .compose(new NetworkTransformer<TaskListBData>(this));
    }
    /**
     * The result is a plain String rather than a bean, so the caller reads the value directly.
     */
    public Observable<String> getMemberId(String token) {
        return RetrofitClient.getTestService().getMemberId(token)
                .compose(new NetworkTransformer<String>(this));
    }
    public Observable<RefereeBean> getPopularize(String token,int page,int perpage) {
        return RetrofitClient.getTestService().getPopularize(token,page,perpage)
                .compose(new NetworkTransformer<RefereeBean>(this));
    }
}
