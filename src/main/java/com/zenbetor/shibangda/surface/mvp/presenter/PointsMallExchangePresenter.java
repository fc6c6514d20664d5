/*
 * Backs the points exchange screen with two MainRequest calls: one loads the default address and
 * one submits an exchange. getPointsGoodsSubmit takes an address_id, which the screen can take
 * from the AddressListBean that getAddressDefault delivers. Both calls use the same listener
 * shape. Loading is shown on start and dismissed on finish, a success goes to the attached view,
 * and the server message is toasted on failure.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallExchangeView;

/**
 * Presenter for the points exchange screen: the default address and the exchange submit.
 */
public class PointsMallExchangePresenter extends MvpPresenter<PointsMallExchangeView> {

    //获取默认地址
    public void getAddressDefault() {
        addToRxLife(MainRequest.getAddressDefault(new RequestBackListener<AddressListBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, AddressListBean bean) {
                // The bean goes to the view as received; the presenter keeps no address state of
                // its own, so a later submit depends on what the screen stored.
                if (isAttachView()) {
                    getBaseView().getAddressDefaultSuccess(code, bean);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                // A failure only toasts; the view is not called, so it keeps whatever address it
                // showed before.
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

    //立即兑换
    public void getPointsGoodsSubmit(String good_id, String sku_id, String nums, String address_id) {
        // All four values are strings, nums included, and go to MainRequest unchanged; no count or
        // id is checked here.
        addToRxLife(MainRequest.getPointsGoodsSubmit(good_id, sku_id, nums, address_id, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object o) {
                // The view learns of a completed exchange only through this call; on failure it
                // gets nothing besides the toast.
                if (isAttachView()) {
                    getBaseView().getPointsGoodsSubmitSuccess(code, o);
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
