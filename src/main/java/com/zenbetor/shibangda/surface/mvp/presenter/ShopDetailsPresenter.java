package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierDetailBean;
import com.zenbetor.shibangda.surface.mvp.view.ShopDetailsView;

import java.util.List;

/**
 * Loads a supplier's details, goods, coupons and record, and claims coupons. Every request shows
 * the loading indicator on start and hides it on finish.
 */
public class ShopDetailsPresenter extends MvpPresenter<ShopDetailsView> {
    /**
     * Zero-based page index for getSupplierGoods, of the page loaded last. It is reset by a
     * refresh and advanced by each load-more, once their page arrives.
     */
    private int pageNumber;

    public void getSupplierDetail(String supplier_id) {
        // Results are passed to the view only while it is attached, because the callback can
        // arrive after the screen has gone. Failure messages are toasted even when the view is
        // detached.
        addToRxLife(MainRequest.getSupplierDetail(supplier_id, new RequestBackListener<SupplierDetailBean>() {
            @Override
            public void onSuccess(int tag, SupplierDetailBean supplierDetailBean) {
                if (isAttachView()) {
                    getBaseView().getSupplierDetailSuccess(tag, supplierDetailBean);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    /**
     * With isFinish true this reloads from page 0. With isFinish false it fetches the next page of
     * 10. For example, a refresh followed by two load-more calls requests pages 0, 1 and 2.
     */
    public void getSupplierGoods(String supplier_id, String sort, String type, boolean isFinish) {
        // The index changes only when the page arrives. After a failed load-more, the next
        // load-more asks for the page that failed.
        final int page = isFinish ? 0 : pageNumber + 1;
        addToRxLife(MainRequest.getSupplierGoods(supplier_id, sort, type, page, 10, new RequestBackListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(int tag, List<GoodsBean> beans) {
                pageNumber = page;
                if (isAttachView()) {
                    // isFinish is handed back so the view can tell a fresh first page from an
                    // appended one.
                    getBaseView().getSupplierGoodsSuccess(tag, beans, isFinish);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                if (isAttachView()) {
                    // Failures are reported to the view with isFinish rather than toasted, so the
                    // view can end its refresh or load-more state.
                    getBaseView().getSupplierGoodsFailed(_status, isFinish);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isFinish);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isFinish);
                }
            }
        }));

    }

    public void getSupplierCoupon(String supplierId) {
        addToRxLife(MainRequest.getSupplierCoupon(supplierId, new RequestBackListener<List<ShopCouponBean>>() {
            @Override
            public void onSuccess(int tag, List<ShopCouponBean> shopCouponBeans) {
                if (isAttachView()) {
                    getBaseView().getSupplierCouponSuccess(tag, shopCouponBeans);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    public void getSupplierRecord(String supplier_id, String is_cancel, String userId) {
        addToRxLife(MainRequest.getSupplierRecord(supplier_id, is_cancel, userId, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int tag, Object beans) {
                if (isAttachView()) {
                    // is_cancel is passed back with the result so the view knows which of the two
                    // record actions completed.
                    getBaseView().getSupplierRecordSuccess(tag, beans, is_cancel);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    public void getDrawCoupon(String coupon_id) {
        addToRxLife(MainRequest.getDrawCoupon(coupon_id, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int tag, Object shopCouponBeans) {
                if (isAttachView()) {
                    getBaseView().getDrawCouponSuccess(tag, shopCouponBeans);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {

            }
        }));
    }
}
