package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;

import java.util.List;

public interface PointsMallOrderView extends MvpView {
//积分订单列表
    void getOrderListSuccess(int code, List<PointsOrderList> bean, boolean isRefresh);
    /**
     * isRefresh separates a failed load-more from a failed refresh.
     */
    void getOrderListFailed(int code, boolean isRefresh);
}
