/*
 * Shows a paged list of news items that the user can pull to refresh, scroll to load more, and tap
 * to mark as read. initView wires the list, the adapter and the refresh callbacks to the
 * presenter. Results come back through the NewsFragmentView callbacks, where the isRefresh flag
 * decides whether the adapter's data is replaced or extended and which refresh-layout spinner is
 * closed. A successful read mark triggers a full refresh.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.view.View;
import android.widget.TextView;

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
import com.zenbetor.shibangda.surface.adapter.NewsAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.NewsFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.NewsFragmentView;

import java.util.List;

public class NewsFragment extends BaseFragment<NewsFragmentPresenter> implements NewsFragmentView {
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_num)
    TextView tvTitleNum;
    @BindView(R.id.tv_all_read)
    TextView tvAllRead;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_all_order)
    TextView tvAllOrder;
    @BindView(R.id.tv_all_shop)
    TextView tvAllShop;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * Created in initView; the success callbacks use it, so results must not arrive before
     * initView has run.
     */
    NewsAdapter newsAdapter;

    @Override
    protected NewsFragmentPresenter initPresenter() {
        return new NewsFragmentPresenter();
    }

    @Override
    protected void initView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter = new NewsAdapter();
        rcvData.setAdapter(newsAdapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true asks the presenter for the first page, and the onLoadMore callback below
                // passes false for the next page. The same flag comes back as isRefresh in the
                // result callbacks.
                presenter.getNews(true);

            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getNews(false);

            }
        });
        newsAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Reads the id of the tapped row from the adapter's current data; the two string
                // arguments are passed through unchanged.
                presenter.getNewsRead(newsAdapter.getData(position).getId(), "0", "1");
            }
        });
    }

    @Override
    protected void loadData() {
        presenter.getNews(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }


    @Override
    public void getNewsSuccess(int tag, List<NewsBean> newsBeans, boolean isRefresh) {
        // A refresh replaces the whole list, while a load-more appends the new page. Passing true
        // to finishRefresh or finishLoadMore ends the matching spinner as a success.
        if (isRefresh) {
            newsAdapter.setData(newsBeans);
            swipeRefresh.finishRefresh(true);
        } else {
            newsAdapter.addData(newsBeans);
            swipeRefresh.finishLoadMore(true);

        }
    }

    @Override
    public void getNewsFailed(int tag, boolean isRefresh) {
        // On failure only the spinner matching the request is closed, marked as failed; the
        // adapter keeps the items it already showed.
        if (isRefresh) {
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }

    }


    @Override
    public void getNewsReadSuccess(int tag, Object o) {
        // Reloads from the first page after a read succeeds, replacing the adapter data with
        // whatever the presenter returns.
        presenter.getNews(true);
    }


}
