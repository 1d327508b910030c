/*
 * Receiving end of the sign-in callbacks binder. c1 gets each incoming transaction code with its
 * data and reply parcels, reads the arguments of codes 3, 4, 6, 7, 8 and 9, and hands the code 8
 * response to onSignInResponse, which subclasses implement. Every known code ends by writing a
 * no-exception reply and returning true; any other code returns false without touching the reply.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

public abstract class SignInCallbacksStub extends z8.b_2 implements SignInCallbacks {

    public SignInCallbacksStub() {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
    }

    // Only transaction 8 is passed on; the other known transactions are read and ignored.
    @Override
    protected final boolean c1(int code, Parcel data, Parcel reply, int flags) {
        // Holds each decoded value, but only case 8 uses it; the other known cases break to the
        // shared reply below.
        Parcelable parcelable = null;
        switch (code) {
            case 3:
                n8.b_2 connectionResult = (n8.b_2) z8.c_2.a(data, n8.b_2.CREATOR);
                parcelable = (SignInResult) z8.c_2.a(data, SignInResult.CREATOR);
                break;
            case 4:
            case 6:
                parcelable = (Status) z8.c_2.a(data, Status.CREATOR);
                break;
            case 7:
                parcelable = (Status) z8.c_2.a(data, Status.CREATOR);
                GoogleSignInAccount account = (GoogleSignInAccount) z8.c_2.a(data, GoogleSignInAccount.CREATOR);
                break;
            case 8:
                parcelable = (SignInResponse) z8.c_2.a(data, SignInResponse.CREATOR);
                // The reply is written only after onSignInResponse returns, so an exception thrown
                // there leaves c1 without writing a reply.
                z8.c_2.b(data);
                onSignInResponse((SignInResponse) parcelable);
                reply.writeNoException();
                return true;
            case 9:
                parcelable = (ResolvedScopes) z8.c_2.a(data, ResolvedScopes.CREATOR);
                break;
            default:
                return false;
        }

        z8.c_2.b(data);
        reply.writeNoException();
        return true;
    }
}
