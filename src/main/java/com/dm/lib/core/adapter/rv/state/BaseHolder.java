package com.dm.lib.core.adapter.rv.state;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder of a BaseStateAdapter. The adapter calls bindData with the row's item on every
 * bind. It has no getData(), so a holder that is an inner class of its adapter reaches the
 * adapter's getData().
 */
public abstract class BaseHolder<E> extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseHolder(View itemView) {
        super(itemView);
    }

    /**
     * A view of the row by id, looked up once and then cached; null if the row has none. Usable in
     * a subclass's field initialisers.
     */
    @SuppressWarnings("unchecked")
    protected <V extends View> V getView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            if (view != null) {
                views.put(id, view);
            }
        }
        return (V) view;
    }

    /**
     * Fills the row with its item.
     */
    protected abstract void bindData(E data);
}
