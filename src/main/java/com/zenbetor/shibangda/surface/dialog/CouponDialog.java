/*
 * Shows a bottom sheet of coupons supplied by the caller and returns the one the user picks. with
 * stores the activity, the coupon list and the listener. show binds the list to a
 * CouponDialogAdapter, whose selection callback forwards the chosen CouponDTO to CouponListener
 * and then dismisses. The tv_close view dismisses without making a selection.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.adapter.CouponDialogAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsBean;

import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class CouponDialog {


    private final Activity mActivity;
    private CouponListener listener;
    /**
     * The list reference the caller passed to with; it is handed to the adapter when the layer
     * binds.
     */
    List<GoodsDetailsBean.CouponDTO> coupon;

    private CouponDialog(Activity context, List<GoodsDetailsBean.CouponDTO> coupon, CouponListener listener) {
        this.listener = listener;
        this.mActivity = context;
        this.coupon = coupon;
    }

    public static CouponDialog with(Activity context, List<GoodsDetailsBean.CouponDTO> coupon, CouponListener listener) {
        return new CouponDialog( context,coupon, listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_coupon)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyDialog) {
                        CouponDialogAdapter adapter = new CouponDialogAdapter();
                        RecyclerView rcvData = anyDialog.getView(R.id.rcv_data);
                        // Uses the activity as the layout manager's context, which gives a
                        // vertical list.
                        rcvData.setLayoutManager(new LinearLayoutManager(mActivity));
                        rcvData.setAdapter(adapter);
                        adapter.setData(coupon);
                        adapter.setListener(new CouponDialogAdapter.CouponDialogListener() {
                            @Override
                            public void onClick( GoodsDetailsBean.CouponDTO coupon) {
                                listener.onClick(coupon);
                                // Dismiss follows the callback, so one selection both notifies the
                                // listener and closes the sheet.
                                anyDialog.dismiss();
                            }
                        });

                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.tv_close)

                .show();
    }

    public interface CouponListener {
        /**
         * Receives the single coupon chosen from the list.
         */
        void onClick(GoodsDetailsBean.CouponDTO coupon);
    }
}
