package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;

/**
 * Each row is a String item shown with rv_item_share. The views are looked up when the holder is
 * created.
 */
public class ShareAdapter extends BaseStateAdapter<String, ShareAdapter.ShareHolder> {
    @Override
    protected ShareHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShareHolder(inflate(parent, R.layout.rv_item_share));
    }

    class ShareHolder extends BaseHolder<String> {
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_price = getView(R.id.tv_price);

        ShareHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(String data) {

        }
    }
}
