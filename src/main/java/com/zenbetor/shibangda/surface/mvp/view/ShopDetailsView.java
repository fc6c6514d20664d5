package com.zenbetor.shibangda.surface.mvp.view;

import com.dm.lib.core.mvp.MvpView;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierDetailBean;

import java.util.List;

/**
 * Shop goods page, favourite, details, coupons and coupon claim each report on their own callback.
 */
public interface ShopDetailsView extends MvpView {

    /**
     * @param code   状态码
     * @param list   返回数据
     * @param isRefresh true 刷新或者 false 上拉加载
     */
    void getSupplierGoodsSuccess(int code, List<GoodsBean> list, boolean isRefresh);
    /**
     * Failure carries isRefresh so a failed page load differs from a failed refresh.
     */
    void getSupplierGoodsFailed(int code, boolean isRefresh);

    //收藏
    void getSupplierRecordSuccess(int code,Object data,String is_cancel);

    //商铺详情
    void getSupplierDetailSuccess(int code, SupplierDetailBean bean);
    //商铺优惠券
    void getSupplierCouponSuccess(int code, List<ShopCouponBean> bean);
    //立即领取
    void  getDrawCouponSuccess(int code,Object bean);
}
