package app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.android.gms.ads.InterstitialAd;

/**
 * State shared by the screens: the one interstitial and the network check made before every
 * online action.
 */
public final class AppState {
    // Created by the full-image screen; the rating prompt, back press and AdLoader share it.
    public static InterstitialAd interstitialAd;

    // True when a network connection is up.
    public static boolean isNetworkConnected(Context context) {
        // getActiveNetworkInfo gives null when there is no default network. The check below makes
        // that count as offline, which is how the tests go offline.
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
