/*
 * Rebuilds a SignInResult from a parcel by reading field headers up to the end position and
 * dispatching on each id. Both integers default to 0 and the intent to null when their fields are
 * absent.
 */
package app.signin;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class SignInResultCreator implements Parcelable.Creator {
    // Fields: 1 version code, 2 status code, 3 intent; unknown fields are skipped.
    public final Object createFromParcel(Parcel parcel) {
        int end = q8.b_2.y(parcel);
        Intent intent = null;
        int versionCode = 0;
        int statusCode = 0;
        // A repeated id overwrites the earlier value, so the last occurrence wins.
        while (parcel.dataPosition() < end) {
            int header = q8.b_2.r(parcel);
            int fieldId = q8.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        q8.b_2.x(parcel, header);
                    } else {
                        intent = (Intent) q8.b_2.e(parcel, header, Intent.CREATOR);
                    }
                } else {
                    int readStatusCode = q8.b_2.t(parcel, header);
                    statusCode = readStatusCode;
                }
            } else {
                int readVersionCode = q8.b_2.t(parcel, header);
                versionCode = readVersionCode;
            }
        }
        q8.b_2.k(parcel, end);
        // For example, a parcel holding only fields 1 and 3 yields status code 0 alongside the
        // version code and intent it read.
        return new SignInResult(versionCode, statusCode, intent);
    }

    public final Object[] newArray(int size) {
        return new SignInResult[size];
    }
}
