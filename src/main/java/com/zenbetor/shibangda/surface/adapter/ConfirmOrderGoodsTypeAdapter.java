/*
 * Shows one row per goods attribute on the order confirmation screen: getViewHolder inflates the
 * row layout, and each ConfirmOrderGoodsHolder fills four text views from one GoodsAttrDTO.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ConfirmOrderBean;

public class ConfirmOrderGoodsTypeAdapter extends BaseStateAdapter<ConfirmOrderBean.OrderDataDTO.GoodlistDTO.GoodsAttrDTO,ConfirmOrderGoodsTypeAdapter.ConfirmOrderGoodsHolder> {


    @Override
    protected ConfirmOrderGoodsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ConfirmOrderGoodsHolder(inflate(parent,R.layout.rv_item_confirm_order_goods_type));
    }

    class ConfirmOrderGoodsHolder extends BaseHolder<ConfirmOrderBean.OrderDataDTO.GoodlistDTO.GoodsAttrDTO>{

        TextView tv_type = getView(R.id.tv_type);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_unit_price = getView(R.id.tv_unit_price);
        TextView tv_num = getView(R.id.tv_num);

        ConfirmOrderGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ConfirmOrderBean.OrderDataDTO.GoodlistDTO.GoodsAttrDTO data) {
            tv_type.setText(data.getKey_name());
            tv_price.setText("￥"+data.getCount_price());
            tv_unit_price.setText("单价  ￥"+data.getPrice());
            tv_num.setText("X"+data.getNums());
        }
    }
}
