/*
 * Renders each goods line inside an order group: a rounded image, the goods name and a further
 * nested list of its attributes drawn by ConfirmOrderGoodsTypeAdapter. ConfirmOrderAdapter creates
 * an instance for each group. Each bind here then creates a fresh attribute adapter.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class ConfirmOrderGoodsAdapter extends BaseStateAdapter<ConfirmOrderBean.OrderDataDTO.GoodlistDTO, ConfirmOrderGoodsAdapter.ConfirmOrderGoodsHolder> {
    @Override
    protected ConfirmOrderGoodsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderGoodsHolder(inflate(parent, R.layout.rv_item_confirm_order_goods));
    }

    class ConfirmOrderGoodsHolder extends BaseHolder<ConfirmOrderBean.OrderDataDTO.GoodlistDTO> {
        TextView tv_name = getView(R.id.tv_name);
        RecyclerView rcv_data;
        RoundedImageView iv_img = getView(R.id.iv_img);
        ConfirmOrderGoodsHolder(View itemView) {
            super(itemView);
            // The layout manager is set once here, because a RecyclerView needs one before it can
            // show an adapter; binding then only swaps adapters.
            rcv_data = getView(R.id.rcv_data);
            rcv_data.setLayoutManager(new LinearLayoutManager(rcv_data.getContext()));
            rcv_data.setHasFixedSize(true);
            // Disabled so that the attribute list expands inside the goods row instead of
            // scrolling on its own.
            rcv_data.setNestedScrollingEnabled(false);
        }

        @Override
        protected void bindData(ConfirmOrderBean.OrderDataDTO.GoodlistDTO bean) {
            // Rebuilt on each bind so the attribute list always matches the goods line this holder
            // shows now.
            ConfirmOrderGoodsTypeAdapter adapter = new ConfirmOrderGoodsTypeAdapter();
            adapter.setData(bean.getGoodsAttr());
            rcv_data.setAdapter(adapter);
            ImageLoader.image(iv_img.getContext(),iv_img,bean.getImg());

            tv_name.setText(bean.getName());
        }
    }
}
