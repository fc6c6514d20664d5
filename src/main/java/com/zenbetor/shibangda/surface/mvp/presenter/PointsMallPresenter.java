package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallView;

import java.util.List;

/**
 * Presenter for the points mall: the paged goods list, 10 per page, and the rules link.
 */
public class PointsMallPresenter extends MvpPresenter<PointsMallView> {

    /**
     * Zero-based number of the page loaded last. A refresh that arrives resets it, and each
     * load-more that arrives advances it.
     */
    private int pageNumber;

    //积分商品列表
    public void getPointsMall(String is_hot, String keywords, String citycode, final boolean isRefresh) {
        // A refresh asks for page 0 and a load-more for the page after the one loaded last; the
        // number moves once the page arrives, so a failed page is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        addToRxLife(MainRequest.getPointsMall(is_hot, keywords, citycode, page, 10, new RequestBackListener<List<PointsMallBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<PointsMallBean> list) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getPointsMallSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getPointsMallFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getPointsMallFailed(code, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getPointsMallFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    //积分规则
    public void getPointsMall() {
        addToRxLife(MainRequest.getPointsMall(new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    getBaseView().getPointsMallDataSuccess(code, o);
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
