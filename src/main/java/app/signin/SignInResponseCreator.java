/*
 * Rebuilds a SignInResponse from a parcel, reading field headers until the end position and
 * assigning each value by its id. Absent fields leave the version code at 0 and both objects null.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import p8.i0_2;

public final class SignInResponseCreator implements Parcelable.Creator {
    // Fields: 1 version code, 2 connection result, 3 resolve account; unknown fields are skipped.
    public final Object createFromParcel(Parcel parcel) {
        int end = q8.b_2.y(parcel);
        n8.b_2 connectionResult = null;
        int versionCode = 0;
        i0_2 resolveAccount = null;
        // Field order in the parcel does not matter, and a repeated id overwrites the earlier
        // value.
        while (parcel.dataPosition() < end) {
            int header = q8.b_2.r(parcel);
            int fieldId = q8.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        q8.b_2.x(parcel, header);
                    } else {
                        i0_2 readAccount = (i0_2) q8.b_2.e(parcel, header, i0_2.CREATOR);
                        resolveAccount = readAccount;
                    }
                } else {
                    n8.b_2 readResult = (n8.b_2) q8.b_2.e(parcel, header, n8.b_2.CREATOR);
                    connectionResult = readResult;
                }
            } else {
                int readVersionCode = q8.b_2.t(parcel, header);
                versionCode = readVersionCode;
            }
        }
        q8.b_2.k(parcel, end);
        // For example, a parcel with only field 1 yields that version code with a null connection
        // result and a null resolve account.
        return new SignInResponse(versionCode, connectionResult, resolveAccount);
    }

    public final Object[] newArray(int size) {
        return new SignInResponse[size];
    }
}
