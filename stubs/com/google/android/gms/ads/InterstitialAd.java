// Stand-in for the ads SDK's interstitial: no ad network is reached. A load request fills it at
// once; it stays loaded until shown, and a shown ad counts as closed at once.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.internal.ads.InternalInterstitialAd;

public final class InterstitialAd {
    public final InternalInterstitialAd internalAd = new InternalInterstitialAd();
    public String adUnitId;
    public AdListener listener;
    public AdRequest request;
    public boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void loadAd(AdRequest request) {
        // Between calls loading is never true here, while the SDK reports true for the whole
        // fetch.
        internalAd.adManager.loading = true;
        this.request = request;
        loaded = true;
        internalAd.adManager.loading = false;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Only a loaded ad shows; it then closes and the listener hears of it.
    public void show() {
        if (!loaded) return;
        loaded = false;
        if (listener != null) listener.onAdClosed();
    }
}
