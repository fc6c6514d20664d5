/*
 * Runs the order-confirmation requests for a ConfirmOrderView: an order preview, the default
 * address, pay status, order submission and coupon choice. Each is a separate MainRequest call
 * passed to addToRxLife. Every listener works the same way: it calls showLoading in onStart,
 * forwards the code and typed bean to the view only while the view is attached, toasts the failure
 * message, ignores no-network and error callbacks, and calls dismissLoading in onFinish. The
 * presenter holds no fields, so it imposes no order between calls.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.ConfirmOrderView;

public class ConfirmOrderPresenter extends MvpPresenter<ConfirmOrderView> {

    /**
     * All three strings are sent unchanged. getConfirmOrderSubmit takes address_id, supplier and
     * sup_goods again as arguments, because no state is kept here.
     */
    public void getConfirmOrder(String address_id, String supplier, String sup_goods) {
        addToRxLife(MainRequest.getConfirmOrder(address_id, supplier, sup_goods, new RequestBackListener<ConfirmOrderBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, ConfirmOrderBean bean) {
                // Only a successful reply reaches the view. Failure shows a toast, and no-network
                // or error cases reach neither the view nor the user.
                if (isAttachView()) {
                    getBaseView().getConfirmOrderSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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

    /**
     * Takes no arguments. The address comes back as one AddressListBean, which the view receives
     * as is.
     */
    public void getAddressDefault() {
        addToRxLife(MainRequest.getAddressDefault(new RequestBackListener<AddressListBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, AddressListBean bean) {
                if (isAttachView()) {
                    getBaseView().getAddressDefaultSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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

    /**
     * Sends no arguments and forwards the PayStatusBean to the view unchanged.
     */
    public void getPayStatus() {
        addToRxLife(MainRequest.getPayStatus(new RequestBackListener<PayStatusBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, PayStatusBean bean) {
                if (isAttachView()) {
                    getBaseView().getPayStatusSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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

    /**
     * is_cart and is_use_signred are Strings passed straight through with no checking here, so
     * whatever the view supplies is sent.
     */
    public void getConfirmOrderSubmit(String address_id, String is_cart, String is_use_signred, String supplier, String sup_goods) {
        // Every parameter is a String, so the compiler does not catch the five arguments being
        // passed in the wrong order.
        addToRxLife(MainRequest.getConfirmOrderSubmit(address_id, is_cart, is_use_signred, supplier, sup_goods, new RequestBackListener<ConfirmOrderSubmitBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, ConfirmOrderSubmitBean bean) {
                if (isAttachView()) {
                    getBaseView().getConfirmOrderSubmitSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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

    /**
     * Sends only sup_goods, the same string that getConfirmOrder and getConfirmOrderSubmit take,
     * and forwards the ChooseCouponBean result.
     */
    public void getChooseCoupon(String sup_goods) {
        addToRxLife(MainRequest.getChooseCoupon(sup_goods, new RequestBackListener<ChooseCouponBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, ChooseCouponBean bean) {
                if (isAttachView()) {
                    getBaseView().getChooseCouponSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            // Ignored, as in the other four methods, so with no network the user sees no message
            // from this presenter.
            @Override
            public void onNoNet() {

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
