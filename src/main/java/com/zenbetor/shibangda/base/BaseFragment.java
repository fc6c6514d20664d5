/*
 * Fragment counterpart of BaseActivity, tied to the view lifecycle rather than the fragment's own.
 * Views, EventBus registration and the presenter live from onViewCreated to onDestroyView, so they
 * can be set up several times over one fragment instance. The loading dialog belongs to the host
 * activity and is always shown or dismissed through that activity's UI thread.
 */
package com.zenbetor.shibangda.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类。onCreateView 加载 getLayoutId() 并绑定 ButterKnife；onViewCreated 里需要时注册
 * EventBus、initPresenter 并 attach、initView、loadData；onDestroyView 里反向释放。
 */
public abstract class BaseFragment<P extends MvpPresenter> extends Fragment implements MvpView, View.OnClickListener {

    /**
     * initPresenter 返回的 presenter，可以为 null。
     */
    protected P presenter;
    private Unbinder unbinder = null;
    private LoadingDialog loadingDialog = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        // Bound against the inflated root, since a fragment has no window of its own to search.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A view can be recreated while the fragment instance lives, for example on return from
        // the back stack. The check keeps EventBus from rejecting a second registration of the
        // same subscriber.
        if (isRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A new presenter is made each time the view is created, and the detach in onDestroyView
        // pairs with it.
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attach(this);
        }
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        if (isRegisterEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (presenter != null) {
            presenter.detach();
        }
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled so a later onDestroyView skips unbind, which throws when called twice.
            unbinder = null;
        }
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract P initPresenter();

    protected abstract void initView();

    protected abstract void loadData();

    /**
     * 返回 true 时在视图创建后注册 EventBus、视图销毁时注销（Fragment 里要有 @Subscribe 方法）。
     */
    protected boolean isRegisterEventBus() {
        return false;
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
     * 不需要登录的点击，处理了返回 true。默认返回 true：没有覆盖它的页面在自己的 onClick 里处理点击。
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
        final Activity activity = getActivity();
        // With no host activity, as after detach, nothing is shown.
        if (activity == null) {
            return;
        }
        // On the main thread runOnUiThread runs the block at once; from other threads it is
        // queued.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog(activity);
                }
                loadingDialog.show();
            }
        });
    }

    @Override
    public void dismissLoading() {
        final Activity activity = getActivity();
        // With no dialog yet there is nothing to close, so nothing is posted.
        if (activity == null || loadingDialog == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }
}
