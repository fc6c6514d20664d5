package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;

import java.util.List;

public interface CollectionShopView extends MvpView {
    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isMore true 上拉加载或者 false 刷新
     */
    void getCollectionSuccess(int code, List<CollectionBean> list, boolean isMore);

    /**
     * Passes isMore so a failed page load can be told apart from a failed refresh.
     */
    void getCollectionFailed(int code, boolean isMore);
}
