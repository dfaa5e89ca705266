package ru.evtatia.sdk.auth.api.login;

import android.os.Bundle;

public final class NavArgsHelper {
    private NavArgsHelper() {
    }

    // Parcelable values in the bundle are read with the args class's loader, so it is set before
    // any key is looked up.
    public static boolean containsArgument(Class<?> argsClass, Bundle bundle, String key) {
        bundle.setClassLoader(argsClass.getClassLoader());
        return bundle.containsKey(key);
    }
}
