/*
 * Shows the user's coupons in a pull-to-refresh list and loads them through a CouponPresenter,
 * which calls back getCouponSuccess or getCouponFailed. The first load and a pull-down both ask
 * for data with isRefresh true, which replaces the adapter's list. Load-more asks with false,
 * which appends. The same flag in the callback picks which refresh-layout animation to finish.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.CouponAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;
import com.zenbetor.shibangda.surface.mvp.presenter.CouponPresenter;
import com.zenbetor.shibangda.surface.mvp.view.CouponView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class CouponActivity extends BaseActivity<CouponPresenter> implements CouponView{
    /**
     * Starts this screen from any Context, with no extras.
     */
    public static void startSelf(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    CouponAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon;
    }

    @Override
    protected CouponPresenter initPresenter() {
        return new CouponPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        // The adapter has to be set before any callback, since both callbacks use adapter
        // directly.
        adapter = new CouponAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The "0" argument is passed unchanged in all three requests; only the boolean
                // differs between refresh and load-more.
                presenter.getCoupon("0",true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCoupon("0",false);
            }
        });
    }

    @Override
    protected void loadData() {
        // Makes the same call as a pull-down, so the first result also goes through the replacing
        // branch of getCouponSuccess.
        presenter.getCoupon("0",true);
    }

    @Override
    public void getCouponSuccess(int code, CouponBean data, boolean isRefresh) {
        // true replaces the list and ends the refresh header; false appends and ends the load-more
        // footer. If the flag did not match the gesture, the wrong indicator would keep spinning.
        if (isRefresh){
            adapter.setData(data.getCouponList());
            swipeRefresh.finishRefresh(true);
        }else {
            adapter.addData(data.getCouponList());
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getCouponFailed(int code, boolean isRefresh) {
        if (isRefresh){
            // Passing false ends the indicator as failed, and the list keeps its current contents.
            swipeRefresh.finishRefresh(false);
        }else {
            swipeRefresh.finishLoadMore(false);
        }
    }
}
