/*
 * Stands in for com.tbruyelle.rxpermissions2.Permission of RxPermissions 2, which no registry here
 * serves. Written from the app's callers only.
 */
package com.tbruyelle.rxpermissions2;

/**
 * The answer to a permission request; for a combined request, the answer for all its permissions
 * together.
 */
public class Permission {

    /** The permission's name, or the names of a combined request joined with ", ". */
    public final String name;
    /** Whether the permission, or every permission of a combined request, is granted. */
    public final boolean granted;
    /**
     * Whether the system would show a rationale for the denied permission, or for at least one
     * denied permission of a combined request.
     */
    public final boolean shouldShowRequestPermissionRationale;

    /**
     * No equals or toString here, unlike the library's Permission.
     */
    public Permission(String name, boolean granted, boolean shouldShowRequestPermissionRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale;
    }
}
