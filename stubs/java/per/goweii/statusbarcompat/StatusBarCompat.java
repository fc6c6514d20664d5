// Stands in for goweii's per.goweii.statusbarcompat.StatusBarCompat (StatusBarCompat, not
// served): status bar settings through the window. Only the members that the app calls.
package per.goweii.statusbarcompat;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

/**
 * Status bar settings of an activity's window.
 */
public final class StatusBarCompat {

    private StatusBarCompat() {
    }

    /**
     * darkMode true gives the status bar dark icons and text (for a light bar), false light ones.
     * Android before 6.0 can't change them, so it does nothing there.
     */
    public static void setIconMode(Activity activity, boolean darkMode) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        Window window = activity.getWindow();
        if (window == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(
                        darkMode ? WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS : 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                return;
            }
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (darkMode) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
