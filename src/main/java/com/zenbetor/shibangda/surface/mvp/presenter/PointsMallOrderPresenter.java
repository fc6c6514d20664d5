package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallOrderView;

import java.util.List;

/**
 * Presenter for the points order list, 10 orders per page.
 */
public class PointsMallOrderPresenter extends MvpPresenter<PointsMallOrderView> {

    /**
     * Zero-based number of the page requested last. A refresh resets it, and each load-more
     * advances it.
     */
    private int pageNumber;

    //积分订单列表
    public void getPointsOrder(final boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        addToRxLife(MainRequest.getPointsOrder(pageNumber, 10, new RequestBackListener<List<PointsOrderList>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<PointsOrderList> list) {
                if (isAttachView()) {
                    getBaseView().getOrderListSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(code, isRefresh);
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
}
