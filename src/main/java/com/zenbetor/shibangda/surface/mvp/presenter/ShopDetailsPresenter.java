/*
 * Drives a shop details screen: each public method starts one request through MainRequest,
 * registers it with addToRxLife, and routes the result back to ShopDetailsView. Every request
 * shows the loading indicator in onStart and hides it in onFinish, and results reach the view only
 * while isAttachView() is true. The only state is pageNumber, which getSupplierGoods reads to pick
 * the next page and writes when a page arrives, so refresh and load-more calls share it. Goods
 * failures go to the view, while the other requests report onFailed messages as a toast.
 */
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

public class ShopDetailsPresenter extends MvpPresenter<ShopDetailsView> {
    /**
     * Zero-based page index for getSupplierGoods, of the page loaded last. It is reset by a
     * refresh and advanced by each load-more, once their page arrives.
     */
    private int pageNumber;

    /**
     * Loads the shop's details by supplier_id and hands the bean and response code to
     * getSupplierDetailSuccess; an onFailed message becomes a toast even when the view has
     * detached, because that branch does no attach check.
     */
    public void getSupplierDetail(String supplier_id) {
        addToRxLife(MainRequest.getSupplierDetail(supplier_id, new RequestBackListener<SupplierDetailBean>() {
            @Override
            public void onSuccess(int code, SupplierDetailBean supplierDetailBean) {
                if (isAttachView()) {
                    getBaseView().getSupplierDetailSuccess(code, supplierDetailBean);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
     * With isRefresh true this reloads from page 0. With isRefresh false it fetches the next page
     * of 10.
     */
    public void getSupplierGoods(String shop_id, String id, String citycode, boolean isRefresh) {
        // The index changes only when the page arrives. After a failed load-more, the next
        // load-more asks for the page that failed.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Worked example: after pages 0 and 1 have arrived pageNumber is 1, so a load-more asks
        // for page 2 with a page size of 10, while a refresh asks for page 0 and on success sets
        // pageNumber back to 0. page and isRefresh are captured by the listener, so each callback
        // reports the values of the call that started it even if calls overlap.
        addToRxLife(MainRequest.getSupplierGoods(shop_id, id, citycode, page, 10, new RequestBackListener<List<GoodsBean>>() {
            @Override
            public void onSuccess(int code, List<GoodsBean> beans) {
                // Set before the attach check, so the index advances even when the view has gone
                // and the page is not delivered.
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsSuccess(code, beans, isRefresh);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isAttachView()) {
                    // Failures are reported to the view with isRefresh rather than toasted, so the
                    // view can end its refresh or load-more state.
                    getBaseView().getSupplierGoodsFailed(code, isRefresh);
                }
            }

            // onError and onNoNet both report ProjectApi.ApiCode.REQUEST_ERROR, so the view cannot
            // tell a thrown error from a missing network by the code alone.
            @Override
            public void onError(Throwable e) {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getSupplierGoodsFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }
        }));

    }

    /**
     * Fetches the coupons offered by supplierId and passes the list to getSupplierCouponSuccess;
     * onFailed shows the server message as a toast.
     */
    public void getSupplierCoupon(String supplierId) {
        addToRxLife(MainRequest.getSupplierCoupon(supplierId, new RequestBackListener<List<ShopCouponBean>>() {
            @Override
            public void onSuccess(int code, List<ShopCouponBean> shopCouponBeans) {
                if (isAttachView()) {
                    getBaseView().getSupplierCouponSuccess(code, shopCouponBeans);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
     * Sends record_id, is_cancel and type as given; on success is_cancel is handed back with the
     * untyped response, so the view receives the flag its request was made with.
     */
    public void getSupplierRecord(String record_id, String is_cancel, String type) {
        addToRxLife(MainRequest.getSupplierRecord(record_id, is_cancel, type, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int code, Object beans) {
                if (isAttachView()) {
                    getBaseView().getSupplierRecordSuccess(code, beans, is_cancel);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
     * Sends coupon_id and forwards the raw response object to getDrawCouponSuccess; nothing in
     * this presenter reloads the coupon list afterwards.
     */
    public void getDrawCoupon(String coupon_id) {
        addToRxLife(MainRequest.getDrawCoupon(coupon_id, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int code, Object data) {
                if (isAttachView()) {
                    getBaseView().getDrawCouponSuccess(code, data);
                }
            }

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
