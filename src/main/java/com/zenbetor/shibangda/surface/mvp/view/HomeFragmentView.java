/*
 * Callbacks for the home screen's separate content requests. Each one passes a status code with
 * its own payload: Home2Bean and Home3Bean sections, paged GoodsBean goods, ads, picks, brand
 * goods, sign-in info, and three shop index results as untyped data. Only the paged goods pair,
 * success and failure, carries isRefresh. Other sections therefore arrive as complete results
 * rather than as pages.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home3Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierAdBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierLabelGoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;

import java.util.List;

public interface HomeFragmentView extends MvpView {
    /**
     * Delivers a list, while the Home3Bean callback below delivers a single object.
     */
    void getHome2Success(int code, List<Home2Bean> home);

    /**
     * Carries one Home3Bean, with no paging flag.
     */
    void getHome3Success(int code, Home3Bean home3Bean);
    /**
     * isRefresh follows the same convention as the other paged lists: true for a refresh and false
     * for loading another page. The same flag is passed to getHome4Failed.
     */
    void getHome4Success(int code, List<GoodsBean> list, boolean isRefresh);

    /**
     * Failure passes isRefresh so a failed page load can be told apart from a failed refresh.
     */
    void getHome4Failed(int code, boolean isRefresh);
    //get跳转到第一页商品
    void getShopIndex1Success(int code,Object data);
    //获取活动
    void getSupplierAdSuccess(int code,SupplierAdBean beans);
    //获取首页精品
    void  getHomeSuccess(int code,HomeBean bean);
    //获取新人专享
    void getShopIndex2Success(int code,Object data);
    //获取尖货到店
    void getShopIndex3Success(int code,Object data);
    //获取品牌
    void  getSupplier_label_goodsSuccess(int code,List<SupplierLabelGoodsBean> data);
    //签到信息
    void  getUserSignSuccess(int code,UserSignBean bean);



}
