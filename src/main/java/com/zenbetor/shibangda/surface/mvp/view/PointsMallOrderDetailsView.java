/*
 * A single callback delivering the points order details bean together with a status code.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallOrderDetailsBean;

public interface PointsMallOrderDetailsView extends MvpView {
    //积分详情
    void getPointsOrderDetailSuccess(int code, PointsMallOrderDetailsBean bean);

}
