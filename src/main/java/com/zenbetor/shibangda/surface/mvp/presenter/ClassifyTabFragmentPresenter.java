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

    public void getGoodsClass(String id, String parent_id) {
        // Passes "2" with the given parent_id. The top-level presenter uses "1" with an empty one.
        addToRxLife(MainRequest.getGoodsClass(id, "2", parent_id, new RequestBackListener<List<ClassifyBean>>() {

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

    public void getGoodsClassAll(String id, String parent_id) {
        // Uses the same "2" literal as getGoodsClass.
        addToRxLife(MainRequest.getGoodsClassAll(id, "2", parent_id, new RequestBackListener<GoodsClassAll>() {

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
                // Unlike getGoodsClass, a failure here also calls getGoodsClassAllFailed, so the
                // view learns of it beyond the toast.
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

    public void getGoodsByClass(String parent_id, String goods_id, String type, boolean isRefresh) {
        // A refresh restarts at page 0, and a load-more asks for the next page; the index moves
        // once the page arrives. For example, a refresh gives 0 and two load-mores then give 1
        // and 2, and a failed load-more is asked again.
        final int page = isRefresh ? 0 : pageNumber + 1;
        // The page size is fixed at 10. isRefresh is handed back with the result so the view knows
        // which kind of load produced it.
        addToRxLife(MainRequest.getGoodsByClass(parent_id, page, 10, goods_id, type, new RequestBackListener<List<ClassifyTabBean>>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(int code, List<ClassifyTabBean> bean) {
                pageNumber = page;
                if (isAttachView()) {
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
