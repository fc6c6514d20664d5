/*
 * Drives the order details screen: fetching an order, moving it to another step with a reason,
 * deleting it and checking payment status. Every method follows the same pattern: the MainRequest
 * call shows the loading state on start and dismisses it on finish. Success goes to
 * GroupDetailsView only while a view is attached, and a server failure shows the server message as
 * a toast. onError and onNoNet have empty bodies, so those outcomes produce neither a toast nor a
 * view callback. No state is kept between calls.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.GroupDetailsView;

public class GroupDetailsPresenter extends MvpPresenter<GroupDetailsView> {

    /**
     * 订单详情
     */
    public void getOrderDetails(String orderId) {
        // The order details go to getGroupDetailsSuccess, the view callback named after this
        // screen rather than after the request.
        addToRxLife(MainRequest.getOrderDetails(orderId, new RequestBackListener<OrderDetailsBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, OrderDetailsBean data) {
                // The isAttachView check stops a late response from reaching a view that has
                // already been detached.
                if (isAttachView()) {
                    getBaseView().getGroupDetailsSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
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

    /**
     * 订单进度
     */
    public void getOrderDetailsStep(String orderId, String step, String reason) {
        // step and reason are sent unchanged, and the untyped Object result reaches the view as
        // is.
        addToRxLife(MainRequest.getOrderDetailsStep(orderId, step, reason, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsStepSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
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

    /**
     * 删除订单
     */
    public void getOrderDetailsDel(String orderId) {
        // Only the order id is sent. On success the view is told, and it decides what happens
        // next.
        addToRxLife(MainRequest.getOrderDetailsDel(orderId, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsDelSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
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

    /**
     * 支付状态
     */
    public void getPayStatus() {
        // Unlike the order calls, this request takes only the listener, so the pay status it
        // returns is not tied to any order id passed in by this presenter.
        addToRxLife(MainRequest.getPayStatus(new RequestBackListener<PayStatusBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, PayStatusBean data) {
                if (isAttachView()) {
                    getBaseView().getPayStatusSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                ToastMaker.showShort(msg);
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
