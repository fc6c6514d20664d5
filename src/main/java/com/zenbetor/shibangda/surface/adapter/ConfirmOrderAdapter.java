/*
 * Builds the order confirmation list, with one row per order group that has a name and a nested
 * list of goods. Each row owns a vertical RecyclerView, which the holder constructor sets up once.
 * Every bind gives that RecyclerView a new ConfirmOrderGoodsAdapter filled with the group's goods.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;

public class ConfirmOrderAdapter extends BaseStateAdapter<ConfirmOrderBean.OrderDataDTO, ConfirmOrderAdapter.ConfirmOrderHolder> {
    @Override
    protected ConfirmOrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderHolder(inflate(parent, R.layout.rv_item_confirm_order));
    }

    class ConfirmOrderHolder extends BaseHolder<ConfirmOrderBean.OrderDataDTO> {
        TextView tv_name = getView(R.id.tv_name);
        RecyclerView rcv_data;
        ConfirmOrderHolder(View itemView) {
            super(itemView);
            rcv_data = getView(R.id.rcv_data);
            rcv_data.setLayoutManager(new LinearLayoutManager(rcv_data.getContext()));
            rcv_data.setHasFixedSize(true);
            // Nested scrolling is off so the inner list lays out fully and the outer list does all
            // the scrolling.
            rcv_data.setNestedScrollingEnabled(false);
        }

        @Override
        protected void bindData(ConfirmOrderBean.OrderDataDTO bean) {
            // A new inner adapter on each bind means a recycled row never shows goods from the
            // group it held before.
            ConfirmOrderGoodsAdapter adapter = new ConfirmOrderGoodsAdapter();
            adapter.setData(bean.getGoodlist());
            rcv_data.setAdapter(adapter);
            tv_name.setText(bean.getName());
        }
    }
}
