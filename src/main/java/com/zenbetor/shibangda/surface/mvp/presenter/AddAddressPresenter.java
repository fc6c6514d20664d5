package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.view.AddAddressView;

/**
 * Presenter for adding and saving addresses. Each request goes through addToRxLife so it is tied
 * to this presenter's lifecycle.
 */
public class AddAddressPresenter extends MvpPresenter<AddAddressView> {
    /**
     * 添加地址
     */
    public void AddAddress(String consignee, String phone, String address, String provice, String city, String area, String province_code, String city_code, String area_code) {
        // Every argument is a String passed by position, so the order must match
        // MainRequest.AddAddress exactly. A swap such as city and city_code still compiles.
        addToRxLife(MainRequest.AddAddress(consignee, phone, address, provice, city, area, province_code, city_code, area_code, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object bean) {
                // The response can arrive after the view is detached. The check keeps the callback
                // from reaching a missing view.
                if (isAttachView()) {
                    getBaseView().AddAddressSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure only shows a toast with the server message. The view gets no failure
                // callback, and onNoNet and onError do nothing here.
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
     * 保存地址
     */
    public void SaveAddress(String id, String consignee, String phone, String address, String provice, String city, String area, String province_code, String city_code, String area_code) {
        // Same argument order as AddAddress, with the id of the existing address first.
        addToRxLife(MainRequest.SaveAddress(id, consignee, phone, address, provice, city, area, province_code, city_code, area_code, new RequestBackListener<Object>() {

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
