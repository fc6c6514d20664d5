/*
 * Callbacks for a goods details screen: typed results for SKUs and details, and untyped results
 * for collecting, cancelling a collection and drawing a coupon.
 */
package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;

import java.util.List;

public interface GoodsDetailsView extends MvpView {
    /**
     * Delivers a list of SKU entries, separate from the details bean below.
     */
    void getSupplierGoodsSkuSuccess(int code, List<GoodsDetailsSku> list);
    /**
     * Delivers one GoodsDetailsBean for the goods.
     */
    void getGoodsDetailsSuccess(int code, GoodsDetailsBean data);
    //收藏商品
    void getSupplierGoodsSubSuccess(int code,Object bean);
    //取消收藏商品
    void getSupplierRecordSuccess(int code,Object data,String type);
    //优惠券
    void  getDrawCouponSuccess(int code,Object bean);
}
