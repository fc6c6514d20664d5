/*
 * Collects the texts and callbacks through chained setters on a builder made by with(), then
 * show() builds an AnyLayer from the dialog_tip layout. The binder reads the builder's fields to
 * fill the title, message and button views, and the two button ids are wired with onClickToDismiss
 * to the stored callbacks. show() keeps the layer it creates in anyLayer, which dismiss() then
 * closes, so show() must come before dismiss().
 */
package com.dm.lib.core.dialog;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dm.lib.core.listener.SimpleCallback;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

/**
 * Centered confirm dialog with a title, a message and two buttons. Either button closes it after
 * its callback; a touch outside or the back key closes it without a callback.
 */
public class TipDialog {

    private final Context context;
    private CharSequence title;
    private CharSequence message;
    private CharSequence yesText;
    private CharSequence noText;
    private SimpleCallback<Void> callbackYes;
    private SimpleCallback<Void> callbackNo;
    /**
     * Assigned only in show(); a later show() on the same builder replaces it, so dismiss()
     * reaches the most recently shown layer.
     */
    private AnyLayer anyLayer;

    private TipDialog(Context context) {
        this.context = context;
    }

    /**
     * Each call gives a new builder. The context must be an Activity or wrap one.
     */
    public static TipDialog with(Context context) {
        // Builders share no state, so two dialogs made from one context keep their own texts and
        // callbacks.
        return new TipDialog(context);
    }

    /**
     * Without a title the title row is hidden.
     */
    public TipDialog title(CharSequence title) {
        this.title = title;
        return this;
    }

    public TipDialog message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * Text of the confirm button, "确定" if not set.
     */
    public TipDialog yesText(CharSequence yesText) {
        this.yesText = yesText;
        return this;
    }

    /**
     * Text of the cancel button, "取消" if not set.
     */
    public TipDialog noText(CharSequence noText) {
        this.noText = noText;
        return this;
    }

    public TipDialog onYes(SimpleCallback<Void> callback) {
        this.callbackYes = callback;
        return this;
    }

    public TipDialog onNo(SimpleCallback<Void> callback) {
        this.callbackNo = callback;
        return this;
    }

    public void show() {
        (anyLayer = AnyLayer.with(context)
                .contentView(com.dm.lib.core.R.layout.dialog_tip)
                .backgroundColorRes(com.dm.lib.core.R.color.dialog_bg)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_title);
                        TextView tvContent = anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_content);
                        TextView tvYes = anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_yes);
                        TextView tvNo = anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_no);
                        // isEmpty treats null and "" alike, so either hides the title row instead
                        // of leaving a blank one.
                        if (TextUtils.isEmpty(title)) {
                            tvTitle.setVisibility(View.GONE);
                        } else {
                            tvTitle.setVisibility(View.VISIBLE);
                            tvTitle.setText(title);
                        }
                        tvContent.setText(message);
                        // The layout holds the default button texts.
                        if (yesText != null) {
                            tvYes.setText(yesText);
                        }
                        if (noText != null) {
                            tvNo.setText(noText);
                        }
                    }
                })
                .gravity(Gravity.CENTER)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View content) {
                        // Both directions animate alpha only, so the content fades in place
                        // without moving.
                        return AnimHelper.createAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createAlphaOutAnim(content);
                    }
                })
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        // A null callback is allowed; the click then only closes the dialog.
                        if (callbackYes != null) {
                            callbackYes.onResult(null);
                        }
                    }
                }, com.dm.lib.core.R.id.tv_dialog_yes)
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer anyLayer, View v) {
                        if (callbackNo != null) {
                            callbackNo.onResult(null);
                        }
                    }
                }, com.dm.lib.core.R.id.tv_dialog_no)).show();
    }

    public void dismiss() {
        // Needs show() first: anyLayer stays null until show() assigns it, and calling dismiss()
        // before that throws a NullPointerException.
        anyLayer.dismiss();
    }
}
