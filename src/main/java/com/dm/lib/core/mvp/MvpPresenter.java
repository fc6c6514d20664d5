package com.dm.lib.core.mvp;

import android.content.Context;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base presenter. The screen calls attach(this) once its context is available and detach() when
 * it is destroyed; detach disposes every request added through addToRxLife.
 */
public class MvpPresenter<V extends MvpView> {

    /**
     * The attached view's context; null before attach and after detach.
     */
    protected Context context;
    private V baseView;
    private CompositeDisposable rxLife = new CompositeDisposable();

    public void attach(V view) {
        this.baseView = view;
        this.context = view.getContext();
        if (rxLife.isDisposed()) {
            rxLife = new CompositeDisposable();
        }
    }

    /**
     * Disposes the running requests and drops the view, so no result reaches it any more.
     */
    public void detach() {
        rxLife.dispose();
        baseView = null;
        context = null;
    }

    public boolean isAttachView() {
        return baseView != null;
    }

    /**
     * The attached view, or null; check isAttachView() first.
     */
    public V getBaseView() {
        return baseView;
    }

    /**
     * Keeps the request until detach() disposes it. After detach it is disposed at once. Null is
     * ignored.
     */
    protected void addToRxLife(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        rxLife.add(disposable);
    }

    protected void showLoading() {
        if (isAttachView()) {
            baseView.showLoading();
        }
    }

    protected void dismissLoading() {
        if (isAttachView()) {
            baseView.dismissLoading();
        }
    }
}
