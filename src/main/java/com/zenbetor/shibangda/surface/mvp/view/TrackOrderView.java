/*
 * A single callback delivering order tracking entries as a list.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;

import java.util.List;

public interface TrackOrderView extends MvpView {
    //订单跟踪
    void getTrackOrderSuccess(int code, List<TrackOrderBean> bean);
}
