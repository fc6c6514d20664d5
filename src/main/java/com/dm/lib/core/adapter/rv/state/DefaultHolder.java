/*
 * A view holder whose bind step does nothing, so item views keep their inflated layout unchanged.
 */
package com.dm.lib.core.adapter.rv.state;

import android.view.View;

public class DefaultHolder<E> extends BaseHolder<E> {
    public DefaultHolder(View itemView) {
        super(itemView);
    }

    @Override
    protected void bindData(E itemData) {
        //nothing
    }
}
