/*
 * Shows a centered advertisement image from a SupplierAdBean and opens a target screen when the
 * image is tapped. The binder loads the image. Tapping the image starts a web page, shop, goods or
 * share screen, chosen by the bean's link type, and also dismisses the dialog. The close icon only
 * dismisses.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.surface.activity.GoodsDetailsActivity;
import com.zenbetor.shibangda.surface.activity.ShareActivity;
import com.zenbetor.shibangda.surface.activity.ShopDetailsActivity;
import com.zenbetor.shibangda.surface.activity.WebActivity;
import com.zenbetor.shibangda.surface.mvp.model.bean.SupplierAdBean;
import com.zenbetor.shibangda.utils.ImageLoader;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class SupplierAdDialog {

    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    /**
     * Supplies the image address, the link type, and the params passed to the target screen.
     */
    private SupplierAdBean data;

    private SupplierAdDialog(Activity activity,SupplierAdBean data) {
        this.mActivity = activity;
        this.data = data;
    }

    public static SupplierAdDialog with(Activity activity, SupplierAdBean data) {
        return new SupplierAdDialog(activity,data);
    }

    public void show() {

        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_supplier_ad)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ImageView iv_img = anyLayer.getView(R.id.iv_img);

                        ImageLoader.image(mActivity,iv_img,data.getImg());
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        // Enters and leaves with the bottom slide-and-fade helpers at their
                        // default duration.
                        return AnimHelper.createBottomAlphaInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createBottomAlphaOutAnim(target);
                    }
                })
                .onClickToDismiss(R.id.iv_dialog_close)
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {

                        // The link type is compared as a string. "1" opens a web page, "2" shop
                        // details and "3" goods details, each given params; "5" opens the share
                        // screen with no params. Any other value, "4" included, starts nothing,
                        // but the tap still dismisses the dialog.
                        switch (data.getLink_type()){
                            case "1":
                                WebActivity.startSelf(mActivity,data.getParams());
                                break;
                            case "2":
                                ShopDetailsActivity.startSelf(mActivity,data.getParams());
                                break;
                            case "3":
                                GoodsDetailsActivity.startSelf(mActivity,data.getParams());
                                break;
                            case "5":
                                ShareActivity.startSelf(mActivity);
                                break;
                        }
                    }
                },R.id.iv_img)
                .show();
    }
}
