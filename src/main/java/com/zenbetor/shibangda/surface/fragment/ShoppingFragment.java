/*
 * Shows the cart tab. It loads the cart through the presenter, drops shops and goods that have no
 * specs, selects every spec, and totals the selection. The adapter reports each selection change
 * back as a list of per-shop ShoppingUpData; that list drives the total, the settle count, delete
 * and settlement. The cart reloads from loadData, pull-to-refresh, ShoppingEvent and a successful
 * delete. Every load, including the logged-out case, stores and posts the spec count for the tab
 * badge.
 */
package com.zenbetor.shibangda.surface.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dm.lib.core.dialog.TipDialog;
import com.dm.lib.core.listener.SimpleCallback;
import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseFragment;
import com.zenbetor.shibangda.eventbas.ShoppingEvent;
import com.zenbetor.shibangda.eventbas.ShoppingNumEvent;
import com.zenbetor.shibangda.surface.activity.ConfirmOrderActivity;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.adapter.ShoppingDataAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingUpData;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupGoodsData;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierData;
import com.zenbetor.shibangda.surface.mvp.presenter.ShoppingFragmentPresenter;
import com.zenbetor.shibangda.surface.mvp.view.ShoppingFragmentView;
import com.zenbetor.shibangda.utils.UserUtils;
import com.zenbetor.shibangda.utils.sp.SPShopNumUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//购物车
public class ShoppingFragment extends BaseFragment<ShoppingFragmentPresenter> implements ShoppingFragmentView {
    @BindView(R.id.swipe_refresh)
    SmartRefreshLayout swipeRefresh;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_all)
    ImageView ivAll;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_settlement)
    TextView tvSettlement;

    MainActivity activity;
    ShoppingDataAdapter adapter;
    /**
     * The selected lines as the adapter last reported them: per shop, the selected goods with
     * only their selected specs. Specs are the adapter's own objects, so quantity edits show here.
     */
    List<ShoppingUpData> selectList = new ArrayList<>();

    public ShoppingFragment(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * The system recreates the page with this one.
     */
    public ShoppingFragment() {
    }

    /**
     * Posted after adding to the cart, after a payment and whenever the main screen resumes or
     * switches to this tab: the cart is reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingEvent event) {
        getShoppingList();
    }

    @Override
    protected boolean isRegisterEventBus() {
        // onEvent only receives ShoppingEvent while this fragment is registered on the bus.
        return true;
    }

    @Override
    protected ShoppingFragmentPresenter initPresenter() {
        return new ShoppingFragmentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shopping;
    }

    @Override
    protected void initView() {
        adapter = new ShoppingDataAdapter();
        rcvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rcvData.setAdapter(adapter);
        adapter.setListener(new ShoppingDataAdapter.OnShoppingDataListener() {
            @Override
            public void onClick(List<ShoppingUpData> list) {
                // The list is stored as given; setTotal, delete and settlement all read it, so it
                // must always be the adapter's latest report.
                selectList = list;
                setTotal();
            }

            @Override
            public void onAll(boolean isAll) {
                // An empty cart never shows the all-selected icon, even when the adapter reports
                // all.
                setAllIcon(isAll && adapter.getData().size() > 0);
            }
        });
        //下拉刷新
        swipeRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getShoppingList();
            }
        });
        // Runs once with the initial empty selection, so before any data arrives the total reads
        // ￥0.00 and the button shows plain 结算.
        setTotal();
    }

    @Override
    protected void loadData() {
        getShoppingList();
    }

    /**
     * Without a login there is no cart: it shows empty and the badge count is 0.
     */
    private void getShoppingList() {
        // Guards calls that arrive before the presenter exists or before initView has created the
        // adapter.
        if (presenter == null || adapter == null) {
            return;
        }
        if (!UserUtils.getInstance().isLogin()) {
            // A logged-out user goes through the same showList path as real data, so the badge is
            // also reset to 0. No request is made, so the refresh indicator is stopped here.
            showList(new ArrayList<>());
            swipeRefresh.finishRefresh(true);
            return;
        }
        // The result comes back through getShoppingListSuccess.
        presenter.getShoppingList();
    }

    /**
     * The presenter calls this when every request ends, success or not, so it also stops the
     * pull-to-refresh indicator.
     */
    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (swipeRefresh != null) {
            swipeRefresh.finishRefresh(true);
        }
    }

    @Override
    public void getShoppingListSuccess(int code, List<ShoppingBean> list) {
        showList(list);
    }

    @Override
    public void getShoppingDelSuccess(int code, Object bean) {
        ToastMaker.showShort("删除成功");
        // Reloading rebuilds the list, which also reselects everything and refreshes the badge
        // count.
        getShoppingList();
    }

    /**
     * Shows the cart with every line selected, and posts and stores its number of lines (specs)
     * for the tab badge.
     */
    private void showList(List<ShoppingBean> list) {
        // A fresh list is built so that shops without goods, and goods without specs, never reach
        // the adapter or the count.
        List<ShoppingBean> data = new ArrayList<>();
        int num = 0;
        if (list != null) {
            for (ShoppingBean shop : list) {
                if (shop == null || shop.getGoodlist() == null) {
                    continue;
                }
                List<ShoppingBean.GoodlistDTO> goods = new ArrayList<>();
                for (ShoppingBean.GoodlistDTO good : shop.getGoodlist()) {
                    // Example: a shop with goods A (2 specs) and B (no specs) keeps only A and
                    // adds 2 to num; a shop left with no goods is dropped.
                    if (good == null || good.getGoodsAttr() == null || good.getGoodsAttr().isEmpty()) {
                        continue;
                    }
                    num += good.getGoodsAttr().size();
                    goods.add(good);
                }
                if (goods.size() > 0) {
                    // The shop bean passed in is modified in place: its goods list is replaced by
                    // the filtered one.
                    shop.setGoodlist(goods);
                    data.add(shop);
                }
            }
        }
        adapter.setData(data);
        // true clears the selection left from the previous list first, so everything is selected.
        adapter.setAll(true);
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // Both the stored count and the posted count are the total number of specs, not the number
        // of shops or goods.
        SPShopNumUtils.instance().setShopNum(num);
        new ShoppingNumEvent(num).post();
    }

    private void setAllIcon(boolean isAll) {
        if (isAll) {
            ivAll.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
        } else {
            ivAll.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
        }
    }

    /**
     * Total of the selected specs (price × quantity) and their count on the settle button.
     */
    private void setTotal() {
        BigDecimal total = BigDecimal.ZERO;
        int count = 0;
        for (ShoppingBean.GoodlistDTO.GoodsAttrDTO attr : getSelectAttrs()) {
            // Example: price "12.50" with nums "3" adds 37.50. A price or quantity that can't be
            // parsed counts as 0 and adds nothing.
            total = total.add(toDecimal(attr.getPrice()).multiply(new BigDecimal(toInt(attr.getNums()))));
            count++;
        }
        // Rounded HALF_UP to two places, so a sum of 10.005 shows as ￥10.01.
        tvTotalMoney.setText("￥" + total.setScale(2, RoundingMode.HALF_UP).toPlainString());
        // count is the number of specs, not goods: two specs of one item show 结算(2).
        tvSettlement.setText(count > 0 ? "结算(" + count + ")" : "结算");
    }

    private List<ShoppingBean.GoodlistDTO.GoodsAttrDTO> getSelectAttrs() {
        // Specs are collected in shop, then goods, then spec order; delete and setTotal both use
        // this flattening.
        List<ShoppingBean.GoodlistDTO.GoodsAttrDTO> attrs = new ArrayList<>();
        for (ShoppingUpData shop : selectList) {
            for (ShoppingBean.GoodlistDTO good : shop.getGoodlist()) {
                attrs.addAll(good.getGoodsAttr());
            }
        }
        return attrs;
    }

    @OnClick({R.id.ll_all, R.id.tv_delete, R.id.tv_settlement})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.ll_all:
                // Selects everything, or clears everything when all is already selected.
                if (adapter.getData().size() > 0) {
                    // Skipped for an empty cart, so the all icon stays unselected.
                    adapter.setAll(false);
                }
                break;
            case R.id.tv_delete:
                delete();
                break;
            case R.id.tv_settlement:
                settlement();
                break;
            default:
                break;
        }
    }

    /**
     * Deletes the selected specs in one request, their ids joined by commas.
     */
    private void delete() {
        final List<String> ids = new ArrayList<>();
        for (ShoppingBean.GoodlistDTO.GoodsAttrDTO attr : getSelectAttrs()) {
            ids.add(attr.getId());
        }
        // With nothing selected, no dialog opens and no request is sent.
        if (ids.isEmpty()) {
            ToastMaker.showShort("请选择商品");
            return;
        }
        TipDialog.with(getContext())
                .message("确定删除选中的商品吗？")
                .yesText("删除")
                .onYes(new SimpleCallback<Void>() {
                    @Override
                    public void onResult(Void data) {
                        // ids was captured when the dialog opened, so the request deletes the
                        // selection as it was then. Example: specs 7 and 9 are sent as "7,9".
                        presenter.getShoppingDel(TextUtils.join(",", ids));
                    }
                })
                .show();
    }

    /**
     * Sends the selected shops and specs to the confirm-order page as JSON, in the same form as
     * buying from the goods page, with is_cart "1". Each quantity must lie between 1 and the
     * spec's stock.
     */
    private void settlement() {
        List<SupplierData> supplierData = new ArrayList<>();
        List<SupGoodsData> supGoodsData = new ArrayList<>();
        for (ShoppingUpData shop : selectList) {
            SupplierData supplier = new SupplierData();
            // Every selected shop gets pay_type and send_type "1"; nothing here reads a per-shop
            // choice.
            supplier.setId(shop.getId());
            supplier.setPay_type("1");
            supplier.setSend_type("1");
            supplierData.add(supplier);
            for (ShoppingBean.GoodlistDTO good : shop.getGoodlist()) {
                for (ShoppingBean.GoodlistDTO.GoodsAttrDTO attr : good.getGoodsAttr()) {
                    int nums = toInt(attr.getNums());
                    // The first invalid spec stops the whole settlement with a toast, and nothing
                    // is sent. Example: nums "0" or "abc" both parse to 0 and fail here.
                    if (nums < 1) {
                        ToastMaker.showShort(good.getName() + " 数量至少为1");
                        return;
                    }
                    // Example: with sku_num "5", a quantity of 6 stops here. An empty sku_num
                    // skips the stock check.
                    if (!TextUtils.isEmpty(attr.getSku_num()) && nums > toInt(attr.getSku_num())) {
                        ToastMaker.showShort(good.getName() + " 库存不足");
                        return;
                    }
                    SupGoodsData goods = new SupGoodsData();
                    goods.setId(good.getId());
                    goods.setSku_id(attr.getId());
                    goods.setNums(String.valueOf(nums));
                    goods.setSp_str(attr.getKey_name());
                    supGoodsData.add(goods);
                }
            }
        }
        // The list is still empty when no shop was selected, so nothing is opened.
        if (supGoodsData.isEmpty()) {
            ToastMaker.showShort("请选择商品");
            return;
        }
        Gson gson = new Gson();
        // Shops and goods are passed as two separate JSON arrays.
        ConfirmOrderActivity.startSelf(getContext(), gson.toJson(supplierData), gson.toJson(supGoodsData), "1");
    }

    private static int toInt(String value) {
        try {
            // Null, blank and non-numeric text all fall back to 0; for null, trim throws, and the
            // catch turns that into 0 as well.
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    private static BigDecimal toDecimal(String value) {
        try {
            // Same fallback as toInt: a bad price becomes 0, so its spec adds nothing to the
            // total.
            return new BigDecimal(value.trim());
        } catch (Exception e) {
            return BigDecimal.ZERO;
        }
    }
}
