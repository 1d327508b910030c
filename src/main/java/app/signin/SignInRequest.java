/*
 * Parcelable sign-in request with a version code and sign-in options, written as fields 1 and 2,
 * the ids SignInRequestCreator reads. SignInServiceProxy.signIn sends it.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import p8.g0_2;

public final class SignInRequest extends q8.a_2 {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new SignInRequestCreator();

    final int versionCode;
    final g0_2 signInOptions;

    /**
     * Package-private, so code outside this package gets instances only through CREATOR.
     */
    SignInRequest(int versionCode, g0_2 signInOptions) {
        this.versionCode = versionCode;
        this.signInOptions = signInOptions;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int start = q8.c_2.a(parcel);
        q8.c_2.k(parcel, 1, this.versionCode);
        q8.c_2.p(parcel, 2, this.signInOptions, flags, false);
        q8.c_2.b(parcel, start);
    }
}
