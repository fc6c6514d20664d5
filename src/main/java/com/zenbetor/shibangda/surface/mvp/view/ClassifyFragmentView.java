/*
 * Callbacks that each pair a status code with a list: one carries ClassifyBean categories and the
 * other carries Home2Bean items.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;

import java.util.List;

public interface ClassifyFragmentView extends MvpView {
    void getGoodsClassSuccess(int code, List<ClassifyBean> classify);
    void getHome2Success(int code, List<Home2Bean> classify);
}
