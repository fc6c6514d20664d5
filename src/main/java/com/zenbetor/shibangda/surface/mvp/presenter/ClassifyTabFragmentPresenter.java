/*
 * Drives a ClassifyTabFragmentView through three MainRequest calls keyed by city code: a category
 * list, an all-categories bean, and a paged list of goods for a class. Goods come in pages of 10,
 * and pageNumber remembers the last page that arrived so that load-more can ask for the next one.
 * Only getGoodsClassAll tells the view about failures; the other two methods only toast failure
 * messages. None of the listeners calls showLoading, while each calls dismissLoading in onFinish.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyTabBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsClassAll;
import com.zenbetor.shibangda.surface.mvp.view.ClassifyTabFragmentView;

import java.util.List;

public class ClassifyTabFragmentPresenter extends MvpPresenter<ClassifyTabFragmentView> {
    /**
     * Page index shared by every getGoodsByClass call, of the page loaded last. It starts at 0 and
     * is reset only by a refresh.
     */
    private int pageNumber;

    public void getGoodsClass(String citycode, String id) {
        // Sends a fixed "2" with the caller's id, where ClassifyFragmentPresenter sends "1" and an
        // empty id.
        addToRxLife(MainRequest.getGoodsClass(citycode, "2", id, new RequestBackListener<List<ClassifyBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<ClassifyBean> bean) {
                if (isAttachView()) {
                    getBaseView().getGoodsClassSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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

    /**
     * Takes the same arguments as getGoodsClass but returns a GoodsClassAll result.
     */
    public void getGoodsClassAll(String citycode, String id) {
        addToRxLife(MainRequest.getGoodsClassAll(citycode, "2", id, new RequestBackListener<GoodsClassAll>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, GoodsClassAll bean) {
                if (isAttachView()) {
                    getBaseView().getGoodsClassAllSuccess(code, bean);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
                // Every outcome other than success reaches the view. Failure (with a toast), no
                // network and error each call getGoodsClassAllFailed, and each is guarded by
                // isAttachView.
                if (isAttachView()) {
                    getBaseView().getGoodsClassAllFailed();
                }
            }

            @Override
            public void onNoNet() {
                if (isAttachView()) {
                    getBaseView().getGoodsClassAllFailed();
                }
            }

            @Override
            public void onError(Throwable throwable) {
                if (isAttachView()) {
                    getBaseView().getGoodsClassAllFailed();
                }
            }

            @Override
            public void onFinish() {
                dismissLoading();
            }
        }));
    }

    public void getGoodsByClass(String citycode, String shop_id, String id, boolean isRefresh) {
        // A refresh restarts at page 0, and a load-more asks for the next page; the index moves
        // once the page arrives, so a failed load-more is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // Worked case: after a refresh, pageNumber is 0. Two successful load-mores ask for pages 1
        // and 2, leaving pageNumber at 2, and the next load-more asks for page 3 with size 10. If
        // a refresh and a load-more overlap, whichever succeeds last sets pageNumber.
        addToRxLife(MainRequest.getGoodsByClass(citycode, page, 10, shop_id, id, new RequestBackListener<List<ClassifyTabBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<ClassifyTabBean> bean) {
                // Set before the attach check, so the index advances even when the view has
                // detached and never shows the page.
                pageNumber = page;
                if (isAttachView()) {
                    // isRefresh is passed back so the view can tell which kind of call this reply
                    // answers.
                    getBaseView().getGoodsByClassSuccess(code, bean, isRefresh);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
            }

            @Override
            public void onNoNet() {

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
