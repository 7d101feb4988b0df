/*
 * When an interstitial ad is closed, requests the next one into the shared AppState.interstitialAd
 * so it is ready for later use. A RemoteException from the loading check is logged and counts as
 * not loading.
 */
package app.ads;

import app.AppState;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.InternalInterstitialAd;

public final class AdLoader extends AdListener {
    // Loads a new shared ad unless one is already loaded or loading
    @Override
    public void onAdClosed() {
        InternalInterstitialAd internalAd = AppState.interstitialAd.internalAd;
        if (internalAd == null) {
            throw null;
        }
        boolean isLoaded = false;
        try {
            if (internalAd.adManager != null) {
                // Despite its name, isLoaded holds whether a load is in progress; the
                // finished-load state is checked separately below.
                isLoaded = internalAd.adManager.isLoading();
            }
        } catch (RemoteException e) {
            Log.e("Ads", "#007 Could not call remote method.", e);
        }
        if (!isLoaded && !AppState.interstitialAd.isLoaded()) {
            AppState.interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }
}
