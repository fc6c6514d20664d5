package com.dm.lib.core.mvp;

import android.content.Context;

/**
 * What a presenter needs from its screen. BaseActivity and BaseFragment implement it; each
 * screen's own view interface extends it with its result callbacks.
 */
public interface MvpView {

    /**
     * The screen's context (the activity itself, or a fragment's host). MvpPresenter keeps it
     * in its context field while attached.
     */
    Context getContext();

    /**
     * Shows the screen's loading indicator; called by MvpPresenter.showLoading() when a request
     * starts.
     */
    void showLoading();

    /**
     * Hides the loading indicator; called by MvpPresenter.dismissLoading() when a request
     * finishes.
     */
    void dismissLoading();
}
