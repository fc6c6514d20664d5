package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.surface.mvp.view.ShoppingFragmentView;

import java.util.List;

/**
 * Loads the shopping list and deletes entries from it. Results reach the view only while it is
 * attached.
 */
public class ShoppingFragmentPresenter extends MvpPresenter<ShoppingFragmentView> {
    /**
     * onStart shows nothing for this request, but onFinish still calls dismissLoading.
     */
    public void getShoppingList() {
        addToRxLife(MainRequest.getShoppingList(new RequestBackListener<List<ShoppingBean>>() {
            @Override
            public void onSuccess(int tag, List<ShoppingBean> shoppingBeans) {
                if (isAttachView()) {
                    getBaseView().getShoppingListSuccess(tag, shoppingBeans);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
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
     * The view gets the raw response object on success. Failures are shown only as a toast.
     */
    public void getShoppingDel(String id) {
        addToRxLife(MainRequest.getShoppingDel(id, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int tag, Object o) {
                if (isAttachView()) {
                    getBaseView().getShoppingDelSuccess(tag, o);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(int _status, String _msg) {
                ToastMaker.showShort(_msg);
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
