package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

/**
 * Declares no callbacks beyond those inherited from MvpView.
 */
public interface PhoneView extends MvpView {
}
