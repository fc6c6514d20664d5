/*
 * Binds saved addresses into editable rows with the same contact and address details as the plain
 * address list, plus set-default and delete actions. The bean's default flag picks both the head
 * badge style and a checked or unchecked icon drawn left of the set-default text. Clicks on the
 * two actions are handed to the AddressEditListener given to setListener. The adapter changes no
 * data itself, so the listener must reload or update the list before a new default or a deletion
 * shows.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.AddressListBean;

public class AddressEditAdapter extends BaseStateAdapter<AddressListBean, AddressEditAdapter.AddressEditHolder> {
    /**
     * Checked on every click; with none set, both actions are ignored.
     */
    AddressEditListener listener;

    public void setListener(AddressEditListener listener) {
        this.listener = listener;
    }

    @Override
    protected AddressEditHolder getViewHolder(ViewGroup parent, int viewType) {
        return new AddressEditHolder(inflate(parent, R.layout.rv_item_address_edit));
    }

    class AddressEditHolder extends BaseHolder<AddressListBean> {
        RelativeLayout rl_head = getView(R.id.rl_head);
        ImageView iv_head = getView(R.id.iv_head);
        TextView tv_name_head = getView(R.id.tv_name_head);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_phone = getView(R.id.tv_phone);
        TextView tv_default = getView(R.id.tv_default);
        TextView tv_address = getView(R.id.tv_address);
        ImageView iv_address_edit = getView(R.id.iv_address_edit);
        TextView tv_set_default = getView(R.id.tv_set_default);
        TextView tv_delete = getView(R.id.tv_delete);

        AddressEditHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(AddressListBean bean) {
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getMobi());
            tv_address.setText(bean.getAddress() + bean.getDetailed_address());

            // Only "1" counts as default. Both branches set every view they touch, so a recycled
            // row never keeps another address's badge or icon.
            if (bean.getIs_default().equals("1")) {
                rl_head.setBackground(ResUtils.getDrawable(R.drawable.bg_but));
                iv_head.setVisibility(View.VISIBLE);
                tv_name_head.setVisibility(View.GONE);
                tv_default.setVisibility(View.VISIBLE);
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.iv_shopping_choice_s);
                // setCompoundDrawables draws nothing without bounds, so the bounds are taken from
                // the drawable's own minimum size; for example, a 48x48 icon gets bounds
                // 0,0,48,48.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_set_default.setCompoundDrawables(drawable, null, null, null);
            } else {
                rl_head.setBackground(ResUtils.getDrawable(R.mipmap.iv_address_bg));
                iv_head.setVisibility(View.GONE);
                tv_name_head.setVisibility(View.VISIBLE);
                tv_default.setVisibility(View.GONE);
                // The badge letter is the name's first character, which needs a non-empty name.
                tv_name_head.setText(bean.getName().substring(0, 1));
                Drawable drawable = ResUtils.getResources().getDrawable(R.mipmap.iv_shopping_choice);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_set_default.setCompoundDrawables(drawable, null, null, null);
            }

            // Both action listeners are rebound on each bind so that they pass the bean this row
            // shows now.
            tv_set_default.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSetDefault(bean);
                    }
                }
            });

            tv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDelete(bean);
                    }
                }
            });


        }
    }

    /**
     * Implemented by the hosting screen. Each callback receives the bean of the row that was
     * tapped.
     */
    public interface AddressEditListener {
        void onSetDefault(AddressListBean bean);

        void onDelete(AddressListBean bean);
    }
}
