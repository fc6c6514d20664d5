package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.StartView;

/**
 * Bound to StartView, the same view type as StartPresenter, and adds no methods.
 */
public class ShoppingPresenter extends MvpPresenter<StartView> {




}
