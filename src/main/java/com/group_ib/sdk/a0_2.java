package com.group_ib.sdk;

import android.view.View;

/** The view whose window insets and soft keyboard a controller acts on. */
public final class a0_2 {
    public final View view;

    public a0_2(View view) {
        this.view = view;
    }

    // Q: whether a push message carries a notification to show (its "gcm.n.e" flag, or the flag
    // under the older "gcm.notification." prefix, is "1").
    public static boolean Q(android.os.Bundle extras) {
        return "1".equals(extras.getString("gcm.n.e")) || "1".equals(extras.getString("gcm.notification.e"));
    }
}
