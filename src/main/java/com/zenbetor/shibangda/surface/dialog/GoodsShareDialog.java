/*
 * Shows a centered card with a product image, name, subtitle and price, and shares a picture of
 * that card to WeChat. show() builds the layer, and its binder fills the views and stores the card
 * container in ll_share, which both share buttons later read. A share tap draws ll_share into a
 * bitmap with createBitmap. sharePicture then wraps that bitmap with a JPEG thumbnail from
 * bmpToByteArray and a time-based transaction id, and sends the request. The two share buttons and
 * the clear icon all dismiss the layer.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dm.lib.utils.ToastMaker;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.base.App;
import com.zenbetor.shibangda.utils.ImageLoader;

import java.io.ByteArrayOutputStream;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

public class GoodsShareDialog {

    /**
     * Length of the fade in and fade out, in milliseconds, applied to both animators through
     * setDuration.
     */
    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    private String img;
    private String name;
    private String subhead;
    private String price;

    private GoodsShareDialog(Activity activity,String img, String name, String subhead, String price) {
        this.mActivity = activity;
        this.img=img;
        this.name=name;
        this.subhead=subhead;
        this.price=price;

    }

    /**
     * Only stores the arguments; nothing appears on screen until show() is called on the result.
     */
    public static GoodsShareDialog with(Activity activity, String img, String name, String subhead, String price) {
        return new GoodsShareDialog(activity,img,name,subhead,price);
    }

    /**
     * Set by the binder and read by both share handlers, so it is null until show() has bound the
     * layout.
     */
    View ll_share;
    public void show() {

        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_goods_share)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        ll_share = anyLayer.getView(R.id.ll_share);
                        ImageView iv_img = anyLayer.getView(R.id.iv_img);
                        TextView tv_name = anyLayer.getView(R.id.tv_name);
                        TextView tv_skip = anyLayer.getView(R.id.tv_skip);
                        TextView tv_price = anyLayer.getView(R.id.tv_price);

                        ImageLoader.image(mActivity,iv_img,img);
                        tv_name.setText(name);
                        tv_skip.setText(subhead);
                        tv_price.setText(price);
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
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // Captures the card as it is displayed, including the loaded image, and
                        // shares it to a one-to-one chat (WXSceneSession).
                        Bitmap bitmap = createBitmap(ll_share);
                        sharePicture(bitmap,SendMessageToWX.Req.WXSceneSession);
                    }
                },R.id.tv_goods_share_wx)
                .onClickToDismiss(new AnyLayer.OnLayerClickListener() {
                    @Override
                    public void onClick(AnyLayer layer, View v) {
                        // The capture is the same as for the chat button; only the scene differs,
                        // here the timeline.
                        Bitmap bitmap = createBitmap(ll_share);
                        sharePicture(bitmap,SendMessageToWX.Req.WXSceneTimeline);
                    }
                },R.id.tv_goods_share_pyq)
                .onClickToDismiss(R.id.iv_clear)
                .show();

    }

    /**
     * Edge of the square thumbnail, in pixels.
     */
    private static final int THUMB_SIZE = 150;
    /**
     * Copies the view's current drawing into a new bitmap of its size. The view must already be
     * laid out.
     */
    public Bitmap createBitmap(View v) {
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
                Bitmap.Config.ARGB_8888);
        // The bitmap takes the view's laid-out size; a view with zero width or height makes
        // Bitmap.createBitmap throw before anything is drawn.
        Canvas canvas = new Canvas(bitmap);
        // The canvas is filled with white first because JPEG has no alpha, so transparent parts of
        // the view would otherwise come out black in the thumbnail.
        canvas.drawColor(Color.WHITE);
        v.draw(canvas);
        return bitmap;
    }

    //图片分享
    private void sharePicture(Bitmap bitmap,int scene){
        IWXAPI api = App.getIWXAPI();
        // When the WeChat app is missing, no message is built or sent and the user only sees a
        // toast.
        if (!api.isWXAppInstalled()){
            ToastMaker.showShort("您还没有安装微信");
        } else {
            //1.初始化一个WXImageObject对象，填充图片
            WXImageObject imageObject = new WXImageObject(bitmap);
            //2.初始化一个WXMediaMessage对象，填充第一步创建的对象和缩略图
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置缩略图
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            // This comes after both the image object and the scaled thumbnail have been built from
            // this bitmap, so neither is made from recycled pixels.
            bitmap.recycle();
            // The thumbnail is squeezed to 150x150 whatever the card's shape. For example, a
            // 600x900 capture is scaled by 0.25 across and about 0.167 down.
            msg.thumbData = bmpToByteArray(thumb);//设置缩略图
            //3.构造一个Req
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction id is "img" followed by the current time in milliseconds; see
            // buildTransaction.
            req.transaction = buildTransaction("img");
            req.message = msg;
            req.scene = scene;//0 分享到好友会话，1 分享到朋友圈
            //调用api接口发送数据到微信
            api.sendReq(req);
        }
    }

    /**
     * Compresses the whole bitmap into memory as JPEG at quality 85; the only caller passes the
     * small thumbnail, not the full capture.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG keeps the 150x150 thumbnail well under WeChat's 64 KB thumbData limit, which a
        // lossless PNG of a detailed capture can pass.
        bmp.compress(Bitmap.CompressFormat.JPEG, 85, output);
        return output.toByteArray();
    }

    /**
     * A null type gives the bare millisecond count; any other type is used as a prefix, so "img"
     * yields "img" followed by the digits of currentTimeMillis. Two calls within the same
     * millisecond return the same id.
     */
    private String buildTransaction(String type) {
        return type == null ? String.valueOf(System.currentTimeMillis()) :
                type + System.currentTimeMillis();
    }




}
