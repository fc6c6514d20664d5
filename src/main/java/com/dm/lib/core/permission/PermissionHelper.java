/*
 * Checks each permission against the context and, on API 23 and up, asks the system for the
 * missing ones through a headless RequestFragment added to the activity, with an optional
 * explanation dialog shown meanwhile. The fragment holds the dialog and listener; when the answer
 * arrives it dismisses the dialog, removes itself and calls the listener at most once. Call the
 * setters before request(), which reads them.
 */
package com.dm.lib.core.permission;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.dm.lib.core.dialog.TipPermissionDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions. If any is missing, a TipPermissionDialog explains it at the top
 * of the screen while the system asks; the listener then hears onSuccess only when all are
 * granted, otherwise onFailed. The context must be a FragmentActivity or wrap one.
 */
public class PermissionHelper {

    private static final String FRAGMENT_TAG = "com.dm.lib.core.permission.PermissionHelper";
    /**
     * RequestFragment ignores any permission result that doesn't carry this code.
     */
    private static final int REQUEST_CODE = 0x4D;

    private final Context context;
    private CharSequence titlePermission = "";
    private CharSequence msgPermission = "";
    /**
     * Empty by default, so request() without permissions() finds nothing denied and calls
     * onSuccess at once.
     */
    private String[] permissions = new String[0];

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    /**
     * Title of the explanation dialog.
     */
    public PermissionHelper setTitlePermission(CharSequence titlePermission) {
        this.titlePermission = titlePermission;
        return this;
    }

    /**
     * Text of the explanation dialog. With neither title nor text no dialog is shown.
     */
    public PermissionHelper setMsgPermission(CharSequence msgPermission) {
        this.msgPermission = msgPermission;
        return this;
    }

    public PermissionHelper permissions(String... permissions) {
        // Null becomes an empty array, so the loop in request() never iterates over null.
        this.permissions = permissions != null ? permissions : new String[0];
        return this;
    }

    /**
     * Calls onSuccess at once when every permission is already granted. Otherwise requests the
     * missing ones and calls the listener with the answer.
     */
    public void request(final PermissionListener listener) {
        final List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Below API 23 there is no runtime request, so any missing permission (for example one of
        // two denied) goes straight to onFailed.
        if (denied.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            if (denied.isEmpty()) {
                listener.onSuccess();
            } else {
                listener.onFailed();
            }
            return;
        }
        // With no activity, or one that is finishing, no fragment can be added to ask from, so the
        // request fails.
        FragmentActivity activity = findActivity(context);
        if (activity == null || activity.isFinishing()) {
            listener.onFailed();
            return;
        }
        TipPermissionDialog dialog = null;
        // The dialog appears only if the title or the text is non-empty; otherwise RequestFragment
        // gets a null dialog and skips dismissing it.
        if (!TextUtils.isEmpty(titlePermission) || !TextUtils.isEmpty(msgPermission)) {
            dialog = TipPermissionDialog.with(activity)
                    .titlePermission(titlePermission)
                    .msgPermission(msgPermission);
            dialog.show();
        }
        FragmentManager fm = activity.getSupportFragmentManager();
        RequestFragment fragment = new RequestFragment();
        // Set before the commit, so the fragment holds both before any answer can reach it.
        fragment.dialog = dialog;
        fragment.listener = listener;
        // commitNow adds the fragment synchronously, so it is attached when requestPermissions
        // runs on the next line; AllowingStateLoss lets this pass after the activity saved its
        // state.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
        // Only the denied permissions are asked for; the answer comes back to this fragment's
        // onRequestPermissionsResult.
        fragment.requestPermissions(denied.toArray(new String[0]), REQUEST_CODE);
    }

    /**
     * Follows the getBaseContext chain of ContextWrappers; a context that is neither a
     * FragmentActivity nor a wrapper ends the search with null.
     */
    private static FragmentActivity findActivity(Context context) {
        while (context != null) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public interface PermissionListener {
        void onSuccess();

        void onFailed();
    }

    /**
     * Headless fragment that receives the answer of one request and removes itself.
     */
    public static class RequestFragment extends Fragment {

        private TipPermissionDialog dialog;
        private PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
            // The remove is committed only while the fragment is still added, since
            // getParentFragmentManager needs an attached fragment.
            if (isAdded()) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // Empty results, as when the request is interrupted, count as refused; [GRANTED,
            // DENIED] also ends false.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            // The listener is cleared before it is called, so a second result for this fragment
            // finds null and returns.
            PermissionListener l = listener;
            listener = null;
            if (l == null) {
                return;
            }
            if (granted) {
                l.onSuccess();
            } else {
                l.onFailed();
            }
        }
    }
}
