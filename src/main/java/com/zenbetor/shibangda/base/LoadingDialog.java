/*
 * Wraps one Dialog for a host activity. It is built in code on the first show and reused
 * afterwards, and show and dismiss do nothing when there is nothing to change.
 */
package com.zenbetor.shibangda.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.TextView;

/**
 * 请求进行中显示的加载框：深色圆角底上的"加载中..."，返回键可关闭，点外部不关闭。
 */
class LoadingDialog {

    private final Activity activity;
    private Dialog dialog = null;

    LoadingDialog(Activity activity) {
        this.activity = activity;
    }

    private Dialog create(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        TextView tv = new TextView(context);
        tv.setText("加载中...");
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(14);
        tv.setGravity(Gravity.CENTER);
        // Sizes are in dp scaled by density: at density 3 the padding is 60 px and the corner
        // radius is 24 px.
        int padding = (int) (20 * density);
        tv.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        // Alpha 0xCC is 204 of 255, so the black background is about 80 percent opaque.
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * density);
        tv.setBackground(bg);
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(tv);
        Window window = d.getWindow();
        if (window != null) {
            // The transparent window background and zero dim leave only the rounded text box
            // visible, and the screen behind is not darkened.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
        d.setCancelable(true);
        d.setCanceledOnTouchOutside(false);
        return d;
    }

    void show() {
        // Nothing is shown over an activity that is finishing, not even a first dialog.
        if (activity.isFinishing()) {
            return;
        }
        if (dialog == null) {
            dialog = create(activity);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }

    void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
