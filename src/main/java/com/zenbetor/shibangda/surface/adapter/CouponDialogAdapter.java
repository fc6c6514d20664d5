/*
 * Lists coupons offered in a dialog and lets the user claim the ones not yet claimed. Each holder
 * marks a coupon as claimed or claimable from its is_draw flag. A tap on the claim text is handed
 * to the listener set through setListener, and the adapter itself changes no data.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;

public class CouponDialogAdapter extends BaseStateAdapter<GoodsDetailsBean.CouponDTO, CouponDialogAdapter.CouponDialogHolder> {

    /**
     * Optional; while it is null, taps on the claim text do nothing.
     */
    private CouponDialogListener listener;

    public interface CouponDialogListener {
        void onClick(GoodsDetailsBean.CouponDTO couponDTO);
    }


    public void setListener(CouponDialogListener listener) {
        this.listener = listener;
    }

    @Override
    protected CouponDialogHolder getViewHolder(ViewGroup parent, int viewType) {
        return new CouponDialogHolder(inflate(parent, R.layout.rv_item_coupon_dialog));
    }

    class CouponDialogHolder extends BaseHolder<GoodsDetailsBean.CouponDTO> {

        TextView tv_price = getView(R.id.tv_price);
        TextView tv_available = getView(R.id.tv_available);
        TextView tv_date = getView(R.id.tv_date);
        TextView tv_receive = getView(R.id.tv_receive);

        CouponDialogHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(GoodsDetailsBean.CouponDTO data) {
            tv_price.setText(data.getMoney());
            tv_available.setText(data.getCoupon_name());
            tv_date.setText(data.getUse_begin_time() + "-" + data.getUse_end_time());
            // Both branches set the text and the color because rows are recycled; dropping one
            // would leave the previous coupon's look on the row. Only 1 counts as claimed, so any
            // other value shows the claimable text.
            if (data.getIs_draw() == 1) {
                tv_receive.setText("已领取");
                tv_receive.setTextColor(ResUtils.getColor(R.color.text_gray_dark99));
            } else {
                tv_receive.setText("立即领取");
                tv_receive.setTextColor(ResUtils.getColor(R.color.color_main));
            }
            tv_receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only is_draw 0 reaches the listener, so a claimed coupon, or a value other
                    // than 0 or 1, gives no callback. The flag is not changed here, so the row
                    // keeps its look until the data is updated and rebound.
                    if(data.getIs_draw() == 0){
                        if (listener != null) {
                            listener.onClick(data);
                        }
                    }
                }
            });
        }
    }
}
