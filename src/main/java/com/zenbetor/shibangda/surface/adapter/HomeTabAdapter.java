/*
 * Shows tabs with an image and a name, each sized to a width chosen by the caller. The width is
 * read only when a holder is built, so setWidth must run before the list creates its rows.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class HomeTabAdapter extends BaseStateAdapter<Home2Bean, HomeTabAdapter.HomeTabHolder> {

    /**
     * Zero until setWidth is called; holders built before that keep the width they read.
     */
    private int width;

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    protected HomeTabHolder getViewHolder(ViewGroup parent, int viewType) {
        return new HomeTabHolder(inflate(parent, R.layout.rv_item_home_tab));
    }

    class HomeTabHolder extends BaseHolder<Home2Bean> {

        /**
         * Field initializers run before the constructor body, so ll_tab is already found when the
         * constructor applies the width to it.
         */
        View ll_tab = getView(R.id.ll_tab);
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);

        HomeTabHolder(View itemView) {
            super(itemView);
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            layoutParams.width = width;
            ll_tab.setLayoutParams(layoutParams);
        }

        @Override
        protected void bindData(Home2Bean data) {
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());
            tv_name.setText(data.getName());
        }
    }
}
