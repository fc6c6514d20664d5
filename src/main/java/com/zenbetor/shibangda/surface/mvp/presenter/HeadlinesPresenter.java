package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.HeadlinesView;

/**
 * Defines no requests; it only binds HeadlinesView to MvpPresenter.
 */
public class HeadlinesPresenter extends MvpPresenter<HeadlinesView> {
}
