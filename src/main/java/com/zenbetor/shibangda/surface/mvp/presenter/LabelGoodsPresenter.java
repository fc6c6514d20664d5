package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.LabelGoodsView;

/**
 * Defines no requests; the label screen shows the goods its label already carries.
 */
public class LabelGoodsPresenter extends MvpPresenter<LabelGoodsView> {
}
