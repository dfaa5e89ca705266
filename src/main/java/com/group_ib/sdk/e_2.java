package com.group_ib.sdk;

import android.os.Handler;
import android.os.Looper;

/** The SDK's device-state handler; message 1024 says the SIM card is loaded (MultiReceiver kind 1). */
public class e_2 extends Handler {
    public e_2(Looper looper) {
        super(looper);
    }
}
