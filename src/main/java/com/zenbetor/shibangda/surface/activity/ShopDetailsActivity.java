/*
 * Shows one supplier's shop page. The page has a header with name, logo, total sales and favorite
 * state, a horizontal row of claimable coupons, and a two-column grid of the supplier's goods with
 * pull-to-refresh and paging. The supplier id arrives as the "id" extra and is passed to each
 * presenter request. loadData fires the coupon, detail and goods requests, and the presenter
 * answers through the ShopDetailsView callbacks below. The isRecord field carries the favorite
 * state between the detail response, the favorite button and the favorite response, so a tap on
 * the button sends the request that flips the current state.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ToastMaker;
import com.flyco.roundview.RoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.DrawCouponEvent;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.ShopDiscountAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierDetailBean;
import com.zenbetor.shibangda.surface.mvp.presenter.ShopDetailsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ShopDetailsView;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;

import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class ShopDetailsActivity extends BaseActivity<ShopDetailsPresenter> implements ShopDetailsView {

    /**
     * Starts the page for the supplier with the given id. initView reads it back under the same
     * "id" key, so the key must match in both places.
     */
    public static void startSelf(Context context, String id) {
        Intent it = new Intent(context, ShopDetailsActivity.class);
        it.putExtra("id", id);
        context.startActivity(it);
    }

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.rcv_discount)
    RecyclerView rcvDiscount;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_img)
    RoundedImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_num_1)
    TextView tvNum1;
    @BindView(R.id.tv_collection)
    RoundTextView tvCollection;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Supplier id from the launching intent. It is null if the activity was started without the
     * "id" extra, and it is passed as it is to every request.
     */
    String id;
    HomeDataAdapter homeDataAdapter;
    ShopDiscountAdapter adapter;
    /**
     * Favorite state of the shop: 0 means not favorited and 1 means favorited. It is set by
     * getSupplierDetailSuccess and getSupplierRecordSuccess and read by the favorite button.
     */
    private int isRecord;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_details;
    }

    @Override
    protected ShopDetailsPresenter initPresenter() {
        return new ShopDetailsPresenter();
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        StatusBarCompat.setIconMode(this, true);

        adapter = new ShopDiscountAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvDiscount.setHasFixedSize(true);
        rcvDiscount.setLayoutManager(manager);
        rcvDiscount.setAdapter(adapter);

        // Claiming a coupon goes through the presenter. On success, getDrawCouponSuccess reloads
        // the coupon row for this supplier.
        adapter.setOnShopDiscountListener(new ShopDiscountAdapter.OnShopDiscountListener() {
            @Override
            public void onClick(ShopCouponBean shopCouponBean) {
                //领取优惠券
                presenter.getDrawCoupon(shopCouponBean.getCoupon_id());
            }
        });

        homeDataAdapter = new HomeDataAdapter();
        // Two columns, laid out vertically, with items that can differ in height.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(staggeredGridLayoutManager);
        rcvData.setHasFixedSize(true);
        //调用后listView就不会嵌套滚动
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeDataAdapter);

        // Pull-down asks for the first page with the flag true. The goods callbacks receive that
        // flag back as isRefresh and use it to choose between replacing and appending.
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getSupplierGoods(id, "", SPCityCodeUtils.instance().getCityCode(), true);
            }
        });

        // Load-more asks with the flag false, so the result is appended to the current list
        // instead of replacing it.
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getSupplierGoods(id, "", SPCityCodeUtils.instance().getCityCode(), false);
            }
        });

        homeDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Opens the goods detail page for the item at the tapped adapter position, using
                // that item's id.
                GoodsDetailsActivity.startSelf(getContext(), homeDataAdapter.getData(position).getId());
            }
        });
    }


    @Override
    protected void loadData() {
        // Each response callback only updates its own part of the screen, so these three requests
        // do not depend on one another's results.
        presenter.getSupplierCoupon(id);
        presenter.getSupplierDetail(id);
        presenter.getSupplierGoods(id, "", SPCityCodeUtils.instance().getCityCode(), true);
    }

    @OnClick({R.id.iv_back, R.id.et_input, R.id.tv_collection})
    @Override
    public void onClick(View v) {
        // The base class sees the click first; the switch then handles the three views bound in
        // the annotation.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.et_input:
                // Opens the goods search, passing an empty string and this supplier's id.
                SearchGoodActivity.startSelf(getContext(), "", id);
                break;
            case R.id.tv_collection:
                //收藏店铺
                if (isRecord == 0) {
                    presenter.getSupplierRecord(id, "0", "0");
                } else {
                    presenter.getSupplierRecord(id, "1", "0");
                }
                break;
        }
    }


    @Override
    public void getSupplierDetailSuccess(int code, SupplierDetailBean supplierDetailBean) {
        tvName.setText(supplierDetailBean.getName());
        ImageLoader.image(getContext(), ivImg, supplierDetailBean.getLogo());
        tvNum.setText("总销量" + supplierDetailBean.getSale_nums());
        Drawable drawable;
        // Only 0 counts as not favorited. Any other value from the server shows the favorited
        // label and icon and sets isRecord to 1.
        if (supplierDetailBean.getIs_record() == 0) {
            isRecord = 0;
            drawable = getResources().getDrawable(R.mipmap.iv_shop_collection);
            tvCollection.setText("收藏店铺");
        } else {
            isRecord = 1;
            drawable = getResources().getDrawable(R.mipmap.iv_shop_collection_s1);
            tvCollection.setText("已收藏");
        }
        // setCompoundDrawables draws at the drawable's current bounds, which start empty for a
        // freshly loaded drawable. The bounds are set to its minimum size first so the icon
        // actually shows.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void getSupplierGoodsSuccess(int code, List<GoodsBean> data, boolean isRefresh) {
        // A refresh replaces the list and toggles the empty view; a load-more appends and leaves
        // visibility alone. Example: a refresh with 0 items hides swipeRefresh and shows ll_empty,
        // and a later refresh with 5 items shows swipeRefresh again and hides ll_empty.
        if (isRefresh) {
            if (data.size() == 0) {
                swipeRefresh.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }
            homeDataAdapter.setData(data);
            // Ends the refresh animation as successful; the failure callback ends it with false
            // instead.
            swipeRefresh.finishRefresh(true);
        } else {
            homeDataAdapter.addData(data);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getSupplierGoodsFailed(int code, boolean isRefresh) {
        // Only the spinner matching the failed request is stopped; the list keeps its current
        // items.
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }

    }

    @Override
    public void getSupplierCouponSuccess(int code, List<ShopCouponBean> shopCouponBeans) {
        adapter.setData(shopCouponBeans);
        // An empty coupon response hides the row; a non-empty one does not change the row's
        // visibility here.
        if (shopCouponBeans.size() == 0) {
            rcvDiscount.setVisibility(View.GONE);
        }
    }

    @Override
    public void getSupplierRecordSuccess(int code, Object data, String is_record) {
        Drawable drawable;
        // An is_record of "0" means the shop has just been favorited, so the button switches to
        // the favorited label and icon and isRecord becomes 1. Any other value is handled as an
        // unfavorite and resets isRecord to 0.
        if (is_record.equals("0")) {
            ToastMaker.showShort("收藏成功");
            tvCollection.setText("已收藏");
            isRecord = 1;
            drawable = getResources().getDrawable(R.mipmap.iv_shop_collection_s1);
        } else {
            ToastMaker.showShort("取消收藏");
            tvCollection.setText("收藏店铺");
            isRecord = 0;
            drawable = getResources().getDrawable(R.mipmap.iv_shop_collection);
        }
        // Same bounds step as in getSupplierDetailSuccess, needed before setCompoundDrawables for
        // the icon to be drawn.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(drawable, null, null, null);
    }

    @Override
    public void getDrawCouponSuccess(int code, Object data) {
        // Reloads this supplier's coupons and posts DrawCouponEvent so that subscribers elsewhere
        // can react to the claim.
        presenter.getSupplierCoupon(id);
        new DrawCouponEvent().post();
        ToastMaker.showShort("领取成功");
    }
}
