package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.surface.mvp.view.GoodsDetailsView;

import java.util.List;

/**
 * Presenter for the goods detail screen. It covers details, coupon claim, supplier record, the SKU
 * list and the goods sub request. Each request shows loading on start and hides it in onFinish.
 */
public class GoodsDetailsPresenter extends MvpPresenter<GoodsDetailsView> {

    /**
     * 商品详情
     */
    public void getGoodsDetails(String postId) {
        // The result reaches the view only while it is attached, so a closed screen is not called
        // back.
        addToRxLife(MainRequest.getGoodsDetails(postId, new RequestBackListener<GoodsDetailsBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, GoodsDetailsBean data) {
                if (isAttachView()) {
                    getBaseView().getGoodsDetailsSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String data) {
                // The server message is toasted without checking isAttachView, so it can appear
                // after the view is gone.
                ToastMaker.showShort(data);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            // onError and onNoNet are empty, so these outcomes produce no toast and no view
            // callback.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    /**
     * 领取优惠券
     */
    public void getDrawCoupon(String couponId) {
        // Claims one coupon by id. The response is handed to the view untyped.
        addToRxLife(MainRequest.getDrawCoupon(couponId, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getDrawCouponSuccess(resultCode, data);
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
     * Sends a supplier record request for the given type.
     */
    public void getSupplierRecord(String token, String supplierId, String type) {
        addToRxLife(MainRequest.getSupplierRecord(token, supplierId, type, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    // type is returned with the result unchanged, so the view knows which record
                    // request this answers.
                    getBaseView().getSupplierRecordSuccess(resultCode, data, type);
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
     * 商品sku
     */
    public void getSupplierGoodsSku(String postId) {
        // The SKUs for a goods id arrive as a list and go to the view as received.
        addToRxLife(MainRequest.getSupplierGoodsSku(postId, new RequestBackListener<List<GoodsDetailsSku>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, List<GoodsDetailsSku> data) {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsSkuSuccess(resultCode, data);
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
     * Sends the goods sub request with the user token. The response reaches the view untyped.
     */
    public void getSupplierGoodsSub(String token, String goodsId) {
        addToRxLife(MainRequest.getSupplierGoodsSub(token, goodsId, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsSubSuccess(resultCode, data);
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
