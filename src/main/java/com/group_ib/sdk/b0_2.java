package com.group_ib.sdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

/**
 * The SDK's package provider: a handler told of package changes by MultiReceiver kind 2 (2048: a
 * package added or updated, 4096: one removed), with the context (a), the known packages (b), the
 * package manager they are read with (c) and the cache file (d).
 */
public class b0_2 extends Handler {
    public final Context a;
    public final e0_2 b;
    public final PackageManager c;
    public final PackageCache d;
    // When the known packages last changed.
    public long changedAt;

    public b0_2(Context context, e0_2 packages, PackageCache cache) {
        super(Looper.getMainLooper());
        this.a = context;
        this.b = packages;
        this.c = context.getPackageManager();
        this.d = cache;
    }

    /** Marks the known packages changed. */
    public void h() {
        changedAt = System.currentTimeMillis();
    }
}
