package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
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
     * Page index of the coupon list. A refresh sets it to 0 and each load-more adds one.
     */
    private int pageNumber;

    /**
     * 优惠券
     */
    public void getCoupon(String token, boolean isRefresh) {
        // The index moves before the request is sent. A failed load-more therefore still leaves it
        // advanced.
        if (isRefresh) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        // Asks for 10 coupons per page at the current page index.
        addToRxLife(MainRequest.getCoupon(token, pageNumber, 10, new RequestBackListener<CouponBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, CouponBean data) {
                if (isAttachView()) {
                    // isRefresh is passed back so the view can tell a refresh result from a
                    // load-more result.
                    getBaseView().getCouponSuccess(resultCode, data, isRefresh);
                }
            }

            @Override
            public void onFailed(int resultCode, String data) {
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

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

}
