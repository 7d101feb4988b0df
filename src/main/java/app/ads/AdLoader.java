package app.ads;

import app.AppState;

import android.os.RemoteException;

import b.d.b.b.a.c_2;
import b.d.b.b.c.q.e_2;
import b.d.b.b.f.a.tj2;

public final class AdLoader extends c_2 {
    // Loads a new shared ad unless one is already loaded or loading
    @Override
    public void a() {
        // The shared ad object is read fresh on every call, so the checks below always act on
        // whatever is stored at that moment.
        tj2 internalAd = AppState.interstitialAd.a_6;
        if (internalAd == null) {
            // A missing shared ad object ends the call with a NullPointerException.
            throw null;
        }
        boolean isLoaded = false;
        try {
            if (internalAd.e != null) {
                isLoaded = internalAd.e.w();
            }
        } catch (RemoteException e) {
            e_2.e("#007 Could not call remote method.", e);
        }
        // A failed remote check leaves isLoaded false, so a request may still be sent.
        if (!isLoaded && !AppState.interstitialAd.a()) {
            AppState.interstitialAd.a(new b.d.b.b.a.e_2.a_2().a());
        }
    }
}
