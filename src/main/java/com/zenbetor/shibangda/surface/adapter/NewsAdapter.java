/*
 * Shows news entries with a type, a formatted date, the content, and a read marker shown only for
 * unread items.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.NewsBean;
import com.zenbetor.shibangda.utils.TransitionTime;

public class NewsAdapter extends BaseStateAdapter<NewsBean, NewsAdapter.NewsHolder> {
    @Override
    protected NewsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new NewsHolder(inflate(parent, R.layout.rv_item_news));
    }

    class NewsHolder extends BaseHolder<NewsBean> {


        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_date = getView(R.id.tv_date);
        TextView tv_content = getView(R.id.tv_content);
        TextView tv_num = getView(R.id.tv_num);

        NewsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(NewsBean data) {
            tv_title.setText(data.getType());
            // The time comes in seconds; the appended "000" makes it milliseconds.
            tv_date.setText(TransitionTime.getCurrentTime(data.getAdd_time() + "000"));
            // The content is shown in full as the bean gives it.
            tv_content.setText(data.getContent());
            // Only the exact string "1" counts as read and hides the marker, which then takes no
            // space; any other value shows it. Both cases are set because rows are recycled and
            // would otherwise keep the last item's state.
            if(data.getIs_read().equals("1")){
                tv_num.setVisibility(View.GONE);
            }else{
                tv_num.setVisibility(View.VISIBLE);
            }
        }
    }
}
