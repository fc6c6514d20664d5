/*
 * Declares the app's client-side contract with its backend: a base URL, a set of integer result
 * codes, and a Retrofit service interface in which each method maps to one server endpoint.
 * Callers get an implementation through ProjectApi.api(), which hands ApiService.class to the
 * inherited Api factory, then call a method and subscribe to the RxJava Observable it returns.
 * Most requests are POSTs carrying form-encoded fields; three are parameterless GETs, one POST
 * sends no fields, and one is a multipart upload of three parts. Every result type is wrapped in
 * ResponseBean, and the payload ranges from an untyped Object to specific beans and lists of
 * beans. The class keeps no instance state, so everything is reached through static members and
 * nested interfaces.
 */
package com.zenbetor.shibangda.http;

import com.zenbetor.shibangda.http.model.SignBean;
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
import com.zenbetor.shibangda.utils.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import per.goweii.rxhttp.request.Api;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Groups the base URL, the server result codes and the Retrofit service interface in one place.
 */
public class ProjectApi extends Api {
    /**
     * Does nothing beyond the implicit call to Api's no-argument constructor. No instance is
     * needed to use this class, because api() and both constant interfaces are reached statically.
     */
    public ProjectApi() {
    }

    /**
     * Gives back the ApiService implementation by delegating to the inherited api(Class) overload,
     * so a call reads as ProjectApi.api().getHome(citycode) followed by a subscribe. Whether that
     * implementation is built once or on every call is decided inside Api, since this method only
     * forwards the interface class.
     */
    public static ApiService api() {
        // Passing the class literal selects the overload that takes a Class argument. An
        // argument-less api() written here would resolve to this same static method and recurse
        // without end.
        return api(ApiService.class);
    }

    /**
     * Fields in an interface are implicitly public static final. A String literal such as BASE_URL
     * is therefore a compile-time constant that gets copied into any class reading it, so those
     * classes must be recompiled after the value changes.
     */
    public interface ApiConfig {
        /**
         * The trailing slash matters under Retrofit's URL resolution. The endpoint paths below
         * have no leading slash, so "get_index_pic" is appended after the Replenish segment, and
         * "public/get-sign" resolves to Replenish/public/get-sign. Retrofit's baseUrl() rejects a
         * base whose path does not end in a slash.
         */
        String BASE_URL = "https://www.backend.example/index.php/api/Replenish/";

    }

    /**
     * Each code is an implicit static final int, so, like BASE_URL, it is inlined into the code
     * that reads it. The values cluster around 0, 104 and the 1000s through 6000s, and they are
     * not declared in numeric order. All twenty-one values are distinct, which keeps a switch over
     * them compilable; a new code must not reuse a number already listed.
     */
    public interface ApiCode {
        /**
         * Three constants have "success" in their names: 0 here, SUCCESS_OLD at 104 and
         * SUCCESS_NO_DATA at 2001. A test against SUCCESS alone treats the other two as
         * non-success.
         */
        int SUCCESS = 0;
        int TIME_OUT = 1000;
        int REQUEST_ERROR = 1001;
        int ILLEGAL_PARAMETER = 1002;
        /**
         * The 1000-range sequence skips 1003. A range test from TIME_OUT to ACCOUNT_EXCEPTION,
         * 1000 through 1004, would therefore also accept that unlisted value.
         */
        int ACCOUNT_EXCEPTION = 1004;
        /**
         * At 104 this value is far below the other non-zero codes, so it cannot be confused with
         * any of the thousand-range values by a prefix or magnitude check.
         */
        int SUCCESS_OLD = 104;
        int FAILED = 3000; //操作失败
        int PHONE_EXIST = 3001; // 手机号码已存在
        int PASSWARD_ERROR = 3002; // 旧密码错误
        int PHONE_ILLEGAL = 3003; // 手机号码非法
        int PHONE_NOT_BIND = 3004; // 手机未绑定
        int PHONE_NOT_REGIST = 3005; // 未注册，请注册
        int REGIST_NONE_LOCATE = 3006 ; // 目前这个城市未开通服务
        int ACCOUNT_NOT_EXIST = 4001; //  账号不存在
        int ACCOUNT_FROZEN = 4003; // 账号被冻结，请联系客服 4003
        int ACCOUNT_DELETED = 4004; // 账号被删除，请联系客服 4004
        /**
         * Declared between the 4000s and 6000, but its value is 2001. Declaration order in this
         * interface says nothing about numeric order.
         */
        int SUCCESS_NO_DATA = 2001; // 请求成功的
        int PWD_HAD_BEEN_UPDATE = 6000; // '密码修改成功！'
        int ERROR = 5000;//提示自定义信息
        int ERROR_NET = 5001;//网络错误
        /**
         * 3007 belongs numerically after REGIST_NONE_LOCATE (3006) but is declared last. When
         * adding a code, search the whole list for its number rather than checking only the
         * neighbouring lines.
         */
        int PANDA_COIN_INSUFFICIENT = 3007; // 熊猫币不足
    }

    public interface ApiService {

        // 启动页图片
        @FormUrlEncoded
        @POST("get_index_pic")
        Observable<ResponseBean<StartBean>> getIndexPic(@Field("citycode") String citycode);

        // 获取图形验证码
        @POST("get_verify")
        Observable<ResponseBean<Object>> getVerify();

        // 获取签名
        @GET("public/get-sign")
        Observable<ResponseBean<SignBean>> getSign();

        /**
         * 获取map图片动态
         */
        @GET("get_map_status")
        Observable<ResponseBean<MapStatusBean>> getMapStatus();

        // 图形验证通过，短信验证
        @FormUrlEncoded
        @POST("get_bdh_sms_verify")
        Observable<ResponseBean<Object>> getSmsVerify(@Field("mobi") String mobi, @Field("type") String type,
                                                      @Field("verify") String verify);

        // 注册
        @FormUrlEncoded
        @POST("register_account")
        Observable<ResponseBean<Object>> getRegister(@Field("mobi") String mobi, @Field("password") String password,
                                                     @Field("device_id") String device_id, @Field("registration_id") String registration_id,
                                                     @Field("code") String code);

        // 登录
        @FormUrlEncoded
        @POST("login_account")
        Observable<ResponseBean<UserInfoBean>> getLogin(@Field("mobi") String mobi, @Field("password") String password,
                                                        @Field("device_id") String device_id, @Field("registration_id") String registration_id,
                                                        @Field("lon") String lon, @Field("lat") String lat,
                                                        @Field("code") String code,
                                                        @Field("openid") String openid, @Field("access_token") String access_token,
                                                        @Field("login_type") String login_type);

        // 重置密码
        @FormUrlEncoded
        @POST("reset_pwd")
        Observable<ResponseBean<Object>> getResetPwd(@Field("mobi") String mobi, @Field("password") String password, @Field("code") String code);

        // 首页首屏接口
        @FormUrlEncoded
        @POST("new_supplier_market")
        Observable<ResponseBean<HomeBean>> getHome(@Field("citycode") String citycode);

        // 首页分类
        @FormUrlEncoded
        @POST("new_supplier_class")
        Observable<ResponseBean<List<Home2Bean>>> getHome2(@Field("citycode") String citycode);

        // 首页底类
        @FormUrlEncoded
        @POST("new_supplier_market_bottom")
        Observable<ResponseBean<Home3Bean>> getHome3(@Field("citycode") String citycode);
        // 首页商品看优先推介商品
        @FormUrlEncoded
        @POST("new_supplier_market_goods")
        Observable<ResponseBean<List<GoodsBean>>>getHome4(@Field("citycode") String citycode,@Field("offset") int offset,@Field("rows") int rows);

        // 更新名称
        @FormUrlEncoded
        @POST("replenish__info_update")
        Observable<ResponseBean<Object>> getInfoUpdateName(@Field("name") String name);

        // 更新头像
        @FormUrlEncoded
        @POST("replenish__info_update")
        Observable<ResponseBean<Object>> getInfoUpdateHead(@Field("logo") String logo);

        // 上传图片
        @Multipart
        @POST("replenish__file_img")
        Observable<ResponseBean<Object>> postUploadPhotos(@Part MultipartBody.Part parts,
                                                          @Part MultipartBody.Part parts1,
                                                          @Part MultipartBody.Part parts2);

        // 获取地址
        @FormUrlEncoded
        @POST("replenish__address_list")
        Observable<ResponseBean<List<AddressListBean>>> getAddress(@Field("session") String session);

        // 获取默认地址
        @FormUrlEncoded
        @POST("replenish__address_default")
        Observable<ResponseBean<AddressListBean>> getAddressDefault(@Field("session") String session);

        // 添加地址
        @FormUrlEncoded
        @POST("replenish__address_add")
        Observable<ResponseBean<Object>> AddAddress(@Field("name") String name, @Field("mobi") String mobi, @Field("citycode") String citycode, @Field("address") String address, @Field("detailed_address") String detailed_address, @Field("city") String city, @Field("is_default") String is_default, @Field("lon") String lon, @Field("lat") String lat);

        // 修改地址
        @FormUrlEncoded
        @POST("replenish__address_save")
        Observable<ResponseBean<Object>> SaveAddress(@Field("id") String id, @Field("name") String name, @Field("mobi") String mobi, @Field("citycode") String citycode, @Field("address") String address, @Field("detailed_address") String detailed_address, @Field("city") String city, @Field("is_default") String is_default, @Field("lon") String lon, @Field("lat") String lat);

        // 删除地址
        @FormUrlEncoded
        @POST("replenish__address_del")
        Observable<ResponseBean<Object>> DelAddress(@Field("id") String id);

        /**
         * replenish__address_list
         * 地址列表
         * <p>
         * replenish__address_default
         * 获取用户默认收货地址
         * <p>
         * replenish__address_save
         * 编辑收货地址
         * <p>
         * replenish__address_add
         * 添加收货地址
         * <p>
         * replenish__address_del
         * 删除收货地址
         */

        //补货信息
        // 消息列表
        @FormUrlEncoded
        @POST("replenish__news")
        Observable<ResponseBean<List<NewsBean>>> getNews(@Field("offset") int offset, @Field("rows") int rows);

        //消息详情、阅读&删除（在消息列表删除）
        @FormUrlEncoded
        @POST("replenish__news_update")
        Observable<ResponseBean<Object>> getNewsRead(@Field("id") String id, @Field("is_del") String is_del, @Field("is_read") String is_read);

        //我的
        // 我的信息
        @FormUrlEncoded
        @POST("replenish__info")
        Observable<ResponseBean<MyInfoBean>> getUserInfo(@Field("session") String session);

        // 领卡信息
        @FormUrlEncoded
        @POST("replenish__inviter_info")
        Observable<ResponseBean<InviterInfoBean>> getInviterInfo(@Field("session") String session);

        //优惠卡包
        // 优惠卡包
        @FormUrlEncoded
        @POST("replenish__coupon_list")
        Observable<ResponseBean<CouponBean>> getCoupon(@Field("status") String status,
                                                       @Field("offset") int offset, @Field("rows") int rows);

        //优惠卡 领取优惠卡
        @FormUrlEncoded
        @POST("replenish__drawCoupon")
        Observable<ResponseBean<Object>> getDrawCoupon(@Field("couponId") String couponId);

        // 修改手机号
        @FormUrlEncoded
        @POST("replenish__bound_mobi")
        Observable<ResponseBean<Object>> getBoundMobi(@Field("mobi") String mobi, @Field("code") String code);

        // 绑定微信
        @FormUrlEncoded
        @POST("replenish__bound_mp_wechat")
        Observable<ResponseBean<Object>> getBoundMpWechat(@Field("code") String code);

        // 供应商收藏和取消收藏
        @FormUrlEncoded
        @POST("replenish__supplier_record")
        Observable<ResponseBean<Object>> getSupplierRecord(@Field("record_id") String record_id,
                                                           @Field("is_cancel") String is_cancel,
                                                           @Field("type") String type);

        //城市供货商，
        // 获取 热门 供货商
        @FormUrlEncoded
        @POST("new_supplier_ad")
        Observable<ResponseBean<SupplierAdBean>> getSupplierAd(@Field("citycode") String citycode);

        //供货商
        // 供货商详情
        @FormUrlEncoded
        @POST("supplier_detail")
        Observable<ResponseBean<SupplierDetailBean>> getSupplierDetail(@Field("sid") String sid);

        /**
         * Posts a single shop_id and receives a list of ShopCouponBean. Its path carries the
         * replenish__ prefix shared by the address, news, account, coupon, cart, order and points
         * calls in this interface, whereas supplier_detail just above and supplier_goods_class_all
         * just below have no prefix.
         */
        @FormUrlEncoded
        @POST("replenish__shop_coupon")
        Observable<ResponseBean<List<ShopCouponBean>>> getSupplierCoupon(@Field("shop_id") String shop_id);

        /**
         * Sends the same three fields as getGoodsClass below: citycode, type and id. It differs
         * only in its path and in returning one GoodsClassAll object rather than a list of
         * ClassifyBean, so a caller switching between the two must change how it reads the
         * payload.
         */
        @FormUrlEncoded
        @POST("supplier_goods_class_all")
        Observable<ResponseBean<GoodsClassAll>> getGoodsClassAll(@Field("citycode") String citycode
                , @Field("type") String type, @Field("id") String id);

        //商品类别列表
        @FormUrlEncoded
        @POST("supplier_goods_class")
        Observable<ResponseBean<List<ClassifyBean>>> getGoodsClass(@Field("citycode") String citycode,
                                                                   @Field("type") String type,
                                                                   @Field("id") String id);

        //商品类别列表条件查询商品
        @FormUrlEncoded
        @POST("supplier_goods_by_class")
        Observable<ResponseBean<List<ClassifyTabBean>>> getGoodsByClass(@Field("citycode") String citycode,
                                                                        @Field("offset") int offset,
                                                                        @Field("rows") int rows,
                                                                        @Field("shop_id") String shop_id,
                                                                        @Field("id") String id);

        // 商品详情
        @FormUrlEncoded
        @POST("supplier_goods_detail")
        Observable<ResponseBean<GoodsDetailsBean>> getGoodsDetails(@Field("id") String id);

        // 商品详情 选择sku
        @FormUrlEncoded
        @POST("supplier_goods_sku")
        Observable<ResponseBean<List<GoodsDetailsSku>>> getSupplierGoodsSku(@Field("id") String id);

        // 添加购物车  goods 规格判断
        @FormUrlEncoded
        @POST("replenish__supplier_cart_sub")
        Observable<ResponseBean<Object>> getSupplierGoodsSub(@Field("good_id") String good_id,
                                                             @Field("goods") String goods);

        // 提交订单 --地址
        @FormUrlEncoded
        @POST("replenish__sup_order_submit_pre_info")
        Observable<ResponseBean<ConfirmOrderBean>> getConfirmOrder(@Field("address_id") String address_id,
                                                                   @Field("supplier") String supplier,
                                                                   @Field("sup_goods") String sup_goods);

        // 供货商商品列表
        @FormUrlEncoded
        @POST("supplier_goods")
        Observable<ResponseBean<List<GoodsBean>>> getSupplierGoods(@Field("shop_id") String shop_id,
                                                                   @Field("id") String id,
                                                                   @Field("citycode") String citycode,
                                                                   @Field("offset") int offset,
                                                                   @Field("rows") int rows);

        // 补货可选卡券查询
        @FormUrlEncoded
        @POST("replenish__chooseCoupon ")
        Observable<ResponseBean<ChooseCouponBean>> getChooseCoupon(@Field("sup_goods") String sup_goods);

        // 购物车
        // 购物车列表
        @FormUrlEncoded
        @POST("replenish__supplier_cart_list")
        Observable<ResponseBean<List<ShoppingBean>>> getShoppingList(@Field("session") String session);

        //删除-购物车列表
        @FormUrlEncoded
        @POST("replenish__supplier_cart_new_del")
        Observable<ResponseBean<Object>> getShoppingDel(@Field("id") String id);


        /**
         * Submits the order using the address_id, supplier and sup_goods fields that
         * getConfirmOrder sends for its preview, plus the is_cart and is_use_signred flags, which
         * are passed as strings. The reply is decoded into ConfirmOrderSubmitBean. The pay methods
         * that follow all take an id and a pay_type, so the caller picks among getConfirmOrderPay,
         * getConfirmOrderPayUMS and getConfirmOrderPayZFB by the reply bean it expects, not by a
         * different endpoint.
         */
        @FormUrlEncoded
        @POST("replenish__supplier_cart_submit")
        Observable<ResponseBean<ConfirmOrderSubmitBean>> getConfirmOrderSubmit(@Field("address_id") String address_id,
                                                                               @Field("is_cart") String is_cart,
                                                                               @Field("is_use_signred") String is_use_signred,
                                                                               @Field("supplier") String supplier,
                                                                               @Field("sup_goods") String sup_goods);

        // 提交支付
        @FormUrlEncoded
        @POST("replenish__sup_order_pay")
        Observable<ResponseBean<OnlinePaymentBean>> getConfirmOrderPay(@Field(value = "id") String id,
                                                                       @Field("pay_type") String pay_type);

        // 提交支付
        @FormUrlEncoded
        @POST("replenish__sup_order_pay")
        Observable<ResponseBean<OnlinePaymentUMS>> getConfirmOrderPayUMS(@Field(value = "id") String id,
                                                                         @Field("pay_type") String pay_type);

        // 小程序 提交支付
        @FormUrlEncoded
        @POST("replenish__wxmin__sup_order_pay_staus")
        Observable<ResponseBean<Object>> getConfirmOrderPayWXXCX(@Field(value = "key") String key);

        // 提交支付
        @FormUrlEncoded
        @POST("replenish__sup_order_pay")
        Observable<ResponseBean<OnlinePaymentZFBBean>> getConfirmOrderPayZFB(@Field("id") String id,
                                                                             @Field("pay_type") String pay_type);

        // 订单跟踪
        @FormUrlEncoded
        @POST("replenish__sup_order_log")
        Observable<ResponseBean<List<TrackOrderBean>>> getTrackOrder(@Field("id") String order_id);


        //供应商和收藏
        // 供应商收藏和取消列表
        @FormUrlEncoded
        @POST("replenish__supplier_record_list")
        Observable<ResponseBean<List<CollectionBean>>> getCollection(@Field("type") int type,
                                                                     @Field("offset") int offset,
                                                                     @Field("rows") int rows);

        // 搜索商品
        @FormUrlEncoded
        @POST("supplier_search_goods")
        Observable<ResponseBean<List<GoodsBean>>> getSearchGood(@Field("shop_id") String shop_id,
                                                                @Field("id") String id,
                                                                @Field("keywords") String keywords,
                                                                @Field("citycode") String citycode,
                                                                @Field("offset") int offset,
                                                                @Field("rows") int rows);


        //订单信息
        // 获取 订单信息
        @FormUrlEncoded
        @POST("replenish__sup_order_list")
        Observable<ResponseBean<List<OrderListBean>>> getOrderList(@Field("type") String type, @Field("offset") int offset, @Field("rows") int rows);

        // 订单详情
        @FormUrlEncoded
        @POST("replenish__sup_order_detail")
        Observable<ResponseBean<OrderDetailsBean>> getOrderDetails(@Field("id") String id);

        // 修改订单状态
        @FormUrlEncoded
        @POST("replenish__sup_order_change_step")
        Observable<ResponseBean<Object>> getOrderDetailsStep(@Field("id") String id, @Field("step") String step, @Field("reason") String reason);

        // 获取补货领卡信息
        @FormUrlEncoded
        @POST("replenish__user_sign")
        Observable<ResponseBean<UserSignBean>> getUserSign(@Field("session") String session);

        // 领卡 获取补货卡券
        @FormUrlEncoded
        @POST("replenish__get_signred")
        Observable<ResponseBean<SignRedBean>> getSignRed(@Field("citycode") String citycode);

        // 领卡 立即领取补币卡
        @FormUrlEncoded
        @POST("replenish__receive_signred")
        Observable<ResponseBean<Object>> getReceiveSignRed(@Field("signred_id") String signred_id);

        // 删除订单
        @FormUrlEncoded
        @POST("replenish__sup_order_del")
        Observable<ResponseBean<Object>> getOrderDetailsDel(@Field("id") String id);

        // 支付结果页的推荐语
        @FormUrlEncoded
        @POST("get_recommend_data")
        Observable<ResponseBean<OrderPaySuccess>> getOrderDetailsRecommend(@Field("citycode") String citycode);

        // 获取支付结果 页
        @FormUrlEncoded
        @POST("get_pay_status")
        Observable<ResponseBean<PayStatusBean>> getPayStatus(@Field("session") String session);

        // 获取另己支付的数据
        @FormUrlEncoded
        @POST("replenish__another_pay_data")
        Observable<ResponseBean<AnotherPayBean>> getAnotherPayData(@Field("id") String id);  // 订单id

        // 检查app版本信息
        @FormUrlEncoded
        @POST("check_app_version")
        Observable<ResponseBean<VersionBean>> getAppVersion(@Field("verc") String verc, @Field("platform") String platform);

        // 积分兑换之申请成为积分达人
        @FormUrlEncoded
        @POST("replenish__points_role ")
        Observable<ResponseBean<Object>> getPointsMall(@Field("session") String session);

        // 积分商城商品列表
        @FormUrlEncoded
        @POST("replenish__points_goods")
        Observable<ResponseBean<List<PointsMallBean>>> getPointsMall(@Field("is_hot") String is_hot, @Field("keywords") String keywords, @Field("citycode") String citycode, @Field("offset") int offset, @Field("rows") int rows);

        // 积分兑换之提交兑换订单
        @FormUrlEncoded
        @POST("replenish__points_goods_submit")
        Observable<ResponseBean<Object>> getPointsGoodsSubmit(@Field("good_id") String good_id, @Field("sku_id") String sku_id, @Field("nums") String nums, @Field("address_id") String address_id);

        // 积分订单
        @FormUrlEncoded
        @POST("replenish__points_order")
        Observable<ResponseBean<List<PointsOrderList>>> getPointsOrder(@Field("offset") int offset, @Field("rows") int rows);

        // 积分订单 详细页
        @FormUrlEncoded
        @POST("replenish__points_order_detail")
        Observable<ResponseBean<PointsMallOrderDetailsBean>> getPointsOrderDetail(@Field("id") String id);

        // 极光推送开关
        @FormUrlEncoded
        @POST("replenish__registration_switch")
        Observable<ResponseBean<Object>> updateRegistrationId(@Field("jpush_switch") String jpush_switch);


        /**
         * Posts one citycode field, and the payload is typed only as Object. The response is not
         * bound to any bean, so callers must inspect whatever value the converter produces before
         * using it.
         */
        @FormUrlEncoded
        @POST("shop_index2")
        Observable<ResponseBean<Object>> getShopIndex2(@Field("citycode") String citycode);

        /**
         * Has the same shape as getShopIndex2, with one citycode field and an untyped payload;
         * only the path differs.
         */
        @FormUrlEncoded
        @POST("shop_index3")
        Observable<ResponseBean<Object>> getShopIndex3(@Field("citycode") String citycode);

        /**
         * Logs in with mobi and code in place of a password. Like getLogin, it sends device_id,
         * registration_id, lon and lat, but it omits the openid, access_token and login_type
         * fields. The reply uses the same UserInfoBean type as getLogin, so one response handler
         * fits both calls.
         */
        @FormUrlEncoded
        @POST("login_account_code")
        Observable<ResponseBean<UserInfoBean>> getCodeLogin(@Field("mobi") String mobi, @Field("code") String code,
                                                            @Field("device_id") String device_id, @Field("registration_id") String registration_id,
                                                            @Field("lon") String lon, @Field("lat") String lat);


        @GET ("new_supplier_label_goods")
        Observable<ResponseBean<List<SupplierLabelGoodsBean>>> getSupplier_label_goods();


    }

}
