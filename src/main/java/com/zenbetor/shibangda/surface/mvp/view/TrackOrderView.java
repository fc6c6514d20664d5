package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;

import java.util.List;

/**
 * Delivers a list of TrackOrderBean, unlike GroupDetailsView's single bean.
 */
public interface TrackOrderView extends MvpView {
    //获取拼团详情
    void getGroupDetailsSuccess(int code, List<TrackOrderBean> bean);
}
