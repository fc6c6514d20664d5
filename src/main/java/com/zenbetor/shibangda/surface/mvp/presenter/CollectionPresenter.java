package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.CollectionView;

/**
 * Has no requests of its own. It only binds CollectionView to the MVP base class.
 */
public class CollectionPresenter extends MvpPresenter<CollectionView> {
}
