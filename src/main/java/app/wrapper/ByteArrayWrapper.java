/*
 * Holds a byte array cast from the constructor argument, on a BinderStub given a fixed descriptor
 * string.
 */
package app.wrapper;

import binder.BinderStub;

public final class ByteArrayWrapper extends BinderStub {
    public final byte[] bytes;

    public ByteArrayWrapper(Object value) {
        super("com.google.android.gms.dynamic.IObjectWrapper");
        bytes = (byte[]) value;
    }
}
