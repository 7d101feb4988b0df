// Stand-in for the ads SDK's internal interstitial holder; adManager.isLoading() tells whether a
// load is under way.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public final class InternalInterstitialAd {
    public final AdManager adManager = new AdManager();

    public static final class AdManager {
        public boolean loading;

        public boolean isLoading() throws RemoteException {
            return loading;
        }
    }
}
