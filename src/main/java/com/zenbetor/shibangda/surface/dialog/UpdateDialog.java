/*
 * Builds and shows an AnyLayer prompt for a VersionBean. with() only stores the activity and the
 * bean; all of the work happens in show(). show() works out the forced flag once, and that flag
 * hides the close text, turns off back-key and outside-touch dismissal, and keeps the layer open
 * after the update button succeeds. The data binder fills the texts with fixed fallbacks when the
 * bean or its fields are empty. The update button hands the download address to whatever app
 * handles an ACTION_VIEW intent for it.
 */
package com.zenbetor.shibangda.surface.dialog;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.dm.lib.utils.ToastMaker;
import com.zenbetor.shibangda.R;
import com.zenbetor.shibangda.http.model.VersionBean;

import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.AnyLayer;

/**
 * New-version prompt: the version name and what is new, an update button that opens the download
 * address in the browser, and a "later" button. A forced update (is_force 1) has no later button
 * and can't be closed with the back key or a touch outside; the dialog stays after the browser
 * opens.
 */
public class UpdateDialog {

    /**
     * Fade duration in milliseconds, used for both the in and out animations.
     */
    private static final long ANIM_DURATION = 350;
    private final Activity mActivity;
    private final VersionBean data;

    private UpdateDialog(Activity activity, VersionBean data) {
        this.mActivity = activity;
        this.data = data;
    }

    public static UpdateDialog with(Activity activity, VersionBean data) {
        return new UpdateDialog(activity, data);
    }

    public void show() {
        // A null bean, or any is_force other than 1, counts as not forced, so the dialog can then
        // be closed.
        final boolean force = data != null && data.getIs_force() == 1;
        AnyLayer.with(mActivity)
                .contentView(R.layout.dialog_update)
                .bindData(new AnyLayer.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvVersion = anyLayer.getView(R.id.tv_update_version);
                        TextView tvContent = anyLayer.getView(R.id.tv_update_content);
                        TextView tvClose = anyLayer.getView(R.id.tv_update_close);
                        String versionName = data == null ? null : data.getVersion_name();
                        // A non-empty name is appended after " v"; a null bean or an empty name
                        // shows only the plain heading.
                        tvVersion.setText(TextUtils.isEmpty(versionName) ? "发现新版本" : "发现新版本 v" + versionName);
                        String content = data == null ? null : data.getContent();
                        tvContent.setText(TextUtils.isEmpty(content) ? "新版本已发布，快去更新吧" : content);
                        // With a forced update the close text disappears entirely, so the update
                        // button is the only control left.
                        tvClose.setVisibility(force ? View.GONE : View.VISIBLE);
                    }
                })
                .backgroundColorRes(R.color.dialog_bg)
                .gravity(Gravity.CENTER)
                .cancelableOnClickKeyBack(!force)
                .cancelableOnTouchOutside(!force)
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
                    public void onClick(AnyLayer anyLayer, View v) {
                        String url = data == null ? null : data.getDownload_url();
                        // An empty address stops here with a toast and leaves the dialog open,
                        // even when the update is not forced.
                        if (TextUtils.isEmpty(url)) {
                            ToastMaker.showShort("下载地址无效");
                            return;
                        }
                        try {
                            // Any app that handles ACTION_VIEW for this URI can take it. If none
                            // is installed, startActivity throws ActivityNotFoundException, which
                            // shows a toast and returns with the dialog still open.
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } catch (ActivityNotFoundException e) {
                            ToastMaker.showShort("没有可以打开下载地址的浏览器");
                            return;
                        }
                        if (!force) {
                            // Only optional updates close after the browser opens; a forced prompt
                            // is still there when the user comes back.
                            anyLayer.dismiss();
                        }
                    }
                }, R.id.tv_update_sure)
                .onClickToDismiss(R.id.tv_update_close)
                .show();
    }
}
