/*
 * Callbacks for a map screen: fuzzy search results arrive untyped, and the address list arrives as
 * MapListBean items.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapListBean;

import java.util.List;

public interface MapView extends MvpView {
    //模糊搜索
    void getSearchSuccess(int code, Object data);
    //获取地址列表
    void getMapSuccess(int code , List<MapListBean> beanList);
}
