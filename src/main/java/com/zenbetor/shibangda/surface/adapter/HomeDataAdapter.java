/*
 * Shows goods cards. Each holder loads the item's image through ImageLoader and fills the title,
 * subtitle, price and original price text from one GoodsBean.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsBean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class HomeDataAdapter extends BaseStateAdapter<GoodsBean, HomeDataAdapter.HomeTabHolder> {
    @Override
    protected HomeTabHolder getViewHolder(ViewGroup parent, int viewType) {
        return new HomeTabHolder(inflate(parent, R.layout.rv_item_home_data));
    }

    class HomeTabHolder extends BaseHolder<GoodsBean> {


        /**
         * These lookups are field initializers, which Java runs right after super(itemView)
         * returns, so the holder's views are found once per holder and reused on each bind.
         */
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_type = getView(R.id.tv_type);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_original_cost = getView(R.id.tv_original_cost);
        TextView tv_purchase_num = getView(R.id.tv_purchase_num);
        TextView tv_specs = getView(R.id.tv_specs);

        HomeTabHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(GoodsBean data) {
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());
            tv_title.setText(data.getName());
            tv_type.setText(data.getSubhead());
            // Price and original price are shown as the bean's strings, with no currency sign or
            // formatting added here; r_price goes to tv_original_cost.
            tv_price.setText(data.getPrice());
            tv_original_cost.setText(data.getR_price());
        }
    }
}
