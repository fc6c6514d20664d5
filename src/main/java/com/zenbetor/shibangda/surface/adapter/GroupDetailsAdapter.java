/*
 * Shows a list of goods as image-only tiles; each holder passes the item's img value to
 * ImageLoader, using the view's own context.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class GroupDetailsAdapter extends BaseStateAdapter<GoodsDetailsBean.ShopInfoDTO.GoodsDTO, GroupDetailsAdapter.GroupDetailsHolder> {
    @Override
    protected GroupDetailsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new GroupDetailsHolder(inflate(parent, R.layout.rv_item_group_details));
    }

    class GroupDetailsHolder extends BaseHolder<GoodsDetailsBean.ShopInfoDTO.GoodsDTO> {


        ImageView iv_img = getView(R.id.iv_img);

        GroupDetailsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(GoodsDetailsBean.ShopInfoDTO.GoodsDTO data) {
            // ImageLoader is asked for the new item's image on every bind, so a recycled tile is
            // pointed at the item it now shows.
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());
        }
    }
}
