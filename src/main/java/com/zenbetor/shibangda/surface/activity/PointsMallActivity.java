/*
 * Shows the points passed in by the caller and a two-column staggered grid of items loaded from
 * the presenter. The initial load and each pull to refresh request the list with isRefresh true,
 * and the success callback then replaces the adapter's data. Load-more passes false, so its
 * results are appended. In every case the matching refresh or load-more indicator is closed, with
 * false on failure. A separate no-argument request fills url for the rules link, and a
 * PointsMallEvent from the event bus replaces the shown points.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.eventbas.PointsMallEvent;
import com.zenbetor.shibangda.eventbas.PointsOrderPayEvent;
import com.zenbetor.shibangda.surface.adapter.PointsMallAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.surface.mvp.presenter.PointsMallPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallView;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * 积分商城首页
 */
public class PointsMallActivity extends BaseActivity<PointsMallPresenter> implements PointsMallView {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.tv_jf)
    TextView tvJf;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.tv_integral_deduction)
    TextView tvIntegralDeduction;
    @BindView(R.id.ll_jf)
    LinearLayout llJf;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    PointsMallAdapter adapter;
    /**
     * Set from the intent extra and then from each PointsMallEvent. Clicks read it at tap time, so
     * the detail screen gets the latest value.
     */
    String points;
    /**
     * Stays null until getPointsMallDataSuccess runs, and until then the rule click does nothing.
     */
    private String url;

    public static void startSelf(Context context, String points) {
        Intent intent = new Intent(context, PointsMallActivity.class);
        intent.putExtra("points", points);
        context.startActivity(intent);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsMallEvent event) {
        points = event.getPointsMall();
        tvIntegral.setText(event.getPointsMall());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PointsOrderPayEvent event) {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected PointsMallPresenter initPresenter() {
        return new PointsMallPresenter();
    }

    @Override
    protected void initView() {
        points = getIntent().getStringExtra("points");
        StatusBarCompat.setIconMode(this, true);
        // A missing extra leaves points null, which the TextView shows as empty text.
        tvIntegral.setText(points);
        adapter = new PointsMallAdapter();
        // Two vertical columns; the staggered layout lets items of unequal height sit without
        // forcing uniform rows.
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(layoutManager);
        rcvData.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Both listeners send the same arguments and differ only in the last flag, which
                // comes back as isRefresh.
                presenter.getPointsMall("0", "", SPCityCodeUtils.instance().getCityCode(), true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getPointsMall("0", "", SPCityCodeUtils.instance().getCityCode(), false);
            }
        });
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Opens the detail screen for the tapped item, taken from whatever list the last
                // refresh or load-more left in the adapter.
                PointsMallDetailsActivity.startSelf(getContext(), adapter.getData(position), points);
            }
        });
        actionBar.setOnRightTextClickListener(new ActionBarSimple.OnClickListener() {
            @Override
            public void onClick(View v) {
                PointsMallOrderActivity.startSelf(getContext());
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.getPointsMall("0", "", SPCityCodeUtils.instance().getCityCode(), true);
        // The two requests are independent: one fills the grid and the other fills the rules url.
        presenter.getPointsMall();
    }

    @OnClick({R.id.tv_rule})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_rule:
                if (!TextUtils.isEmpty(url)) {
                    WebActivity.startSelf(getContext(), url);
                }
                break;
        }
    }

    @Override
    public void getPointsMallSuccess(int code, List<PointsMallBean> data, boolean isRefresh) {
        // For example, after a load-more, data holds only the next batch, and it is appended after
        // the items already shown.
        if (isRefresh) {
            adapter.setData(data);
            swipeRefresh.finishRefresh(true);
        } else {
            adapter.addData(data);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getPointsMallFailed(int code, boolean isRefresh) {
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void getPointsMallDataSuccess(int code, Object data) {
        url = data.toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall;
    }
}
