/*
 * Loads two lists for a ClassifyFragmentView by city code: categories through
 * MainRequest.getGoodsClass, and items typed Home2Bean through MainRequest.getHome2. Each listener
 * forwards the code and list to the view only while it is attached. Each also toasts failure
 * messages, ignores no-network and error callbacks, and calls dismissLoading in onFinish.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.view.ClassifyFragmentView;

import java.util.List;

public class ClassifyFragmentPresenter extends MvpPresenter<ClassifyFragmentView> {
    /**
     * 获取分类
     */
    public void getGoodsClass(String citycode) {
        // The second and third arguments are fixed to "1" and an empty string.
        // ClassifyTabFragmentPresenter calls the same request with "2" and an id supplied by its
        // caller.
        addToRxLife(MainRequest.getGoodsClass(citycode, "1", "", new RequestBackListener<List<ClassifyBean>>() {

            // No showLoading here, though onFinish still calls dismissLoading. getHome2 does call
            // showLoading at start.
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
     * Loads the home categories of the given city.
     */
    public void getHome2(String citycode) {
        addToRxLife(MainRequest.getHome2(citycode, new RequestBackListener<List<Home2Bean>>() {

            @Override
            public void onStart() {
                showLoading();
            }

            @Override
            public void onSuccess(int code, List<Home2Bean> bean) {
                // Skips the view callback if the view detached before the reply arrived.
                if (isAttachView()) {
                    getBaseView().getHome2Success(code, bean);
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
