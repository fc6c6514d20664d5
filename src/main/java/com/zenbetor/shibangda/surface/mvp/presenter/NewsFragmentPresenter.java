/*
 * Presenter for the paged news list and for marking a news item, both through MainRequest. getNews
 * keeps the number of the last page loaded in pageNumber. It tells NewsFragmentView whether each
 * result or failure belongs to a refresh, so the view can replace or append. Every failure path of
 * getNews, including no network, reaches the view, with REQUEST_ERROR used where no server code
 * exists. getNews shows no indicator at start yet hides it in onFinish, while getNewsRead shows
 * and hides it and only toasts failures.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;
import com.zenbetor.shibangda.surface.mvp.view.NewsFragmentView;

import java.util.List;

public class NewsFragmentPresenter extends MvpPresenter<NewsFragmentView> {

    /**
     * Zero-based number of the page loaded last.
     */
    private int pageNumber;

    public NewsFragmentPresenter() {
    }

    //新闻列表
    public void getNews(final boolean isRefresh) {
        // A refresh restarts at page 0. Any other call requests the page after the one loaded
        // last, and the number moves once that page arrives, so a failed load is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Pages hold 10 items. After pages 0 and 1 have loaded, pageNumber is 1 and a load-more
        // asks for page 2; if that fails, pageNumber stays 1, so the next load-more asks for page
        // 2 again. A refresh asks for page 0 and sets pageNumber to 0 on success.
        addToRxLife(MainRequest.getNews(page, 10, new RequestBackListener<List<NewsBean>>() {
            @Override
            public void onSuccess(int code, List<NewsBean> listBeans) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getNewsSuccess(code, listBeans, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getNewsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getNewsFailed(code, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getNewsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onStart() {

            }
        }));
    }

    //新闻公告详情
    public void getNewsRead(String id, String is_del, String is_read) {
        // id, is_del and is_read are sent as strings unchanged; the success result is an untyped
        // Object handed straight to the view.
        addToRxLife(MainRequest.getNewsRead(id, is_del, is_read, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object object) {
                if (isAttachView()) {
                    getBaseView().getNewsReadSuccess(code, object);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }
}
