package push;

import android.os.Bundle;

import maps.SimpleMap;

/** One push message: the bundle it arrived in, and its data payload once read from it. */
public final class PhoneCallErrorChanged {
    public final Bundle bundle;
    public SimpleMap data;

    public PhoneCallErrorChanged(Bundle bundle) {
        this.bundle = bundle;
    }
}
