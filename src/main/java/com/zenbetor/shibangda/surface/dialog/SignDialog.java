/*
 * Shows a centered, fading dialog with one caller-supplied piece of text; the close icon dismisses
 * it and nothing is reported back.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zenbetor.shibangda.R;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class SignDialog {

    /**
     * Fade duration in milliseconds, used for both directions.
     */
    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    /**
     * Shown unchanged in tv_data when the layer is bound.
     */
    private String data;

    private SignDialog(Activity activity,String data) {
        this.mActivity = activity;
        this.data = data;
    }

    public static SignDialog with(Activity activity,String data) {
        return new SignDialog(activity,data);
    }

    public void show() {

        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_sign)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tv_data = anyLayer.getView(R.id.tv_data);

                        tv_data.setText(data);
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target).setDuration(ANIM_DURATION);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target).setDuration(ANIM_DURATION);
                    }
                })
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    // The listener body is empty; onClickToDismiss alone closes the dialog on the
                    // close icon, so no other action runs.
                    @Override
                    public void onClick(AnyLayer layer, View v) {

                    }
                },R.id.iv_dialog_close)
                .show();

    }

}
