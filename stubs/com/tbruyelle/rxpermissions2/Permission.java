// Stand-in for com.tbruyelle.rxpermissions2 (not served): only the members the app calls.
package com.tbruyelle.rxpermissions2;

/**
 * Result of one runtime permission request.
 */
public class Permission {
    public final String name;
    public final boolean granted;
    public final boolean shouldShowRequestPermissionRationale;

    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
