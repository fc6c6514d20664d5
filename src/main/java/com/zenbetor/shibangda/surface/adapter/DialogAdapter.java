/*
 * Shows a list of plain strings as single-choice rows, where one position at a time gets the
 * selected check image and all others get the unselected one.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;

public class DialogAdapter extends BaseStateAdapter<String, DialogAdapter.DialogHolder> {

    /**
     * Position of the selected row; the start value -1 matches no bound row, so nothing is
     * checked.
     */
    private int pos = -1;

    public void setPos(int pos) {
        this.pos = pos;
        // Every row is rebound, so the old selection loses its check and the new one gains it;
        // setPos(2) checks only the third row.
        notifyDataSetChanged();
    }

    @Override
    protected DialogHolder getViewHolder(ViewGroup parent, int viewType) {
        return new DialogHolder(inflate(parent, R.layout.rv_item_dialog));
    }

    class DialogHolder extends BaseHolder<String> {


        TextView tv_name = getView(R.id.tv_name);
        ImageView iv_img = getView(R.id.iv_img);

        DialogHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(String data) {
            tv_name.setText(data);
            if (pos == getAdapterPosition()) {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
            } else {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
            }
        }
    }
}
