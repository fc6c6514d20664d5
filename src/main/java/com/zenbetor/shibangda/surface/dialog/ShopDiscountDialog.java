/*
 * Shows a bottom sheet listing the coupons available for an order and returns the one the user
 * taps. The binder hands the coupon list and the current id to a DialogShopDiscountAdapter. A row
 * tap passes the matching entry to the ShopDiscountListener and dismisses, while the close icon
 * dismisses without a choice.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.OnClickListener;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.adapter.DialogShopDiscountAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.ChooseCouponBean;

import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class ShopDiscountDialog {

    private final Activity mActivity;
    private ShopDiscountListener listener;
    /**
     * Passed to the adapter through setCouponId; the dialog reads it nowhere else.
     */
    private String id;
    /**
     * Held by reference and used both as the adapter's data and to look up the tapped entry.
     */
    private List<ChooseCouponBean.AvailableBean> available;

    private ShopDiscountDialog(Activity activity,String id,List<ChooseCouponBean.AvailableBean> available, ShopDiscountListener listener) {
        this.listener = listener;
        this.available = available;
        this.id = id;
        this.mActivity = activity;
    }

    public static ShopDiscountDialog with(Activity activity,String id,List<ChooseCouponBean.AvailableBean> available, ShopDiscountListener listener) {
        return new ShopDiscountDialog(activity,id,available,listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_shop_discount)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {

                        DialogShopDiscountAdapter adapter = new DialogShopDiscountAdapter();
                        adapter.setCouponId(id);
                        RecyclerView rcv = anyLayer.getView(R.id.rcv_data);
                        rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext()));
                        rcv.setAdapter(adapter);
                        adapter.setData(available);
                        adapter.addOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View itemView, int position) {
                                // The position indexes the same list given to setData, so the bean
                                // passed on belongs to the tapped row. An empty list shows no
                                // rows, and the listener is never called.
                                listener.onClick(available.get(position));
                                // Dismisses only after the listener returns, so the listener runs
                                // while the sheet is still shown.
                                anyLayer.dismiss();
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
                .onClickToDismiss(R.id.iv_dialog_close)
                .show();
    }


    /**
     * Called once per selection with the chosen coupon; closing with the icon does not call it.
     */
    public interface ShopDiscountListener {
        void onClick(ChooseCouponBean.AvailableBean bean);
    }
}
