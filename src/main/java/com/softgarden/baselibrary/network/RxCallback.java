/*
 * Base observer that maps a request's outcome to onSuccess or to an error toast, and logs every
 * failure.
 */
package com.softgarden.baselibrary.network;

import android.support.annotation.Nullable;
import android.util.Log;

import com.softgarden.baselibrary.utils.ToastUtil;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of one request made through NetworkTransformer: onSuccess gets the reply's data, or
 * null when a successful reply carried none; a failure shows its message as a toast.
 */
public abstract class RxCallback<T> implements Observer<T> {
    /**
     * Never reset; one instance serves a single request.
     */
    private boolean delivered;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        delivered = true;
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Log.w("RxCallback", "request failed", e);
        String msg;
        // Only server-side errors show their own text; an IOException gets the network-failure
        // text and anything else the generic one, which also stands in for an empty or null
        // message.
        if (e instanceof ApiException) msg = e.getMessage();
        else if (e instanceof IOException) msg = "网络连接失败";
        else msg = "请求失败";
        ToastUtil.s(msg == null || msg.isEmpty() ? "请求失败" : msg);
    }

    @Override
    public void onComplete() {
        if (!delivered) {
            delivered = true;
            onSuccess(null);
        }
    }

    public abstract void onSuccess(@Nullable T data);
}
