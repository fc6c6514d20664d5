/*
 * Presenter for the order-list fragment. It pages through orders of one type, moves an order to
 * another step with a reason, deletes an order and queries payment status, all through
 * MainRequest. getOrderList keeps the last loaded page in pageNumber and reports results and every
 * failure to OrderFragmentView with the refresh flag, so the view knows whether to replace or
 * append rows. The other three requests show a loading indicator, pass only success to the
 * attached view and toast server failures. pageNumber is one counter for all types, so a load-more
 * after a type change continues from the previous type's page unless a refresh came first.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.view.OrderFragmentView;

import java.util.List;

public class OrderFragmentPresenter extends MvpPresenter<OrderFragmentView> {
    /**
     * Zero-based number of the page loaded last by getOrderList. Refresh and load-more share
     * it.
     */
    private int pageNumber;

    public OrderFragmentPresenter() {
    }

    //订单滚动
    public void getOrderList(String type, final boolean isRefresh) {
        // A refresh restarts at page 0. Otherwise the next page is requested, and the page number
        // moves once it arrives, so a failed page is requested again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Pages hold 10 items. After a refresh pageNumber is 0, and a load-more asks for page 1
        // but sets pageNumber to 1 only in onSuccess; if that call fails, the next load-more asks
        // for page 1 again.
        addToRxLife(MainRequest.getOrderList(type, page, 10, new RequestBackListener<List<OrderListBean>>() {
            @Override
            public void onSuccess(int code, List<OrderListBean> listBeans) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getOrderListSuccess(code, listBeans, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    // No network and thrown errors carry no server code, so REQUEST_ERROR is
                    // passed in their place and the view handles all three failures through the
                    // one getOrderListFailed callback.
                    getBaseView().getOrderListFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(code, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getOrderListFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            // List loads show no indicator in onStart, but onFinish still calls dismissLoading.
            @Override
            public void onStart() {

            }
        }));
    }

    //订单点击
    public void getOrderDetailsStep(String id, String step, String reason) {
        // id, step and reason are sent as given; the result is an untyped Object passed to the
        // view on success.
        addToRxLife(MainRequest.getOrderDetailsStep(id, step, reason, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object object) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsStepSuccess(code, object);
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

    //订单删除
    public void getOrderDetailsDel(String orderId) {
        addToRxLife(MainRequest.getOrderDetailsDel(orderId, new RequestBackListener<Object>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, Object object) {
                if (isAttachView()) {
                    getBaseView().getOrderDetailsDelSuccess(code, object);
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

    //查询支付
    public void getPayStatus() {
        // getPayStatus takes no arguments; the PayStatusBean reply goes to the view on success and
        // failures are only toasted.
        addToRxLife(MainRequest.getPayStatus(new RequestBackListener<PayStatusBean>() {
            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, PayStatusBean payStatusBean) {
                if (isAttachView()) {
                    getBaseView().getPayStatusSuccess(code, payStatusBean);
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
