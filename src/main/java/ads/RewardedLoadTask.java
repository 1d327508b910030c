/*
 * Runnable that captures a context, ad unit id, request and callback when built, then on run
 * creates a dh0 for the context and unit id and calls its d with the request's a() result and the
 * callback.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.dh0;
import com.google.android.gms.internal.ads.rd0;

import q7.g_2;

public final class RewardedLoadTask implements Runnable {
    public final Context context;
    public final String adUnitId;
    public final g_2 adRequest;
    public final RewardedLoadCallback loadCallback;

    public RewardedLoadTask(Context context, String adUnitId, g_2 adRequest, RewardedLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        String adUnitId = this.adUnitId;
        g_2 adRequest = this.adRequest;
        RewardedLoadCallback loadCallback = this.loadCallback;
        try {
            new dh0(context, adUnitId).d(adRequest.a(), loadCallback);
        } catch (IllegalStateException e) {
            rd0.c(context).a(e, "RewardedInterstitialAd.load");
        }
    }
}
