/*
 * Lists coupons, and each row shows the amount, a validity range, the coupon name, the range text
 * and a use button. Tapping the button sends the user either to the main screen or to the coupon's
 * shop, chosen by the coupon's shop id.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.eventbas.LoginStateChangeEvent;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.activity.ShopDetailsActivity;
import com.zenbetor.shibangda.surface.mvp.model.bean.CouponBean;

public class CouponAdapter extends BaseStateAdapter<CouponBean.CouponListDTO, CouponAdapter.CouponHolder> {
    @Override
    protected CouponHolder getViewHolder(ViewGroup parent, int viewType) {
        return new CouponHolder(inflate(parent, R.layout.rv_item_coupon));
    }

    class CouponHolder extends BaseHolder<CouponBean.CouponListDTO> {
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_available = getView(R.id.tv_available);
        TextView tv_date = getView(R.id.tv_date);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_use = getView(R.id.tv_use);

        CouponHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(CouponBean.CouponListDTO data) {
            tv_price.setText(data.getMoney());
            // Begin and end times are joined as given with a hyphen and no formatting, so "a" and
            // "b" show as "a-b".
            tv_date.setText(data.getUse_begin_time() + "-" + data.getUse_end_time());
            tv_name.setText(data.getUse_range_descript());
            tv_available.setText(data.getCoupon_name());
            // A new listener is set on each bind, so a recycled row acts on the coupon it now
            // shows, not the one it held before.
            tv_use.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the exact string "0" takes the main-screen path, where the event is
                    // posted before the screen starts; every other id, such as "12", is passed on
                    // to ShopDetailsActivity.
                    if (data.getUse_shop_id().equals("0")) {
                        new LoginStateChangeEvent().post();
                        MainActivity.startSelf(v.getContext());
                    }else{
                        ShopDetailsActivity.startSelf(v.getContext(),data.getUse_shop_id());
                    }
                }
            });
        }
    }
}
