/*
 * Lists one shop's goods, each with a tick and a nested ShoppingOrderTypeAdapter of its specs.
 * Selected goods are the ids in goodlist, which the parent passes in through setGoodlist. This
 * adapter adds and removes ids in that list and hands it back through OnShoppingOrderListener so
 * the parent can store it on its shop. Ticking a good selects or clears all of that good's spec
 * ids. A spec change below adds the good while any spec stays selected and removes it once none
 * do.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderAdapter extends BaseStateAdapter<ShoppingBean.GoodlistDTO, ShoppingOrderAdapter.ShoppingOrderHolder> {
    private OnShoppingOrderListener listener;
    /**
     * Starts empty so contains works before setGoodlist; setGoodlist replaces the reference, so
     * passing null would make the first bind throw.
     */
    private List<String> goodlist = new ArrayList<>();

    public void setListener(OnShoppingOrderListener listener) {
        this.listener = listener;
    }

    public void setGoodlist(List<String> goodlist) {
        this.goodlist = goodlist;
        notifyDataSetChanged();
    }

    @Override
    protected ShoppingOrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingOrderHolder(inflate(parent, R.layout.rv_item_shopping_order));
    }

    class ShoppingOrderHolder extends BaseHolder<ShoppingBean.GoodlistDTO> {
        RecyclerView rcvData;
        TextView tv_name;
        ImageView iv_group;
        ImageView iv_img;

        ShoppingOrderHolder(View itemView) {
            super(itemView);
            rcvData = getView(R.id.rcv_data);
            tv_name = getView(R.id.tv_name);
            iv_group = getView(R.id.iv_group);
            iv_img = getView(R.id.iv_img);
        }

        @Override
        protected void bindData(ShoppingBean.GoodlistDTO data) {
            if (goodlist.contains(data.getId())) {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
            } else {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
            }

            // Created on every bind; the spec ticks come from the good's own GoodsAttrId.
            ShoppingOrderTypeAdapter adapter = new ShoppingOrderTypeAdapter();
            ImageLoader.image(iv_group.getContext(), iv_group, data.getImg());
            tv_name.setText(data.getName());
            rcvData.setLayoutManager(new LinearLayoutManager(rcvData.getContext()));
            rcvData.setHasFixedSize(true);
            rcvData.setNestedScrollingEnabled(false);
            rcvData.setAdapter(adapter);
            adapter.setGoodTypeList(data.getGoodsAttrId());
            adapter.setData(data.getGoodsAttr());
            adapter.setListener(new ShoppingOrderTypeAdapter.OnShoppingOrderTypeListener() {
                @Override
                public void onClick(int pos, String num) {
                    if (listener != null) {
                        // Sends this good's position so the parent can find the spec; it can be
                        // NO_POSITION, which the parent ignores.
                        listener.onClick(getAdapterPosition(), pos, num);
                    }
                }

                @Override
                public void onAllOrder(List<String> typeList, boolean all) {
                    // Specs [x] add the good once, because the contains check prevents duplicates,
                    // and specs [] remove it. No redraw happens here, because the parent redraws
                    // in onAllTypeOrder.
                    if (typeList.size() > 0) {
                        if (!goodlist.contains(data.getId())) {
                            goodlist.add(data.getId());
                        }
                    } else {
                        goodlist.remove(data.getId());
                    }
                    if (listener != null) {
                        listener.onAllTypeOrder(goodlist, typeList, getAdapterPosition());
                    }
                }
            });

            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unticking a good also clears its specs, and ticking it selects every spec id
                    // the good has.
                    if (goodlist.contains(data.getId())) {
                        goodlist.remove(data.getId());
                        //全取消
                        data.setGoodsAttrId(new ArrayList<>());

                    } else {
                        goodlist.add(data.getId());

                        List<String> attrList = new ArrayList<>();
                        //全选
                        for (int i = 0; i < data.getGoodsAttr().size(); i++) {
                            attrList.add(data.getGoodsAttr().get(i).getId());
                        }
                        data.setGoodsAttrId(attrList);
                    }
                    if (listener != null) {
                        // all is true when the number of ticked ids equals the number of goods,
                        // e.g. 3 ids for 3 goods.
                        listener.onAllOrder(goodlist, goodlist.size() == getData().size());
                    }
                    notifyDataSetChanged();
                }
            });

        }
    }

    /**
     * Each method reports the current goodlist, or, for onClick, the good and spec position along
     * with the new quantity text.
     */
    public interface OnShoppingOrderListener {
        void onAllOrder(List<String> goodlist, boolean all);

        void onAllTypeOrder(List<String> goodlist, List<String> goodTypeList, int pos);

        void onClick(int goodPos, int pos, String value);
    }

}
