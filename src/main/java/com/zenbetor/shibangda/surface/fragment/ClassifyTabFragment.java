/*
 * Shows one category's goods as a single flat list, with a side list of subcategory names linked
 * to it in both directions. getGoodsClassAllSuccess flattens the grouped goods into dataList,
 * records where each group starts in groupStarts, and tags every item with its group index; a
 * sticky header decoration labels rows by category name. Tapping a name scrolls the goods list to
 * that group's start. Each scroll-state change of the goods list selects the name of the group at
 * the first visible row. Pull-to-refresh repeats the loadData request, and load-more is turned
 * off.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.surface.activity.GoodsDetailsActivity;
import com.zenbetor.shibangda.surface.adapter.ClassifyDataAdapter;
import com.zenbetor.shibangda.surface.adapter.ClassifyTabTextAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyTabBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsClassAll;
import com.zenbetor.shibangda.surface.mvp.presenter.ClassifyTabFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ClassifyTabFragmentView;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;
import com.zenbetor.shibangda.widgat.StickyDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassifyTabFragment extends BaseFragment<ClassifyTabFragmentPresenter> implements ClassifyTabFragmentView {

    /**
     * Parent category id. It is read from the arguments under the key "type" and sent with every
     * request.
     */
    String categoryId;

    @BindView(R.id.rcv_tab)
    RecyclerView rcvTab;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_comprehensive)
    TextView tvComprehensive;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    ClassifyDataAdapter classifyDataAdapter;
    ClassifyTabTextAdapter classifyTabTextAdapter;
    LinearLayoutManager linearManager;
    /**
     * Target position for the second step of smoothMoveToPosition, used when the target lay below
     * the visible rows.
     */
    private int mToPosition;
    /**
     * Set while that second step is pending. The scroll listener clears it before running the
     * step, so the step runs once.
     */
    private boolean mShouldScroll;
    /**
     * Adapter position of the first item of each group, indexed by group. Example: groups of 3, 0
     * and 2 items give [0, 3, 3].
     */
    List<Integer> groupStarts = new ArrayList<>();
    /**
     * All groups' goods flattened in order, each item with its groupIndex.
     */
    List<ClassifyTabBean> dataList = new ArrayList<>();
    /**
     * Kept so that a refresh can remove the previous decoration before adding a new one; otherwise
     * the headers would be drawn twice.
     */
    StickyDecoration stickyDecoration;

    /**
     * The id travels in the arguments Bundle, so it is still there when the fragment is recreated.
     */
    public static ClassifyTabFragment startSelf(String categoryId) {
        Bundle bundle = new Bundle();
        ClassifyTabFragment fragment = new ClassifyTabFragment();
        bundle.putString("type", categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected ClassifyTabFragmentPresenter initPresenter() {
        return new ClassifyTabFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_classify_tab;
    }

    @Override
    protected void initView() {
        categoryId = getArguments().getString("type");
        classifyDataAdapter = new ClassifyDataAdapter();
        classifyTabTextAdapter = new ClassifyTabTextAdapter();
        rcvTab.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvTab.setAdapter(classifyTabTextAdapter);
        classifyTabTextAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                classifyTabTextAdapter.setPos(pos);
                // The tapped position is used as a group index. This works because the names and
                // the groups both come from one GoodsClassAll reply.
                smoothMoveToPosition(rcvData, groupStarts.get(pos));
            }
        });
        linearManager = new LinearLayoutManager(getContext());
        rcvData.setLayoutManager(linearManager);
        rcvData.setAdapter(classifyDataAdapter);
        classifyDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int pos) {
                // pos indexes the data adapter, which holds dataList after a full load.
                GoodsDetailsActivity.startSelf(getContext(), classifyDataAdapter.getData(pos).getId());
            }
        });
        rcvData.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Finishes a two-step move. The first smoothScrollToPosition brought the target
                // into view, so this call now takes the in-range branch and aligns the target to
                // the top.
                if (mShouldScroll) {
                    mShouldScroll = false;
                    smoothMoveToPosition(rcvData, mToPosition);
                }
                // NO_POSITION appears when no row is laid out. It is mapped to 0 so the lookup
                // below uses the first item.
                int pos = linearManager.findFirstVisibleItemPosition();
                if(pos== RecyclerView.NO_POSITION){
                    pos = 0;
                }
                // Selects the name of the first visible row's group. Example: with groupStarts [0,
                // 3, 3], row 4 belongs to the last group and has groupIndex 2.
                classifyTabTextAdapter.setPos(dataList.get(pos).getGroupIndex());
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the full category. The indicator is ended by
                // getGoodsClassAllSuccess or getGoodsClassAllFailed.
                presenter.getGoodsClassAll(SPCityCodeUtils.instance().getCityCode(), categoryId);
            }
        });
        swipeRefresh.setEnableLoadMore(false);
    }

    @Override
    protected void loadData() {
        presenter.getGoodsClassAll(SPCityCodeUtils.instance().getCityCode(), categoryId);
    }

    @Override
    public void getGoodsClassSuccess(int code, List<ClassifyBean> dataBeans) {
        classifyTabTextAdapter.setData(dataBeans);
        // Requests the first subcategory's goods with refresh set to true, so the list is replaced
        // rather than appended. This needs at least one subcategory in dataBeans.
        presenter.getGoodsByClass(SPCityCodeUtils.instance().getCityCode(), "", dataBeans.get(0).getId(), true);
    }

    @Override
    public void getGoodsByClassSuccess(int code, List<ClassifyTabBean> dataBeans, boolean isRefresh) {
        if (isRefresh) {
            classifyDataAdapter.setData(dataBeans);
        } else {
            classifyDataAdapter.addData(dataBeans);
        }
    }

    @Override
    public void getGoodsClassAllSuccess(int code, GoodsClassAll goodsClassAll) {
        // The refresh indicator is stopped first, before the lists are rebuilt.
        swipeRefresh.finishRefresh(true);
        classifyTabTextAdapter.setData(goodsClassAll.getCategoryList());
        // Both lists are cleared before rebuilding, so a refresh does not append to the previous
        // result.
        dataList.clear();
        groupStarts.clear();
        // Flatten the grouped goods; each item remembers its group index, groupStarts holds each group's start offset
        for (int i = 0; i < goodsClassAll.getGoodsList().size(); i++) {
            for (int j = 0; j < goodsClassAll.getGoodsList().get(i).size(); j++) {
                // Writes into the reply's own item objects, which are then added to dataList.
                goodsClassAll.getGoodsList().get(i).get(j).setGroupIndex(i);
            }
            // Recorded before addAll, so the value is the first position of this group.
            groupStarts.add(dataList.size());
            dataList.addAll(goodsClassAll.getGoodsList().get(i));
        }
        if (stickyDecoration != null) {
            rcvData.removeItemDecoration(stickyDecoration);
        }
        // The new decoration reads the current dataList. Positions past its end get an empty
        // header name.
        stickyDecoration = new StickyDecoration() {
            @Override
            public String getStickyHeaderName(int pos) {
                if (pos > dataList.size() - 1) return "";
                return dataList.get(pos).getCategoryName();
            }
        };
        rcvData.addItemDecoration(stickyDecoration);
        // The adapter shows dataList itself, so the offsets in groupStarts and each item's
        // groupIndex refer to adapter positions.
        classifyDataAdapter.setData(dataList);
    }

    @Override
    public void getGoodsClassAllFailed() {
        swipeRefresh.finishRefresh(false);
    }

    /**
     * Brings position to the top of the list in one of three ways, depending on the visible range
     * [firstItem, lastItem]. Example with rows 5 to 9 visible: target 7 scrolls by the top of
     * child 2; target 2 uses smoothScrollToPosition; target 15 scrolls there and is finished by
     * the scroll listener.
     */
    private void smoothMoveToPosition(RecyclerView recyclerView, int position) {
        // Child 0 is the first attached row, so its layout position is the first visible adapter
        // position.
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (position < firstItem) {
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItem) {
            // Converts an adapter position to a child index, because children are counted from the
            // first visible row.
            int movePosition = position - firstItem;
            if (movePosition >= 0 && movePosition < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(movePosition).getTop();
                // Scrolling by the child's top offset puts that row at the top edge.
                recyclerView.smoothScrollBy(0, top);
            }
        } else {
            // Target is below the visible range: scroll there first, then align it on the next scroll-state change
            recyclerView.smoothScrollToPosition(position);
            mToPosition = position;
            mShouldScroll = true;
        }

    }
}
