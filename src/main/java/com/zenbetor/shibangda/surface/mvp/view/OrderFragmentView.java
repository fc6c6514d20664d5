package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;

import java.util.List;

public interface OrderFragmentView extends MvpView {
    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isMore true 上拉加载或者 false 刷新
     */
    //订单列表
    void getOrderListSuccess(int code, List<OrderListBean> list,boolean isMore);
    //订单状态
    void getOrderDetailsStepSuccess(int code,Object data);
    //删除订单
    void getOrderDetailsDelSuccess(int code,Object data);
    /**
     * Failure passes isMore so a failed page load differs from a failed refresh.
     */
    void  getOrderListFailed(int code ,boolean isMore);
    //获取支付状态
    void getPayStatusSuccess(int code, PayStatusBean bean);
}
