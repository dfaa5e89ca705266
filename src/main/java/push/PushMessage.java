package push;

import android.os.Bundle;

import androidx.collection.SimpleArrayMap;

/** One push message: the bundle it arrived in, and its data payload once read from it. */
public final class PushMessage {
    public final Bundle bundle;
    public SimpleArrayMap data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }
}
