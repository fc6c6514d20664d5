package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;

public interface HomeView extends MvpView {
}
