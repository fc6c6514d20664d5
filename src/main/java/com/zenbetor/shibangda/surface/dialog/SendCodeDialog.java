/*
 * Asks the user to type the code shown in a verification image. The binder loads the image into
 * iv_img and keeps the input field in text, and the click handlers use both fields, so they rely
 * on show() having bound the layout. The refresh link reloads the image. The confirm button checks
 * the input, hands it to the SendCodeListener and dismisses, while the cancel button only
 * dismisses.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class SendCodeDialog {

    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    private SendCodeListener listener;
    EditText text;
    ImageView iv_img;
    /**
     * Address of the verification image; it is loaded once on bind and again on every refresh tap.
     */
    String img="http://www.food-store.example/index.php?m=Api&c=Public&a=verify";

    private SendCodeDialog(Activity activity, SendCodeListener listener) {
        this.listener = listener;
        this.mActivity = activity;
    }

    public static SendCodeDialog with(Activity activity, SendCodeListener listener) {
        return new SendCodeDialog(activity,listener);
    }

    public void show() {
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_send_cade)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {

                        text = anyLayer.getView(R.id.et_input);
                        iv_img = anyLayer.getView(R.id.iv_img);
                        RequestOptions options = new RequestOptions();
                        // With both caches off, each load fetches the image over the network; with
                        // caching, Glide could keep showing the earlier image for the same
                        // address.
                        options.skipMemoryCache(true);    //不缓存：跳过内存缓存和磁盘缓存
                        options.diskCacheStrategy(DiskCacheStrategy.NONE);
                        Glide.with(mActivity).load(img).apply(options).into(iv_img);
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .contentAnim(new AnyLayer.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createAlphaInAnim(target).setDuration(ANIM_DURATION);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createAlphaOutAnim(target).setDuration(ANIM_DURATION);
                    }
                })
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        RequestOptions options = new RequestOptions();
                        options.skipMemoryCache(true);    //不缓存：跳过内存缓存和磁盘缓存
                        options.diskCacheStrategy(DiskCacheStrategy.NONE);
                        // Repeats the uncached load from the binder and replaces the picture in
                        // iv_img.
                        Glide.with(mActivity).load(img).apply(options).into(iv_img);
                    }
                },R.id.tv_hyz)
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // onClick is used here instead of onClickToDismiss so the dialog stays
                        // open when the field is empty; the user gets a toast and can type again.
                        if(TextUtils.isEmpty(text.getText())){
                            ToastMaker.showShort("请输入图形验证码");
                            return;
                        }

                        // Only a non-empty entry reaches the listener, passed as typed without
                        // trimming, and the layer is dismissed after the listener returns.
                        listener.onClick(text.getText().toString());
                        layer.dismiss();
                    }
                },R.id.tv_dialog_yes)
                .onClick(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Cancelling never calls the listener.
                        layer.dismiss();
                    }
                },R.id.tv_dialog_no)
                .show();
    }

    public interface SendCodeListener{
        void onClick(String code);
    }
}
