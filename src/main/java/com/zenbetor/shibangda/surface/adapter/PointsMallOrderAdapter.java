/*
 * Lists points-mall orders, one PointsOrderList per row, showing the item image and name, the
 * points spent, and the payment time formatted by TransitionTime.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.PointsOrderList;
import com.zenbetor.shibangda.utils.ImageLoader;
import com.zenbetor.shibangda.utils.TransitionTime;

/**
 * 积分商城 订单
 */
public class PointsMallOrderAdapter extends BaseStateAdapter<PointsOrderList, PointsMallOrderAdapter.PointsMallOrderHolder> {
    @Override
    protected PointsMallOrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new PointsMallOrderHolder(inflate(parent, R.layout.rv_item_points_mall_order));
    }

    /**
     * Field initializers run after super(itemView), so the views are looked up once per holder and
     * reused on every bind.
     */
    class PointsMallOrderHolder extends BaseHolder<PointsOrderList> {
        ImageView iv_img = getView(R.id.iv_img);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_date = getView(R.id.tv_date);

        PointsMallOrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(PointsOrderList data) {
            // The image goes through ImageLoader with the image view's own context.
            ImageLoader.image(iv_img.getContext(), iv_img, data.getImg());

            tv_name.setText(data.getName());
            // The points value is joined into a sentence as text, with no number parsing: points
            // "200" shows "使用200积分兑换".
            tv_price.setText("使用" + data.getPoints() + "积分兑换");
            // The time comes in seconds; the appended "000" makes it milliseconds.
            tv_date.setText(TransitionTime.getCurrentTime(data.getPay_time() + "000"));

        }
    }
}
