/*
 * Base click listener that passes each click to ClickHelper.onlyFirstSameView with a callback.
 * That callback asks UserUtils.getInstance().doIfLogin with the stored context. Subclasses put
 * their click work in onClickCheckLogin, which runs only when doIfLogin returns true.
 */
package com.zenbetor.shibangda.base;

import android.content.Context;
import android.view.View;

import com.dm.lib.utils.ClickHelper;
import com.zenbetor.shibangda.utils.UserUtils;

public abstract class OnClickListenerCheckLogin implements View.OnClickListener {

    private final Context context;

    public OnClickListenerCheckLogin(Context context) {
        this.context = context;
    }

    /**
     * Declared final so subclasses cannot override it and skip the checks.
     */
    @Override
    public final void onClick(final View v) {
        ClickHelper.onlyFirstSameView(v, new ClickHelper.Callback() {
            @Override
            public void onClick(View view) {
                if (UserUtils.getInstance().doIfLogin(context)) {
                    onClickCheckLogin(view);
                }
            }
        });
    }

    public abstract void onClickCheckLogin(View v);
}
