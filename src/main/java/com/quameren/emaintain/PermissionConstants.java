/*
 * Holds the permission string for the Getui push service, scoped to this package.
 */
package com.quameren.emaintain;

public final class PermissionConstants {
    public static final class GetuiPermission {
        public static final String SERVICE_PERMISSION = "getui.permission.GetuiService.com.quameren.emaintain";
    }
}
