package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.GroupDetailsView;

/**
 * Presenter for the order details screen. It loads the order, posts a step change, deletes the
 * order and reads pay status. Loading is shown on start and hidden in onFinish.
 */
public class GroupDetailsPresenter extends MvpPresenter<GroupDetailsView> {

    /**
     * 订单详情
     */
    public void getOrderDetails(String orderId) {
        // A successful order details load is reported through getGroupDetailsSuccess.
        addToRxLife(MainRequest.getOrderDetails(orderId, new RequestBackListener<OrderDetailsBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, OrderDetailsBean data) {
                if (isAttachView()) {
                    getBaseView().getGroupDetailsSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String data) {
                // Failures are shown only as a toast of the server message. The view gets no
                // failure callback.
                ToastMaker.showShort(data);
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
    public void getOrderDetailsStep(String orderId, String step, String remark) {
        // step and remark are sent as given. The view receives the untyped response.
        addToRxLife(MainRequest.getOrderDetailsStep(orderId, step, remark, new RequestBackListener<Object>() {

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
            public void onFailed(int resultCode, String data) {
                ToastMaker.showShort(data);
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
        // Deletes the order by id. Success is reported only while the view is attached.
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
            public void onFailed(int resultCode, String data) {
                ToastMaker.showShort(data);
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
        // Takes no arguments. The pay status request carries no order id.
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
            public void onFailed(int resultCode, String data) {
                ToastMaker.showShort(data);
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
