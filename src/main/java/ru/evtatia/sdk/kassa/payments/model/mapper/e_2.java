package ru.evtatia.sdk.kassa.payments.model.mapper;

import android.view.Window;

import androidx.core.view.WindowCompat;

public final class e_2 {
    private e_2() {
    }

    // WindowCompat.setDecorFitsSystemWindows
    public static void t(Window window, boolean decorFitsSystemWindows) {
        WindowCompat.setDecorFitsSystemWindows(window, decorFitsSystemWindows);
    }
}
