/*
 * Backs the goods details screen: loading a goods item and its SKU list, claiming a coupon,
 * changing a collection record and submitting goods with chosen specs. Each public method starts
 * one MainRequest call with its own RequestBackListener, which shows the loading state in onStart
 * and dismisses it in onFinish. Success goes to the matching GoodsDetailsView callback only while
 * a view is attached. A server failure shows the server's message as a short toast. onError and
 * onNoNet have empty bodies, so those outcomes produce neither a toast nor a view callback. The
 * methods keep no fields, so they can be called in any order.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.surface.mvp.view.GoodsDetailsView;

import java.util.List;

public class GoodsDetailsPresenter extends MvpPresenter<GoodsDetailsView> {

    /**
     * 商品详情
     */
    public void getGoodsDetails(String goodsId) {
        // The goods id is passed through unchanged, and the whole GoodsDetailsBean reaches the
        // view in one callback.
        addToRxLife(MainRequest.getGoodsDetails(goodsId, new RequestBackListener<GoodsDetailsBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, GoodsDetailsBean data) {
                // The response can arrive after the screen has gone, so the isAttachView check
                // keeps getBaseView from being used with no view attached.
                if (isAttachView()) {
                    getBaseView().getGoodsDetailsSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                // The view gets no failure callback here; the toast is the only sign of failure.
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
     * 领取优惠券
     */
    public void getDrawCoupon(String couponId) {
        // The claim result is an untyped Object handed to the view as is. The callback does not
        // say which couponId it answers, so a caller that claims several coupons must track that
        // itself.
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
     * Collects the goods, or with is_cancel "1" takes it out of the collection.
     */
    public void getSupplierRecord(String record_id, String is_cancel, String type) {
        // The three strings go to the request exactly as given; this method neither checks nor
        // combines them.
        addToRxLife(MainRequest.getSupplierRecord(record_id, is_cancel, type, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    // type comes from this call's own argument, so the view can tell which kind of
                    // record this answer belongs to even when several requests are in flight.
                    getBaseView().getSupplierRecordSuccess(resultCode, data, type);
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
     * 商品sku
     */
    public void getSupplierGoodsSku(String goodsId) {
        // The SKU options arrive as a list, and that list is passed to the view as received.
        addToRxLife(MainRequest.getSupplierGoodsSku(goodsId, new RequestBackListener<List<GoodsDetailsSku>>() {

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
     * Adds the goods to the cart with the chosen specs.
     */
    public void getSupplierGoodsSub(String good_id, String goods) {
        // goods travels as one string, so the caller decides how the chosen specs are encoded in
        // it.
        addToRxLife(MainRequest.getSupplierGoodsSub(good_id, goods, new RequestBackListener<Object>() {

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
