/*
 * Defers one ad load so it can run on another thread. The constructor captures the context,
 * request, signal source, query and callback unchanged, and run later turns them into the same
 * call AdLoader makes on its inline path.
 */
package app.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.ld0;

import q7.g_2;

import w7.b3_2;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final q7.c_2 adRequest;
    public final g_2 signalSource;
    public final String query;
    public final AdLoadCallback callback;

    public AdLoadTask(Context context, q7.c_2 adRequest, g_2 signalSource, String query, AdLoadCallback callback) {
        this.context = context;
        this.adRequest = adRequest;
        this.signalSource = signalSource;
        this.query = query;
        this.callback = callback;
    }

    @Override
    public final void run() {
        g_2 signalSource = this.signalSource;
        // A null signal source is allowed; null signals are passed on instead of calling it.
        b3_2 signals = signalSource == null ? null : signalSource.a();
        new ld0(this.context, this.adRequest, signals, this.query).b(this.callback);
    }
}
