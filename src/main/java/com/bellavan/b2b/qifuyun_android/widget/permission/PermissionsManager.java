/*
 * Keeps one shared list of outstanding permission requests. An entry is added only when the system
 * dialog is actually shown, and notifyPermissionsChange removes it once every permission it asked
 * for is granted or any one is refused. The activity and fragment paths differ only in where the
 * rationale check and the system call go, and both ask only for permissions not yet held. Results
 * are matched to entries by permission name, so one result can settle several entries that asked
 * for the same permission. The many overloads and aliases forward to the same few methods.
 */
package com.bellavan.b2b.qifuyun_android.widget.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 运行时权限。A request whose permissions are all held answers onGranted at once. Otherwise the
 * system dialog is shown and the action waits until the screen forwards
 * onRequestPermissionsResult through notifyPermissionsChange (or one of its other names): all
 * granted gives onGranted, the first denial gives onDenied. When the user has turned a permission
 * down before, the screen's message ("... 是否现在去开启") is shown first, and 取消 there counts as a
 * denial.
 */
public class PermissionsManager {

    /**
     * Sent with every system request; results are matched by permission names instead, and
     * notifyPermissionsChange never receives this code.
     */
    private static final int REQUEST_CODE = 0x7e1;

    private static PermissionsManager instance;

    /**
     * Outstanding requests in the order they were made; each stays until a forwarded result
     * settles it.
     */
    private final List<Pending> pending = new ArrayList<>();

    private PermissionsManager() {
    }

    public static synchronized PermissionsManager getInstance() {
        if (instance == null) {
            instance = new PermissionsManager();
        }
        return instance;
    }

    // ---- checks ----

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first permission not held; an empty array gives true.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public boolean hasPermissions(Context context, String[] permissions) {
        return hasAllPermissions(context, permissions);
    }

    public boolean checkPermissions(Context context, String[] permissions) {
        return hasAllPermissions(context, permissions);
    }

    // ---- requests from an activity ----

    public void requestPermission(Activity activity, String permission, String message, PermissionsResultAction action) {
        requestPermissions(activity, new String[]{permission}, message, action);
    }

    public void requestPermission(Activity activity, String[] permissions, String message, PermissionsResultAction action) {
        requestPermissions(activity, permissions, message, action);
    }

    public void requestPermissions(final Activity activity, String[] permissions, String message,
                                   final PermissionsResultAction action) {
        // Only permissions not held yet are asked for, so for a partly granted set only the rest
        // is requested.
        final String[] missing = missing(activity, permissions);
        // With nothing missing, including for an empty array, onGranted runs synchronously before
        // this method returns.
        if (missing.length == 0) {
            action.onGranted();
            return;
        }
        boolean explain = false;
        for (String permission : missing) {
            // The rationale dialog is shown if the system asks for it for any one missing
            // permission.
            explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                // The entry is added just before the system call, so it exists when the result
                // comes back. The request is wrapped so the dialog's 确定 can run it later, while 取消
                // never adds an entry.
                pending.add(new Pending(missing, action));
                ActivityCompat.requestPermissions(activity, missing, REQUEST_CODE);
            }
        };
        if (explain) {
            // On 取消 the denial names only the first missing permission.
            explainThen(activity, message, missing[0], action, request);
        } else {
            request.run();
        }
    }

    // ---- requests from a fragment (results arrive in the fragment's onRequestPermissionsResult) ----

    public void requestPermission(Fragment fragment, String permission, String message, PermissionsResultAction action) {
        requestPermissions(fragment, new String[]{permission}, message, action);
    }

    public void requestPermissions(final Fragment fragment, String[] permissions, String message,
                                   final PermissionsResultAction action) {
        // Held permissions are checked against the fragment's activity, but the rationale check
        // and the request go through the fragment itself.
        final String[] missing = missing(fragment.getActivity(), permissions);
        if (missing.length == 0) {
            action.onGranted();
            return;
        }
        boolean explain = false;
        for (String permission : missing) {
            explain |= fragment.shouldShowRequestPermissionRationale(permission);
        }
        Runnable request = new Runnable() {
            @Override
            public void run() {
                pending.add(new Pending(missing, action));
                fragment.requestPermissions(missing, REQUEST_CODE);
            }
        };
        if (explain) {
            explainThen(fragment.getActivity(), message, missing[0], action, request);
        } else {
            request.run();
        }
    }

    // ---- results ----

    /**
     * 处理系统返回的申请结果，由各页面的 onRequestPermissionsResult 调用
     */
    public void notifyPermissionsChange(String[] permissions, int[] grantResults) {
        // Only the shorter of the two arrays is walked, so mismatched lengths never index past
        // either. Empty arrays change no entry.
        int size = Math.min(permissions.length, grantResults.length);
        Iterator<Pending> it = pending.iterator();
        List<Pending> granted = new ArrayList<>();
        List<Pending> denied = new ArrayList<>();
        List<String> deniedPermission = new ArrayList<>();
        while (it.hasNext()) {
            Pending request = it.next();
            String refused = null;
            for (int i = 0; i < size; i++) {
                // Example: an entry waiting on {CAMERA, STORAGE} gets CAMERA granted and STORAGE
                // denied. CAMERA leaves its set, STORAGE is recorded as refused, and the entry
                // moves to the denied list. Names this entry never asked for, or already had
                // granted, are skipped.
                if (!request.waiting.contains(permissions[i])) {
                    continue;
                }
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    request.waiting.remove(permissions[i]);
                } else if (refused == null) {
                    // Only the first refused name, in result order, is reported for an entry.
                    refused = permissions[i];
                }
            }
            // A refusal ends the entry even when its other permissions were granted. With no
            // refusal, an entry still waiting on names absent from this result stays in the list
            // for a later result.
            if (refused != null) {
                it.remove();
                denied.add(request);
                deniedPermission.add(refused);
            } else if (request.waiting.isEmpty()) {
                it.remove();
                granted.add(request);
            }
        }
        // Callbacks run after the list is settled, since they may start new requests.
        for (Pending request : granted) {
            // Every grant is reported before any denial, whatever the order of the entries.
            request.action.onGranted();
        }
        for (int i = 0; i < denied.size(); i++) {
            // denied and deniedPermission are filled together, so the same index pairs each entry
            // with its first refused name.
            denied.get(i).action.onDenied(deniedPermission.get(i));
        }
    }

    public void notifyPermissionsResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    public void onPermissionsResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    public void handleResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    public void handleRequestResult(String[] permissions, int[] grantResults) {
        notifyPermissionsChange(permissions, grantResults);
    }

    // ---- helpers ----

    private String[] missing(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                missing.add(permission);
            }
        }
        // Keeps the caller's order, so missing[0] is the first listed permission that is not held.
        return missing.toArray(new String[missing.size()]);
    }

    private void explainThen(Activity activity, String message, final String firstMissing,
                             final PermissionsResultAction action, final Runnable request) {
        // The dialog cannot be cancelled, so the user must press a button and exactly one of the
        // two paths runs.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        action.onDenied(firstMissing);
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.run();
                    }
                })
                .show();
    }

    /**
     * One request waiting for its results: the permissions not yet granted, and its callback.
     */
    private static class Pending {
        final Set<String> waiting;
        final PermissionsResultAction action;

        Pending(String[] permissions, PermissionsResultAction action) {
            // A set, so a name listed twice in a request is awaited only once.
            this.waiting = new HashSet<>(Arrays.asList(permissions));
            this.action = action;
        }
    }
}
