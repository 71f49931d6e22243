package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the old easypermissions API (pub.devrel.easypermissions 0.x), for a host that is a
 * FragmentActivity or a support Fragment implementing PermissionCallbacks. The request goes through
 * a small fragment of its own added to the host, so the answer comes back here without the host
 * forwarding onRequestPermissionsResult: then onPermissionsGranted / onPermissionsDenied, and, when
 * all are granted, the host's @AfterPermissionGranted method for the request code.
 */
public class EasyPermissions {
    /** Request code under which the app's settings screen is opened from the never-ask-again dialog. */
    private static final int SETTINGS_REQ_CODE = 16061;
    private static final String TAG = "easypermissions";

    public interface PermissionCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms);

        void onPermissionsDenied(int requestCode, List<String> perms);
    }

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the permissions; first shows the rationale when the system says it should. */
    public static void requestPermissions(final Object object, String rationale, final int requestCode, final String... perms) {
        boolean showRationale = false;
        for (String perm : perms) {
            showRationale |= shouldShowRationale(object, perm);
        }
        if (!showRationale) {
            request(object, requestCode, perms);
            return;
        }
        new AlertDialog.Builder(activity(object))
                .setMessage(rationale)
                .setPositiveButton("确定", (dialog, which) -> request(object, requestCode, perms))
                .setNegativeButton("取消", (dialog, which) ->
                        ((PermissionCallbacks) object).onPermissionsDenied(requestCode, Arrays.asList(perms)))
                .show();
    }

    /**
     * When one of the denied permissions may no longer be asked for, shows the rationale with a
     * button that opens the app's settings (request code 16061, answered in the host's
     * onActivityResult) and returns true; else false.
     */
    public static boolean checkDeniedPermissionsNeverAskAgain(final Object object, String rationale, int positiveButton,
                                                              int negativeButton, DialogInterface.OnClickListener negativeButtonOnClickListener,
                                                              List<String> deniedPerms) {
        for (String perm : deniedPerms) {
            if (!shouldShowRationale(object, perm)) {
                final Activity activity = activity(object);
                new AlertDialog.Builder(activity)
                        .setMessage(rationale)
                        .setPositiveButton(positiveButton, (dialog, which) -> {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                    Uri.fromParts("package", activity.getPackageName(), null));
                            if (object instanceof Fragment) {
                                ((Fragment) object).startActivityForResult(intent, SETTINGS_REQ_CODE);
                            } else {
                                activity.startActivityForResult(intent, SETTINGS_REQ_CODE);
                            }
                        })
                        .setNegativeButton(negativeButton, negativeButtonOnClickListener)
                        .show();
                return true;
            }
        }
        return false;
    }

    private static Activity activity(Object object) {
        return object instanceof Fragment ? ((Fragment) object).getActivity() : (Activity) object;
    }

    private static boolean shouldShowRationale(Object object, String perm) {
        return object instanceof Fragment ? ((Fragment) object).shouldShowRequestPermissionRationale(perm)
                : ActivityCompat.shouldShowRequestPermissionRationale((Activity) object, perm);
    }

    private static void request(Object object, int requestCode, String... perms) {
        FragmentManager manager = object instanceof Fragment ? ((Fragment) object).getChildFragmentManager()
                : ((FragmentActivity) object).getSupportFragmentManager();
        RequestFragment fragment = (RequestFragment) manager.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new RequestFragment();
            manager.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.requestPermissions(perms, requestCode);
    }

    /** Makes the request for its host (the parent fragment, else the activity) and hands the answer on. */
    public static class RequestFragment extends Fragment {

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Object host = getParentFragment() != null ? getParentFragment() : getActivity();
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                (grantResults[i] == PackageManager.PERMISSION_GRANTED ? granted : denied).add(permissions[i]);
            }
            PermissionCallbacks callbacks = (PermissionCallbacks) host;
            if (!granted.isEmpty()) {
                callbacks.onPermissionsGranted(requestCode, granted);
            }
            if (!denied.isEmpty()) {
                callbacks.onPermissionsDenied(requestCode, denied);
            } else if (!granted.isEmpty()) {
                runAnnotatedMethods(host, requestCode);
            }
        }

        private static void runAnnotatedMethods(Object host, int requestCode) {
            for (Method method : host.getClass().getDeclaredMethods()) {
                AfterPermissionGranted annotation = method.getAnnotation(AfterPermissionGranted.class);
                if (annotation != null && annotation.value() == requestCode) {
                    try {
                        method.setAccessible(true);
                        method.invoke(host);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
