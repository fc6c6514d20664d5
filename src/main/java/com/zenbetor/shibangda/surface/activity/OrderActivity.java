/*
 * Shows the user's orders in four swipeable tabs, each an OrderFragment created with a status
 * filter string, with titles from mTitles in the same order. The int "type" extra chooses which
 * tab is shown first. The activity has no presenter and loadData is empty, so each fragment loads
 * its own orders.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.vp.FixedFragmentPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.fragment.OrderFragment;
import com.zenbetor.shibangda.surface.mvp.presenter.OrderPresenter;
import com.zenbetor.shibangda.surface.mvp.view.OrderView;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class OrderActivity extends BaseActivity<OrderPresenter> implements OrderView {
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.tl_1)
    SlidingTabLayout tabLayout;
    @BindView(R.id.my_vp)
    ViewPager my_vp;
    /**
     * Titles are paired with fragments by position, so index i here must match the i-th fragment
     * added in initView.
     */
    private final String[] mTitles = {"全部订单", "待发货", "待收货", "已完成"};

    int type;

    /**
     * type is a tab index from 0 to 3; initView falls back to 0, the all-orders tab, when the
     * extra is absent.
     */
    public static void startSelf(Context context,int type) {
        Intent intent = new Intent(context, OrderActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected OrderPresenter initPresenter() {
        // Nothing in this activity uses a presenter, so none is created.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this,true);
        type=getIntent().getIntExtra("type",0);


        List<Fragment> fragmentList = new ArrayList<>();
        // The all-orders tab passes an empty filter; the other three pass status keys.
        fragmentList.add(OrderFragment.startSelf(""));
        fragmentList.add(OrderFragment.startSelf("need_handle"));
        fragmentList.add(OrderFragment.startSelf("need_complete"));
        fragmentList.add(OrderFragment.startSelf("complete"));
        FixedFragmentPagerAdapter adapter = new FixedFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragmentList);
        // A limit of 4 covers the three other pages, so once created all four fragments stay alive
        // and keep their state when tabs change.
        my_vp.setOffscreenPageLimit(4);
        my_vp.setAdapter(adapter);
        tabLayout.setViewPager(my_vp, mTitles);
        // Called after the adapter and tab strip are connected so both start on the same page;
        // ViewPager clamps an index outside 0 to 3 to the nearest valid page.
        my_vp.setCurrentItem(type);


    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View view) {
        super.onClick(view);
        // Only the back icon is handled here; any other click reaches just the base class.
        if (view.getId() == R.id.iv_back) {
            finish();
        }

    }

}
