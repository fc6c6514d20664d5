/*
 * Shows the goods carried inside a SupplierLabelGoodsBean that arrives as an intent extra.
 * initView does all the work: it reads the extra, sets up a two-column grid with a click listener,
 * sets the title and the goods, and then decides whether the empty hint shows. loadData is empty,
 * so no request is made. A tap opens GoodsDetailsActivity with the tapped item's id.
 */
package com.zenbetor.shibangda.surface.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.BaseActivity;
import com.zenbetor.shibangda.surface.adapter.HomeDataAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierLabelGoodsBean;
import com.zenbetor.shibangda.surface.mvp.presenter.LabelGoodsPresenter;
import com.zenbetor.shibangda.surface.mvp.view.LabelGoodsView;
import com.zenbetor.shibangda.widgat.actionbar.ActionBarSimple;

import per.goweii.statusbarcompat.StatusBarCompat;

/**
 * The goods of one home-page label. The label from new_supplier_label_goods already carries its
 * goods, so this screen shows them in the home feed's two-column cards and sends no request; a
 * tap opens the goods details.
 */
public class LabelGoodsActivity extends BaseActivity<LabelGoodsPresenter> implements LabelGoodsView {

    @BindView(R.id.action_bar)
    ActionBarSimple actionBar;
    @BindView(R.id.rcv_data)
    RecyclerView rcvData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    HomeDataAdapter adapter;
    SupplierLabelGoodsBean data;

    /**
     * The label travels as the "data" extra.
     */
    public static void startSelf(Context context, SupplierLabelGoodsBean data) {
        Intent intent = new Intent(context, LabelGoodsActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_label_goods;
    }

    @Override
    protected LabelGoodsPresenter initPresenter() {
        return new LabelGoodsPresenter();
    }

    @Override
    protected void initView() {
        StatusBarCompat.setIconMode(this, true);
        // This is null when the extra is missing; the title and goods are then left unset.
        data = (SupplierLabelGoodsBean) getIntent().getSerializableExtra("data");
        adapter = new HomeDataAdapter();
        // Two spans stacked vertically let cards of different heights fill their columns without
        // gaps between rows.
        rcvData.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rcvData.setAdapter(adapter);
        adapter.addOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The adapter is read at tap time, so position indexes whatever list the adapter
                // holds when the tap happens.
                GoodsDetailsActivity.startSelf(getContext(), adapter.getData(position).getId());
            }
        });
        if (data != null) {
            actionBar.setTitle(data.getLabel_name());
            adapter.setData(data.getGoods());
        }
        // This runs after setData, so the hint follows the number of items the adapter actually
        // holds. A missing label or an empty goods list both show the hint.
        tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void loadData() {
    }
}
