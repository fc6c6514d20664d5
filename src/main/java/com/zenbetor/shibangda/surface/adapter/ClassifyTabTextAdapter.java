/*
 * Text-only category tabs. Each row shows a ClassifyBean name in the main color when its position
 * equals pos, and in black otherwise.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ClassifyBean;

public class ClassifyTabTextAdapter extends BaseStateAdapter<ClassifyBean, ClassifyTabTextAdapter.ClassifyTabHolder> {
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        // Skips the full refresh when the same tab is chosen again, so repeated taps on the
        // current tab cause no rebind.
        if (this.pos == pos) {
            return;
        }
        this.pos = pos;
        notifyDataSetChanged();
    }

    @Override
    protected ClassifyTabHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ClassifyTabHolder(inflate(parent, R.layout.rv_item_classify_tab_text));
    }

    class ClassifyTabHolder extends BaseHolder<ClassifyBean> {
        TextView tv_name = getView(R.id.tv_name);

        ClassifyTabHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ClassifyBean bean) {
            tv_name.setText(bean.getName());

            // Color is set in both branches because a recycled holder keeps the last color it was
            // given.
            if (pos == getAdapterPosition()) {
                tv_name.setTextColor(ResUtils.getColor(R.color.color_main));
            } else {
                tv_name.setTextColor(ResUtils.getColor(R.color.text_black));
            }

        }
    }
}
