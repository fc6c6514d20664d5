/*
 * Shows a paged list of collected goods with pull-to-refresh and load-more, and tapping a row
 * opens that item's details. loadData and a refresh call getCollection(true), while load-more
 * calls getCollection(false). The presenter passes the same flag back, so getCollectionSuccess
 * replaces the list on a refresh and appends to it on load-more. Each outcome ends the matching
 * indicator of the refresh layout.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.os.Bundle;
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
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.surface.activity.GoodsDetailsActivity;
import com.zenbetor.shibangda.surface.adapter.CollectionGoodsAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;
import com.zenbetor.shibangda.surface.mvp.presenter.CollectionGoodsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.CollectionGoodsView;

import java.util.List;

public class CollectionGoodsFragment extends BaseFragment<CollectionGoodsPresenter> implements CollectionGoodsView {

    String type;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    CollectionGoodsAdapter adapter;

    /**
     * Builds the fragment with an empty arguments Bundle.
     */
    public static CollectionGoodsFragment startSelf() {
        Bundle bundle = new Bundle();
        CollectionGoodsFragment fragment = new CollectionGoodsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CollectionGoodsPresenter initPresenter() {
        return new CollectionGoodsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collection_goods;
    }

    @Override
    protected void initView() {
        type = getArguments().getString("type");
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CollectionGoodsAdapter();
        rcvData.setAdapter(adapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getCollection(true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getCollection(false);
            }
        });
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // pos indexes the adapter's current data, which includes any appended pages after
                // a load-more.
                GoodsDetailsActivity.startSelf(getContext() ,adapter.getData(pos).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.getCollection(true);
    }

    @Override
    public void getCollectionSuccess(int code, List<CollectionBean> dataBeans, boolean isRefresh) {
        // isRefresh comes back from the presenter and has to match the request that produced this
        // result; otherwise the wrong indicator is finished and the list is replaced instead of
        // extended.
        if (isRefresh) {
            adapter.setData(dataBeans);
            swipeRefresh.finishRefresh(true);
        } else {
            adapter.addData(dataBeans);
            swipeRefresh.finishLoadMore(true);
        }
    }

    @Override
    public void getCollectionFailed(int code, boolean isRefresh) {
        // A failure still ends the matching indicator, passing false so the layout shows a failed
        // state.
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }
}
