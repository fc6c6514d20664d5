/*
 * Lists the SKUs of one goods item, each row showing the spec name, price and stock next to a
 * quantity editor. The quantity is written back into the row's SkuDataDTO through setNum in three
 * cases: after a plus click, after a minus click, and when the soft keyboard hides. The data list
 * therefore carries the chosen counts. Plus stops at the SKU's stock and minus stops at zero,
 * while typed text is stored without any cap.
 */
package com.zenbetor.shibangda.surface.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.core.adapter.rv.state.BaseHolder;
import com.dm.lib.core.adapter.rv.state.BaseStateAdapter;
import com.dm.lib.utils.InputMethodUtils;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.utils.SoftKeyBoardListener;

public class ShoppingCartAdapter extends BaseStateAdapter<GoodsDetailsSku.SkuDataDTO, ShoppingCartAdapter.ShopDiscountHolder> {

    /**
     * Used only to register the soft-keyboard show/hide listener in bindData.
     */
    Activity mActivity;

    public ShoppingCartAdapter(Activity mActivity) {
        this.mActivity = mActivity;
    }

    @Override
    protected ShopDiscountHolder getViewHolder(ViewGroup parent, int viewType) {
        return new ShopDiscountHolder(inflate(parent, R.layout.rv_item_shopping_cart));
    }

    class ShopDiscountHolder extends BaseHolder<GoodsDetailsSku.SkuDataDTO> {
        TextView tv_name;
        TextView tv_price;
        ImageView iv_num_reduce;
        ImageView iv_num_plus;
        TextView tv_stock;
        EditText et_num;
        View ll_num;

        ShopDiscountHolder(View itemView) {
            super(itemView);
            tv_name = getView(R.id.tv_name);
            tv_price = getView(R.id.tv_price);
            iv_num_reduce = getView(R.id.iv_num_reduce);
            iv_num_plus = getView(R.id.iv_num_plus);
            tv_stock = getView(R.id.tv_stock);
            et_num = getView(R.id.et_num);
            ll_num = getView(R.id.ll_num);
        }

        @Override
        protected void bindData(GoodsDetailsSku.SkuDataDTO data) {
            // The spec string must be non-null, because replace is called on it; the "规格|" prefix
            // is removed before display.
            tv_name.setText(data.getSp_str().replace("规格|", ""));
            tv_price.setText("￥" + data.getPrice());
            // Stock is compared as text, so only the exact string "0" counts as sold out, and the
            // quantity controls are then hidden.
            if (data.getSku_num().equals("0")) {
                tv_stock.setText("已售馨");
                ll_num.setVisibility(View.GONE);
            } else {
                tv_stock.setText("库存：" + data.getSku_num());
                ll_num.setVisibility(View.VISIBLE);
            }

            // Set on every bind, so a recycled row shows this SKU's quantity instead of the
            // previous row's.
            et_num.setText(data.getNum());

            /**
             * 监听键盘
             */
            et_num.setOnKeyListener((view, keyCode, keyEvent) -> {
                // On Enter release the keyboard is hidden, which leads to keyBoardHide saving the
                // text; returning false lets the EditText still handle the key.
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (keyEvent.getAction() == KeyEvent.ACTION_UP)) {
                    InputMethodUtils.hide(view);
                }
                return false;
            });

            /**
             * 监听键盘上下
             */
            SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {

                }

                @Override
                public void keyBoardHide(int height) {
                    // Typed quantities reach the data only here, unchecked against stock.
                    data.setNum(et_num.getText().toString());
                }
            });

            /**
             * 监听加减
             */
            iv_num_plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Empty text counts as 0, so the first press gives 1; non-numeric text makes
                    // Integer.valueOf throw. With stock "5" and text "5", num is 6, which is over
                    // 5, so "5" is shown again.
                    int num = (TextUtils.isEmpty(et_num.getText()) ? 0 : Integer.valueOf(et_num.getText().toString())) + 1;
                    if (num > Integer.valueOf(data.getSku_num())) {
                        et_num.setText(data.getSku_num());
                    } else {
                        et_num.setText(num + "");
                    }
                    // The value is read back from the field so the data matches exactly what is
                    // shown, capped or not.
                    data.setNum(et_num.getText().toString());
                }
            });
            iv_num_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Text "1" gives 0 and empty text gives -1; both show "0", so zero rather than
                    // 1 is the floor.
                    int num = (TextUtils.isEmpty(et_num.getText()) ? 0 : Integer.valueOf(et_num.getText().toString())) - 1;
                    if (num > 0) {
                        et_num.setText(num + "");
                    } else {
                        et_num.setText(0 + "");
                    }
                    data.setNum(et_num.getText().toString());
                }
            });
        }
    }
}
