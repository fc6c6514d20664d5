/*
 * Shows one sign-in day per cell, chosen by the status string. Statuses "0" and "4" show the day's
 * date on the bg_sign color, while "1", "2" and "3" show "已签" (signed) on bg_sign_s. Any other
 * status hits no case, so a reused cell keeps whatever text and color it had before.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.flyco.roundview.RoundTextView;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.SignRedBean;

public class SignAdapter extends BaseStateAdapter<SignRedBean.DataDTO, SignAdapter.SignHolder> {
    @Override
    protected SignHolder getViewHolder(ViewGroup parent, int viewType) {
        return new SignHolder(inflate(parent, R.layout.rv_item_sign));
    }

    class SignHolder extends BaseHolder<SignRedBean.DataDTO> {

        RoundTextView tv_week_1 = getView(R.id.tv_week_1);


        SignHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(SignRedBean.DataDTO data) {
            switch (data.getStatus()) {
                case "0":
                case "4":
                    tv_week_1.setText(data.getDate());
                    tv_week_1.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.bg_sign));
                    break;
                case "1":
                case "2":
                case "3":
                    tv_week_1.setText("已签");
                    tv_week_1.getDelegate().setBackgroundColor(ResUtils.getColor(R.color.bg_sign_s));
                    break;
            }
        }
    }
}
