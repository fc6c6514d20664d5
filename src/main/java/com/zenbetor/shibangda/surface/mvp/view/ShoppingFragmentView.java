/*
 * Callbacks for a cart screen: the cart arrives as a ShoppingBean list, and the delete result
 * arrives as untyped data.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;

import java.util.List;

public interface ShoppingFragmentView extends MvpView {

   //购物车
   void getShoppingListSuccess(int code, List<ShoppingBean> list);
   //删除
   void getShoppingDelSuccess(int code,Object bean);
}
