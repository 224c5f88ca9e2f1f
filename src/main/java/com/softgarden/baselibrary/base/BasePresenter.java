/*
 * Counts a screen's overlapping requests on the main thread to drive its progress dialog, and
 * builds a screen's presenter by reading the screen's generic superclass. The screen attaches and
 * detaches itself; after detach, the callbacks find a null view and skip it.
 */
package com.softgarden.baselibrary.base;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Presenter tied to one screen. While at least one of its requests runs, the screen shows its
 * progress dialog; every ended request calls the screen's onRequestFinish.
 */
public class BasePresenter implements IBasePresenter {
    private IBaseDisplay view;
    /** Requests started and not yet ended; only touched on the main thread. */
    private int running;

    @Override
    public void attachView(IBaseDisplay view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public IBaseDisplay getView() {
        return view;
    }

    @Override
    public void onRequestStart() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                running++;
                // Only the first of several overlapping requests shows the dialog: with two
                // running, the count goes 1 (show), 2, then back to 1 and 0, and the dialog hides
                // only at 0.
                if (running == 1 && view != null) view.showProgressDialog();
            }
        });
    }

    @Override
    public void onRequestEnd() {
        runOnMain(new Runnable() {
            @Override
            public void run() {
                // The guard keeps an end without a matching start from pushing the count below
                // zero.
                if (running > 0) running--;
                if (view != null) {
                    if (running == 0) view.hideProgressDialog();
                    view.onRequestFinish();
                }
            }
        });
    }

    private static void runOnMain(Runnable r) {
        // Runs at once on the main thread and posts otherwise, so the counter is only touched
        // there, whichever thread Rx calls from.
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }

    /**
     * Creates the presenter a screen class names as a type argument of its superclass, e.g.
     * {@code LoginActivity extends RefreshActivity<LoginPresenter>} gives a new LoginPresenter.
     * A screen declared with a raw base class gets none (null).
     */
    public static IBasePresenter createFor(Class<?> screenClass) {
        for (Class<?> c = screenClass; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A superclass written without type arguments is passed over, and the walk goes one
            // level up.
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // Type variables, such as the P that BaseLazyFragment passes to BaseFragment, are
                // not classes and are skipped.
                if (!(arg instanceof Class)) continue;
                Class<?> cls = (Class<?>) arg;
                if (IBasePresenter.class.isAssignableFrom(cls) && !cls.isInterface()
                        && !Modifier.isAbstract(cls.getModifiers())) {
                    try {
                        return (IBasePresenter) cls.getDeclaredConstructor().newInstance();
                    } catch (Exception e) {
                        throw new IllegalStateException("cannot create " + cls.getName(), e);
                    }
                }
            }
        }
        return null;
    }
}
