package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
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
     * Zero-based number of the page requested last. A refresh resets it, and each load-more
     * advances it.
     */
    private int pageNumber;

    //搜索
    public void getSearchGood(String shop_id, String id, String keywords, String citycode, final boolean isRefresh) {
        if (isRefresh) {
            pageNumber = 0;
        } else {
            pageNumber++;
        }
        addToRxLife(MainRequest.getSearchGood(shop_id, id, keywords, citycode, pageNumber, 10, new RequestBackListener<List<GoodsBean>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<GoodsBean> list) {
                if (isAttachView()) {
                    getBaseView().getSearchGoodSuccess(code, list, isRefresh);
                }
            }

            @Override
            public void onNoNet() {

            }

            @Override
            public void onFailed(int code, String message) {
                if (isAttachView()) {
                    getBaseView().getSearchGoodFailed(code, isRefresh);
                }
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
