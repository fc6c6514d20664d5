/*
 * Shows available coupons as single-choice rows, checking the row whose coupon id equals the id
 * set through setCouponId. Selection follows the id rather than the row position, so it stays on
 * the same coupon if the list order changes.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;

public class DialogShopDiscountAdapter extends BaseStateAdapter<ChooseCouponBean.AvailableBean, DialogShopDiscountAdapter.DialogHolder> {

    private String id = "";

    /**
     * The id of the coupon shown as chosen. It does not refresh the list, so the caller must
     * notify the adapter before the checkmarks update. Passing null makes bindData throw.
     */
    public void setCouponId(String id) {
        this.id = id;
    }

    @Override
    protected DialogHolder getViewHolder(ViewGroup parent, int viewType) {
        return new DialogHolder(inflate(parent, R.layout.rv_item_dialog));
    }

    class DialogHolder extends BaseHolder<ChooseCouponBean.AvailableBean> {


        TextView tv_name = getView(R.id.tv_name);
        ImageView iv_img = getView(R.id.iv_img);

        DialogHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ChooseCouponBean.AvailableBean data) {
            tv_name.setText(data.getName());
            // The comparison runs on every bind, so after the id changes only rows rebound
            // afterwards show the new choice. A null coupon id never matches, since String.equals
            // returns false for null. Both images are set explicitly because a recycled row may
            // still show the check from an earlier coupon.
            if (id.equals(data.getCoupon_id())) {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
            } else {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
            }
        }
    }
}
