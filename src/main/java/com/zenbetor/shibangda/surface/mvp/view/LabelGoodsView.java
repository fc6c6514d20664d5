package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

/**
 * Declares no callbacks of its own; only what MvpView carries.
 */
public interface LabelGoodsView extends MvpView {
}
