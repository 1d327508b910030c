/*
 * The static load method wraps loadInternal with a null query. loadInternal calls mw.a with the
 * context before testing two flags, then either makes the load call inline or hands the same
 * arguments to an AdLoadTask on an executor. Instances only forward getSignals to the wrapped
 * loader.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.dw;
import com.google.android.gms.internal.ads.jy;
import com.google.android.gms.internal.ads.ld0;
import com.google.android.gms.internal.ads.mw;

import q7.g_2;

import w7.j3_2;
import w7.y_2;

public class AdLoader {
    private final j3_2 loader;

    public AdLoader(j3_2 loader) {
        this.loader = loader;
    }

    // Runs the load on a background executor when both flags are enabled, otherwise on the calling thread.
    private static void loadInternal(Context context, q7.c_2 adRequest, g_2 signalSource, String query, AdLoadCallback callback) {
        mw.a(context);
        // The first flag is read first; when it is false the second is never read, because ||
        // stops early.
        if (!((Boolean) jy.j.e()).booleanValue() || !((Boolean) y_2.c().a(mw.Pa)).booleanValue()) {
            new ld0(context, adRequest, signalSource == null ? null : signalSource.a(), query).b(callback);
        } else {
            // The task holds every argument, so the caller may return before the task runs.
            a8.c_2.b.execute(new AdLoadTask(context, adRequest, signalSource, query, callback));
        }
    }

    public static void load(Context context, q7.c_2 adRequest, g_2 signalSource, AdLoadCallback callback) {
        // Because the query is always null here, callers of this class cannot supply one.
        loadInternal(context, adRequest, signalSource, null, callback);
    }

    public String getSignals() {
        return this.loader.a();
    }
}
