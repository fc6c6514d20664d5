package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.view.SearchGoodView;

import java.util.List;

/**
 * Presenter for the goods search, 10 goods per page, optionally limited to a shop or a category.
 */
public class SearchGoodPresenter extends MvpPresenter<SearchGoodView> {

    /**
     * Zero-based number of the page loaded last. A refresh that arrives resets it, and each
     * load-more that arrives advances it.
     */
    private int pageNumber;

    //搜索
    public void getSearchGood(String shop_id, String id, String keywords, String citycode, final boolean isRefresh) {
        // A refresh asks for page 0 and a load-more for the page after the one loaded last; the
        // number moves once the page arrives, so a failed page is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        addToRxLife(MainRequest.getSearchGood(shop_id, id, keywords, citycode, page, 10, new RequestBackListener<List<GoodsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<GoodsBean> list) {
                pageNumber = page;
                if (isAttachView()) {
                    getBaseView().getSearchGoodSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getSearchGoodFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getSearchGoodFailed(code, isRefresh);
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getSearchGoodFailed(ProjectApi.ApiCode.REQUEST_ERROR, isRefresh);
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }
}
