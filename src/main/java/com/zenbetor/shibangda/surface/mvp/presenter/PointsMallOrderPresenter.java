package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.http.ProjectApi;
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
     * Zero-based number of the page loaded last. A refresh that arrives resets it, and each
     * load-more that arrives advances it.
     */
    private int pageNumber;

    //积分订单列表
    public void getPointsOrder(final boolean isRefresh) {
        // A refresh asks for page 0 and a load-more for the page after the one loaded last; the
        // number moves once the page arrives, so a failed page is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        addToRxLife(MainRequest.getPointsOrder(page, 10, new RequestBackListener<List<PointsOrderList>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<PointsOrderList> list) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getOrderListSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(code, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }
}
