/*
 * Sending side of the sign-in service binder. signIn writes the request and then the callbacks
 * object into the parcel from U() and passes it to h0 with transaction code 12.
 */
package app.signin;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class SignInServiceProxy extends z8.a_2 implements IInterface {
    SignInServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.signin.internal.ISignInService");
    }

    /**
     * Declared to throw RemoteException, so callers must handle a failed remote call.
     */
    public final void signIn(SignInRequest request, SignInCallbacks callbacks) throws RemoteException {
        Parcel parcel = U();
        z8.c_2.c(parcel, request);
        z8.c_2.d(parcel, callbacks);
        h0(12, parcel);
    }
}
