/*
 * Lists AMap POI search results as single-choice rows, showing each POI's title and an address
 * line. The adapter keeps one selected position, with -1 for none. Each bind checks the row's box
 * only when its adapter position equals that index.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;

public class AddressMapAdapter extends BaseStateAdapter<PoiItem, AddressMapAdapter.AddressMapHolder> {
    /**
     * Changing this does not notify the adapter, so the caller has to refresh rows for the check
     * marks to follow.
     */
    private int selectPosition = -1;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }

    @Override
    protected AddressMapHolder getViewHolder(ViewGroup parent, int viewType) {
        return new AddressMapHolder(inflate(parent, R.layout.rv_item_address_map));
    }

    class AddressMapHolder extends BaseHolder<PoiItem> {
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_message = getView(R.id.tv_message);
        CheckBox checkBox = getView(R.id.checkBox);

        AddressMapHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(PoiItem bean) {
            // Set in both branches so a recycled row never shows a stale check.
            if (getAdapterPosition() == selectPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            tv_title.setText(bean.getTitle());
            // Province, city, area name and snippet are joined with no separator, e.g. P, C, D and
            // S give "PCDS".
            tv_message.setText(bean.getProvinceName() + bean.getCityName() + bean.getAdName() + bean.getSnippet());

        }
    }
}
