package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.PointsMallOrderAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;
import com.zenbetor.shibangda.surface.mvp.presenter.PointsMallOrderPresenter;
import com.zenbetor.shibangda.surface.mvp.view.PointsMallOrderView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * Lists the user's points-mall orders in a list with pull-to-refresh and load-more. The first load
 * and both gestures call presenter.getPointsOrder, passing true for a refresh and false for the
 * next page. The presenter answers through getOrderListSuccess or getOrderListFailed with the same
 * flag, which decides whether the adapter's rows are replaced or extended and which indicator is
 * stopped. Tapping a row opens that order's detail screen by its id.
 */
public class PointsMallOrderActivity extends BaseActivity<PointsMallOrderPresenter> implements PointsMallOrderView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * Created in initView, then used by the row click listener and by both result callbacks.
     */
    PointsMallOrderAdapter adapter;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, PointsMallOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected PointsMallOrderPresenter initPresenter() {
        return new PointsMallOrderPresenter();
    }

    @Override
    protected void initView() {
        //状态栏
        StatusBarCompat.setIconMode(this, true);
        adapter = new PointsMallOrderAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);

        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks for the list from its start. This class keeps no page number and
                // passes only this flag.
                presenter.getPointsOrder(true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getPointsOrder(false);
            }
        });
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // position is the tapped row's index in the adapter's data, and only that order's
                // id is passed on.
                PointsMallOrderDetailsActivity.startSelf(getContext(),adapter.getData(position).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        // This is the same call as pull-to-refresh, so the first result replaces the adapter's
        // data.
        presenter.getPointsOrder(true);
    }

    @Override
    public void getOrderListSuccess(int action, List<PointsOrderList> dataSrc, boolean isRefresh) {
        // isRefresh echoes the flag given to getPointsOrder. With 20 rows shown, a load-more
        // result of 10 rows leaves 30, while a refresh result of 10 rows leaves 10.
        if (isRefresh) {
            adapter.setData(dataSrc);
            swipeRefresh.finishRefresh(true);
        } else {
            adapter.addData(dataSrc);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getOrderListFailed(int action, boolean isRefresh) {
        // Each branch stops only the indicator of the request that failed. false marks it
        // unsuccessful, and the adapter's rows stay as they were.
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_points_mall_order;
    }
}
