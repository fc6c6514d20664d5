/*
 * Sends add and save requests for an address through MainRequest and reports the outcome to an
 * AddAddressView. Both methods pass their arguments unchanged into the request together with a
 * RequestBackListener, and hand the result to addToRxLife. The listener calls showLoading in
 * onStart and forwards the code and body to the view only while the view is attached. It shows the
 * failure message through ToastMaker, does nothing on no-network or error callbacks, and calls
 * dismissLoading in onFinish.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.AddAddressView;

public class AddAddressPresenter extends MvpPresenter<AddAddressView> {
    /**
     * 添加地址
     */
    public void AddAddress(String name, String mobi, String citycode, String address, String detailed_address, String city, String is_default, String lon, String lat) {
        // All nine parameters are Strings passed by position, so swapping two of them, such as lon
        // and lat, still compiles and sends wrong data.
        addToRxLife(MainRequest.AddAddress(name, mobi, citycode, address, detailed_address, city, is_default, lon, lat, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object bean) {
                // The reply can arrive after the view has detached, and this check skips the
                // callback in that case.
                if (isAttachView()) {
                    getBaseView().AddAddressSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            // Empty, so a missing network gives the view no callback and the user no message.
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
     * 保存地址
     */
    public void SaveAddress(String id, String name, String mobi, String citycode, String address, String detailed_address, String city, String is_default, String lon, String lat) {
        // Same flow as AddAddress, with the address id sent first.
        addToRxLife(MainRequest.SaveAddress(id, name, mobi, citycode, address, detailed_address, city, is_default, lon, lat, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object bean) {
                if (isAttachView()) {
                    getBaseView().SaveAddressSuccess(code, bean);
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
