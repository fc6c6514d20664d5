package com.dm.lib.core.adapter.rv;

import android.view.View;

/**
 * Click on a RecyclerView row, added with BaseStateAdapter.addOnClickListener.
 */
public interface OnClickListener {
    /**
     * @param itemView the clicked row
     * @param position the row's adapter position, an index into the adapter's data
     */
    void onClick(View itemView, int position);
}
