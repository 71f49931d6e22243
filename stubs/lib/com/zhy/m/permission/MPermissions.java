package com.zhy.m.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in for MPermission's MPermissions: requests runtime permissions and hands the answer to the
 * host's <host class>$$PermissionProxy (found by name), which calls the host's grant or deny method.
 */
public class MPermissions {

    /** Asks for the permissions; when all are held already, grants at once. */
    public static void requestPermissions(Activity object, int requestCode, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(object, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(object, permissions, requestCode);
                return;
            }
        }
        proxy(object).grant(object, requestCode);
    }

    /**
     * True when the proxy wants a rationale for this code and the system says one should be shown;
     * then the proxy's rationale is called.
     */
    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission, int requestCode) {
        PermissionProxy<Activity> proxy = proxy(activity);
        if (proxy.needShowRationale(requestCode) && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            proxy.rationale(activity, requestCode);
            return true;
        }
        return false;
    }

    /** Grants when every permission was granted, else denies. */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            proxy(activity).grant(activity, requestCode);
        } else {
            proxy(activity).denied(activity, requestCode);
        }
    }

    @SuppressWarnings("unchecked")
    private static PermissionProxy<Activity> proxy(Activity activity) {
        try {
            return (PermissionProxy<Activity>) Class.forName(activity.getClass().getName() + "$$PermissionProxy").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
