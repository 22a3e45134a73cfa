package com.gun0912.tedpermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * Stand-in for TedPermission 2.x, which no registry here serves. check() reports granted at
 * once when every permission is held; otherwise its own screen (declared in the manifest) asks
 * the system for the missing ones and reports granted, or denied with those still missing.
 */
public class TedPermission {

    private static PermissionListener pendingListener;

    private final Context context;
    private String[] permissions = new String[0];
    private PermissionListener listener;

    private TedPermission(Context context) {
        this.context = context;
    }

    public static TedPermission with(Context context) {
        return new TedPermission(context);
    }

    public TedPermission setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public TedPermission setPermissionListener(PermissionListener listener) {
        this.listener = listener;
        return this;
    }

    public void check() {
        ArrayList<String> missing = missing(context, permissions);
        if (missing.isEmpty()) {
            listener.onPermissionGranted();
            return;
        }
        pendingListener = listener;
        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra(TedPermissionActivity.EXTRA_PERMISSIONS, missing.toArray(new String[0]));
        context.startActivity(intent);
    }

    static ArrayList<String> missing(Context context, String[] permissions) {
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    /**
     * Asks the system for the missing permissions and reports the outcome to the listener.
     */
    public static class TedPermissionActivity extends Activity {

        static final String EXTRA_PERMISSIONS = "permissions";
        private static final int REQUEST_CODE = 10;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            ArrayList<String> denied = missing(this, getIntent().getStringArrayExtra(EXTRA_PERMISSIONS));
            PermissionListener listener = pendingListener;
            pendingListener = null;
            finish();
            if (denied.isEmpty()) {
                listener.onPermissionGranted();
            } else {
                listener.onPermissionDenied(denied);
            }
        }
    }
}
