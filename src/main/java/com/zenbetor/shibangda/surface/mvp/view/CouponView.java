package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;

/**
 * Paged like the list views, but the result is one CouponBean rather than a List.
 */
public interface CouponView extends MvpView {
    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isMore true 上拉加载或者 false 刷新
     */
    void getCouponSuccess(int code, CouponBean list, boolean isMore);

    void getCouponFailed(int code, boolean isMore);
}
