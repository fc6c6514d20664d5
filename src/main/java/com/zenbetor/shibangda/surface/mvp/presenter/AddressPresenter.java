/*
 * Lists, deletes and saves the user's addresses for an AddressView, each through one MainRequest
 * call whose RequestBackListener is passed to addToRxLife. All three listeners work the same way.
 * They call showLoading when the request starts, forward the code and result to the view only if
 * it is still attached, toast the failure message, ignore no-network and error callbacks, and call
 * dismissLoading in onFinish. The presenter keeps no state, so calls are independent, and a save
 * or delete does not reload the list by itself.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.view.AddressView;

import java.util.List;

public class AddressPresenter extends MvpPresenter<AddressView> {
    /**
     * 获取地址列表
     */
    public void getAddress() {
        // The result arrives typed as a List of AddressListBean and is passed to the view as
        // received, with no check for empty or null.
        addToRxLife(MainRequest.getAddress(new RequestBackListener<List<AddressListBean>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, List<AddressListBean> bean) {
                if (isAttachView()) {
                    getBaseView().getAddressSuccess(code, bean);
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
     * 删除地址
     */
    public void DelAddress(String id) {
        // Only the address id is sent. The reply body is an untyped Object and is forwarded
        // unchanged.
        addToRxLife(MainRequest.DelAddress(id, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object bean) {
                if (isAttachView()) {
                    getBaseView().DelAddressSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            // No-network and error outcomes give the view no callback, so the view hears of
            // nothing but success.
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
        // Same request and argument order as AddAddressPresenter.SaveAddress. Only the view that
        // receives SaveAddressSuccess differs.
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
