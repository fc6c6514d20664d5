package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;

import java.util.List;

public interface NewsFragmentView extends MvpView {
    //已读消息
    void getNewsReadSuccess(int code, Object data);
    //获取消息列表
    void getNewsSuccess(int code, List<NewsBean> data,boolean isRefresh);
    /**
     * isRefresh tells a failed load-more apart from a failed refresh.
     */
    void getNewsFailed(int code, boolean isRefresh);

}
