/*
 * Searches goods with the id and shop_id passed in the Intent, the typed keyword and the stored
 * city code, and shows them in a two-column staggered grid. A search runs whenever the soft
 * keyboard hides, pull-to-refresh repeats it, and load-more appends the next results.
 * getSearchGoodSuccess and getSearchGoodFailed end the refresh or load-more spinner according to
 * the isRefresh flag passed back. Tapping a result opens its goods details.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.dm.lib.utils.InputMethodUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.adapter.ShopDiscountAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.SearchGoodPresenter;
import com.zenbetor.shibangda.surface.mvp.view.SearchGoodView;
import com.zenbetor.shibangda.utils.SoftKeyBoardListener;
import com.zenbetor.shibangda.utils.sp.SPCityCodeUtils;

import java.util.List;

import per.goweii.statusbarcompat.StatusBarCompat;

public class SearchGoodActivity extends BaseActivity<SearchGoodPresenter> implements SearchGoodView {
    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    /**
     * Holds the results on screen: a refresh replaces its data and a load-more appends to it.
     */
    HomeDataAdapter homeDataAdapter;
    ShopDiscountAdapter adapter;
    /**
     * These defaults are overwritten in initView by the Intent extras, which are null if the
     * caller did not supply them.
     */
    String id = "", shop_id = "";
    /**
     * Set only when the keyboard hides. Refresh and load-more reuse this saved value instead of
     * reading the input box again, so text typed while the keyboard is still open is not searched
     * by a pull.
     */
    String keyword = "";
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    /**
     * Both ids travel as string extras and are read back in initView.
     */
    public static void startSelf(Context context, String id, String shop_id) {
        Intent intent = new Intent(context, SearchGoodActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("shop_id", shop_id);
        context.startActivity(intent);
    }

    @Override
    protected SearchGoodPresenter initPresenter() {
        return new SearchGoodPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_good;
    }

    @Override
    protected void initView() {
        id = getIntent().getStringExtra("id");
        shop_id = getIntent().getStringExtra("shop_id");
        StatusBarCompat.setIconMode(this, true);
        homeDataAdapter = new HomeDataAdapter();
        // Two columns laid out vertically. Fixed size means changes to the adapter do not resize
        // the RecyclerView itself.
        StaggeredGridLayoutManager sgl = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rcvData.setLayoutManager(sgl);
        rcvData.setHasFixedSize(true);
        rcvData.setNestedScrollingEnabled(false);
        rcvData.setAdapter(homeDataAdapter);
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // true marks a refresh, so the result replaces the list; the load-more listener
                // passes false so results are appended.
                presenter.getSearchGood(shop_id, id, keyword, SPCityCodeUtils.instance().getCityCode(), true);
            }
        });
        swipeRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                presenter.getSearchGood(shop_id, id, keyword, SPCityCodeUtils.instance().getCityCode(), false);
            }
        });
        homeDataAdapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view, final int position) {
                // position indexes the adapter's current data, so the id comes from the item shown
                // where the user tapped.
                GoodsDetailsActivity.startSelf(getContext(), homeDataAdapter.getData(position).getId());
            }
        });
    }

    @Override
    protected void loadData() {
        etInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP runs this once per Enter press rather than for both down
                // and up. Hiding the keyboard triggers keyBoardHide below, which runs the search,
                // and returning false leaves the key to the EditText's normal handling.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //回车键事件触发后想要处理的操作
                    InputMethodUtils.hide(v);
                }
                return false;
            }
        });

        SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Every time the keyboard hides, whatever the cause, the current text is saved and
                // a fresh search starts, even if the text has not changed.
                keyword = etInput.getText().toString();
                presenter.getSearchGood(shop_id, id, keyword, SPCityCodeUtils.instance().getCityCode(), true);

            }
        });
    }


    @Override
    @OnClick({R.id.iv_back})
    public void onClick(View v) {
        // The base activity's click handling runs first, and then only the back button is handled
        // here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void getSearchGoodSuccess(int code, List<GoodsBean> data, boolean isRefresh) {
        if (isRefresh) {
            // On refresh, an empty result hides the list and shows the empty view, and the next
            // non-empty refresh swaps them back. Load-more never changes visibility, so an empty
            // page leaves the list as it was.
            if (data.size() == 0) {
                swipeRefresh.setVisibility(View.GONE);
                ll_empty.setVisibility(View.VISIBLE);
            } else {
                swipeRefresh.setVisibility(View.VISIBLE);
                ll_empty.setVisibility(View.GONE);
            }

            homeDataAdapter.setData(data);
            swipeRefresh.finishRefresh(true);
        } else {

            homeDataAdapter.addData(data);
            swipeRefresh.finishLoadMore(true);

        }
    }

    @Override
    public void getSearchGoodFailed(int code, boolean isRefresh) {
        if (isRefresh) {
            // Passing false ends the spinner in its failed state; the list data is left unchanged.
            swipeRefresh.finishRefresh(false);
        } else {
            swipeRefresh.finishLoadMore(false);
        }
    }
}
