package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;

import java.util.List;

public interface CollectionShopView extends MvpView {
    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isRefresh true 刷新或者 false 上拉加载
     */
    void getCollectionSuccess(int code, List<CollectionBean> list, boolean isRefresh);

    /**
     * Passes isRefresh so a failed page load can be told apart from a failed refresh.
     */
    void getCollectionFailed(int code, boolean isRefresh);
}
