/*
 * Backs the post-payment page with two independent MainRequest calls. Each shows a loading
 * indicator in onStart and hides it in onFinish. Each passes its result to OrderPaySuccessView
 * only while the view is attached and toasts a server failure. No network and errors reach the
 * view only as the indicator being hidden.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderPaySuccess;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.OrderPaySuccessView;

/**
 * Presenter for the page shown after payment. It loads the recommendations for the city and
 * checks payment status.
 */
public class OrderPaySuccessPresenter extends MvpPresenter<OrderPaySuccessView> {

    public OrderPaySuccessPresenter() {
    }

    public void getOrderDetailsRecommend(String citycode) {
        // The two requests are independent, each with its own start and finish, so calling both at
        // once pairs two showLoading calls with two dismissLoading calls.
        addToRxLife(MainRequest.getOrderDetailsRecommend(citycode, new RequestBackListener<OrderPaySuccess>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, OrderPaySuccess orderPaySuccess) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsRecommendSuccess(code, orderPaySuccess);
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


    //查询支付
    public void getPayStatus() {
        // This request and its handling match getPayStatus in OrderFragmentPresenter and differ
        // only in the view that receives the PayStatusBean.
        addToRxLife(MainRequest.getPayStatus(new RequestBackListener<PayStatusBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, PayStatusBean payStatusBean) {
                if (isAttachView()) {
                    getBaseView().getPayStatusSuccess(code, payStatusBean);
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
