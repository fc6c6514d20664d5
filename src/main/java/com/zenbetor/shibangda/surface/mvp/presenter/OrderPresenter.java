package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OrderView;

/**
 * Has no requests of its own. It only binds OrderView to the MvpPresenter base.
 */
public class OrderPresenter extends MvpPresenter<OrderView> {
    public OrderPresenter() {
    }
}
