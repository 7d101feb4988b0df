package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper;

import app.ads.AdLoader;

/**
 * Runs at the end of every back press on the full-image screen.
 */
public final class ExitHandler {
    // Keeps the shared interstitial ready for the next prompt or back press.
    public static void onExit() {
        // Per the tests, this loads a new request only when no interstitial is loaded or loading.
        new AdLoader().onAdClosed();
    }
}
