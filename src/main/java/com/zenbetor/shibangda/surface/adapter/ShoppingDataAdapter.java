/*
 * Shows the cart grouped by shop and keeps the shop ticks, the goods ticks in each nested
 * ShoppingOrderAdapter and the spec ticks below them consistent. Selection can change through
 * select-all, a shop tick, or a callback from a nested adapter. Each change first rewrites the id
 * lists stored on the ShoppingBean objects, then sends listener.onClick the snapshot built by
 * getDataList. Select-all, shop-tick and goods-tick changes also send listener.onAll with whether
 * every shop is ticked. Rows are rebuilt on each bind, so the beans are the only lasting store of
 * nested selection.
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
import com.dm.lib.utils.LogUtils;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingUpData;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per shop, each with a nested ShoppingOrderAdapter of its goods. Selection is kept at
 * three levels: selectedShopIds holds the ids of fully selected shops, each shop's GoodListID holds its
 * selected goods ids, and each good's GoodsAttrId holds its selected spec ids.
 */
public class ShoppingDataAdapter extends BaseStateAdapter<ShoppingBean, ShoppingDataAdapter.ShoppingDataHolder> {

    /**
     * Its size is compared with getData().size() to decide whether everything counts as selected.
     */
    List<String> selectedShopIds = new ArrayList<>();
    /**
     * Optional; every notification checks it for null first.
     */
    private OnShoppingDataListener listener;

    public void setListener(OnShoppingDataListener listener) {
        this.listener = listener;
    }

    @Override
    protected ShoppingDataHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingDataHolder(inflate(parent, R.layout.rv_item_shopping_data));
    }

    /**
     * Toggles select-all. With isClear true, selectedShopIds is emptied first, so any non-empty list
     * ends up fully selected. With isClear false, everything is cleared when all shops are already
     * selected, and selected otherwise.
     */
    public void setAll(boolean isClear) {
        if (isClear) {
            selectedShopIds.clear();
        }
        // An empty data list gives 0 == 0, so the clearing branch runs whatever isClear is. With
        // three shops all ticked and isClear false, everything is cleared; with isClear true the
        // list is emptied first, so 0 != 3 and all three are selected.
        if (selectedShopIds.size() == getData().size()) {
            selectedShopIds.clear();
            //全选改关闭
            for (int i = 0; i < getData().size(); i++) {
                List<String> list = new ArrayList<>();
                //商品全不选
                getData().get(i).setGoodListID(list);
                //全不选
                for (int j = 0; j < getData().get(i).getGoodlist().size(); j++) {
                    getData().get(i).getGoodlist().get(j).setGoodsAttrId(list);
                }
            }
        } else {
            selectedShopIds.clear();
            for (int i = 0; i < getData().size(); i++) {
                // The select branch rebuilds every id list from scratch: the shop id, every good
                // id, and every spec id of each good.
                selectedShopIds.add(getData().get(i).getId());
                //商品全选
                List<String> goodIds = new ArrayList<>();
                for (int j = 0; j < getData().get(i).getGoodlist().size(); j++) {
                    goodIds.add(getData().get(i).getGoodlist().get(j).getId());
                    //全选
                    List<String> attrList = new ArrayList<>();
                    for (int k = 0; k < getData().get(i).getGoodlist().get(j).getGoodsAttr().size(); k++) {
                        attrList.add(getData().get(i).getGoodlist().get(j).getGoodsAttr().get(k).getId());
                    }
                    getData().get(i).getGoodlist().get(j).setGoodsAttrId(attrList);
                }
                getData().get(i).setGoodListID(goodIds);
            }
        }

        // onAll is always true after the select branch; after clearing it is true only when there
        // are no shops.
        if (listener != null) {
            listener.onClick(getDataList());
            listener.onAll(getData().size() == selectedShopIds.size());
        }
        // Every shop row is redrawn, because every tick and nested list may have changed.
        notifyDataSetChanged();
    }

    /**
     * Returns only shops that have at least one selected good. Each such good is a new GoodlistDTO
     * copying id, img, is_delete, name, min_sale_num and status, plus those GoodsAttrDTO entries
     * from getGoodsAttr whose ids are in GoodsAttrId. Example: goods A and B with GoodListID [A],
     * and A's specs x and y with GoodsAttrId [y], give one shop holding A with only y. A selected
     * good with no selected specs still appears, with an empty spec list.
     */
    private List<ShoppingUpData> getDataList() {
        List<ShoppingUpData> upData = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            ShoppingUpData shop = new ShoppingUpData();
            //商品
            shop.setId(getData().get(i).getId());
            List<ShoppingBean.GoodlistDTO> goods = new ArrayList<>();
            for (int j = 0; j < getData().get(i).getGoodlist().size(); j++) {
                if (getData().get(i).getGoodListID().contains(getData().get(i).getGoodlist().get(j).getId())) {
                    ShoppingBean.GoodlistDTO goodlistDTO = new ShoppingBean.GoodlistDTO();
                    goodlistDTO.setId(getData().get(i).getGoodlist().get(j).getId());
                    goodlistDTO.setImg(getData().get(i).getGoodlist().get(j).getImg());
                    goodlistDTO.setIs_delete(getData().get(i).getGoodlist().get(j).getIs_delete());
                    goodlistDTO.setName(getData().get(i).getGoodlist().get(j).getName());
                    goodlistDTO.setMin_sale_num(getData().get(i).getGoodlist().get(j).getMin_sale_num());
                    goodlistDTO.setStatus(getData().get(i).getGoodlist().get(j).getStatus());
                    //规格
                    List<ShoppingBean.GoodlistDTO.GoodsAttrDTO> attrDTOList = new ArrayList<>();
                    for (int k = 0; k < getData().get(i).getGoodlist().get(j).getGoodsAttr().size(); k++) {
                        if (getData().get(i).getGoodlist().get(j).getGoodsAttrId().contains(getData().get(i).getGoodlist().get(j).getGoodsAttr().get(k).getId())) {
                            attrDTOList.add(getData().get(i).getGoodlist().get(j).getGoodsAttr().get(k));
                        }
                    }
                    goodlistDTO.setGoodsAttr(attrDTOList);
                    goods.add(goodlistDTO);
                }
            }
            // An empty selection therefore yields an empty list, not a list of empty shops.
            if (goods.size() > 0) {
                shop.setGoodlist(goods);
                upData.add(shop);
            }
        }
        return upData;
    }

    class ShoppingDataHolder extends BaseHolder<ShoppingBean> {
        RecyclerView rcvData;
        TextView tv_name;
        TextView tv_coupons;
        ImageView iv_img;

        ShoppingDataHolder(View itemView) {
            super(itemView);
            rcvData = getView(R.id.rcv_data);
            tv_name = getView(R.id.tv_name);
            tv_coupons = getView(R.id.tv_coupons);
            iv_img = getView(R.id.iv_img);
        }

        @Override
        protected void bindData(ShoppingBean data) {
            // A new nested adapter is built on every bind, so each callback below writes its
            // result into data before doing anything else; otherwise the next bind would lose it.
            ShoppingOrderAdapter adapter = new ShoppingOrderAdapter();
            adapter.setGoodlist(data.getGoodListID());
            rcvData.setLayoutManager(new LinearLayoutManager(rcvData.getContext()));
            rcvData.setHasFixedSize(true);
            // The inner list does not scroll on its own and moves with the outer list.
            rcvData.setNestedScrollingEnabled(false);
            rcvData.setAdapter(adapter);
            adapter.setListener(new ShoppingOrderAdapter.OnShoppingOrderListener() {
                @Override
                public void onAllOrder(List<String> goodlist, boolean all) {
                    // A good was toggled. The shop is in selectedShopIds only while all its goods are
                    // selected. Rows are redrawn only when that membership changes.
                    data.setGoodListID(goodlist);
                    if (all) {
                        if (!selectedShopIds.contains(data.getId())) {
                            selectedShopIds.add(data.getId());
                            notifyDataSetChanged();
                        }
                    } else {
                        if (selectedShopIds.contains(data.getId())) {
                            selectedShopIds.remove(data.getId());
                            notifyDataSetChanged();
                        }
                    }
                    // Example: with two shops and the other one already ticked, ticking every good
                    // here adds this shop, and onAll gets 2 == 2, true.
                    if (listener != null) {
                        listener.onClick(getDataList());
                        listener.onAll(getData().size() == selectedShopIds.size());
                    }
                }

                @Override
                public void onAllTypeOrder(List<String> goodlist, List<String> goodTypeList, int pos) {
                    // A spec tick changed inside the good at pos. Both lists are stored, but
                    // selectedShopIds is not touched and onAll is not sent, so the shop tick keeps
                    // its state.
                    data.setGoodListID(goodlist);
                    data.getGoodlist().get(pos).setGoodsAttrId(goodTypeList);
                    if (listener != null) {
                        listener.onClick(getDataList());
                    }
                    notifyDataSetChanged();
                }

                @Override
                public void onClick(int goodPos, int pos, String value) {
                    // The nested holder sends its getAdapterPosition, which is NO_POSITION while
                    // its row is not laid out; the change is dropped in that case.
                    if (goodPos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    LogUtils.e("ShoppingDataAdapter", " goodPos == " + goodPos + "  pos  == " + pos + "  num  == " + value);
                    LogUtils.e("ShoppingDataAdapter", " data.getGoodlist() == " + data.getGoodlist().size());
                    LogUtils.e("ShoppingDataAdapter", " data.getGoodsAttr() == " + data.getGoodlist().get(goodPos).getGoodsAttr().size());

                    // The quantity is stored on the spec object returned by getGoodsAttr, which
                    // getDataList adds unchanged into the snapshot, so the count reaches the
                    // listener without a redraw.
                    data.getGoodlist().get(goodPos).getGoodsAttr().get(pos).setNums(value);
                    if (listener != null) {
                        listener.onClick(getDataList());
                    }
                }
            });

            tv_name.setText(data.getName());
            adapter.setData(data.getGoodlist());
            // The shop tick comes from selectedShopIds membership, not from checking GoodListID.
            if (selectedShopIds.contains(data.getId())) {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
            } else {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
            }
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Ticking off clears the shop's goods and each good's specs, and ticking on
                    // selects every good and spec id, the same as setAll does for a single shop.
                    if (selectedShopIds.contains(data.getId())) {
                        //店家取消
                        selectedShopIds.remove(data.getId());
                        data.setGoodListID(new ArrayList<>());
                        //商品全取消
                        for (int i = 0; i < data.getGoodlist().size(); i++) {
                            //全取消
                            data.getGoodlist().get(i).setGoodsAttrId(new ArrayList<>());
                        }
                    } else {
                        selectedShopIds.add(data.getId());
                        List<String> goodIds = new ArrayList<>();
                        //商品全选
                        for (int i = 0; i < data.getGoodlist().size(); i++) {
                            goodIds.add(data.getGoodlist().get(i).getId());
                            //全选
                            List<String> attrList = new ArrayList<>();
                            for (int j = 0; j < data.getGoodlist().get(i).getGoodsAttr().size(); j++) {
                                attrList.add(data.getGoodlist().get(i).getGoodsAttr().get(j).getId());
                            }
                            data.getGoodlist().get(i).setGoodsAttrId(attrList);
                        }
                        data.setGoodListID(goodIds);
                    }
                    if (listener != null) {
                        listener.onClick(getDataList());
                        // onAll compares counts, e.g. four shops with four ticked ids gives true.
                        listener.onAll(getData().size() == selectedShopIds.size());
                    }
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * onClick gets the getDataList snapshot after a selection or quantity change; onAll gets
     * whether every shop is ticked.
     */
    public interface OnShoppingDataListener {
        void onClick(List<ShoppingUpData> list);

        void onAll(boolean isAll);
    }

}
