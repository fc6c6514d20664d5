/*
 * Loads the sections of the home fragment: main home data, label goods, categories, the bottom
 * section, shop ads, two shop index feeds and a paged goods list, plus sign-in and the map status
 * setting. Each method issues one MainRequest call. The section loads leave onStart empty, while
 * sign-in and map status show the loading state at start; every request dismisses it on finish.
 * Results reach HomeFragmentView only while a view is attached. The map status is the exception:
 * it is written to SPMapStatusUtils and never reaches the view. The only shared state is
 * pageNumber, which getHome4 alone uses.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home3Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapStatusBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierAdBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierLabelGoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;
import com.zenbetor.shibangda.surface.mvp.view.HomeFragmentView;
import com.zenbetor.shibangda.utils.sp.SPMapStatusUtils;

import java.util.List;

public class HomeFragmentPresenter extends MvpPresenter<HomeFragmentView> {

    /**
     * Page index for getHome4 only: the page loaded last. A refresh that arrives sets it to 0 and
     * each load-more that arrives adds one.
     */
    private int pageNumber;

    /**
     * 首页
     */
    public void getHome(String citycode) {
        // The city code is passed through unchanged and selects which city's home data is
        // requested.
        addToRxLife(MainRequest.getHome(citycode, new RequestBackListener<HomeBean>() {

            // Left empty, so section loads show no loading indicator, although onFinish still
            // calls dismissLoading.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, HomeBean data) {
                if (isAttachView()) {
                    getBaseView().getHomeSuccess(resultCode, data);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                // A server failure shows only a toast; the view gets no failure callback for this
                // section.
                ToastMaker.showShort(msg);
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            // This body is empty, and so is onNoNet's, so a thrown error or no network leaves the
            // view untouched and shows no message.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onNoNet() {

            }
        }));
    }

    public void getSupplier_label_goods() {
        // Unlike the neighbouring section loads, this request sends no city code, and the whole
        // result list goes to the view.
        addToRxLife(MainRequest.getSupplier_label_goods(new RequestBackListener<List<SupplierLabelGoodsBean>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, List<SupplierLabelGoodsBean> data) {
                if (isAttachView()) {
                    getBaseView().getSupplier_label_goodsSuccess(resultCode, data);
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
     * Loads the home categories of the given city.
     */
    public void getHome2(String citycode) {
        // Categories arrive as a list and are passed to the view as received.
        addToRxLife(MainRequest.getHome2(citycode, new RequestBackListener<List<Home2Bean>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, List<Home2Bean> data) {
                if (isAttachView()) {
                    getBaseView().getHome2Success(resultCode, data);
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
     * Loads the bottom section of the home page for the given city.
     */
    public void getHome3(String citycode) {
        addToRxLife(MainRequest.getHome3(citycode, new RequestBackListener<Home3Bean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, Home3Bean data) {
                if (isAttachView()) {
                    getBaseView().getHome3Success(resultCode, data);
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
     * 商铺广告
     */
    public void getSupplierAd(String citycode) {
        // The ad data for the given city code goes to the view in one SupplierAdBean.
        addToRxLife(MainRequest.getSupplierAd(citycode, new RequestBackListener<SupplierAdBean>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, SupplierAdBean data) {
                if (isAttachView()) {
                    getBaseView().getSupplierAdSuccess(resultCode, data);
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

    public void getShopIndex2(String citycode) {
        // The result is an untyped Object, so the view must cast or parse it itself.
        addToRxLife(MainRequest.getShopIndex2(citycode, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getShopIndex2Success(resultCode, data);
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

    public void getShopIndex3(String citycode) {
        // As with getShopIndex2, the view receives an untyped Object for the given city code and
        // must interpret it itself.
        addToRxLife(MainRequest.getShopIndex3(citycode, new RequestBackListener<Object>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, Object data) {
                if (isAttachView()) {
                    getBaseView().getShopIndex3Success(resultCode, data);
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
     * 分页商品列表
     */
    public void getHome4(String citycode, boolean isRefresh) {
        // The index moves only when the page arrives, so a failed load-more asks for it again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // pageNumber starts at 0, so a refresh asks for page 0 and a load-more asks for page 1. If
        // page 1 succeeds, pageNumber becomes 1 and the next load-more asks for page 2. A
        // load-more before any refresh also asks for page 1. The page size is fixed at 10.
        addToRxLife(MainRequest.getHome4(citycode, page, 10, new RequestBackListener<List<GoodsBean>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, List<GoodsBean> data) {
                // The page is recorded before the view check, so the index advances even if the
                // view has gone, and a later load-more continues from the page that arrived.
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getHome4Success(resultCode, data, isRefresh);
                }
            }

            @Override
            public void onFailed(int resultCode, String msg) {
                // Unlike the other sections, failures here reach the view together with isRefresh,
                // so the view can end whichever refresh or load-more state started the call.
                if (isAttachView()) {
                    getBaseView().getHome4Failed(resultCode, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }

            @Override
            public void onError(Throwable throwable) {
                // A thrown error carries no server code, so this path and onNoNet both report
                // ProjectApi.ApiCode.REQUEST_ERROR, and the view cannot tell the two apart.
                if (isAttachView()) {
                    getBaseView().getHome4Failed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getHome4Failed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }
        }));
    }

    /**
     * 签到
     */
    public void getUserSign() {
        // Unlike the section loads, sign-in shows the loading state from its start.
        addToRxLife(MainRequest.getUserSign(new RequestBackListener<UserSignBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, UserSignBean data) {
                if (isAttachView()) {
                    getBaseView().getUserSignSuccess(resultCode, data);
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
     * 获取地图状态
     */
    public void getMapStatus() {
        // The server's map setting is stored locally and is not passed to the view, which is why
        // there is no isAttachView check here.
        addToRxLife(MainRequest.getMapStatus(new RequestBackListener<MapStatusBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int resultCode, MapStatusBean data) {
                // Map type "1" stores status 1, and any other value stores 2; for example, "2" and
                // "3" alike store 2.
                if (data.getMap_type().equals("1")) {
                    SPMapStatusUtils.instance().setMapStatus(1);
                } else {
                    SPMapStatusUtils.instance().setMapStatus(2);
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
