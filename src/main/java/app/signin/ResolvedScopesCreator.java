/*
 * Rebuilds ResolvedScopes from a parcel. It reads field headers until the end position taken at
 * the start and dispatches on each field id.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ResolvedScopesCreator implements Parcelable.Creator {

    // Fields: 1 scope list, 2 label; unknown fields are skipped.
    public final Object createFromParcel(Parcel parcel) {
        int end = q8.b_2.y(parcel);
        ArrayList arrayList = null;
        String str = null;
        // A repeated field id overwrites the earlier value, so the last one wins.
        while (parcel.dataPosition() < end) {
            int header = q8.b_2.r(parcel);
            int fieldId = q8.b_2.l(header);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    q8.b_2.x(parcel, header);
                } else {
                    str = q8.b_2.f(parcel, header);
                }
            } else {
                ArrayList scopes = q8.b_2.h(parcel, header);
                arrayList = scopes;
            }
        }
        q8.b_2.k(parcel, end);
        // Either argument is null when its field was absent from the parcel.
        return new ResolvedScopes(arrayList, str);
    }

    public final Object[] newArray(int size) {
        return new ResolvedScopes[size];
    }
}
