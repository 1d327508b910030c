/*
 * Parcelable holding a scope list and a label. writeToParcel stores them as fields 1 and 2, the
 * ids ResolvedScopesCreator reads back into a new instance through CREATOR.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ResolvedScopes extends q8.a_2 {
    public static final Parcelable.Creator<ResolvedScopes> CREATOR = new ResolvedScopesCreator();

    /**
     * The list is kept as given, not copied.
     */
    public ResolvedScopes(List scopes, String label) {
        this.scopes = scopes;
        this.label = label;
    }

    private final List scopes;
    private final String label;

    public final void writeToParcel(Parcel parcel, int flags) {
        List list = this.scopes;
        int start = q8.c_2.a(parcel);
        q8.c_2.s(parcel, 1, list, false);
        q8.c_2.q(parcel, 2, this.label, false);
        q8.c_2.b(parcel, start);
    }
}
