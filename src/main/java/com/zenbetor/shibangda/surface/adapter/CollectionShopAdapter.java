/*
 * Lists collected shops from the same CollectionBean type used for collected goods, but reads
 * different fields: name, address, logo and a collection count. The logo is loaded through
 * ImageLoader with the view's context.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.CollectionBean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class CollectionShopAdapter extends BaseStateAdapter<CollectionBean, CollectionShopAdapter.CollectionShopHolder> {
    @Override
    protected CollectionShopHolder getViewHolder(ViewGroup parent, int viewType) {
        return new CollectionShopHolder(inflate(parent, R.layout.rv_item_collection_shop));
    }

    class CollectionShopHolder extends BaseHolder<CollectionBean> {
        TextView tv_shop_num = getView(R.id.tv_shop_num);
        ImageView iv_shop_collection = getView(R.id.iv_shop_collection);
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_shop_follow = getView(R.id.tv_shop_follow);

        CollectionShopHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(CollectionBean bean) {
            tv_name.setText(bean.getName());
            // The view named tv_shop_num is filled with the bean's address field, not with a
            // number.
            tv_shop_num.setText(bean.getAddress());
            ImageLoader.image(iv_img.getContext(), iv_img, bean.getLogo());
            // A fixed label is put in front of the count, e.g. a count of 12 shows the label
            // followed directly by 12.
            tv_shop_follow.setText("收藏" + bean.getCount());
        }
    }
}
