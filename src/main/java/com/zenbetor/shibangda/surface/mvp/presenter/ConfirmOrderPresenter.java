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

/**
 * Presenter for order confirmation. It loads the order preview, default address, pay status and
 * coupon choices, and submits the order. Every call shows loading in onStart and dismisses it in
 * onFinish. Failures only show a toast.
 */
public class ConfirmOrderPresenter extends MvpPresenter<ConfirmOrderView> {

    public void getConfirmOrder(String cartids, String couponId, String bonus) {
        // The returned figures reflect only the cartids, couponId and bonus sent in this call.
        // After any of these change, call it again to get a matching preview.
        addToRxLife(MainRequest.getConfirmOrder(cartids, couponId, bonus, new RequestBackListener<ConfirmOrderBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, ConfirmOrderBean bean) {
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

    public void getAddressDefault() {
        // Sends no parameters. The returned AddressListBean is handed to the view as is, only
        // while it is attached.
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

    public void getPayStatus() {
        // Sends no parameters. The PayStatusBean reaches the view only while it is attached.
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

    public void getConfirmOrderSubmit(String cartids, String couponId, String bonus, String addressId, String payType) {
        // Takes the same cartids, couponId and bonus as getConfirmOrder, plus addressId and
        // payType. Pass the values that produced the shown preview, or the submitted order can
        // differ from what the user saw.
        addToRxLife(MainRequest.getConfirmOrderSubmit(cartids, couponId, bonus, addressId, payType, new RequestBackListener<ConfirmOrderSubmitBean>() {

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
                // A failed submit only shows a toast and getConfirmOrderSubmitSuccess is not
                // called. The view keeps its current state, and any retry is up to the user.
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

    public void getChooseCoupon(String cartids) {
        // Needs only cartids. The coupon choices come back as one ChooseCouponBean.
        addToRxLife(MainRequest.getChooseCoupon(cartids, new RequestBackListener<ChooseCouponBean>() {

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
