/*
 * Shows one category of orders, chosen by the type argument, as a list the user can pull to
 * refresh and scroll to load more, with actions on each order. Row taps and the adapter's pay,
 * track, delete and confirm actions either open another activity or ask the presenter to change
 * the order. Every successful change reloads the list from the first page. A pay status is fetched
 * together with the first page, kept, and passed on when payment starts.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.ToastMaker;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.surface.activity.OnlinePaymentActivity;
import com.zenbetor.shibangda.surface.activity.OrderDetailsActivity;
import com.zenbetor.shibangda.surface.activity.TrackOrderActivity;
import com.zenbetor.shibangda.surface.adapter.OrderAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.OrderListBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.PayStatusBean;
import com.zenbetor.shibangda.surface.mvp.presenter.OrderFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OrderFragmentView;

import java.util.List;

public class OrderFragment extends BaseFragment<OrderFragmentPresenter> implements OrderFragmentView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    OrderAdapter adapter;
    String type;
    /**
     * Pay status handed to OnlinePaymentActivity. It starts as "1" and is replaced only when
     * getPayStatusSuccess arrives, so a pay tap before that sends the default.
     */
    private String payStatus = "1";

    @Override
    protected OrderFragmentPresenter initPresenter() {
        return new OrderFragmentPresenter();
    }

    /**
     * The only shown way to supply the "type" argument. initView reads it through getArguments(),
     * which returns null for an instance made with the bare constructor, so such a fragment fails
     * there.
     */
    public static OrderFragment startSelf(String type) {
        Bundle bundle = new Bundle();
        OrderFragment fragment = new OrderFragment();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new OrderAdapter();
        rcvData.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // type is passed on every request so refresh and load-more stay within the same
                // order category; true restarts from the first page, false fetches the next one.
                presenter.getOrderList(type, true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getOrderList(type, false);
            }
        });
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                OrderDetailsActivity.startSelf(getContext(), adapter.getData(position).getId());
            }
        });
        adapter.setListener(new OrderAdapter.OnOrderAdapterListener() {
            @Override
            public void onPay(OrderListBean orderListBean) {
                // Uses the payStatus value current at the moment of the tap, not the one in force
                // when the list was loaded; the "1" argument is passed through unchanged.
                OnlinePaymentActivity.startSelf(getContext(), orderListBean.getRmb_price(), orderListBean.getId(), "1", payStatus, orderListBean.getIdstr());

            }

            @Override
            public void onDelete(OrderListBean orderListBean) {
                presenter.getOrderDetailsDel(orderListBean.getId());

            }

            @Override
            public void onTrack(OrderListBean orderListBean) {
                TrackOrderActivity.startSelf(getContext(), orderListBean.getId());

            }

            @Override
            public void onConfirm(OrderListBean orderListBean) {
                // When the presenter reports success, getOrderDetailsStepSuccess refreshes the
                // list so it reflects the change.
                presenter.getOrderDetailsStep(orderListBean.getId(), "2", "");

            }
        });
    }

    @Override
    protected void loadData() {
        // Both requests start together, and their results arrive independently through the
        // callbacks below.
        presenter.getOrderList(type, true);
        presenter.getPayStatus();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * isRefresh decides between replacing and appending, matching the refresh and load-more
     * callbacks in initView, and closes the matching spinner as a success.
     */
    @Override
    public void getOrderListSuccess(int tag, List<OrderListBean> orderListBeans, boolean isRefresh) {
        if (isRefresh) {
            adapter.setData(orderListBeans);
            swipeRefresh.finishRefresh(true);
        } else {
            adapter.addData(orderListBeans);
            swipeRefresh.finishLoadMore(true);

        }
    }

    @Override
    public void getOrderListFailed(int tag, boolean isRefresh) {
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }

    @Override
    public void getOrderDetailsDelSuccess(int tag, Object o) {
        // Shows a short toast, then reloads from the first page so the list reflects the deletion.
        ToastMaker.showShort("删除成功");
        presenter.getOrderList(type, true);
    }

    @Override
    public void getOrderDetailsStepSuccess(int tag, Object o) {
        presenter.getOrderList(type, true);

    }

    @Override
    public void getPayStatusSuccess(int tag, PayStatusBean bean) {
        payStatus = bean.getPay_type();
    }

}
