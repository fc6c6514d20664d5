/*
 * Lists a shop's coupons, one ShopCouponBean per row, showing the amount, the minimum-spend rule,
 * the range title, and a receive label whose text and colour follow is_draw. Taps on that label go
 * to one OnShopDiscountListener.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShopCouponBean;

public class ShopDiscountAdapter extends BaseStateAdapter<ShopCouponBean, ShopDiscountAdapter.ShopDiscountHolder> {
    /**
     * Read when a tap happens, so it can be set after binding; while it is null, taps are ignored.
     */
    private OnShopDiscountListener listener;

    public void setOnShopDiscountListener(OnShopDiscountListener listener) {
        this.listener = listener;
    }

    @Override
    protected ShopDiscountHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShopDiscountHolder(inflate(parent, R.layout.rv_item_shop_discount));
    }

    class ShopDiscountHolder extends BaseHolder<ShopCouponBean> {
        TextView tv_price = getView(R.id.tv_price);
        TextView tv_available = getView(R.id.tv_available);
        TextView tv_date = getView(R.id.tv_date);
        TextView tv_receive = getView(R.id.tv_receive);

        ShopDiscountHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ShopCouponBean data) {

            tv_price.setText(data.getMoney());
            // The minimum is joined into text: use_min_amount "100" shows "满100可用".
            tv_available.setText("满" + data.getUse_min_amount() + "可用");
            tv_date.setText(data.getUse_range_title());
            // Only is_draw "0" counts as not yet taken and shows "立即领券" in the main colour; any
            // other value shows grey "已领取". is_draw must not be null, since equals is called on
            // it.
            if (data.getIs_draw().equals("0")) {
                tv_receive.setText("立即领券");
                tv_receive.setTextColor(ResUtils.getColor(R.color.color_main));
            } else {
                tv_receive.setText("已领取");
                tv_receive.setTextColor(ResUtils.getColor(R.color.text_gray_dark99));
            }

            // The tap is passed on in both states, so the listener also gets coupons already drawn
            // and has to check is_draw itself.
            tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(data);
                    }
                }
            });
        }
    }

    public interface OnShopDiscountListener {
        void onClick(ShopCouponBean data);
    }
}
