package com.bellavan.b2b.qifuyun_android.widget.permission;

/**
 * 权限申请结果回调，由 PermissionsManager 在主线程调用。Screens override either onGranted and
 * onDenied or onPermissionGranted and onPermissionDenied; the first pair hands over to the second
 * unless overridden.
 */
public abstract class PermissionsResultAction {

    /**
     * 申请的权限全部获得
     */
    public void onGranted() {
        onPermissionGranted();
    }

    /**
     * 有权限被拒绝；只报第一个被拒的权限
     */
    public void onDenied(String permission) {
        onPermissionDenied(permission);
    }

    public void onPermissionGranted() {
    }

    public void onPermissionDenied(String permission) {
    }
}
