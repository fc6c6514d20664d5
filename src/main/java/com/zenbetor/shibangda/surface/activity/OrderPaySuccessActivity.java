/*
 * Shows the outcome of an order payment, followed by a banner and a two-column list of recommended
 * goods. `startSelf` packs price, order id, the paid flag and `idStr` into the Intent, and
 * `initView` reads them back to choose the success or failure title, text and icon. `loadData`
 * asks the presenter for recommendations for the stored city code and for the pay status.
 * `getOrderDetailsRecommendSuccess` fills the banner and goods list, and `getPayStatusSuccess`
 * replaces `payStatus`. The order button opens the order's details, and the pay button forwards
 * price, id, `payStatus` and `idStr` to `OnlinePaymentActivity`.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ResUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderPaySuccess;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.presenter.OrderPaySuccessPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OrderPaySuccessView;
import com.zenbetor.shibangda.utils.BannerImageLoader;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

//支付成功
public class OrderPaySuccessActivity extends BaseActivity<OrderPaySuccessPresenter> implements OrderPaySuccessView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.iv_banner)
    Banner ivBanner;
    /**
     * Banner entries from the latest recommendation response, kept so the click listener can map a
     * clicked position back to its link type and params. It is null until
     * `getOrderDetailsRecommendSuccess` has run.
     */
    private List<OrderPaySuccess.BannerDTO> banner;
    @BindView(R.id.iv_pay)
    ImageView iv_pay;

    @BindView(R.id.tv_type)
    TextView tv_type;

    @BindView(R.id.tv_order)
    TextView tv_order;

    @BindView(R.id.tv_pay)
    TextView tv_pay;
    HomeDataAdapter homeDataAdapter;
    String price;
    /**
     * True when the payment succeeded; it picks the success or failure screen and whether the pay
     * button is hidden.
     */
    boolean isPay;

    String id;
    String idStr;
    /**
     * The extra keys written here must match the ones `initView` reads back.
     */
    public static void startSelf(Context context, String price, String id, boolean isPay,String idStr) {
        Intent intent = new Intent(context, OrderPaySuccessActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("id", id);
        intent.putExtra("isPay", isPay);
        intent.putExtra("idStr", idStr);
        context.startActivity(intent);
    }

    @Override
    protected OrderPaySuccessPresenter initPresenter() {
        return new OrderPaySuccessPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        idStr = getIntent().getStringExtra("idStr");
        // A missing flag reads as false, so the failure screen is shown.
        isPay = getIntent().getBooleanExtra("isPay",false);
        if (isPay){
            // Only the success case hides the pay button; on failure it is not touched, so it
            // keeps whatever visibility the layout gave it.
            tv_pay.setVisibility(View.GONE);
            actionBar.setTitle("支付成功");
            tv_type.setText("支付成功");
            iv_pay.setImageDrawable(ResUtils.getDrawable(R.mipmap.order_pay_success));
        }else {
            actionBar.setTitle("支付失败");
            tv_type.setText("支付失败");
            iv_pay.setImageDrawable(ResUtils.getDrawable(R.mipmap.order_pay_fail));
        }
        homeDataAdapter = new HomeDataAdapter();
        //设置布局管理器 这里是2列垂直排列
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(staggeredGridLayoutManager);
        // The grid's size does not depend on adapter contents, and nested scrolling is turned off
        // so the list does not run its own nested scroll.
        rcvData.setHasFixedSize(true);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeDataAdapter);

        homeDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The clicked position indexes the adapter's current data, and that item's id is
                // what the goods detail screen receives.
                GoodsDetailsActivity.startSelf(getContext(), homeDataAdapter.getData(position).getId());

            }
        });
    }

    @Override
    @OnClick({R.id.tv_order, R.id.tv_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_order:
                // Opens details for the order id received in the Intent.
                OrderDetailsActivity.startSelf(getContext(),id);
                break;
            case R.id.tv_pay:
                // `payStatus` is still "1" if this tap comes before `getPayStatusSuccess` has
                // replaced it, so that default is what gets forwarded.
                OnlinePaymentActivity.startSelf(getContext(),price,id,"1",payStatus,idStr);

                break;
        }

    }

    @Override
    protected void loadData() {
        // Both requests are issued one after the other here, and each answer arrives through its
        // own callback.
        presenter.getOrderDetailsRecommend(SPCityCodeUtils.instance().getCityCode());
        presenter.getPayStatus();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_success;
    }

    @Override
    public void getOrderDetailsRecommendSuccess(int code, OrderPaySuccess data) {
        //首页Banner
        List<String> bannerData = new ArrayList<>();
        // Image URLs are collected in the same order as `data.getBanner()`, so a banner position
        // matches the index into `banner` used by the click listener.
        for (int i = 0; i < data.getBanner().size(); i++) {
            bannerData.add(data.getBanner().get(i).getImg());
        }
        ivBanner.setImageLoader(new BannerImageLoader());
        ivBanner.setImages(bannerData);
        ivBanner.start();
        // The listener below reads this field at click time, not the local response, so a later
        // response changes what older positions resolve to.
        banner = data.getBanner();

        //banner点击监听
        ivBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // 1 - web，2 - shop_top，3 - spu，5 - 分享
                switch (banner.get(position).getLink_type()) {
                    case "2":
                        ShopDetailsActivity.startSelf(getContext(), banner.get(position).getParams());

                        break;
                    case "3":
                        GoodsDetailsActivity.startSelf(getContext(), banner.get(position).getParams());

                        break;
                    case "5":
                        ShareActivity.startSelf(getContext());

                        break;
                    case "1":
                        WebActivity.startSelf(getContext(), banner.get(position).getParams());

                        break;
                }


            }
        });
        //商品列表
        homeDataAdapter.setData(data.getGoods());

    }

    /**
     * Pay type used for the retry button; it stays "1" unless `getPayStatusSuccess` replaces it
     * with the server's value.
     */
    private String payStatus = "1";
    @Override
    public void getPayStatusSuccess(int code, PayStatusBean data) {
        payStatus = data.getPay_type();
    }
}
