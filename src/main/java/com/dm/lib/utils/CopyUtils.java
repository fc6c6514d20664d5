package com.dm.lib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

/**
 * Clipboard.
 */
public class CopyUtils {

    private CopyUtils() {
    }

    /**
     * Puts the text shown by the view on the clipboard as plain text.
     */
    public static void copyText(TextView textView) {
        ClipboardManager clipboard = (ClipboardManager) Utils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("text", textView.getText()));
        }
    }
}
