/*
 * Shows a paged, pull-to-refresh list of the user's collected shops and opens a shop's details
 * when a row is tapped. The base fragment supplies the layout and presenter, and initView wires
 * the list before loadData starts the first request. Every request goes through
 * presenter.getCollection with a refresh flag. The presenter echoes that flag back through
 * getCollectionSuccess or getCollectionFailed, so the result is either applied to the list or used
 * to stop the matching spinner.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.surface.activity.ShopDetailsActivity;
import com.zenbetor.shibangda.surface.adapter.CollectionShopAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;
import com.zenbetor.shibangda.surface.mvp.presenter.CollectionShopPresenter;
import com.zenbetor.shibangda.surface.mvp.view.CollectionShopView;

import java.util.List;

public class CollectionShopFragment extends BaseFragment<CollectionShopPresenter> implements CollectionShopView {

    CollectionShopAdapter adapter;

    String type;

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;

    /**
     * The Bundle is attached empty, so it carries no "type" entry.
     */
    public static CollectionShopFragment startSelf() {
        Bundle args = new Bundle();
        CollectionShopFragment fragment = new CollectionShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_shop;
    }

    @Override
    protected CollectionShopPresenter initPresenter() {
        return new CollectionShopPresenter();
    }

    @Override
    protected void initView() {
        // With arguments built by startSelf, getString finds no "type" key and returns null.
        type = getArguments().getString("type");
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionShopAdapter();
        rcvData.setAdapter(adapter);
        // Pull-down asks for a fresh first page (true), whose result replaces the list.
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.getCollection(true);
            }
        });
        // Pull-up asks for the next page (false), whose result is appended.
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                presenter.getCollection(false);
            }
        });
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v, final int pos) {
                // pos is the tapped row's adapter position, and that row's id selects the shop to
                // open.
                ShopDetailsActivity.startSelf(getContext(), adapter.getData(pos).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        // The first load counts as a refresh, so its result goes through setData rather than
        // addData.
        presenter.getCollection(true);
    }

    @Override
    public void getCollectionSuccess(int code, List<CollectionBean> list, boolean isRefresh) {
        // The flag is the one given to getCollection. For example, refresh with 10 items shows
        // exactly 10, and a following load-more with 10 more shows 20. The code argument is not
        // used here.
        if (isRefresh) {
            adapter.setData(list);
            swipeRefresh.finishRefresh(true);
        } else {
            adapter.addData(list);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getCollectionFailed(int code, boolean isRefresh) {
        // On failure the list is left unchanged; only the spinner that matches the request is
        // stopped, marked as failed.
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }

    }
}
