/*
 * checkPermissionContects answers from the current grant state and, when the permission is
 * missing, fires a request whose result comes back to the activity under REQUEST_PERMISSION; until
 * then callers get false.
 */
package com.dorlarex.textOnPhoto.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/** Runtime permission check that asks for a missing permission. */
public class Utility {

    /**
     * Request code to match in the activity's permission result callback.
     */
    public static final int REQUEST_PERMISSION = 123;

    /** True when granted; otherwise asks for it (if context is an Activity) and returns false. */
    public boolean checkPermissionContects(Context context, String permission) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) return true;
        if (context instanceof Activity)
            ActivityCompat.requestPermissions((Activity) context, new String[]{permission}, REQUEST_PERMISSION);
        return false;
    }
}
