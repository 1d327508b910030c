/*
 * Parcelable sign-in reply carrying a version code, a connection result and a resolve account as
 * fields 1, 2 and 3, the ids SignInResponseCreator reads. SignInCallbacksStub decodes one for
 * transaction 8 and passes it to onSignInResponse. The two objects are exposed through getters,
 * while versionCode is visible only inside this package.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import p8.i0_2;

public final class SignInResponse extends q8.a_2 {
    public static final Parcelable.Creator<SignInResponse> CREATOR = new SignInResponseCreator();

    final int versionCode;
    private final n8.b_2 connectionResult;
    private final i0_2 resolveAccount;

    SignInResponse(int versionCode, n8.b_2 connectionResult, i0_2 resolveAccount) {
        this.versionCode = versionCode;
        this.connectionResult = connectionResult;
        this.resolveAccount = resolveAccount;
    }

    /**
     * Null when the instance came from a parcel without field 2.
     */
    public final n8.b_2 getConnectionResult() {
        return this.connectionResult;
    }

    /**
     * Null when the instance came from a parcel without field 3.
     */
    public final i0_2 getResolveAccount() {
        return this.resolveAccount;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q8.c_2.a(parcel);
        q8.c_2.k(parcel, 1, this.versionCode);
        q8.c_2.p(parcel, 2, this.connectionResult, flags, false);
        q8.c_2.p(parcel, 3, this.resolveAccount, flags, false);
        q8.c_2.b(parcel, start);
    }
}
