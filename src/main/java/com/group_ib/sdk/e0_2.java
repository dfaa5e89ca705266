package com.group_ib.sdk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.HashMap;

/** The installed packages the SDK knows of, with their update times, and the removed ones (d). */
public final class e0_2 {
    public final HashMap<String, Long> packages = new HashMap<>();
    // Package name to removal time; made on the first removal.
    public HashMap<String, Long> d;

    /** A package added or updated: it is known again, at its last update time. */
    public void a(PackageInfo info, PackageManager packageManager) {
        packages.put(info.packageName, info.lastUpdateTime);
        if (d != null) {
            d.remove(info.packageName);
        }
    }
}
