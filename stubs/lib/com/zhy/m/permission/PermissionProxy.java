package com.zhy.m.permission;

/**
 * Stand-in for MPermission's PermissionProxy: what a host's <host class>$$PermissionProxy does
 * with a request code.
 */
public interface PermissionProxy<T> {

    void grant(T source, int requestCode);

    void denied(T source, int requestCode);

    void rationale(T source, int requestCode);

    boolean needShowRationale(int requestCode);
}
