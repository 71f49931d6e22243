package com.zhy.m.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

/**
 * Stand-in for MPermission's @PermissionDenied: marks the method the host's checked-in
 * $$PermissionProxy calls when the request with this code is denied.
 */
@Target(ElementType.METHOD)
public @interface PermissionDenied {
    int value();
}
