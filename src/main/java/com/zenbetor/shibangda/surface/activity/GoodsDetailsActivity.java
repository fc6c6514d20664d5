/*
 * Shows one product's detail page and lets the user collect it, draw coupons, add SKUs to the
 * cart, buy now or share. The id from the launch intent drives two presenter requests: one for the
 * goods details and one for the SKU list. Their success callbacks fill the fields that the click
 * handlers read, and each handler does nothing while its data is still null. Cart, coupon and
 * collection results come back through further presenter callbacks, which post EventBus events or
 * reload the details. A subscribed event and a stored count keep the cart badge current.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.utils.ToastMaker;
import com.flyco.roundview.RoundTextView;
import com.google.gson.Gson;
import com.youth.banner.Banner;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.DrawCouponEvent;
import com.zenbetor.shibangda.eventbas.OrderShoppingEvent;
import com.zenbetor.shibangda.eventbas.ShoppingEvent;
import com.zenbetor.shibangda.eventbas.ShoppingNumEvent;
import com.zenbetor.shibangda.surface.adapter.GroupDetailsAdapter;
import com.zenbetor.shibangda.surface.dialog.CouponDialog;
import com.zenbetor.shibangda.surface.dialog.GoodsShareDialog;
import com.zenbetor.shibangda.surface.dialog.ShoppingCartDialog;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.surface.mvp.model.bean.SkuDataBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupGoodsData;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierData;
import com.zenbetor.shibangda.surface.mvp.presenter.GoodsDetailsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.GoodsDetailsView;
import com.zenbetor.shibangda.utils.BannerImageLoader;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.sp.SPShopNumUtils;
import com.zenbetor.shibangda.utils.sp.SPTextSizeUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * Acts as the GoodsDetailsView for its presenter, so every request it starts answers through one
 * of the success methods below.
 */
public class GoodsDetailsActivity extends BaseActivity<GoodsDetailsPresenter> implements GoodsDetailsView {

    /**
     * The extra key "id" must match the key that initView reads back into the id field.
     */
    public static void startSelf(Context mContext,String id) {
        Intent intent = new Intent(mContext,GoodsDetailsActivity.class);
        intent.putExtra("id",id);
        mContext.startActivity(intent);
    }

    /**
     * Runs on the main thread because it touches the badge view; a count of 3 shows "3", and zero
     * or a negative count hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShoppingNumEvent(ShoppingNumEvent event) {
        if (event.getNum()>0 ){
            tv_home_tab4_num.setVisibility(View.VISIBLE);
            tv_home_tab4_num.setText(""+event.getNum());
        }else {
            tv_home_tab4_num.setVisibility(View.GONE);
        }

    }

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.iv_banner)
    Banner ivBanner;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.wv_web)
    WebView wvWeb;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_type1)
    RoundTextView tvType1;
    @BindView(R.id.tv_type2)
    RoundTextView tvType2;

    @BindView(R.id.iv_group_collection)
    TextView ivGroupCollection;

    /**
     * Lists the shop's other goods, which getGoodsDetailsSuccess supplies from the shop info.
     */
    GroupDetailsAdapter adapter;

    @BindView(R.id.ll_group)
    LinearLayout llGroup;
    @BindView(R.id.iv_group_shop)
    TextView ivGroupShop;
    @BindView(R.id.iv_group_shopping)
    TextView ivGroupShopping;
    @BindView(R.id.scroll_view)
    NestedScrollView scrollView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_home_tab4_num)
    RoundTextView tv_home_tab4_num;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_minus_coupon)
    RoundTextView tvMinusCoupon;
    @BindView(R.id.tv_original_cost)
    TextView tvOriginalCost;

    /**
     * Null until the details arrive, so sharing is ignored until then.
     */
    private GoodsDetailsBean goodsDetailsBean;

    /**
     * Taken from the loaded details rather than the intent; it stays null until the first details
     * response, and collection requests use it.
     */
    private String goodsId;
    /**
     * Null until the details arrive; the shop buttons and the purchase button check it before use.
     */
    private GoodsDetailsBean.ShopInfoDTO shopInfoDTO;
    /**
     * The goods id from the launch intent; it is used for the first details load, SKU loading,
     * coupon reloads and adding to the cart.
     */
    private String id;
    /**
     * 0 means not collected and any other loaded value gives 1; it picks the action argument sent
     * when the collection button is tapped.
     */
    private int isRecord;
    private int isRecordShop;

    /**
     * Coupons from the latest details response; the coupon dialog opens only once this is set.
     */
    List<GoodsDetailsBean.CouponDTO> coupon;
    /**
     * Filled by getSupplierGoodsSkuSuccess; both the add-to-cart and the purchase dialog need it.
     */
    List<GoodsDetailsSku> goodsDetailsSkus;
    @BindView(R.id.tv_purchase)
    TextView tvPurchase;
    @BindView(R.id.tv_purchase_num)
    TextView tvPurchaseNum;
    @BindView(R.id.tv_add_shopping)
    TextView tvAddShopping;


    @Override
    protected GoodsDetailsPresenter initPresenter() {
        return new GoodsDetailsPresenter();
    }

    @Override
    protected void initView() {
        // Sets the badge from the stored cart count at startup; later changes arrive through
        // onShoppingNumEvent.
        if (SPShopNumUtils.instance().getShopNum() > 0) {
            tv_home_tab4_num.setVisibility(View.VISIBLE);
            tv_home_tab4_num.setText("" + SPShopNumUtils.instance().getShopNum());
        } else {
            tv_home_tab4_num.setVisibility(View.GONE);
        }

        // The banner needs its loader before getGoodsDetailsSuccess calls setImages and start.
        ivBanner.setImageLoader(new BannerImageLoader());

        id = getIntent().getStringExtra("id");

        StatusBarCompat.setIconMode(GoodsDetailsActivity.this, true);
        adapter = new GroupDetailsAdapter();
        // A span count of 1 with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        rcvData.setHasFixedSize(true);
        rcvData.setLayoutManager(manager);
        rcvData.setAdapter(adapter);

        WebSettings webSettings = wvWeb.getSettings();
        //设置是否支持JS,,默认false
        webSettings.setJavaScriptEnabled(false);
        // Wide viewport with overview mode lets the page lay out wider than the screen and then
        // zoom out to fit.
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // 设置支持缩放
        webSettings.setSupportZoom(false);
        //缩放控件
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //启用或禁止WebView访问文件数据
        webSettings.setAllowFileAccess(true);
        // JavaScript可以自动打开windows
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //编码
        webSettings.setDefaultTextEncodingName("utf-8");
        // getDimension returns pixels and the web view scales CSS pixels by the density itself, so
        // the pixels are divided by the density and times the stored multiplier, cut down to an
        // int. For example, 15sp × 1.2 = 18.
        int textSize = (int) (getResources().getDimension(R.dimen.text_size_15) / getResources().getDisplayMetrics().density * SPTextSizeUtils.instance().getTextSize());
        // The default font size follows the user's stored text size, so the web content scales
        // with the rest of the app.
        webSettings.setDefaultFontSize(textSize);
        // 设置WebView是否使用定位服务
        webSettings.setGeolocationEnabled(true);
        //设置H5的缓存打开
        webSettings.setDomStorageEnabled(true);
        //启用数据库存储
        webSettings.setDatabaseEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // The client overrides only SSL errors and link handling; the page start and finish hooks
        // just call the defaults.
        wvWeb.setWebViewClient(new WebViewClient() {
            //开始加载
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            //加载完成
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            //证书错误
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling the handler stops the load whenever the certificate check fails.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true means the WebView never navigates when a link in the content is
                // tapped, and nothing here opens the URL elsewhere, so such taps do nothing.
                return true;
            }
        });
    }

    @Override
    protected void loadData() {
        // The two requests are independent, and their responses can arrive in either order.
        presenter.getGoodsDetails(id);
        presenter.getSupplierGoodsSku(id);
    }

    /**
     * Each id listed here is routed to onClick, so a new button needs both an entry here and a
     * case in the switch.
     */
    @OnClick({R.id.iv_back, R.id.iv_group_collection, R.id.iv_group_shop, R.id.iv_group_shopping,
            R.id.tv_shop, R.id.tv_coupon, R.id.tv_purchase, R.id.tv_share, R.id.tv_add_shopping})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_group_collection:
                //收藏
                if (isRecord == 0) {
                    presenter.getSupplierRecord(goodsId, "0", "1");
                } else {
                    presenter.getSupplierRecord(goodsId, "1", "1");
                }
                break;
            case R.id.iv_group_shop:
                if (shopInfoDTO != null) {
                    ShopDetailsActivity.startSelf(getContext(), shopInfoDTO.getId());
                }

                break;
            case R.id.tv_shop:
                if (shopInfoDTO != null) {
                    ShopDetailsActivity.startSelf(getContext(), shopInfoDTO.getId());
                }
                break;
            case R.id.iv_group_shopping:
                // The event is posted before the main screen starts; what it does is up to its
                // subscribers.
                new OrderShoppingEvent().post();
                MainActivity.startSelf(getContext());
                break;
            case R.id.tv_add_shopping:
                //加入购物车
                if (goodsDetailsSkus != null) {
                    // The add-to-cart path passes false to the shared cart dialog, and the
                    // purchase path passes true.
                    ShoppingCartDialog.with(getActivity(), false, goodsDetailsSkus, new ShoppingCartDialog.CouponListener() {
                        @Override
                        public void onClick(boolean isPurchase, List<GoodsDetailsSku.SkuDataDTO> cartList) {
                            // Maps each chosen SKU to its count, SKU id and spec string, and sends
                            // the list as one JSON string with the intent goods id. Two chosen
                            // SKUs give a two-element JSON array.
                            List<SkuDataBean> skus = new ArrayList<>();
                            for (int i = 0; i < cartList.size(); i++) {
                                SkuDataBean skuDataBean = new SkuDataBean();
                                skuDataBean.setNums(cartList.get(i).getNum());
                                skuDataBean.setSku_id(cartList.get(i).getId());
                                skuDataBean.setKey_name(cartList.get(i).getSp_str());
                                skus.add(skuDataBean);
                            }
                            presenter.getSupplierGoodsSub(id, new Gson().toJson(skus));
                        }
                    }).show();
                }
                break;
            case R.id.tv_coupon:
                if (coupon != null) {
                    CouponDialog.with(getActivity(), coupon, new CouponDialog.CouponListener() {
                        @Override
                        public void onClick(GoodsDetailsBean.CouponDTO chosenCoupon) {
                            // Only the chosen coupon's id is sent; getDrawCouponSuccess then
                            // refreshes the page.
                            presenter.getDrawCoupon(chosenCoupon.getCoupon_id());
                        }
                    }).show();
                }
                break;
            case R.id.tv_purchase:
                //购买
                if (goodsDetailsSkus != null && shopInfoDTO != null) {
                    ShoppingCartDialog.with(getActivity(), true, goodsDetailsSkus, new ShoppingCartDialog.CouponListener() {
                        @Override
                        public void onClick(boolean isPurchase, List<GoodsDetailsSku.SkuDataDTO> cartList) {
                            List<SupplierData> supplierData = new ArrayList<>();
                            List<SupGoodsData> supGoodsData = new ArrayList<>();
                            // Builds exactly one supplier entry for this shop, always with pay
                            // type "1" and send type "1".
                            SupplierData shop = new SupplierData();
                            shop.setId(shopInfoDTO.getId());
                            shop.setPay_type("1");
                            shop.setSend_type("1");
                            supplierData.add(shop);
                            // Each cart line keeps the goods id, count, SKU id and both spec
                            // strings, so the order screen can rebuild the selection.
                            for (int i = 0; i < cartList.size(); i++) {
                                SupGoodsData goods = new SupGoodsData();
                                goods.setId(cartList.get(i).getGood_id());
                                goods.setNums(cartList.get(i).getNum());
                                goods.setSku_id(cartList.get(i).getId());
                                goods.setSp_str(cartList.get(i).getSp_str());
                                goods.setSpid_str(cartList.get(i).getSpid_str());
                                supGoodsData.add(goods);
                            }
                            Gson gson = new Gson();
                            // Both lists go to the order screen as separate JSON strings, not as
                            // objects.
                            ConfirmOrderActivity.startSelf(getContext(), gson.toJson(supplierData), gson.toJson(supGoodsData));
                        }
                    }).show();
                }
                break;
            case R.id.tv_share:
                if (goodsDetailsBean != null){
                    // The share card uses only the first banner image, plus the name, subhead and
                    // price.
                    GoodsShareDialog.with(getActivity(),
                            goodsDetailsBean.getGoodsInfo().getImg_arr().get(0),
                            goodsDetailsBean.getGoodsInfo().getName(),
                            goodsDetailsBean.getGoodsInfo().getSubhead(),
                            goodsDetailsBean.getGoodsInfo().getPrice()).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and wires the @OnClick handler; the views are null
        // until this runs.
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Tells the base class to register this activity with EventBus, so onShoppingNumEvent is
        // called.
        return true;
    }

    @Override
    public void getGoodsDetailsSuccess(int code, GoodsDetailsBean data) {
        // Hides the empty placeholder once any details arrive.
        tvEmpty.setVisibility(View.GONE);
        goodsDetailsBean = data;
        shopInfoDTO = data.getShop_info();
        goodsId = goodsDetailsBean.getGoodsInfo().getId();
        coupon = goodsDetailsBean.getCoupon();

        // The same image list feeds the banner and the share dialog.
        ivBanner.setImages(data.getGoodsInfo().getImg_arr());
        ivBanner.start();

        tvPrice.setText(data.getGoodsInfo().getPrice());
        // Only the original price gets the "￥" prefix; the current price is shown as received.
        tvOriginalCost.setText("￥"+data.getGoodsInfo().getR_price());
        tvIntroduce.setText(data.getGoodsInfo().getName() + " " + data.getGoodsInfo().getSubhead());
        tvType1.setText(data.getGoodsInfo().getInfo());
        // Only the first coupon's name and the first activity's name are shown; with an empty list
        // the label keeps its earlier text.
        if (data.getCoupon().size()>0){
            tvMinusCoupon.setText(data.getCoupon().get(0).getCoupon_name());
        }
        if (data.getActive().size()>0){
            tvPromotion.setText(data.getActive().get(0).getName());
        }
        String freight;
        // Type "0" means a flat fee waived above a threshold: a send price of 5 and a start price
        // of 50 give "运费5元  满50元免运费". Any other type shows the send info followed by the rule's
        // toString text.
        if (data.getShop_info().getSend_price_type().equals("0")){
            freight = "运费"+ data.getShop_info().getSend_price() +"元  满" + data.getShop_info().getStart_price() + "元免运费" ;
        }else {
            freight = "运费"+ data.getShop_info().getSend_info() +"元  " + data.getShop_info().getSend_rule().toString();
        }
        tvFreight.setText(freight);
        tvIntegral.setText(data.getGoodsInfo().getIntegral_info());
        //简介
        tvExplain.setText(data.getGoodsInfo().getIntroductions());

        ImageLoader.image(getContext(), ivImg, data.getShop_info().getLogo());
        tvName.setText(data.getShop_info().getName());
        tvNum1.setText(data.getShop_info().getSale_goods_nums() + "件");

        // Fills the horizontal row with the shop's goods list.
        adapter.setData(data.getShop_info().getGoods());

        // The content field is loaded as a URL, so it must hold an address rather than HTML text.
        wvWeb.loadUrl(data.getGoodsInfo().getContent());
        Drawable drawable;
        // Only the exact string "0" counts as not collected; any other value shows the collected
        // icon and sets isRecord to 1.
        if (data.getGoodsInfo().getIs_record().equals("0")) {
            isRecord = 0;
            //0未收藏
            drawable = getResources().getDrawable(R.mipmap.iv_group_collection);
        } else {
            isRecord = 1;
            drawable = getResources().getDrawable(R.mipmap.iv_shop_collection_s);
        }
        // 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // Places the icon above the button's text; setCompoundDrawables uses the bounds set on the
        // drawable just before.
        ivGroupCollection.setCompoundDrawables(null, drawable, null, null);
    }


    @Override
    public void getDrawCouponSuccess(int code, Object data) {
        ToastMaker.showShort("领取成功");
        // The event lets other screens know a coupon was drawn, and the reload refreshes this
        // page's coupon list and label.
        new DrawCouponEvent().post();
        presenter.getGoodsDetails(id);
    }

    @Override
    public void getSupplierGoodsSkuSuccess(int code, List<GoodsDetailsSku> data) {
        // Replaces the stored SKU list; the cart and purchase dialogs read whatever list is
        // current when they open.
        goodsDetailsSkus = data;
    }

    @Override
    public void getSupplierGoodsSubSuccess(int code, Object data) {
        ToastMaker.showShort("加入成功");
        // Other subscribers learn that the cart changed, for example so they can update the count.
        new ShoppingEvent().post();
    }

    @Override
    public void getSupplierRecordSuccess(int code, Object data, String type) {
        // For type "0" only the shop button's icon changes and isRecordShop is set; for any other
        // type the goods details are reloaded, which redraws the collection icon from is_record.
        if (type.equals("0")) {
            isRecordShop = 1;
            Drawable drawable = getResources().getDrawable(R.mipmap.iv_group_shop_s);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ivGroupShop.setCompoundDrawables(null, drawable, null, null);
        } else {
            // Reloads with goodsId, taken from the details, rather than the intent id that
            // loadData uses.
            presenter.getGoodsDetails(goodsId);
        }
        // The same success toast is shown on both branches.
        ToastMaker.showShort("收藏成功");
    }
}
