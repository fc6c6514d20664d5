package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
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
     * Zero-based number of the page requested last. A refresh resets it, and each load-more
     * advances it.
     */
    private int pageNumber;

    //积分商品列表
    public void getPointsMall(String is_hot, String keywords, String citycode, final boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        // isRefresh goes back to the view, so it can replace or append the list and stop the right
        // indicator.
        addToRxLife(MainRequest.getPointsMall(is_hot, keywords, citycode, pageNumber, 10, new RequestBackListener<List<PointsMallBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<PointsMallBean> list) {
                if (isAttachView()) {
                    getBaseView().getPointsMallSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getPointsMallFailed(code, isRefresh);
                }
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
