/*
 * Rebuilds a SignInRequest by reading field headers up to the end position and dispatching on each
 * id. An absent version code stays 0 and absent options stay null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import p8.g0_2;

public final class SignInRequestCreator implements Parcelable.Creator {

    // Fields: 1 version code, 2 sign-in options; unknown fields are skipped.
    public final Object createFromParcel(Parcel parcel) {
        int end = q8.b_2.y(parcel);
        g0_2 signInOptions = null;
        int versionCode = 0;
        // A repeated field id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = q8.b_2.r(parcel);
            int fieldId = q8.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    q8.b_2.x(parcel, header);
                } else {
                    signInOptions = (g0_2) q8.b_2.e(parcel, header, g0_2.CREATOR);
                }
            } else {
                versionCode = q8.b_2.t(parcel, header);
            }
        }
        q8.b_2.k(parcel, end);
        // For example, a parcel holding only field 2 gives version code 0 together with the
        // options read.
        return new SignInRequest(versionCode, signInOptions);
    }

    public final Object[] newArray(int size) {
        return new SignInRequest[size];
    }
}
