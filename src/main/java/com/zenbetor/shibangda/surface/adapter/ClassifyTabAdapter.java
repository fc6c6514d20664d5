/*
 * Draws a horizontal strip of category tabs, each an image loaded above a name. The tab whose
 * index equals pos is highlighted in the main color. Each tab is sized to a fifth of the screen
 * width when its holder is created, and setPos refreshes every row so the highlight moves.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.DisplayInfoUtils;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.Home2Bean;
import com.zenbetor.shibangda.utils.ImageLoader;

public class ClassifyTabAdapter extends BaseStateAdapter<Home2Bean, ClassifyTabAdapter.ClassifyTabHolder> {
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
        // Rebinds every row, even when pos is unchanged, so that both the old and the new tab get
        // their color reset.
        notifyDataSetChanged();
    }

    @Override
    protected ClassifyTabHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyTabHolder(inflate(parent, R.layout.rv_item_classify_tab));
    }

    class ClassifyTabHolder extends BaseHolder<Home2Bean> {
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);

        ClassifyTabHolder(View itemView) {
            super(itemView);
            // Each tab takes a fifth of the screen width
            ViewGroup.LayoutParams params = itemView.getLayoutParams();
            // Integer division, so a 1082-pixel-wide screen gives 216 px per tab and leaves 2 px
            // unused.
            params.width = DisplayInfoUtils.getInstance().getWidthPixels() / 5;
            itemView.setLayoutParams(params);

        }

        @Override
        protected void bindData(Home2Bean bean) {
            ImageLoader.image(iv_img.getContext(), iv_img, bean.getImg());
            tv_name.setText(bean.getName());

            // Both colors are set explicitly because holders are reused across positions.
            if (pos == getAdapterPosition()) {
                tv_name.setTextColor(ResUtils.getColor(R.color.color_main));
            } else {
                tv_name.setTextColor(ResUtils.getColor(R.color.text_black));
            }

        }
    }
}
