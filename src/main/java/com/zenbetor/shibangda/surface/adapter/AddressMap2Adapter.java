/*
 * Lists map search results as selectable rows, each with a title, an address line and a check box.
 * Selection is one position index held by the adapter, where -1 means nothing is chosen. Each bind
 * compares the row's adapter position with that index to set the box.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.MapListBean;

public class AddressMap2Adapter extends BaseStateAdapter<MapListBean, AddressMap2Adapter.AddressMapHolder> {
    /**
     * setSelectPosition only stores the value. The caller must refresh bound rows themselves for
     * the check boxes to change.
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

    class AddressMapHolder extends BaseHolder<MapListBean> {
        TextView tv_title = getView(R.id.tv_title);
        TextView tv_message = getView(R.id.tv_message);
        CheckBox checkBox = getView(R.id.checkBox);

        AddressMapHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(MapListBean bean) {
            // Both states are set explicitly because a recycled holder would otherwise keep its
            // old check mark.
            if (getAdapterPosition() == selectPosition) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            tv_title.setText(bean.getName());
            // The second line shows the name of the nested address object, not the bean's own
            // name.
            tv_message.setText(bean.getAddress().getName());

        }
    }
}
