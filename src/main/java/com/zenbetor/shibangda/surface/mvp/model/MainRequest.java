/*
 * Exposes one static method per backend call, which screens use to reach the server. Each method
 * wraps a single ProjectApi call in an anonymous BaseRequest.RequestCallback. It hands that
 * callback, along with the caller's RequestBackListener, to the inherited requestWithSign and
 * returns the Disposable it produces, so the caller can cancel the request. The callback's request
 * method turns the captured arguments into the api call: paging methods turn a page index and page
 * size into a row offset, and several methods read the current user id from UserUtils at that
 * moment. The class keeps no fields; everything a request needs is captured from the method's
 * final parameters.
 */
package com.zenbetor.shibangda.surface.mvp.model;

import com.dm.lib.utils.DeviceIdUtils;
import com.zenbetor.shibangda.http.BaseRequest;
import com.zenbetor.shibangda.http.ProjectApi;
import com.zenbetor.shibangda.http.RequestBackListener;
import com.zenbetor.shibangda.http.ResponseBean;
import com.zenbetor.shibangda.http.model.VersionBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.AnotherPayBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyTabBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderSubmitBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsClassAll;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home3Bean;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.InviterInfoBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapStatusBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.MyInfoBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentUMS;
import com.zenbetor.shibangda.surface.mvp.model.bean.OnlinePaymentZFBBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderPaySuccess;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallOrderDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SignRedBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.StartBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierAdBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierDetailBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierLabelGoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.UserSignBean;
import com.zenbetor.shibangda.utils.ImageCompressUtils;
import com.zenbetor.shibangda.utils.UserInfoBean;
import com.zenbetor.shibangda.utils.UserUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Extending BaseRequest lets every method call requestWithSign and name RequestCallback directly.
 * With no instance state, all methods are static and can be called from any screen without
 * creating an object.
 */
public class MainRequest extends BaseRequest {



    /**
     * Passes all eight caller values to ProjectApi.getLogin in this order: phone, password, the
     * device id twice, lon, lat, code, openid, access_token, login_type. Nothing here checks for
     * null or empty values; whatever the caller supplies for slots its login path does not use is
     * forwarded as is.
     */
    public static Disposable getLogin(
            final String phone,
            final String password,
            final String lon,
            final String lat,
            final String code,
            final String openid,
            final String access_token,
            final String login_type,
            RequestBackListener<UserInfoBean> backListener) {
        // The parameters are final because the anonymous callback captures them. The body of
        // request runs only when requestWithSign calls it, not when getLogin is entered.
        return requestWithSign(new BaseRequest.RequestCallback<UserInfoBean>() {
            @Override
            public Observable<ResponseBean<UserInfoBean>> request(boolean isNew) {
                // DeviceIdUtils.getId() is called twice and fills two adjacent parameters with the
                // same id. All arguments are Strings, so the compiler will not catch a swapped
                // position against the ProjectApi signature.
                return ProjectApi.api().getLogin(phone,password, DeviceIdUtils.getId(),DeviceIdUtils.getId(),lon,lat,code,openid,access_token,login_type);
            }
        }, backListener);
    }
    /**
     * Same shape as getLogin but with a phone and code instead of a password, and without openid,
     * access_token or login_type. The device id pair and the coordinates still come after the
     * code.
     */
    public static Disposable getCodeLogin(
            final String phone,
            final String code,
            final String lon,
            final String lat,
            RequestBackListener<UserInfoBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<UserInfoBean>() {
            @Override
            public Observable<ResponseBean<UserInfoBean>> request(boolean isNew) {
                // The argument order differs from getLogin: code sits right after phone here. Keep
                // this order in step with ProjectApi.getCodeLogin.
                return ProjectApi.api().getCodeLogin(phone,code, DeviceIdUtils.getId(),DeviceIdUtils.getId(),lon,lat);
            }
        }, backListener);
    }
    /**
     * Result type is Object, so the listener receives the response data without a typed bean and
     * must interpret it itself.
     */
    public static Disposable getRegister(
            final String phone,
            final String password,
            final String code,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                // Here code comes last, after the two device id slots, unlike getLogin where code
                // follows the coordinates. All five values are Strings, so a reordering compiles
                // silently.
                return ProjectApi.api().getRegister(phone,password, DeviceIdUtils.getId(),DeviceIdUtils.getId(),code);
            }
        }, backListener);
    }
    /**
     * Forwards phone, type and verify unchanged. This layer does no validation, so a blank phone
     * still becomes a request.
     */
    public static Disposable getSmsVerify(
            final String phone,
            final String type,
            final String verify,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getSmsVerify(phone,type,verify);
            }
        }, backListener);
    }
    /**
     * Sends phone and code with no device id and no user id. Anything that identifies the account
     * has to come from outside this method, for example from whatever requestWithSign adds.
     */
    public static Disposable getBoundMobi(
            final String phone,
            final String code,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getBoundMobi(phone,code);
            }
        }, backListener);
    }
    /**
     * Takes no arguments at all. The listener is the only input, and the request is built entirely
     * by ProjectApi.getVerify.
     */
    public static Disposable getVerify(
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getVerify();
            }
        }, backListener);
    }
    /**
     * The first of several home-page loaders keyed only by citycode. getHome, getHome2, getHome3,
     * getSupplierAd, getShopIndex2, getShopIndex3 and getHome4 each issue an independent request,
     * and no order between them is enforced here.
     */
    public static Disposable getHome(
            final String citycode,
            RequestBackListener<HomeBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<HomeBean>() {
            @Override
            public Observable<ResponseBean<HomeBean>> request(boolean isNew) {
                return ProjectApi.api().getHome(citycode);
            }
        }, backListener);
    }
    /**
     * Takes no city code, unlike the neighbouring home loaders. The result arrives as a list of
     * SupplierLabelGoodsBean.
     */
    public static Disposable getSupplier_label_goods(
            RequestBackListener<List<SupplierLabelGoodsBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<SupplierLabelGoodsBean>>() {
            @Override
            public Observable<ResponseBean<List<SupplierLabelGoodsBean>>> request(boolean isNew) {
                return ProjectApi.api().getSupplier_label_goods();
            }
        }, backListener);
    }
    /**
     * Returns a list of Home2Bean, while getHome3 returns a single Home3Bean for the same citycode
     * input. Listeners must be typed to match.
     */
    public static Disposable getHome2(
            final String citycode,
            RequestBackListener<List<Home2Bean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<Home2Bean>>() {
            @Override
            public Observable<ResponseBean<List<Home2Bean>>> request(boolean isNew) {
                return ProjectApi.api().getHome2(citycode);
            }
        }, backListener);
    }
    public static Disposable getHome3(
            final String citycode,
            RequestBackListener<Home3Bean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Home3Bean>() {
            @Override
            public Observable<ResponseBean<Home3Bean>> request(boolean isNew) {
                return ProjectApi.api().getHome3(citycode);
            }
        }, backListener);
    }
    public static Disposable getSupplierAd(
            final String citycode,
            RequestBackListener<SupplierAdBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<SupplierAdBean>() {
            @Override
            public Observable<ResponseBean<SupplierAdBean>> request(boolean isNew) {
                return ProjectApi.api().getSupplierAd(citycode);
            }
        }, backListener);
    }
    /**
     * Typed as Object, as is getShopIndex3. Callers receive the response data without a bean and
     * must cast or parse it.
     */
    public static Disposable getShopIndex2(
            final String citycode,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getShopIndex2(citycode);
            }
        }, backListener);
    }
    public static Disposable getShopIndex3(
            final String citycode,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getShopIndex3(citycode);
            }
        }, backListener);
    }
    /**
     * Paged goods list. page is a page index and rows the page size; only their product and rows
     * reach the server.
     */
    public static Disposable getHome4(
            final String citycode,
            final int page,
            final int rows,
            RequestBackListener<List<GoodsBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<GoodsBean>>() {
            @Override
            public Observable<ResponseBean<List<GoodsBean>>> request(boolean isNew) {
                // page*rows converts the index into a row offset. With rows 10, page 0 sends
                // offset 0 and page 3 sends offset 30, so pages are zero-based here. The product
                // is int arithmetic and wraps to a negative value if it exceeds Integer.MAX_VALUE.
                return ProjectApi.api().getHome4(citycode,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * getGoodsClass and getGoodsClassAll take the same three Strings. The first yields a list of
     * ClassifyBean, the second one GoodsClassAll object.
     */
    public static Disposable getGoodsClass(
            final String citycode,
            final String type,
            final String id,
            RequestBackListener<List<ClassifyBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<ClassifyBean>>() {
            @Override
            public Observable<ResponseBean<List<ClassifyBean>>> request(boolean isNew) {
                return ProjectApi.api().getGoodsClass(citycode,type,id);
            }
        }, backListener);
    }
    public static Disposable getGoodsClassAll(
            final String citycode,
            final String type,
            final String id,
            RequestBackListener<GoodsClassAll> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<GoodsClassAll>() {
            @Override
            public Observable<ResponseBean<GoodsClassAll>> request(boolean isNew) {
                return ProjectApi.api().getGoodsClassAll(citycode,type,id);
            }
        }, backListener);
    }
    /**
     * Combines paging with a shop and class filter. The argument order on the wire is citycode,
     * offset, rows, shop_id, id, which differs from the parameter order of getSupplierGoods.
     */
    public static Disposable getGoodsByClass(
            final String citycode,
            final int page,
            final int rows,
            final String shop_id,
            final String id,
            RequestBackListener<List<ClassifyTabBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<ClassifyTabBean>>() {
            @Override
            public Observable<ResponseBean<List<ClassifyTabBean>>> request(boolean isNew) {
                // The offset is computed the same way as in getHome4: page 2 with rows 20 sends 40
                // and 20.
                return ProjectApi.api().getGoodsByClass(citycode,page*rows,rows,shop_id,id);
            }
        }, backListener);
    }
    /**
     * Takes no id parameter. The user is identified from the shared UserUtils singleton.
     */
    public static Disposable getUserInfo(
            RequestBackListener<MyInfoBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<MyInfoBean>() {
            @Override
            public Observable<ResponseBean<MyInfoBean>> request(boolean isNew) {
                // getUserId() is read inside request, so it reflects the user logged in when
                // requestWithSign invokes the callback, not when getUserInfo was called.
                // getUserSign, getAddress, getAddressDefault, getPayStatus, getShoppingList, the
                // single-argument getPointsMall and getInviterInfo follow the same rule.
                return ProjectApi.api().getUserInfo(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    public static Disposable getUserSign(
            RequestBackListener<UserSignBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<UserSignBean>() {
            @Override
            public Observable<ResponseBean<UserSignBean>> request(boolean isNew) {
                return ProjectApi.api().getUserSign(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * Takes no arguments; the listener receives a MapStatusBean.
     */
    public static Disposable getMapStatus(
            RequestBackListener<MapStatusBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<MapStatusBean>() {
            @Override
            public Observable<ResponseBean<MapStatusBean>> request(boolean isNew) {
                return ProjectApi.api().getMapStatus();
            }
        }, backListener);
    }
    /**
     * The order-detail family getOrderDetails, getTrackOrder, getOrderDetailsDel and
     * getOrderDetailsStep all take the order id as a plain String, with no user id attached here.
     */
    public static Disposable getOrderDetails(
            final String id,
            RequestBackListener<OrderDetailsBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<OrderDetailsBean>() {
            @Override
            public Observable<ResponseBean<OrderDetailsBean>> request(boolean isNew) {
                return ProjectApi.api().getOrderDetails(id);
            }
        }, backListener);
    }
    /**
     * Despite sitting with the order methods, it is keyed by citycode rather than an order id and
     * yields an OrderPaySuccess.
     */
    public static Disposable getOrderDetailsRecommend(
            final String citycode,
            RequestBackListener<OrderPaySuccess> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<OrderPaySuccess>() {
            @Override
            public Observable<ResponseBean<OrderPaySuccess>> request(boolean isNew) {
                return ProjectApi.api().getOrderDetailsRecommend(citycode);
            }
        }, backListener);
    }
    public static Disposable getTrackOrder(
            final String id,
            RequestBackListener<List<TrackOrderBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<TrackOrderBean>>() {
            @Override
            public Observable<ResponseBean<List<TrackOrderBean>>> request(boolean isNew) {
                return ProjectApi.api().getTrackOrder(id);
            }
        }, backListener);
    }
    public static Disposable getOrderDetailsDel(
            final String id,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getOrderDetailsDel(id);
            }
        }, backListener);
    }
    /**
     * Sends id, step and reason as three Strings, in that order. reason is forwarded even when the
     * caller passes null or empty.
     */
    public static Disposable getOrderDetailsStep(
            final String id,
            final String step,
            final String reason,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getOrderDetailsStep(id,step,reason);
            }
        }, backListener);
    }
    /**
     * Loads one goods item by id. Its SKU list comes from the separate getSupplierGoodsSku call,
     * so a screen needing both issues two requests.
     */
    public static Disposable getGoodsDetails(
            final String id,
            RequestBackListener<GoodsDetailsBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<GoodsDetailsBean>() {
            @Override
            public Observable<ResponseBean<GoodsDetailsBean>> request(boolean isNew) {
                return ProjectApi.api().getGoodsDetails(id);
            }
        }, backListener);
    }
    public static Disposable getDrawCoupon(
            final String couponId,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getDrawCoupon(couponId);
            }
        }, backListener);
    }
    /**
     * sup_goods is a single String that the caller must already have serialised. getConfirmOrder
     * and getConfirmOrderSubmit take a sup_goods String in the same way.
     */
    public static Disposable getChooseCoupon(
            final String sup_goods,
            RequestBackListener<ChooseCouponBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<ChooseCouponBean>() {
            @Override
            public Observable<ResponseBean<ChooseCouponBean>> request(boolean isNew) {
                return ProjectApi.api().getChooseCoupon(sup_goods);
            }
        }, backListener);
    }
    /**
     * record_id, is_cancel and type are all Strings. Flag-like values such as is_cancel are passed
     * as text, not booleans.
     */
    public static Disposable getSupplierRecord(
            final String record_id,
            final String is_cancel,
            final String type,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getSupplierRecord(record_id,is_cancel,type);
            }
        }, backListener);
    }
    public static Disposable getSupplierGoodsSku(
            final String id,
            RequestBackListener<List<GoodsDetailsSku>> backListener) {
        // Returns a list of GoodsDetailsSku for the given goods id.
        return requestWithSign(new BaseRequest.RequestCallback< List<GoodsDetailsSku>>() {
            @Override
            public Observable<ResponseBean< List<GoodsDetailsSku>>> request(boolean isNew) {
                return ProjectApi.api().getSupplierGoodsSku(id);
            }
        }, backListener);
    }
    /**
     * goods is passed as one String next to good_id, so any per-item detail has to be encoded by
     * the caller before calling.
     */
    public static Disposable getSupplierGoodsSub(
            final String good_id,
            final String goods,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getSupplierGoodsSub(good_id,goods);
            }
        }, backListener);
    }
    /**
     * Creates an address from nine Strings; lon and lat are text here, not numbers. is_default is
     * likewise a String flag.
     */
    public static Disposable AddAddress(
            final String name,
            final String mobi,
            final String citycode,
            final String address,
            final String detailed_address,
            final String city,
            final String is_default,
            final String lon,
            final String lat,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().AddAddress(name,mobi,citycode,address,detailed_address,city,is_default,lon,lat);
            }
        }, backListener);
    }
    /**
     * Same fields as AddAddress with the existing address id prepended. Any change to the address
     * fields must be made in both methods and in both ProjectApi signatures.
     */
    public static Disposable SaveAddress(
            final String id,
            final String name,
            final String mobi,
            final String citycode,
            final String address,
            final String detailed_address,
            final String city,
            final String is_default,
            final String lon,
            final String lat,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().SaveAddress(id,name,mobi,citycode,address,detailed_address,city,is_default,lon,lat);
            }
        }, backListener);
    }
    /**
     * Deletes by address id only. The listener gets an untyped Object result.
     */
    public static Disposable DelAddress(
            final String id,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().DelAddress(id);
            }
        }, backListener);
    }
    public static Disposable getAddress(
            RequestBackListener<List<AddressListBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<AddressListBean>>() {
            @Override
            public Observable<ResponseBean<List<AddressListBean>>> request(boolean isNew) {
                return ProjectApi.api().getAddress(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }

    /**
     * Forwards only jpush_switch; no registration id is passed from this method.
     */
    public static Disposable updateRegistrationId(
            final String jpush_switch,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().updateRegistrationId(jpush_switch);
            }
        }, backListener);
    }
    /**
     * verc is the caller-supplied version value. The platform argument is fixed inside request.
     */
    public static Disposable getAppVersion(
            final String verc,
            RequestBackListener<VersionBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<VersionBean>() {
            @Override
            public Observable<ResponseBean<VersionBean>> request(boolean isNew) {
                // The second argument is always the literal "Android", so every version check from
                // this method identifies the platform the same way.
                return ProjectApi.api().getAppVersion(verc,"Android");
            }
        }, backListener);
    }
    public static Disposable getAddressDefault(
            RequestBackListener<AddressListBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<AddressListBean>() {
            @Override
            public Observable<ResponseBean<AddressListBean>> request(boolean isNew) {
                return ProjectApi.api().getAddressDefault(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * Uses the current user id, read at request time, to fetch a PayStatusBean.
     */
    public static Disposable getPayStatus(
            RequestBackListener<PayStatusBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<PayStatusBean>() {
            @Override
            public Observable<ResponseBean<PayStatusBean>> request(boolean isNew) {
                return ProjectApi.api().getPayStatus(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * nums is a String rather than an int, so the caller formats the quantity. good_id, sku_id and
     * address_id are forwarded in that order.
     */
    public static Disposable getPointsGoodsSubmit(
            final String good_id,
            final String sku_id,
            final String nums,
            final String address_id,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getPointsGoodsSubmit(good_id,sku_id,nums,address_id);
            }
        }, backListener);
    }
    /**
     * Paged message list. With rows 15, page 1 asks for offset 15 and 15 rows.
     */
    public static Disposable getNews(
            final int page,
            final int rows,
            RequestBackListener<List<NewsBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<NewsBean>>() {
            @Override
            public Observable<ResponseBean<List<NewsBean>>> request(boolean isNew) {
                return ProjectApi.api().getNews(page*rows,rows);
            }
        }, backListener);
    }
    /**
     * is_del and is_read travel as Strings next to the message id. One call can carry both flags.
     */
    public static Disposable getNewsRead(
            final String id,
            final String is_del,
            final String is_read,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getNewsRead(id,is_del,is_read);
            }
        }, backListener);
    }
    /**
     * type is an int here, unlike the String type parameters elsewhere. It goes first, followed by
     * the computed offset and rows.
     */
    public static Disposable getCollection(
            final int type,
            final int page,
            final int rows,
            RequestBackListener<List<CollectionBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<CollectionBean>>() {
            @Override
            public Observable<ResponseBean<List<CollectionBean>>> request(boolean isNew) {
                return ProjectApi.api().getCollection(type,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * Fetches one SupplierDetailBean by id. Its goods and coupons are separate calls:
     * getSupplierGoods and getSupplierCoupon.
     */
    public static Disposable getSupplierDetail(
            final String id,
            RequestBackListener<SupplierDetailBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<SupplierDetailBean>() {
            @Override
            public Observable<ResponseBean<SupplierDetailBean>> request(boolean isNew) {
                return ProjectApi.api().getSupplierDetail(id);
            }
        }, backListener);
    }
    /**
     * Paged goods for a shop. shop_id and id precede citycode, and the offset is page*rows as in
     * getHome4.
     */
    public static Disposable getSupplierGoods(
            final String shop_id,
            final String id,
            final String citycode,
            final int page,
            final int rows,
            RequestBackListener<List<GoodsBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<GoodsBean>>() {
            @Override
            public Observable<ResponseBean<List<GoodsBean>>> request(boolean isNew) {
                return ProjectApi.api().getSupplierGoods(shop_id,id,citycode,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * Same as getSupplierGoods plus keywords, which sits between id and citycode. Empty keywords
     * are forwarded unchanged.
     */
    public static Disposable getSearchGood(
            final String shop_id,
            final String id,
            final String keywords,
            final String citycode,
            final int page,
            final int rows,
            RequestBackListener<List<GoodsBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<GoodsBean>>() {
            @Override
            public Observable<ResponseBean<List<GoodsBean>>> request(boolean isNew) {
                return ProjectApi.api().getSearchGood(shop_id,id,keywords,citycode,page*rows,rows);
            }
        }, backListener);
    }
    public static Disposable getSupplierCoupon(
            final String shop_id,
            RequestBackListener<List<ShopCouponBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<ShopCouponBean>>() {
            @Override
            public Observable<ResponseBean<List<ShopCouponBean>>> request(boolean isNew) {
                return ProjectApi.api().getSupplierCoupon(shop_id);
            }
        }, backListener);
    }
    /**
     * Sends phone, password and code without the device id that getRegister includes.
     */
    public static Disposable getResetPwd(
            final String phone,
            final String password,
            final String code,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getResetPwd(phone,password,code);
            }
        }, backListener);
    }
    public static Disposable getShoppingList(
            RequestBackListener<List<ShoppingBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<ShoppingBean>>() {
            @Override
            public Observable<ResponseBean<List<ShoppingBean>>> request(boolean isNew) {
                return ProjectApi.api().getShoppingList(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * Removes a cart entry by id. The cart contents come from getShoppingList, which is keyed by
     * the current user.
     */
    public static Disposable getShoppingDel(
            final String id,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getShoppingDel(id);
            }
        }, backListener);
    }
    /**
     * Takes address_id, supplier and sup_goods as Strings and yields a ConfirmOrderBean.
     * Presumably the summary shown before getConfirmOrderSubmit is called with the same values.
     */
    public static Disposable getConfirmOrder(
            final String address_id,
            final String supplier,
            final String sup_goods,
            RequestBackListener<ConfirmOrderBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<ConfirmOrderBean>() {
            @Override
            public Observable<ResponseBean<ConfirmOrderBean>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrder(address_id,supplier,sup_goods);
            }
        }, backListener);
    }
    /**
     * Adds is_cart and is_use_signred to the confirm-order fields and returns a
     * ConfirmOrderSubmitBean. Its contents feed the pay calls below.
     */
    public static Disposable getConfirmOrderSubmit(
            final String address_id,
            final String is_cart,
            final String is_use_signred,
            final String supplier,
            final String sup_goods,
            RequestBackListener<ConfirmOrderSubmitBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<ConfirmOrderSubmitBean>() {
            @Override
            public Observable<ResponseBean<ConfirmOrderSubmitBean>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrderSubmit(address_id,is_cart,is_use_signred,supplier,sup_goods);
            }
        }, backListener);
    }
    /**
     * Four pay methods differ only in their result bean: getConfirmOrderPayUMS, getConfirmOrderPay
     * and getConfirmOrderPayZFB each take an id and pay_type, while getConfirmOrderPayWXXCX takes
     * a single key. The caller picks the method that matches the bean it can handle.
     */
    public static Disposable getConfirmOrderPayUMS(
            final String id,
            final String pay_type,
            RequestBackListener<OnlinePaymentUMS> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<OnlinePaymentUMS>() {
            @Override
            public Observable<ResponseBean<OnlinePaymentUMS>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrderPayUMS(id,pay_type);
            }
        }, backListener);
    }
    /**
     * Takes only a key and returns an untyped Object.
     */
    public static Disposable getConfirmOrderPayWXXCX(
            final String key,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrderPayWXXCX(key);
            }
        }, backListener);
    }
    public static Disposable getConfirmOrderPay(
            final String id,
            final String pay_type,
            RequestBackListener<OnlinePaymentBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<OnlinePaymentBean>() {
            @Override
            public Observable<ResponseBean<OnlinePaymentBean>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrderPay(id,pay_type);
            }
        }, backListener);
    }
    public static Disposable getConfirmOrderPayZFB(
            final String id,
            final String pay_type,
            RequestBackListener<OnlinePaymentZFBBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<OnlinePaymentZFBBean>() {
            @Override
            public Observable<ResponseBean<OnlinePaymentZFBBean>> request(boolean isNew) {
                return ProjectApi.api().getConfirmOrderPayZFB(id,pay_type);
            }
        }, backListener);
    }
    /**
     * Fetches an AnotherPayBean for the given id.
     */
    public static Disposable getAnotherPayData(
            final String id,
            RequestBackListener<AnotherPayBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<AnotherPayBean>() {
            @Override
            public Observable<ResponseBean<AnotherPayBean>> request(boolean isNew) {
                return ProjectApi.api().getAnotherPayData(id);
            }
        }, backListener);
    }
    /**
     * Paged by status, but the result is one CouponBean rather than a list. With rows 10, page 2
     * sends offset 20.
     */
    public static Disposable getCoupon(
            final String status,
            final int page,
            final int rows,
            RequestBackListener<CouponBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<CouponBean>() {
            @Override
            public Observable<ResponseBean<CouponBean>> request(boolean isNew) {
                return ProjectApi.api().getCoupon(status,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * Paged order list filtered by a String type; the offset is page*rows.
     */
    public static Disposable getOrderList(
            final String type,
            final int page,
            final int rows,
            RequestBackListener<List<OrderListBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<OrderListBean>>() {
            @Override
            public Observable<ResponseBean<List<OrderListBean>>> request(boolean isNew) {
                return ProjectApi.api().getOrderList(type,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * Paged, searchable points listing. is_hot and keywords come before citycode, and the list
     * arrives as PointsMallBean items.
     */
    public static Disposable getPointsMall(
            final String is_hot,
            final String keywords,
            final String citycode,
            final int page,
            final int rows,
            RequestBackListener<List<PointsMallBean>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<PointsMallBean>>() {
            @Override
            public Observable<ResponseBean<List<PointsMallBean>>> request(boolean isNew) {
                return ProjectApi.api().getPointsMall(is_hot,keywords,citycode,page*rows,rows);
            }
        }, backListener);
    }
    /**
     * Overload with only a listener. Instead of paging it sends the current user id and returns an
     * untyped Object, so the two getPointsMall methods are told apart by their parameter lists.
     */
    public static Disposable getPointsMall(
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getPointsMall(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * Paged points orders. With rows 10, page 0 sends offset 0; the detail view comes from
     * getPointsOrderDetail by id.
     */
    public static Disposable getPointsOrder(
            final int page,
            final int rows,
            RequestBackListener<List<PointsOrderList>> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<List<PointsOrderList>>() {
            @Override
            public Observable<ResponseBean<List<PointsOrderList>>> request(boolean isNew) {
                return ProjectApi.api().getPointsOrder(page*rows,rows);
            }
        }, backListener);
    }
    public static Disposable getPointsOrderDetail(
            final String id,
            RequestBackListener<PointsMallOrderDetailsBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<PointsMallOrderDetailsBean>() {
            @Override
            public Observable<ResponseBean<PointsMallOrderDetailsBean>> request(boolean isNew) {
                return ProjectApi.api().getPointsOrderDetail(id);
            }
        }, backListener);
    }
    /**
     * Looks up a SignRedBean by citycode; getReceiveSignRed then takes a signred_id.
     */
    public static Disposable getSignRed(
            final String citycode,
            RequestBackListener<SignRedBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<SignRedBean>() {
            @Override
            public Observable<ResponseBean<SignRedBean>> request(boolean isNew) {
                return ProjectApi.api().getSignRed(citycode);
            }
        }, backListener);
    }
    public static Disposable getReceiveSignRed(
            final String signred_id,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getReceiveSignRed(signred_id);
            }
        }, backListener);
    }
    /**
     * Sends the current user id, read when the callback runs, and yields an InviterInfoBean.
     */
    public static Disposable getInviterInfo(
            RequestBackListener<InviterInfoBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback< InviterInfoBean>() {
            @Override
            public Observable<ResponseBean< InviterInfoBean>> request(boolean isNew) {
                return ProjectApi.api().getInviterInfo(UserUtils.getInstance().getUserId());
            }
        }, backListener);
    }
    /**
     * Forwards a single code String and nothing else.
     */
    public static Disposable getBoundMpWechat(
            final String code,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getBoundMpWechat(code);
            }
        }, backListener);
    }
    /**
     * getInfoUpdateName and getInfoUpdateHead each send one String. logo is passed as text, so an
     * image has to be uploaded separately, for example through postUploadPhotos, before its
     * reference is sent.
     */
    public static Disposable getInfoUpdateName(
            final String name,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getInfoUpdateName(name);
            }
        }, backListener);
    }
    public static Disposable getInfoUpdateHead(
            final String logo,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                return ProjectApi.api().getInfoUpdateHead(logo);
            }
        }, backListener);
    }
    /**
     * Fetches a StartBean for the given citycode.
     */
    public static Disposable getIndexPic(
            final String citycode,
            RequestBackListener<StartBean> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<StartBean>() {
            @Override
            public Observable<ResponseBean<StartBean>> request(boolean isNew) {
                return ProjectApi.api().getIndexPic(citycode);
            }
        }, backListener);
    }
    /**
     * Builds a multipart upload with three parts: type, session and file. All work, including
     * compression, happens inside request, so it runs each time requestWithSign invokes the
     * callback.
     */
    public static Disposable postUploadPhotos(
            final File imgFile,
            final String type,
            RequestBackListener<Object> backListener) {
        return requestWithSign(new BaseRequest.RequestCallback<Object>() {
            @Override
            public Observable<ResponseBean<Object>> request(boolean isNew) {
                // ImageCompressUtils.compress runs on the original file, and the compressed result
                // is what goes into the body. Compressing here keeps the caller's file untouched
                // by this method.
                File compress = ImageCompressUtils.compress(imgFile);
                RequestBody requestFile = RequestBody.create(MediaType.parse(""), compress);
                // The type part carries the caller's type string as a form field named "type".
                MultipartBody.Part mType = MultipartBody.Part.createFormData("type",type);
                // The session field is filled with the current user id, read when the callback
                // runs, not when postUploadPhotos was called.
                MultipartBody.Part session = MultipartBody.Part.createFormData("session",UserUtils.getInstance().getUserId());
                // The part's file name comes from the original imgFile, not from the compressed
                // file, so the server sees the caller's file name while receiving the compressed
                // bytes.
                MultipartBody.Part body =  MultipartBody.Part.createFormData("file", imgFile.getName(), requestFile);

                // Parts are passed in the order type, session, file, which must match the
                // parameter order of ProjectApi.postUploadPhotos.
                return ProjectApi.api().postUploadPhotos(mType,session,body);
            }
        }, backListener);
    }


}
