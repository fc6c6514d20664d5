/*
 * Shows headline rows, each pairing a short tag with a title taken straight from one NewsDTO.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.HomeBean;

public class HeadlinesAdapter extends BaseStateAdapter<HomeBean.NewsDTO, HeadlinesAdapter.HeadlinesHolder> {
    @Override
    protected HeadlinesHolder getViewHolder(ViewGroup parent, int viewType) {
        return new HeadlinesHolder(inflate(parent, R.layout.rv_item_home_headlines));
    }

    class HeadlinesHolder extends BaseHolder<HomeBean.NewsDTO> {

        TextView tv_title = getView(R.id.tv_title);
        TextView tv_name = getView(R.id.tv_name);

        HeadlinesHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(HomeBean.NewsDTO data) {
            // The tag goes into the view named tv_name and the title into tv_title. Both are shown
            // as given, with no trimming or length limit in this code.
            tv_name.setText(data.getTag());
            tv_title.setText(data.getTitle());
        }
    }
}
