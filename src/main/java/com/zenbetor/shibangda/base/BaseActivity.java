/*
 * Gives every page one lifecycle template. Subclasses supply the layout id, the presenter, view
 * setup and the first load. The base wires ButterKnife, optional EventBus registration, presenter
 * attach and a lazily made loading dialog around them. Clicks pass through a login gate that
 * subclasses opt into by overriding onClickWithoutLogin. Showing and dismissing the loading dialog
 * may be called from any thread.
 */
package com.zenbetor.shibangda.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面基类。onCreate 里依次：initWindow、setContentView(getLayoutId())、绑定 ButterKnife、
 * 需要时注册 EventBus、initPresenter 并 attach、initView、loadData；onDestroy 里反向释放。
 */
public abstract class BaseActivity<P extends MvpPresenter> extends FragmentActivity implements MvpView, View.OnClickListener {

    /**
     * initPresenter 返回的 presenter，可以为 null。
     */
    protected P presenter;
    private Unbinder unbinder = null;
    private LoadingDialog loadingDialog = null;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // A layout id of zero or less skips setContentView. The binding below still searches the
        // window's decor view.
        if (getLayoutId() > 0) {
            setContentView(getLayoutId());
        }
        // Binding must follow setContentView, because required lookups throw when their views are
        // not yet in the window.
        unbinder = ButterKnife.bind(this);
        if (isRegisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        // The presenter is made after binding, so initView and loadData can rely on both the views
        // and the presenter.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before teardown so its window does not outlive the page.
        dismissLoading();
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so the binder is unbound only once, because a second unbind throws.
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 在 setContentView 之前调用，子类可在这里设置窗口（状态栏等）；默认不做事。
     */
    protected void initWindow() {
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * 返回 true 时页面在创建时注册 EventBus、销毁时注销（页面里要有 @Subscribe 方法）。
     */
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public Context getContext() {
        return this;
    }

    public FragmentActivity getActivity() {
        return this;
    }

    /**
     * 先交给 onClickWithoutLogin；它没有处理（返回 false）时，已登录才调用 onClickCheckLogin，
     * 未登录则打开登录页。
     */
    @Override
    public void onClick(View v) {
        if (onClickWithoutLogin(v)) {
            return;
        }
        if (UserUtils.getInstance().doIfLogin(getContext())) {
            onClickCheckLogin(v);
        }
    }

    /**
     * 不需要登录的点击，处理了返回 true。默认返回 true：没有覆盖它的页面在自己的 onClick 里处理点击，
     * 不做登录检查（忘记密码等未登录也能到的页面也调用 super.onClick）。
     */
    public boolean onClickWithoutLogin(View v) {
        return true;
    }

    /**
     * 需要登录的点击，只在已登录时调用。
     */
    public void onClickCheckLogin(View v) {
    }

    @Override
    public void showLoading() {
        // Off the main thread the call re-posts itself and returns, so the dialog is only touched
        // on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoading();
                }
            });
            return;
        }
        // There is one dialog per page, made on first use. Later calls reuse it, and LoadingDialog
        // ignores show while the dialog is already showing.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    @Override
    public void dismissLoading() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissLoading();
                }
            });
            return;
        }
        // Before any showLoading there is no dialog, so nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
