package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;

import java.util.List;

public interface PointsMallView extends MvpView {

    /**
     * @param code       状态码
     * @param list       返回数据
     * @param isRefresh  true 刷新或者 false 上拉加载
     */
    //列表
    void getPointsMallSuccess(int code, List<PointsMallBean> list,boolean isRefresh);
   //商品
    void getPointsMallDataSuccess(int code ,Object data);
    /**
     * Failure carries isRefresh, as the list success callback does.
     */
    void getPointsMallFailed(int code, boolean isRefresh);
}
