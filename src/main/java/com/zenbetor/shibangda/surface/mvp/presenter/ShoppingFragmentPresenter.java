/*
 * Loads the shopping list and deletes entries from it for ShoppingFragmentView, each through one
 * MainRequest call registered with addToRxLife. Results reach the view only while it is attached,
 * and onFailed messages are toasted. Neither request shows the loading indicator in onStart,
 * though both call dismissLoading in onFinish.
 */
package com.zenbetor.shibangda.surface.mvp.presenter;

import com.dm.lib.core.mvp.MvpPresenter;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.surface.mvp.model.MainRequest;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.surface.mvp.view.ShoppingFragmentView;

import java.util.List;

public class ShoppingFragmentPresenter extends MvpPresenter<ShoppingFragmentView> {
    /**
     * Delivers the list and response code to getShoppingListSuccess; the list is passed on as
     * received.
     */
    public void getShoppingList() {
        addToRxLife(MainRequest.getShoppingList(new RequestBackListener<List<ShoppingBean>>() {
            @Override
            public void onSuccess(int code, List<ShoppingBean> shoppingBeans) {
                if (isAttachView()) {
                    getBaseView().getShoppingListSuccess(code, shoppingBeans);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
     * Deletes entry id and hands the raw response to getShoppingDelSuccess; this presenter keeps
     * no copy of the list, so any update after a delete is up to the view.
     */
    public void getShoppingDel(String id) {
        addToRxLife(MainRequest.getShoppingDel(id, new RequestBackListener<Object>() {
            @Override
            public void onSuccess(int code, Object o) {
                if (isAttachView()) {
                    getBaseView().getShoppingDelSuccess(code, o);
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFailed(int code, String msg) {
                ToastMaker.showShort(msg);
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
