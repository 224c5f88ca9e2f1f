/*
 * Wraps each request observable of a presenter: it sets the threads, turns the envelope into data
 * or an error, and brackets the request with the presenter's start and end callbacks.
 */
package com.softgarden.baselibrary.network;

import com.softgarden.baselibrary.base.IBasePresenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Unwraps the {code,msg,data} envelope: the request runs on the io scheduler and its result is
 * delivered on the main thread; code 0 emits data, any other code fails with an ApiException
 * carrying msg. RxJava cannot emit null, so code 0 with no data completes without an item and
 * RxCallback turns that into onSuccess(null). The presenter is told when the request starts and
 * when it ends, however it ends.
 */
public class NetworkTransformer<T> implements ObservableTransformer<BaseBean<T>, T> {
    private final IBasePresenter presenter;

    public NetworkTransformer(IBasePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public ObservableSource<T> apply(Observable<BaseBean<T>> upstream) {
        // subscribeOn at the top moves the request itself, and with it the flatMap below, onto an
        // io thread.
        return upstream
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<BaseBean<T>, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(BaseBean<T> bean) {
                        // A reply with code 3 fails as ApiException(3, msg), and the observer's
                        // onError receives it.
                        if (bean.getCode() != 0) {
                            return Observable.error(new ApiException(bean.getCode(), bean.getMsg()));
                        }
                        T data = bean.getData();
                        return data == null ? Observable.<T>empty() : Observable.just(data);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) {
                        // A null presenter is allowed; it then simply gets no start or end calls.
                        if (presenter != null) presenter.onRequestStart();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() {
                        // doFinally runs exactly once per subscription, after completion, an error
                        // or disposal, so the progress count stays balanced even when the request
                        // is cancelled.
                        if (presenter != null) presenter.onRequestEnd();
                    }
                });
    }
}
