/*
 * Lists points-mall goods, one PointsMallBean per row, and fills an image and four text views
 * straight from the bean's fields.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsMallBean;
import com.zenbetor.shibangda.utils.ImageLoader;

/**
 * 积分商城
 */
public class PointsMallAdapter extends BaseStateAdapter<PointsMallBean, PointsMallAdapter.PointsMallHolder> {
    @Override
    protected PointsMallHolder getViewHolder(ViewGroup parent, int viewType) {
        return new PointsMallHolder(inflate(parent, R.layout.rv_item_points_mall));
    }

    /**
     * Field initializers run after super(itemView), so the views are looked up once per holder and
     * reused on every bind.
     */
    class PointsMallHolder extends BaseHolder<PointsMallBean> {
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_type = getView(R.id.tv_type);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_specs = getView(R.id.tv_specs);

        PointsMallHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(PointsMallBean data) {

            // Each text field goes to setText as the bean returns it, with no label or unit added,
            // so the row shows the raw values.
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());
            tv_title.setText(data.getGoods_name());
            tv_price.setText(data.getPoints());
            tv_type.setText(data.getSp_str());
            tv_specs.setText(data.getSku_num());

        }
    }
}
