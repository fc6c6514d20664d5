/*
 * Second level of the order card: it lists each GoodListBean of an order with its picture and
 * name, and nests an OrderGoodsTypeAdapter that lists that item's attribute entries.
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
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodListBean;
import com.zenbetor.shibangda.utils.ImageLoader;

/**
 * 订单商品
 */
public class OrderGoodsAdapter extends BaseStateAdapter<GoodListBean, OrderGoodsAdapter.OrderGoodsHolder> {
    @Override
    protected OrderGoodsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsHolder(inflate(parent, R.layout.rv_item_order_goods));
    }

    class OrderGoodsHolder extends BaseHolder<GoodListBean> {
        TextView tv_freight = getView(R.id.tv_freight);
        TextView tv_name = getView(R.id.tv_name);
        RoundedImageView iv_img = getView(R.id.iv_img);
        RecyclerView rcv_data = getView(R.id.rcv_data);

        OrderGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(GoodListBean data) {
            // As in the order card, each bind makes a new nested adapter and layout manager, so
            // the attribute list holds only this item's entries; the inner list does not take part
            // in nested scrolling.
            rcv_data.setLayoutManager(new LinearLayoutManager(rcv_data.getContext()));
            rcv_data.setHasFixedSize(true);
            rcv_data.setNestedScrollingEnabled(false);
            OrderGoodsTypeAdapter orderGoodsTypeAdapter = new OrderGoodsTypeAdapter();
            rcv_data.setAdapter(orderGoodsTypeAdapter);

            // The image goes through ImageLoader with the image view's own context.
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());
            tv_name.setText(data.getName());

            // The attribute list is handed over after the adapter is attached to the nested
            // RecyclerView.
            orderGoodsTypeAdapter.setData(data.getGoodsAttr());
        }
    }
}
