/*
 * Shows a bottom sheet list and reports the tapped row's index through FullDiscountListener. show
 * builds a DialogAdapter over a list created inside the binder, so the rows do not come from the
 * caller. Row taps do not close the sheet; only the iv_dialog_close view dismisses it. A user can
 * therefore tap several rows, and each tap produces its own callback.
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

public class FullDiscountDialog {


    private final Activity mActivity;
    private FullDiscountListener listener;
    private FullDiscountDialog(Activity context, FullDiscountListener listener) {
        this.listener = listener;
        this.mActivity = context;
    }

    public static FullDiscountDialog with(Activity context, FullDiscountListener listener) {
        return new FullDiscountDialog( context, listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_full_discount)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyDialog) {
                        DialogAdapter adapter = new DialogAdapter();
                        RecyclerView rcvData = anyDialog.getView(R.id.rcv_data);
                        rcvData.setLayoutManager(new LinearLayoutManager(rcvData.getContext()));
                        rcvData.setAdapter(adapter);
                        List<String> list = new ArrayList<>();
                        // Adds three entries, so the positions passed to the listener range from 0
                        // to 2.
                        for (int i = 0; i < 3; i++){
                            list.add("a");
                        }
                        adapter.setData(list);
                        adapter.addOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View itemView, int position) {
                                // No dismiss follows, unlike CancelOrderDialog, so the sheet stays
                                // open after the callback.
                                listener.onClick(position);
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

    public interface FullDiscountListener {
        /**
         * Receives the zero-based row index rather than the row's text.
         */
        void onClick( int position);
    }
}
