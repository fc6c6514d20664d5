/*
 * Binds a good's attribute variants to list rows, each row showing name, price, a quantity field
 * with plus and minus buttons, and a selection icon. Which rows are selected is kept only in
 * goodTypeList, a list of variant ids that the caller passes in, and the adapter changes that same
 * list object in place when a row is tapped. Every quantity change, whether from the buttons, from
 * typing or when the soft keyboard closes, is written back into the row's bean with setNums and
 * reported through the listener with the row's adapter position. setGoodTypeList must run before
 * any row binds, because bindData reads goodTypeList right away.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.InputMethodUtils;
import com.dm.lib.utils.ResUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.MainActivity;
import com.zenbetor.shibangda.surface.mvp.model.bean.ShoppingBean;
import com.zenbetor.shibangda.utils.SoftKeyBoardListener;

import java.util.List;

public class ShoppingOrderTypeAdapter extends BaseStateAdapter<ShoppingBean.GoodlistDTO.GoodsAttrDTO, ShoppingOrderTypeAdapter.ShoppingOrderHolder> {
    /**
     * Optional callback; every call site checks for null first, so rows work without a listener.
     */
    private OnShoppingOrderTypeListener listener;

    public void setListener(OnShoppingOrderTypeListener listener) {
        this.listener = listener;
    }

    public interface OnShoppingOrderTypeListener {
        void onClick(int pos, String num);
        /**
         * isAll is true when the number of selected ids equals the number of rows, for example 3
         * ids with 3 rows.
         */
        void onAllOrder(List<String> goodTypeList, boolean isAll);
    }

    List<String> goodTypeList;
    public void setGoodTypeList(List<String> goodTypeList) {
        this.goodTypeList = goodTypeList;
        // Redraws every row so the icons match the new list.
        notifyDataSetChanged();
    }

    @Override
    protected ShoppingOrderHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShoppingOrderHolder(inflate(parent, R.layout.rv_item_shopping_order_type));
    }

    class ShoppingOrderHolder extends BaseHolder<ShoppingBean.GoodlistDTO.GoodsAttrDTO> {

        TextView tv_name = getView(R.id.tv_name);
        TextView tv_price = getView(R.id.tv_price);
        ImageView iv_num_reduce = getView(R.id.iv_num_reduce);
        ImageView iv_num_plus = getView(R.id.iv_num_plus);
        EditText et_num = getView(R.id.et_num);
        ImageView iv_img = getView(R.id.iv_img);


        ShoppingOrderHolder(View itemView) {
            super(itemView);
        }

        @Override
        protected void bindData(ShoppingBean.GoodlistDTO.GoodsAttrDTO data) {
            if (goodTypeList.contains(data.getId())){
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice_s));
            }else {
                iv_img.setImageDrawable(ResUtils.getDrawable(R.mipmap.iv_shopping_choice));
            }
            iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A tap toggles this row's id, and the caller then gets the whole updated
                    // list. For example, with 2 of 3 ids already in the list, selecting the third
                    // row reports isAll as true.
                    if (goodTypeList.contains(data.getId())){
                        goodTypeList.remove(data.getId());
                    }else {
                        goodTypeList.add(data.getId());
                    }
                    if (listener != null){
                        listener.onAllOrder(goodTypeList,goodTypeList.size() == getData().size());
                    }
                }
            });
            tv_name.setText(data.getKey_name());
            tv_price.setText("￥" + data.getPrice());
            // The quantity is kept as a string on the bean and shown as it is.
            et_num.setText(data.getNums());

            iv_num_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The plus button counts up from the field's text, or from the bean's quantity
                    // when the field is empty, and caps the result at sku_num. For example, text
                    // "5" with sku_num "5" gives 6, which is over the cap, so the field shows "5".
                    if (!TextUtils.isEmpty(et_num.getText().toString())) {
                        int catNum = Integer.valueOf(et_num.getText().toString());
                        catNum = catNum + 1;
                        if (catNum > Integer.valueOf(data.getSku_num())){
                            et_num.setText(data.getSku_num());
                        }else {
                            et_num.setText(catNum + "");
                        }
                        // The bean is read back from the field, so it holds the capped value and
                        // not the raw sum.
                        data.setNums(et_num.getText().toString());
                        if (listener != null) {
                            listener.onClick(getAdapterPosition(),et_num.getText().toString());
                        }
                    } else {
                        int catNum = Integer.valueOf(data.getNums());
                        catNum = catNum + 1;
                        if (catNum > Integer.valueOf(data.getSku_num())){
                            et_num.setText(data.getSku_num());
                        }else {
                            et_num.setText(catNum + "");
                        }
                        data.setNums(et_num.getText().toString());
                        if (listener != null) {
                            listener.onClick(getAdapterPosition(),et_num.getText().toString());
                        }
                    }

                }
            });
            iv_num_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The minus button stops at 1. For example, text "1" gives 0, which is not
                    // above 0, so the field shows "1".
                    if (!TextUtils.isEmpty(et_num.getText().toString())) {
                        int catNum = Integer.valueOf(et_num.getText().toString());
                        catNum = catNum - 1;
                        if (catNum > 0) {
                            et_num.setText(catNum + "");
                        } else {
                            et_num.setText("1");
                        }
                        data.setNums(et_num.getText().toString());
                        if (listener != null) {
                            listener.onClick(getAdapterPosition(),et_num.getText().toString());
                        }
                    } else {
                        int catNum = Integer.valueOf(data.getNums());
                        catNum = catNum - 1;
                        if (catNum > 0) {
                            et_num.setText(catNum + "");
                        } else {
                            et_num.setText("1");
                        }
                        data.setNums(et_num.getText().toString());
                        if (listener != null) {
                            listener.onClick(getAdapterPosition(),et_num.getText().toString());
                        }
                    }
                }
            });

            // Changes made in code by setText from the buttons also run through this watcher, so
            // such a change reaches the bean and the listener here as well.
            et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                    et_num.requestFocus();
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (!TextUtils.isEmpty(editable.toString())) {
                        // A typed "0" is replaced with "1". Empty text changes nothing, so the
                        // bean keeps its last quantity.
                        if (!editable.toString().equals("0")) {
                            data.setNums(editable.toString());
                            if (listener != null) {
                                listener.onClick(getAdapterPosition(), editable.toString());
                            }
                        } else {
                            et_num.setText("1");
                            data.setNums("1");
                            if (listener != null) {
                                listener.onClick(getAdapterPosition(), "1");
                            }
                        }
                    }
                }
            });

            // Releasing Enter hides the soft keyboard; returning false lets the EditText still
            // handle the key.
            et_num.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_ENTER && KeyEvent.ACTION_UP == event.getAction()) {//回车键
                    //关闭键盘
                    InputMethodUtils.hide(v);
                }

                return false;
            });

            // The keyboard listener is attached to MainActivity.activity each time a row binds.
            SoftKeyBoardListener.setListener(MainActivity.activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {
                }

                @Override
                public void keyBoardHide(int height) {
                    // When the keyboard closes on an empty field, the bean's last quantity is
                    // reported but the field stays empty; otherwise the field is filled again from
                    // the bean, which turns a typed "0" into the "1" stored above.
                    if (TextUtils.isEmpty(et_num.getText().toString())) {
                        if (listener != null) {
                            listener.onClick(getAdapterPosition(), data.getNums());
                        }
                    } else {
                        et_num.setText(data.getNums());
                    }
                }
            });

        }
    }
}
