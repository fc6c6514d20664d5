/*
 * Shows a two-column staggered grid backed by a new HomeDataAdapter inside a swipe-refresh layout.
 * No presenter is created and loadData does nothing. The adapter is local to initView and is given
 * no data in this class.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.mvp.presenter.RecommendPresenter;
import com.zenbetor.shibangda.surface.mvp.view.RecommendView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

public class RecommendActivity extends BaseActivity<RecommendPresenter> implements RecommendView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefresh;

    public static void startSelf(Context context) {
        Intent intent = new Intent(context, RecommendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected RecommendPresenter initPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected void initView() {
        //状态栏
        StatusBarCompat.setIconMode(this, true);
        HomeDataAdapter dataAdapter = new HomeDataAdapter();
        // Two columns laid out vertically, where each item keeps its own height and items are
        // placed so the columns stay balanced.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(staggeredGridLayoutManager);
        rcvData.setAdapter(dataAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields by looking them up from this activity's window, after the
        // base onCreate has returned.
        ButterKnife.bind(this);
    }
}
