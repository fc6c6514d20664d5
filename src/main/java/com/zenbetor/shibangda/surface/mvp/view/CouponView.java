package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;

/**
 * Paged like the list views, but the result is one CouponBean rather than a List.
 */
public interface CouponView extends MvpView {
    /**
     * @param code   状态码
     * @param data   返回数据
     * @param isRefresh true 刷新或者 false 上拉加载
     */
    void getCouponSuccess(int code, CouponBean data, boolean isRefresh);

    void getCouponFailed(int code, boolean isRefresh);
}
