// Stand-in for XXPermissions' result callback (not served by Maven Central).
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** The permissions granted; all is true when every requested one is. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions refused; never is true when one was refused for good (no rationale is shown any more). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
