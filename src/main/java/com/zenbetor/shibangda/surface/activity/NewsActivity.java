/*
 * Shows a paged news list in a RecyclerView, where pull-to-refresh and load-more both call the
 * presenter's getNews with a flag saying which one it is. The presenter answers through
 * getNewsSuccess or getNewsFailed with that same flag, so each reply either replaces or appends
 * the adapter's data and closes the matching spinner. Tapping an item asks the presenter to mark
 * it read, and a successful read reloads the list from the start so the change shows.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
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
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.NewsAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.NewsFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.NewsFragmentView;

import java.util.List;

public class NewsActivity extends BaseActivity<NewsFragmentPresenter> implements NewsFragmentView {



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
     * Created in initView; the tap listener and the success callbacks all use it, so they rely on
     * initView having run first.
     */
    NewsAdapter newsAdapter;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);

        context.startActivity(intent);
    }


    @Override
    protected NewsFragmentPresenter initPresenter() {
        return new NewsFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }



    @Override
    protected void initView() {
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        newsAdapter=new NewsAdapter();
        rcvData.setAdapter(newsAdapter);

        // Pull-down passes true, which makes getNewsSuccess replace the whole list; pull-up passes
        // false, which makes it append the next page.
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
            public void onClick(View v, int position) {
                // Uses the adapter position to look up the tapped item's id; the presenter's reply
                // comes back through getNewsReadSuccess.
                presenter.getNewsRead(newsAdapter.getData(position).getId(),"0","1");

            }
        });


    }

    @Override
    protected void loadData() {
        presenter.getNews(true);

    }

    @Override
    public void getNewsSuccess(int code, List<NewsBean> data,boolean isRefresh) {
        // isRefresh is the flag given to getNews, so a refresh replaces the data and a load-more
        // appends it, and each branch must close its own indicator or that spinner keeps running.
        if(isRefresh){
            newsAdapter.setData(data);
            swipeRefresh.finishRefresh(true);
        }else{
            newsAdapter.addData(data);
            swipeRefresh.finishLoadMore(true);
        }

    }

    @Override
    public void getNewsFailed(int code,boolean isRefresh) {
        // A failed load still has to close the indicator it opened; passing false marks that
        // attempt as unsuccessful.
        if(isRefresh){
            swipeRefresh.finishRefresh(false);
        }else{
            swipeRefresh.finishLoadMore(false);
        }

    }

    @Override
    public void getNewsReadSuccess(int code, Object data) {
        // Reloads from the first page so the item just marked read shows its new state.
        presenter.getNews(true);
    }

}
