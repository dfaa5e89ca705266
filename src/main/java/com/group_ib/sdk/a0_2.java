package com.group_ib.sdk;

import android.view.View;

/** The view whose window insets and soft keyboard a controller acts on. */
public final class a0_2 {
    public final View view;

    public a0_2(View view) {
        this.view = view;
    }
}
