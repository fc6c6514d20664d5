/*
 * Presenter bound to OrderView that adds no requests or state beyond MvpPresenter.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OrderView;

public class OrderPresenter extends MvpPresenter<OrderView> {
    public OrderPresenter() {
    }
}
