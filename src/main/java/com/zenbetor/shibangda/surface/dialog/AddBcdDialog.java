/*
 * Shows a centred, fading text-entry layer prefilled with a name, and reports the entered text
 * back through AddBcdListener. The static with factory captures the activity, the initial name and
 * the listener. show builds the layer, and its binder stores the input field in the text field so
 * the confirm handler can read it later. Confirm passes the text on only when it is non-empty and
 * then dismisses; cancel just dismisses.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class AddBcdDialog {


    /**
     * Milliseconds, used by both the fade-in and fade-out animators.
     */
    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    private AddBcdListener listener;
    /**
     * Set only by the binder during show, so it is null until the layer has been bound; the
     * confirm handler depends on that order.
     */
    EditText text;
    String name;

    private AddBcdDialog(Activity activity, String name, AddBcdListener listener) {
        this.listener = listener;
        this.mActivity = activity;
        this.name = name;
    }

    public static AddBcdDialog with(Activity context, String name, AddBcdListener listener) {
        return new AddBcdDialog( context, name, listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_add_bcd)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyDialog) {
                        text = anyDialog.getView(R.id.et_input);
                        // Prefills the field with the name given to with, so the user edits the
                        // current value rather than starting blank.
                        text.setText(name);
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target)
                                .setDuration(ANIM_DURATION);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target)
                                .setDuration(ANIM_DURATION);
                    }
                })
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        // Empty input shows a short toast and returns without dismissing, so the
                        // layer stays open for another try; text made only of spaces is not empty
                        // and passes.
                        if (TextUtils.isEmpty(text.getText())){
                            ToastMaker.showShort("请输入您称");
                            return;
                        }
                        // The listener fires before dismiss and receives the text as a plain
                        // String.
                        listener.onClick(text.getText().toString());
                        anyLayer.dismiss();
                    }
                }, R.id.tv_dialog_yes)
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View view) {
                        anyLayer.dismiss();
                    }
                }, R.id.tv_dialog_no)

                .show();
    }

    public interface AddBcdListener {
        /**
         * Receives the non-empty text the user confirmed.
         */
        void onClick( String name);
    }
}
