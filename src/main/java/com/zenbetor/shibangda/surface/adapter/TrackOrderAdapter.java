/*
 * Shows tracking steps as a vertical list of step names and dates. The row at adapter position 0
 * is drawn in color_main, and every other row uses gray for its marker and black for its text.
 * Each date is formatted by TransitionTime from the step's add_time.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.TrackOrderBean;
import com.zenbetor.shibangda.utils.TransitionTime;

public class TrackOrderAdapter extends BaseStateAdapter<TrackOrderBean, TrackOrderAdapter.TrackOrderHolder> {
    @Override
    protected TrackOrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new TrackOrderHolder(inflate(parent, R.layout.rv_item_track_order));
    }

    class TrackOrderHolder extends BaseHolder<TrackOrderBean> {

        RoundTextView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_date = getView(R.id.tv_date);


        TrackOrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(TrackOrderBean data) {
            // Both branches set all three colors, so a reused holder that was once at position 0
            // loses its highlight when bound to a later row.
            if (getAdapterPosition() == 0) {
                iv_img.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.color_main));
                tv_name.setTextColor(ResUtils.getColor(R.color.color_main));
                tv_date.setTextColor(ResUtils.getColor(R.color.color_main));
            } else {
                iv_img.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.text_gray_dark99));
                tv_name.setTextColor(ResUtils.getColor(R.color.text_black));
                tv_date.setTextColor(ResUtils.getColor(R.color.text_black));
            }
            tv_name.setText(data.getStep_name());
            // The time comes in seconds; the appended "000" makes it milliseconds.
            tv_date.setText(TransitionTime.getCurrentTime(data.getAdd_time() + "000"));

        }
    }
}
