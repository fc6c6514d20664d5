package com.dm.lib.core.adapter.rv.state;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.OnClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items, one holder per row. Subclasses create their holders
 * in getViewHolder; the adapter binds each row through BaseHolder.bindData and reports row clicks
 * to the listeners added with addOnClickListener.
 */
public abstract class BaseStateAdapter<E, VH extends BaseHolder<E>> extends RecyclerView.Adapter<VH> {

    private final List<E> data = new ArrayList<>();
    private final List<OnClickListener> onClickListeners = new ArrayList<>();

    /**
     * Creates the holder of a new row; inflate(parent, layoutId) gives its view.
     */
    protected abstract VH getViewHolder(ViewGroup parent, int viewType);

    /**
     * Inflates a row layout with the parent's layout params, not attached to it.
     */
    protected View inflate(ViewGroup parent, @LayoutRes int layoutId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final VH holder = getViewHolder(parent, viewType);
        // Set before any bind, so a holder that sets its own row listener in bindData replaces it.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                for (OnClickListener listener : new ArrayList<>(onClickListeners)) {
                    listener.onClick(v, position);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        holder.bindData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The adapter's own list. Changes made to it show after a notify call.
     */
    public List<E> getData() {
        return data;
    }

    public E getData(int position) {
        return data.get(position);
    }

    /**
     * Replaces the rows with a copy of the list (null means none) and redraws.
     */
    public void setData(List<E> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends the items after the current rows, as for the next page of a list.
     */
    public void addData(List<E> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        int start = data.size();
        data.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * Listeners are called in the order added, for a click anywhere on a row.
     */
    public void addOnClickListener(OnClickListener listener) {
        if (listener != null) {
            onClickListeners.add(listener);
        }
    }
}
