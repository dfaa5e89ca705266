package binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * The base of a Play services AIDL stub (IObjectWrapper.Stub): a local Binder that answers
 * queryLocalInterface for its descriptor with itself.
 */
public class BinderStub extends Binder implements IInterface {
    public BinderStub(String descriptor) {
        attachInterface(this, descriptor);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
