/*
 * Parcelable sign-in result with a version code, a status code and an intent, written as fields 1,
 * 2 and 3, the ids SignInResultCreator reads. SignInCallbacksStub reads one for transaction 3.
 * statusCode and intent are private and set only by the constructor.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResult extends q8.a_2 {
    public static final Parcelable.Creator<SignInResult> CREATOR = new SignInResultCreator();

    final int versionCode;
    private int statusCode;
    private Intent intent;

    SignInResult(int versionCode, int statusCode, Intent intent) {
        this.versionCode = versionCode;
        this.statusCode = statusCode;
        this.intent = intent;
    }

    public final void writeToParcel(Parcel parcel, int flags) {
        int versionCode = this.versionCode;
        int start = q8.c_2.a(parcel);
        q8.c_2.k(parcel, 1, versionCode);
        q8.c_2.k(parcel, 2, this.statusCode);
        q8.c_2.p(parcel, 3, this.intent, flags, false);
        q8.c_2.b(parcel, start);
    }
}
