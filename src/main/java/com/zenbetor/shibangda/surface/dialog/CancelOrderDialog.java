/*
 * Shows a bottom sheet of fixed order-cancellation reasons and reports the reason the user taps.
 * The constructor fills the reasons list once. Each show creates a new DialogAdapter over that
 * list. A row click forwards that row's string to CancelOrderListener and closes the sheet, while
 * the iv_dialog_close view dismisses it without calling the listener.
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
import com.zenbetor.shibangda.surface.adapter.DialogAdapter;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

/*
取消订单原因Dialog
 */
public class CancelOrderDialog {


    private final Activity mActivity;
    private CancelOrderListener listener;
    /**
     * Five entries added in order by the constructor, so row positions 0 to 4 map to them one to
     * one.
     */
    List<String> reasons = new ArrayList<>();

    private CancelOrderDialog(Activity context, CancelOrderListener listener) {
        this.listener = listener;
        this.mActivity = context;
        reasons.add("商品配送时间太长");
        reasons.add("店铺服务质量太差");
        reasons.add("商品质量太差");
        reasons.add("不想买了");
        reasons.add("其他原因");
    }

    public static CancelOrderDialog with(Activity context, CancelOrderListener listener) {
        return new CancelOrderDialog( context, listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_cancel_order)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyDialog) {
                        DialogAdapter adapter = new DialogAdapter();
                        RecyclerView rcvData = anyDialog.getView(R.id.rcv_data);
                        // LinearLayoutManager lays the reasons out as a single vertical column.
                        rcvData.setLayoutManager(new LinearLayoutManager(rcvData.getContext()));
                        rcvData.setAdapter(adapter);
                        adapter.setData(reasons);
                        adapter.addOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View itemView, int position) {
                                // The position goes to the adapter before the callback, and the
                                // sheet is dismissed straight after in this same handler.
                                adapter.setPos(position);
                                // The listener gets the reason text at the tapped position rather
                                // than the index; for example, position 3 yields the fourth entry.
                                listener.onClick(adapter.getData(position));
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
                .onClickToDismiss(R.id.iv_dialog_close)

                .show();
    }

    public interface CancelOrderListener {
        void onClick(String reason);
    }
}
