/*
 * Presenter for PhoneView with no members of its own, so all of its behavior comes from
 * MvpPresenter.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PhoneView;

public class PhonePresenter extends MvpPresenter<PhoneView> {
}
