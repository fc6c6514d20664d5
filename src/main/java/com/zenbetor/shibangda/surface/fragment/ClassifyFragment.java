/*
 * Shows a horizontal strip of category tabs above a ViewPager that holds one ClassifyTabFragment
 * page per category, and keeps the selected tab and the current page in step. loadData sends two
 * requests keyed by the stored city code. Only the getHome2 reply builds anything: getHome2Success
 * fills the tab adapter and creates the pages from the same list, so a tab index equals its page
 * index. A tab click or setViewPager moves both the selection and the pager, and a page change
 * comes back through onPageSelected, which updates the selection and scrolls the strip. Tapping
 * the input opens search for the selected tab's id.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.core.adapter.vp.FixedFragmentPagerAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.surface.activity.SearchGoodActivity;
import com.zenbetor.shibangda.surface.adapter.ClassifyTabAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.surface.mvp.presenter.ClassifyFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ClassifyFragmentView;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;

import java.util.ArrayList;
import java.util.List;

public class ClassifyFragment extends BaseFragment<ClassifyFragmentPresenter> implements ClassifyFragmentView, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp_pager)
    ViewPager viewPager;
    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    /**
     * The tab list. Its getPos() is the selected index that the search click reads, so it has to
     * stay within the range of getData().
     */
    ClassifyTabAdapter classifyTabAdapter;
    /**
     * Pages in the same order as the tab data, one per Home2Bean, handed to the pager adapter in
     * getHome2Success.
     */
    List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected ClassifyFragmentPresenter initPresenter() {
        return new ClassifyFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView() {
        // The adapter starts empty; its data arrives later in getHome2Success.
        classifyTabAdapter = new ClassifyTabAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvTab.setHasFixedSize(true);
        rcvTab.setNestedScrollingEnabled(true);
        rcvTab.setLayoutManager(linearLayoutManager);
        rcvTab.setAdapter(classifyTabAdapter);
        classifyTabAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // Selection is set before paging. If the page actually changes, setCurrentItem
                // then fires onPageSelected, which sets the same position again and scrolls the
                // strip.
                classifyTabAdapter.setPos(pos);
                viewPager.setCurrentItem(pos);
            }
        });
    }

    /**
     * Selects a category by index from outside the fragment. pos must lie within the loaded tabs,
     * because it indexes both the adapter and the pager.
     */
    public void setViewPager(int pos) {
        classifyTabAdapter.setPos(pos);
        viewPager.setCurrentItem(pos);
    }

    @Override
    protected void loadData() {
        presenter.getGoodsClass(SPCityCodeUtils.instance().getCityCode());
        presenter.getHome2(SPCityCodeUtils.instance().getCityCode());
    }

    @Override
    @OnClick({R.id.et_input})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.et_input://搜索
                // With no tabs loaded, getPos() would index an empty list, so the tap does
                // nothing. Example: with three tabs and position 1 selected, search opens with the
                // second tab's id and an empty string as the second argument.
                if (classifyTabAdapter.getData().size() > 0) {
                    SearchGoodActivity.startSelf(getContext(), classifyTabAdapter.getData().get(classifyTabAdapter.getPos()).getId(), "");
                }
                break;
        }
    }

    @Override
    public void getGoodsClassSuccess(int code, List<ClassifyBean> dataBeans) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Runs for swipes and for setCurrentItem calls alike, so the strip follows the pager
        // whichever side moved first.
        classifyTabAdapter.setPos(position);
        rcvTab.smoothScrollToPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void getHome2Success(int code, List<Home2Bean> dataBeans) {
        classifyTabAdapter.setData(dataBeans);
        for (int i = 0; i < dataBeans.size(); i++) {
            // Page i gets the id of tab i, which is what lets one position index both the tabs and
            // the pages.
            fragmentList.add(ClassifyTabFragment.startSelf(dataBeans.get(i).getId()));
        }
        FixedFragmentPagerAdapter fragmentPagerAdapter = new FixedFragmentPagerAdapter(getChildFragmentManager());
        fragmentPagerAdapter.setFragmentList(fragmentList);
        // A limit equal to the page count keeps every page created and retained, so switching tabs
        // does not rebuild pages.
        viewPager.setOffscreenPageLimit(dataBeans.size());
        viewPager.addOnPageChangeListener(this);
        viewPager.setAdapter(fragmentPagerAdapter);
        viewPager.setCurrentItem(0);
    }
}
