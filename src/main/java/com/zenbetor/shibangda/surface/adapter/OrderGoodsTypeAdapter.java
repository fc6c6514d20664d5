/*
 * Bottom level of the order card: one row for each attribute entry of a goods item, showing the
 * entry's name, its line price, its unit price and its quantity.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodListBean;

/**
 * 订单商品——规格
 */
public class OrderGoodsTypeAdapter extends BaseStateAdapter<GoodListBean.GoodsAttrDTO, OrderGoodsTypeAdapter.OrderGoodsTypeHolder> {
    @Override
    protected OrderGoodsTypeHolder getViewHolder(ViewGroup parent, int viewType) {
        return new OrderGoodsTypeHolder(inflate(parent, R.layout.rv_item_order_goods_type));
    }

    /**
     * Field initializers run after super(itemView), so each view is looked up once per holder
     * rather than on every bind.
     */
    class OrderGoodsTypeHolder extends BaseHolder<GoodListBean.GoodsAttrDTO> {
        TextView tv_type = getView(R.id.tv_type);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_unit_price = getView(R.id.tv_unit_price);
        TextView tv_num = getView(R.id.tv_num);

        OrderGoodsTypeHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(GoodListBean.GoodsAttrDTO data) {
            // Values are shown as given, with no arithmetic: count_price "30", price "10" and nums
            // "3" show as "￥30", "单价  ￥10" and "X3".
            tv_type.setText(data.getKey_name());
            tv_price.setText("￥" + data.getCount_price());
            tv_unit_price.setText("单价  ￥" + data.getPrice());
            tv_num.setText("X" + data.getNums());
        }
    }
}
