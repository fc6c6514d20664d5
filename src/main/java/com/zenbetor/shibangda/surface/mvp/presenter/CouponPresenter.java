package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;
import com.zenbetor.shibangda.surface.mvp.view.CouponView;

/**
 * Presenter for the paged coupon list. It keeps the page index between calls, so one instance
 * should serve one list.
 */
public class CouponPresenter extends MvpPresenter<CouponView> {

    /**
     * Page index of the coupon list, of the page loaded last. A refresh that arrives sets it to 0
     * and each load-more that arrives adds one.
     */
    private int pageNumber;

    /**
     * 优惠券
     */
    public void getCoupon(String status, boolean isRefresh) {
        // The index moves only when the page arrives. A failed load-more is therefore asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        addToRxLife(MainRequest.getCoupon(status, page, 10, new RequestBackListener<CouponBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, CouponBean data) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getCouponSuccess(resultCode, data, isRefresh);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                if (isAttachView()) {
                    getBaseView().getCouponFailed(resultCode, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getCouponFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getCouponFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }
        }));
    }

}
