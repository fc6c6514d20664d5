package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;

import java.util.List;

public interface OrderFragmentView extends MvpView {
    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isRefresh true 刷新或者 false 上拉加载
     */
    //订单列表
    void getOrderListSuccess(int code, List<OrderListBean> list,boolean isRefresh);
    //订单状态
    void getOrderDetailsStepSuccess(int code,Object data);
    //删除订单
    void getOrderDetailsDelSuccess(int code,Object data);
    /**
     * Failure passes isRefresh so a failed page load differs from a failed refresh.
     */
    void  getOrderListFailed(int code ,boolean isRefresh);
    //获取支付状态
    void getPayStatusSuccess(int code, PayStatusBean bean);
}
