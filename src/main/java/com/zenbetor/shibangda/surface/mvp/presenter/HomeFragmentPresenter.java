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

/**
 * Presenter for the home tab. It loads home sections, supplier ads, shop pages and the paged goods
 * list, and handles sign-in and map status.
 */
public class HomeFragmentPresenter extends MvpPresenter<HomeFragmentView> {

    /**
     * Page index for getHome4 only: the page loaded last. A refresh that arrives sets it to 0 and
     * each load-more that arrives adds one.
     */
    private int pageNumber;

    /**
     * 首页
     */
    public void getHome(String version) {
        addToRxLife(MainRequest.getHome(version, new RequestBackListener<HomeBean>() {

            // No loading indicator is shown on start for the home requests, yet onFinish still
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
            public void onFailed(int resultCode, String data) {
                // The failure message is toasted whether or not the view is still attached.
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
     * Loads the labelled goods groups. The list is handed to the view as received.
     */
    public void getSupplier_label_goods() {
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
     * Loads the second home section as a list for the given id.
     */
    public void getHome2(String postId) {
        addToRxLife(MainRequest.getHome2(postId, new RequestBackListener<List<Home2Bean>>() {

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
     * Loads the third home section for one category.
     */
    public void getHome3(String categoryId) {
        addToRxLife(MainRequest.getHome3(categoryId, new RequestBackListener<Home3Bean>() {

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
     * 商铺广告
     */
    public void getSupplierAd(String supplierId) {
        // Loads the ad data of one supplier. Failures are shown only as a toast.
        addToRxLife(MainRequest.getSupplierAd(supplierId, new RequestBackListener<SupplierAdBean>() {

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
     * Shop page request. Its untyped response is passed straight to the view.
     */
    public void getShopIndex2(String postId) {
        addToRxLife(MainRequest.getShopIndex2(postId, new RequestBackListener<Object>() {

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

    public void getShopIndex3(String postId) {
        addToRxLife(MainRequest.getShopIndex3(postId, new RequestBackListener<Object>() {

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
     * 分页商品列表
     */
    public void getHome4(String categoryId, boolean isRefresh) {
        // The index moves only when the page arrives, so a failed load-more asks for it again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Asks for 10 goods per page in the given category at that page index.
        addToRxLife(MainRequest.getHome4(categoryId, page, 10, new RequestBackListener<List<GoodsBean>>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(int resultCode, List<GoodsBean> data) {
                pageNumber = page;
                if (isAttachView()) {
                    // isRefresh is passed back so the view can tell a refresh from a load-more.
                    getBaseView().getHome4Success(resultCode, data, isRefresh);
                }
            }

            @Override
            public void onFailed(int resultCode, String data) {
                // Unlike the other home requests, a failure here goes to the view instead of a
                // toast. The view learns which kind of load failed.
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
        // Sign-in shows a loading indicator, unlike the other home requests.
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
     * 获取地图状态
     */
    public void getMapStatus() {
        addToRxLife(MainRequest.getMapStatus(new RequestBackListener<MapStatusBean>() {

            @Override
            public void onStart() {
                showLoading();
            }

            // The result is stored in SPMapStatusUtils and never passed to the view, so no
            // isAttachView check is made.
            @Override
            public void onSuccess(int resultCode, MapStatusBean data) {
                // equals is called on map_type, so data and map_type must be non-null. A value of
                // "1" stores 1 and any other value stores 2.
                if (data.getMap_type().equals("1")) {
                    SPMapStatusUtils.instance().setMapStatus(1);
                } else {
                    SPMapStatusUtils.instance().setMapStatus(2);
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
