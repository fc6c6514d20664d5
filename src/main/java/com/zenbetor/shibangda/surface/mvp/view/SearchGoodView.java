package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;

import java.util.List;

public interface SearchGoodView extends MvpView {
//搜索
    void getSearchGoodSuccess(int code, List<GoodsBean> bean, boolean isRefresh);
    /**
     * isRefresh separates a failed load-more from a failed search refresh.
     */
    void getSearchGoodFailed(int code, boolean isRefresh);
}
