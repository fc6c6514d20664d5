/*
 * Shares a web page to a WeChat chat through the SDK instance held by App. The message is built on
 * the caller's thread. A background thread then fetches an optional thumbnail with Glide and
 * shrinks it to JPEG bytes. The send request is posted back to the main looper.
 */
package com.zenbetor.shibangda.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.dm.lib.utils.ToastMaker;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.zenbetor.shibangda.base.App;

import java.io.ByteArrayOutputStream;

/**
 * 通过微信 SDK 把网页分享给微信好友。
 */
public class WxShareUtils {

    /**
     * The thumbnail is requested as a 120×120 pixel bitmap, cropped from the centre.
     */
    private static final int THUMB_SIZE = 120;

    /**
     * 分享网页：url 网页地址，title 标题，description 描述，imgUrl 缩略图地址（可为空）。
     * 没有安装微信时只提示。缩略图在后台线程下载，下载失败时不带缩略图分享。
     */
    public static void sendShareWeb(Context context, String url, String title, String description, final String imgUrl) {
        final IWXAPI api = App.getIWXAPI();
        // A missing SDK instance is handled the same way as WeChat not being installed: a toast
        // and no share.
        if (api == null || !api.isWXAppInstalled()) {
            ToastMaker.showShort("您还未安装微信客户端");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        final WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        // Only the application context goes to the worker thread, so the calling Activity is not
        // kept alive while the image downloads.
        final Context appContext = context.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(imgUrl)) {
                    try {
                        // get() blocks until Glide delivers, which is why this runs on its own
                        // thread and not on the main thread.
                        Bitmap thumb = Glide.with(appContext).asBitmap().load(imgUrl)
                                .centerCrop().submit(THUMB_SIZE, THUMB_SIZE).get();
                        msg.thumbData = toJpegBytes(thumb);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                final SendMessageToWX.Req req = new SendMessageToWX.Req();
                // The current time keeps each transaction id distinct between shares.
                req.transaction = "webpage" + System.currentTimeMillis();
                req.message = msg;
                // The chat (session) scene sends the page to a friend, not to Moments.
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // sendReq is handed back to the main thread once the thumbnail step has finished.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        api.sendReq(req);
                    }
                });
            }
        }).start();
    }

    /**
     * 微信要求缩略图小于 32KB，质量逐步降低直到满足。
     */
    private static byte[] toJpegBytes(Bitmap bitmap) {
        // Tries JPEG qualities 90, 80, … down to 20 and stops at the first result of 32 KB or
        // less. If even quality 20 is larger, that last result is returned as it is.
        int quality = 90;
        byte[] bytes;
        do {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            bytes = out.toByteArray();
            quality -= 10;
        } while (bytes.length > 32 * 1024 && quality > 10);
        return bytes;
    }
}
