/*
 * Shows a two-page favourites screen with goods and shops, each a fragment in a ViewPager under
 * two text tabs. Tab taps only move the pager. Every page change comes back through onPageSelected
 * to restyle the tabs, so the pager's current page decides which tab looks selected. Views are
 * bound with ButterKnife in onCreate. initPresenter supplies no presenter and loadData is empty,
 * so all state lives in the pager.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dm.lib.core.adapter.vp.FixedFragmentPagerAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.fragment.CollectionGoodsFragment;
import com.zenbetor.shibangda.surface.fragment.CollectionShopFragment;
import com.zenbetor.shibangda.surface.mvp.presenter.CollectionPresenter;
import com.zenbetor.shibangda.surface.mvp.view.CollectionView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import java.util.ArrayList;
import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class CollectionActivity extends BaseActivity<CollectionPresenter> implements CollectionView, ViewPager.OnPageChangeListener {
    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.vp_pager)
    ViewPager vpPager;
    @BindView(R.id.tv_goods)
    TextView tvGoods;
    @BindView(R.id.tv_shop)
    TextView tvShop;

    /**
     * The only input is the context, which starts the activity with a plain intent that carries no
     * extras.
     */
    public static void startSelf(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected CollectionPresenter initPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        // The order of this list fixes the index mapping used everywhere else: 0 is goods and 1 is
        // shops.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(CollectionGoodsFragment.startSelf());
        fragmentList.add(CollectionShopFragment.startSelf());
        FixedFragmentPagerAdapter adapter = new FixedFragmentPagerAdapter(getSupportFragmentManager());
        adapter.setFragmentList(fragmentList);
        // A limit of 2 keeps both fragments alive when switching, so neither page is torn down and
        // rebuilt on a tab change.
        vpPager.setOffscreenPageLimit(2);
        // The listener is added before the adapter is set so that every later page change reaches
        // onPageSelected.
        vpPager.addOnPageChangeListener(this);
        vpPager.setAdapter(adapter);
        // The pager already sits at page 0 after setAdapter, so this call dispatches no
        // onPageSelected. That is why the tab style is applied directly on the next line.
        vpPager.setCurrentItem(0);
        setSelectedBottomBar(0);
    }

    @Override
    protected void loadData() {

    }

    /**
     * Index 0 highlights goods (white text on bg_favorites1) and dims shops. Any other index, in
     * practice 1, does the reverse with bg_favorites2. Setting the other tab's background to
     * transparent is what removes the previous highlight.
     */
    private void setSelectedBottomBar(int index) {
        if (index == 0) {
            tvGoods.setTextColor(ResUtils.getColor(R.color.white));
            tvShop.setTextColor(ResUtils.getColor(R.color.text_black));

            tvGoods.setBackground(ResUtils.getDrawable(R.drawable.bg_favorites1));
            tvShop.setBackground(ResUtils.getDrawable(R.color.transparent));
        } else {
            tvGoods.setTextColor(ResUtils.getColor(R.color.text_black));
            tvShop.setTextColor(ResUtils.getColor(R.color.white));
            tvGoods.setBackground(ResUtils.getDrawable(R.color.transparent));
            tvShop.setBackground(ResUtils.getDrawable(R.drawable.bg_favorites2));
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This is the only place the tabs are restyled after start-up, whether the page changed by
        // swipe or by tab tap.
        setSelectedBottomBar(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * A tab tap only changes the page, and the restyle happens when the pager reports the
     * selection. Tapping the tab already shown changes no page, so nothing is restyled.
     */
    @Override
    @OnClick({R.id.tv_goods, R.id.tv_shop})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_goods:
                vpPager.setCurrentItem(0);
                break;
            case R.id.tv_shop:
                vpPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding looks up views by id, so it runs after super.onCreate, which is expected to have
        // put the layout from getLayoutId in place.
        ButterKnife.bind(this);
    }
}
