/*
 * Builds and shows a permission tip dialog pinned to the top of the screen, using the AnyLayer
 * library. Callers get an instance from with(context), set the title and message through the
 * chained setters, and then call show(). show() builds the layer, binds the two texts into the
 * layout and keeps the layer in a field. dismiss() and getAnyLayer() use that field, so they
 * depend on show() having run first.
 */
package com.dm.lib.core.dialog;

import android.animation.Animator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class TipPermissionDialog {

    /**
     * Assigned only in show(); null until then.
     */
    private AnyLayer anyLayer;
    /**
     * Empty defaults leave the bound TextViews blank when no title or message is set.
     */
    private CharSequence titlePermission = "";
    private CharSequence msgPermission = "";
    private final Context context;
    private static final long ANIM_DURATION = 200;

    public AnyLayer getAnyLayer() {
        return anyLayer;
    }

    private TipPermissionDialog(Context context) {
        this.context = context;
    }

    /**
     * Factory for the private constructor; each call gives a new dialog that is not yet shown.
     */
    public static TipPermissionDialog with(Context context) {
        return new TipPermissionDialog(context);
    }


    public TipPermissionDialog titlePermission(CharSequence titlePermission) {
        this.titlePermission = titlePermission;
        return this;
    }

    public TipPermissionDialog msgPermission(CharSequence msgPermission) {
        this.msgPermission = msgPermission;
        return this;
    }

    /**
     * Each call builds a fresh layer and overwrites the stored one, so dismiss() acts on the most
     * recent layer only.
     */
    public void show() {
        (anyLayer = AnyLayer.with(context)
                .contentView(com.dm.lib.core.R.layout.dialog_tip_permission)
                .backgroundColorRes(com.dm.lib.core.R.color.dialog_bg)
                .bindData(new AnyLayer.IDataBinder() {
                    // Reads the fields when the layer binds its views, so values set before show()
                    // are the ones displayed.
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ((TextView) anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_title_permission)).setText(titlePermission);
                        ((TextView) anyLayer.getView(com.dm.lib.core.R.id.tv_dialog_content_permission)).setText(msgPermission);
                    }
                })
                .gravity(Gravity.TOP)
                .contentAnim(new AnyLayer.IAnim() {
                    // Content rises from below while fading in, and the out animation plays the
                    // reverse on dismiss.
                    @Override
                    public Animator inAnim(View content) {
                        return AnimHelper.createBottomAlphaInAnim(content);
                    }

                    @Override
                    public Animator outAnim(View content) {
                        return AnimHelper.createBottomAlphaOutAnim(content);
                    }
                })).show();
    }

    /**
     * Needs a prior show(), since the stored layer is null before that.
     */
    public void dismiss(){
        anyLayer.dismiss();
    }


}
