/*
 * Adapter over String items that inflates rv_item_order_details for each row and looks up a name
 * text view and a nested RecyclerView; bindData sets neither, so rows show the layout as inflated.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;

public class OrderDetailsAdapter extends BaseStateAdapter<String, OrderDetailsAdapter.OrderDetailsHolder> {
    @Override
    protected OrderDetailsHolder getViewHolder(ViewGroup parent, int viewType) {
        return new OrderDetailsHolder(inflate(parent, R.layout.rv_item_order_details));
    }

    /**
     * Field initializers run right after super(itemView) returns, once per holder and not once per
     * bind.
     */
    class OrderDetailsHolder extends BaseHolder<String> {
        TextView tv_name = getView(R.id.tv_name);
        RecyclerView rcv_data = getView(R.id.rcv_data);

        OrderDetailsHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(String data) {

        }
    }
}
