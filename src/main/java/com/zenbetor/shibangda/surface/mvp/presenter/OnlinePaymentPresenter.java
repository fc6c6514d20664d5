/*
 * Presenter for the payment screen. It asks the server through MainRequest to confirm an order for
 * several payment routes and loads the data of an order still awaiting payment. It also hands a
 * payment payload to the UnifyPayPlugin SDK with a channel code. Results of the confirm and load
 * requests go to OnlinePaymentView only while it is attached, with a loading indicator around each
 * request and server failures toasted. getConfirmOrderPayWXXCX instead reports its outcome by
 * posting an OrderPayEvent, so the outcome is sent whether or not a view is attached.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import android.util.Log;

import com.chinaums.pppay.unify.UnifyPayPlugin;
import com.chinaums.pppay.unify.UnifyPayRequest;
import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.eventbas.OrderPayEvent;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.AnotherPayBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentUMS;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentZFBBean;
import com.zenbetor.shibangda.surface.mvp.view.OnlinePaymentView;

public class OnlinePaymentPresenter extends MvpPresenter<OnlinePaymentView> {

    public OnlinePaymentPresenter() {
    }

    //银联支付
    public void getConfirmOrderPayUMS(String id, String payType) {
        // Only success reaches the view. A server failure shows a toast, while no network or an
        // error ends with nothing but the indicator being hidden in onFinish.
        addToRxLife(MainRequest.getConfirmOrderPayUMS(id, payType, new RequestBackListener<OnlinePaymentUMS>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, OnlinePaymentUMS onlinePaymentUMS) {
                if (isAttachView()) {
                    getBaseView().getConfirmOrderPayUMSSuccess(code, onlinePaymentUMS);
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

    //手机端 和 微信小程序 修改状态
    public void getConfirmOrderPayWXXCX(String key) {
        // The key is the only input. The success event carries 200, and every failure path,
        // including no network and thrown errors, carries 1, so listeners can tell the outcome
        // from the event code alone.
        addToRxLife(MainRequest.getConfirmOrderPayWXXCX(key, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object object) {
                new OrderPayEvent(200).post();
            }

            @Override
            public void onNoNet() {
                new OrderPayEvent(1).post();
            }

            @Override
            public void onFailed(int code, String message) {
                new OrderPayEvent(1).post();
                ToastMaker.showShort(message);
            }

            @Override
            public void onError(Throwable throwable) {
                new OrderPayEvent(1).post();
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }


    public void getConfirmOrderPay(String id, String payType) {
        addToRxLife(MainRequest.getConfirmOrderPay(id, payType, new RequestBackListener<OnlinePaymentBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, OnlinePaymentBean onlinePaymentBean) {
                if (isAttachView()) {
                    getBaseView().getConfirmOrderPaySuccess(code, onlinePaymentBean);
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


    public void getConfirmOrderPayZFB(String orderId, String payType) {
        // getConfirmOrderPay and this method work like getConfirmOrderPayUMS and differ only in
        // the request made, the reply type and the view callback that receives it.
        addToRxLife(MainRequest.getConfirmOrderPayZFB(orderId, payType, new RequestBackListener<OnlinePaymentZFBBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, OnlinePaymentZFBBean onlinePaymentZFBBean) {
                if (isAttachView()) {
                    getBaseView().getConfirmOrderPayZFBSuccess(code, onlinePaymentZFBBean);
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

    //下单成功页面（待付款）
    public void getAnotherPayData(String orderId) {
        // Fetches the data of an order still awaiting payment by orderId; as with the confirm
        // requests, only success reaches the view.
        addToRxLife(MainRequest.getAnotherPayData(orderId, new RequestBackListener<AnotherPayBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, AnotherPayBean anotherPayBean) {
                if (isAttachView()) {
                    getBaseView().getAnotherPayDataSuccess(code, anotherPayBean);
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

    public void payWX(String payData) {
        // The payload is logged in full before it is sent.
        Log.e("getConfirmOrder", "getAppPayRequest===    " + payData);
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payData = payData;
        // The channel code selects the payment channel inside the plugin. payWX and payAliPay
        // differ only in this code, and both use the base presenter's context to get the plugin
        // instance. Neither method waits for or reports a result here.
        msg.payChannel = "01";
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

    public void payAliPay(String payData) {
        UnifyPayRequest msg = new UnifyPayRequest();
        msg.payChannel = "04";
        msg.payData = payData;
        UnifyPayPlugin.getInstance(context).sendPayRequest(msg);
    }

}
