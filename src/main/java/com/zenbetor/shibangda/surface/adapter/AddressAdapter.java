/*
 * Binds a list of saved addresses into recycler rows, showing name, phone and the joined address.
 * It switches each row's head badge between a default-address look and an initial-letter look. The
 * adapter inflates one AddressHolder per row, and the holder's bindData fills it from an
 * AddressListBean. Taps on the edit icon go to whichever AddressListener is set at the moment of
 * the tap, so setListener may be called before or after data arrives.
 */
package com.zenbetor.shibangda.surface.adapter;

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

public class AddressAdapter extends BaseStateAdapter<AddressListBean, AddressAdapter.AddressHolder> {
    /**
     * Read when the click happens, not when the row is bound, so a listener set later still
     * receives taps; while it is null, taps do nothing.
     */
    AddressListener listener;

    public void setListener(AddressListener listener) {
        this.listener = listener;
    }

    @Override
    protected AddressHolder getViewHolder(ViewGroup parent, int viewType) {
        return new AddressHolder(inflate(parent, R.layout.rv_item_address));
    }

    class AddressHolder extends BaseHolder<AddressListBean> {
        RelativeLayout rl_head = getView(R.id.rl_head);
        ImageView iv_head = getView(R.id.iv_head);
        TextView tv_name_head = getView(R.id.tv_name_head);
        TextView tv_name = getView(R.id.tv_name);
        TextView tv_phone = getView(R.id.tv_phone);
        TextView tv_default = getView(R.id.tv_default);
        TextView tv_address = getView(R.id.tv_address);
        ImageView iv_address_edit = getView(R.id.iv_address_edit);

        AddressHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(AddressListBean bean) {
            tv_name.setText(bean.getName());
            tv_phone.setText(bean.getMobi());
            // The two address parts are joined with no separator, e.g. "City A" and "Room 5" show
            // as "City ARoom 5".
            tv_address.setText(bean.getAddress() + bean.getDetailed_address());

            // Only the exact string "1" selects the default look. Each branch sets the background
            // and all three visibilities because a recycled holder keeps the previous row's state.
            if (bean.getIs_default().equals("1")) {
                rl_head.setBackground(ResUtils.getDrawable(R.drawable.bg_but));
                iv_head.setVisibility(View.VISIBLE);
                tv_name_head.setVisibility(View.GONE);
                tv_default.setVisibility(View.VISIBLE);
            } else {
                rl_head.setBackground(ResUtils.getDrawable(R.mipmap.iv_address_bg));
                iv_head.setVisibility(View.GONE);
                tv_name_head.setVisibility(View.VISIBLE);
                tv_default.setVisibility(View.GONE);
                // The badge letter is the first character of the name, so this branch needs a
                // non-empty name.
                tv_name_head.setText(bean.getName().substring(0, 1));
            }

            // A fresh listener is attached on each bind so that it captures this row's current
            // bean rather than one from an earlier binding.
            iv_address_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEdit(bean);
                    }
                }
            });


        }
    }

    public interface AddressListener {
        void onEdit(AddressListBean bean);

    }
}
