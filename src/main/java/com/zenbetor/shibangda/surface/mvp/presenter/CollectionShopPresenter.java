/*
 * Pages through the collected shops for a CollectionShopView in pages of 10, through
 * MainRequest.getCollection. Apart from the type argument and the view, it mirrors
 * CollectionGoodsPresenter. pageNumber holds the last page received. Success passes the list and
 * the isRefresh flag to the view, while failure, no network and error all go to
 * getCollectionFailed, the last two with REQUEST_ERROR.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;
import com.zenbetor.shibangda.surface.mvp.view.CollectionShopView;

import java.util.List;

public class CollectionShopPresenter extends MvpPresenter<CollectionShopView> {
    /**
     * Begins at 0, and only onSuccess updates it. For example, after a refresh reply it is 0, a
     * load-more asks for page 1, and only that load-more's success makes it 1.
     */
    private int pageNumber;

    public void getCollection(boolean isRefresh) {
        // A refresh asks for page 0. Otherwise the page after the one loaded last is requested,
        // and the page moves once it arrives, so a failed page is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Type 0 lists the collected shops.
        addToRxLife(MainRequest.getCollection(0, page, 10, new RequestBackListener<List<CollectionBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<CollectionBean> bean) {
                // Updated before the attach check, so it changes even if the view has detached.
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getCollectionSuccess(code, bean, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                if (isAttachView()) {
                    getBaseView().getCollectionFailed(code, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getCollectionFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getCollectionFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }
}
