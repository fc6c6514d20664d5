/*
 * Presenter for HeadlinesView that adds nothing beyond the MvpPresenter base.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.HeadlinesView;

public class HeadlinesPresenter extends MvpPresenter<HeadlinesView> {
}
