/*
 * Lists collected goods using the shared CollectionBean type. Each row is bound from the bean's
 * name and image, and the image is loaded through ImageLoader.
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

public class CollectionGoodsAdapter extends BaseStateAdapter<CollectionBean, CollectionGoodsAdapter.CollectionGoodsHolder> {
    @Override
    protected CollectionGoodsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new CollectionGoodsHolder(inflate(parent, R.layout.rv_item_collection_goods));
    }

    class CollectionGoodsHolder extends BaseHolder<CollectionBean> {
        TextView tv_shop_name = getView(R.id.tv_shop_name);
        ImageView iv_shop_collection = getView(R.id.iv_shop_collection);
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_add_shopping = getView(R.id.tv_add_shopping);
        TextView tv_purchase = getView(R.id.tv_purchase);

        CollectionGoodsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(CollectionBean bean) {
            tv_name.setText(bean.getName());
            // Loading goes through ImageLoader with the image view's context, so the adapter needs
            // no context of its own.
            ImageLoader.image(iv_img.getContext(), iv_img, bean.getImg());
        }
    }
}
