/*
 * Runnable that holds the arguments of an app-open ad load and, when run, builds the request and
 * passes it with the other arguments to a new ar, then calls that object's a() method.
 */
package ads.appopen;

import android.content.Context;

import com.google.android.gms.internal.ads.ar;
import com.google.android.gms.internal.ads.rd0;

import ads.request.AdRequestBuilder;

public final class AppOpenAdLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final AdRequestBuilder adRequest;
    public final int adFormat;
    public final AppOpenAd.LoadCallback loadCallback;

    public AppOpenAdLoadTask(Context context, String adUnitId, AdRequestBuilder adRequest, int adFormat,
            AppOpenAd.LoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.adFormat = adFormat;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        // adRequest.build() runs here, on the executing thread. An IllegalStateException from
        // building or loading is not rethrown; it goes to rd0.c(context) with the label
        // "AppOpenAd.load".
        try {
            new ar(context, adUnitId, adRequest.build(), adFormat,
                loadCallback).a();
        } catch (IllegalStateException e) {
            rd0.c(context).a(e, "AppOpenAd.load");
        }
    }
}
