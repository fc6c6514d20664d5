/*
 * Shows a ranked shop list in which only the row position drives the display: the first three rows
 * get their own background image, and every row shows its rank counted from one. The String item
 * itself is not read while binding.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;

/**
 * 商铺数据
 */
public class ShopDataAdapter extends BaseStateAdapter<String, ShopDataAdapter.ShopDataHolder> {
    @Override
    protected ShopDataHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShopDataHolder(inflate(parent, R.layout.rv_item_shop_data));
    }

    /**
     * Field initializers run after super(itemView), so the views are looked up once per holder.
     */
    class ShopDataHolder extends BaseHolder<String> {
        TextView tv_num = getView(R.id.tv_num);
        ImageView iv_head = getView(R.id.iv_head);
        ImageView iv_head_bg = getView(R.id.iv_head_bg);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_follow = getView(R.id.tv_follow);
        TextView tv_commodity_num = getView(R.id.tv_commodity_num);
        TextView tv_volume = getView(R.id.tv_volume);
        TextView tv_shop = getView(R.id.tv_shop);

        ShopDataHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(String data) {
            // Top rows set the background VISIBLE and the else branch hides it, because a recycled
            // holder would otherwise keep the image or the hidden state from the row it showed
            // before.
            if (getAdapterPosition() == 0) {
                iv_head_bg.setVisibility(View.VISIBLE);
                iv_head_bg.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shop_1));

            } else if (getAdapterPosition() == 1) {
                iv_head_bg.setVisibility(View.VISIBLE);
                iv_head_bg.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shop_2));

            } else if (getAdapterPosition() == 2) {
                iv_head_bg.setVisibility(View.VISIBLE);
                iv_head_bg.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shop_3));

            } else {
                iv_head_bg.setVisibility(View.GONE);
            }
            // The rank is position plus one: position 0 shows "1" and position 9 shows "10".
            tv_num.setText(String.format("%d", (getAdapterPosition() + 1)));
        }
    }
}
