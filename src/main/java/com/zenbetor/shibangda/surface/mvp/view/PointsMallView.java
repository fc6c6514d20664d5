package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;

import java.util.List;

public interface PointsMallView extends MvpView {

    /**
     * @param code       状态码
     * @param list       返回数据
     * @param isLoadMore true 上拉加载或者 false 刷新
     */
    //列表
    void getPointsMallSuccess(int code, List<PointsMallBean> list,boolean isLoadMore);
   //商品
    void getPointsMallDataSuccess(int code ,Object data);
    /**
     * Failure carries isMore, matching the isLoadMore flag of the list success callback.
     */
    void getPointsMallFailed(int code, boolean isMore);
}
