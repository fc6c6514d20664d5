/*
 * Shows a bottom sheet with a list whose rows report their tapped position to a
 * RedDiscountListener. show() wires a DialogAdapter to the RecyclerView inside the binder. Only
 * the close icon dismisses the sheet, so a row tap leaves it open.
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

public class RedDiscountDialog {

    private final Activity mActivity;
    /**
     * Called with the row index on every row tap; it must not be null, since the click handler
     * calls it without a check.
     */
    private RedDiscountListener listener;

    private RedDiscountDialog(Activity activity, RedDiscountListener listener) {
        this.listener = listener;
        this.mActivity = activity;
    }

    public static RedDiscountDialog with(Activity activity, RedDiscountListener listener) {
        return new RedDiscountDialog(activity,listener);
    }

    public void show() {

        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_red_discount)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {

                        DialogAdapter adapter = new DialogAdapter();
                        RecyclerView rcv = anyLayer.getView(R.id.rcv_data);
                        rcv.setLayoutManager(new LinearLayoutManager(rcv.getContext()));
                        rcv.setAdapter(adapter);
                        // The list holds three identical "a" strings, so the rows carry no
                        // per-item data and the listener can only receive positions 0, 1 or 2.
                        List<String> data=new ArrayList<>();
                        for (int i = 0; i < 3; i++) {
                            data.add("a");
                        }
                        adapter.setData(data);
                        adapter.addOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View itemView, int position) {
                                // The listener gets only the position, not the row's data, and the
                                // sheet stays open after it returns.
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
                        // Slides and fades in from the bottom to match the BOTTOM gravity; no
                        // setDuration is applied, unlike the centered dialogs.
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

    public interface RedDiscountListener {
        void onClick(int pos);
    }
}
