package app.common.base.permission;

import java.util.List;

/**
 * Result of a runtime permission request made through the base activity or fragment.
 * Callers override the spelling they use; the others pass on to it.
 */
public interface PermissionCallback {

    default void onGranted(int requestCode, List<String> granted) {
    }

    default void onDenied(int requestCode, List<String> denied) {
    }

    /**
     * Chain: permanently denied passes to onPermissionsDenied, then onDenied; granted passes to
     * onGranted. Overriding a long spelling stops that chain.
     */
    default void onPermissionsGranted(int requestCode, List<String> perms) { onGranted(requestCode, perms); }

    default void onPermissionsDenied(int requestCode, List<String> perms) { onDenied(requestCode, perms); }

    /** Denied with "don't ask again": only the system settings can grant it now. */
    default void onPermissionsPermanentlyDenied(int requestCode, List<String> perms) { onPermissionsDenied(requestCode, perms); }

    /** The user came back from the app's system settings page. */
    default void onSettingsReturned() {
    }
}
