/*
 * Shows a bottom sheet where the user sets a quantity for each SKU of a product, then either buys
 * now or adds the items to the purchase list. The binder shows the first product's image and the
 * prices of its first SKU, and labels and styles the submit button from isPurchase. It then gives
 * that product's SKU list to a ShoppingCartAdapter kept in adapter. The submit handler reads the
 * adapter's data back, keeps the entries whose quantity is not "0" and passes them to the
 * CouponListener.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dm.lib.utils.ResUtils;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.adapter.ShoppingCartAdapter;
import com.zenbetor.shibangda.surface.mvp.model.bean.GoodsDetailsSku;
import com.zenbetor.shibangda.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class ShoppingCartDialog {

    private final Activity mActivity;
    private CouponListener listener;
    /**
     * When true, the button reads "buy now" on bg_but; when false, it reads "add to purchase list"
     * on bg_shopping_but. The flag is also returned to the listener so the caller knows which
     * action was taken.
     */
    private boolean isPurchase;
    /**
     * Only the first element is read; its image, SKU prices and SKU list fill the sheet.
     */
    List<GoodsDetailsSku> data;

    /**
     * Created in the binder and read again by the submit handler to collect the quantities.
     */
    ShoppingCartAdapter adapter;

    private ShoppingCartDialog(Activity activity, boolean isPurchase,List<GoodsDetailsSku> data, CouponListener listener) {
        this.listener = listener;
        this.mActivity = activity;
        this.isPurchase = isPurchase;
        this.data = data;
    }

    public static ShoppingCartDialog with(Activity activity, boolean isPurchase,List<GoodsDetailsSku> data, CouponListener listener) {
        return new ShoppingCartDialog(activity,isPurchase,data,listener);
    }

    public void show() {

        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_shopping_cart)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_img = anyLayer.getView(R.id.iv_img);
                        TextView tv_price = anyLayer.getView(R.id.tv_price);
                        TextView tv_original_cost = anyLayer.getView(R.id.tv_original_cost);
                        // The size check stops an empty list from throwing here; the image and
                        // price views then keep their layout defaults.
                        if(data.size()>0){
                            ImageLoader.image(mActivity,iv_img,data.get(0).getImg());
                            tv_price.setText(data.get(0).getSku_data().get(0).getPrice());
                            tv_original_cost.setText(data.get(0).getSku_data().get(0).getR_price());
                        }

                        TextView tv_submit = anyLayer.getView(R.id.tv_submit);
                        adapter = new ShoppingCartAdapter(mActivity);
                        RecyclerView rcv = anyLayer.getView(R.id.rcv_data);

                        if(isPurchase){
                            tv_submit.setText("立即购买");
                            tv_submit.setBackground(ResUtils.getDrawable(R.drawable.bg_but));
                        }else {
                            tv_submit.setText("加入进货单");
                            tv_submit.setBackground(ResUtils.getDrawable(R.drawable.bg_shopping_but));
                        }

                        rcv.setLayoutManager(new LinearLayoutManager(mActivity));
                        rcv.setAdapter(adapter);
                        // An empty list gives the adapter null instead of a list.
                        adapter.setData(data.size() > 0 ? data.get(0).getSku_data() : null);
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.BOTTOM)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_dialog_close)
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        List<GoodsDetailsSku.SkuDataDTO> chosen = new ArrayList<>();
                        // Quantities are compared as strings, so only an entry whose num is
                        // exactly "0" is left out. For nums "0", "2", "0", only the second entry
                        // is chosen.
                        for (int i = 0; i < adapter.getData().size(); i++) {
                            if(!adapter.getData().get(i).getNum().equals("0")){
                                chosen.add(adapter.getData().get(i));
                            }
                        }
                        // When nothing is chosen, the sheet stays open and a toast asks for a
                        // quantity.
                        if(chosen.size()==0){
                            ToastMaker.showShort("请输入购买数量");
                            return;
                        }

                        // The list holds the adapter's own entry objects, not copies, and holds at
                        // least one of them.
                        listener.onClick(isPurchase,chosen);
                        layer.dismiss();
                    }
                },R.id.tv_submit)


                .show();
    }

    public interface CouponListener {
        void onClick(boolean isPurchase, List<GoodsDetailsSku.SkuDataDTO> data);
    }
}
