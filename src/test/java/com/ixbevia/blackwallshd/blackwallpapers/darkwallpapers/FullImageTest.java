/*
 * Checks the full-image screen: the pager opens on the page given by the "id" extra, a banner and
 * an interstitial are requested, and the circle menu opens, closes and records the tapped
 * sub-button. Back closes an open menu before leaving, and the shared interstitial in AppState is
 * loaded again after closing. A reload is told apart from none by comparing the identity of the
 * interstitial's AdRequest before and after.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.ImageView;

import app.AppState;
import app.ads.AdLoader;
import app.wallpaper.grid.ThumbnailIds;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

import org.junit.Test;

import java.util.Arrays;

public class FullImageTest extends AppTestBase {

    @Test
    public void fullImageScreen() {
        // Stores 3 under "key" before the screen starts, so the screen's actionCount is expected
        // to start at 3.
        app.getSharedPreferences("preference", Context.MODE_PRIVATE).edit().putInt("key", 3).commit();
        AbsFullImageActivity activity = fullImage(7);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertEquals(134, activity.viewPager.getAdapter().getCount());
        assertEquals(7, activity.viewPager.getCurrentItem());
        ImageView page = (ImageView) activity.viewPager.getChildAt(0);
        assertEquals(ThumbnailIds.ids[7], shadowOf(page.getDrawable()).getCreatedFromResId());
        assertEquals(activity.getString(R.string.banner_Ad), activity.mAdView.adUnitId);
        assertTrue(activity.mAdView.request != null);
        // The interstitial may carry either of two unit ids, so the test accepts both.
        assertTrue(Arrays.asList(activity.getString(R.string.interstitial_Ads), activity.getString(R.string.interstitial_seconds_Ads)).contains(AppState.interstitialAd.adUnitId));
        assertTrue(AppState.interstitialAd.isLoaded());
        assertTrue(AppState.interstitialAd.listener instanceof AdLoader);
        assertEquals(3, activity.actionCount);
    }

    @Test
    public void circleMenuOpensClosesAndReportsTheTappedButton() {
        AbsFullImageActivity activity = fullImage(0);
        // The first centre tap opens the menu (status 2) and the second closes it (status 8).
        tap(activity.circleMenu, -1, 5);
        assertEquals(2, activity.circleMenu.status);
        tap(activity.circleMenu, -1, 5);
        assertEquals(8, activity.circleMenu.status);
        // Sub-button 1 of 5 is the save action; only saveRequested becomes true, and the menu
        // reports status 16 afterwards.
        menuAction(activity, 1);
        assertTrue(activity.saveRequested);
        assertFalse(activity.shareRequested || activity.setAsRequested);
        assertEquals(16, activity.circleMenu.status);
    }

    @Test
    public void backClosesAnOpenMenuInsteadOfLeaving() {
        AbsFullImageActivity activity = fullImage(0);
        // Back on an open menu puts it into status 32 and keeps the screen alive. The 500 ms wait
        // then brings it to the closed status 8.
        tap(activity.circleMenu, -1, 5);
        activity.onBackPressed();
        assertEquals(32, activity.circleMenu.status);
        assertFalse(activity.isFinishing());
        idleFor(500);
        assertEquals(8, activity.circleMenu.status);
    }

    @Test
    public void backLeavesAndKeepsAnInterstitialReady() {
        AbsFullImageActivity activity = fullImage(0);
        // A fresh, unloaded InterstitialAd replaces the shared one, so isLoaded being true
        // afterwards shows that the back press itself started a load.
        AppState.interstitialAd = new InterstitialAd(activity);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.interstitialAd.isLoaded());
    }

    @Test
    public void backShowsTheInterstitialOnlyWithoutMarker123() {
        AbsFullImageActivity activity = fullImage(0);
        AdRequest request = AppState.interstitialAd.request;
        // 123 is the value the screen sets once the rating prompt has shown an interstitial. While
        // it is set, 60 back presses leave the request object unchanged. Once it is cleared, 60
        // presses are expected to show the ad at least once, which yields a new request.
        activity.exitAdShown = 123;
        for (int i = 0; i < 60; i++) activity.onBackPressed();
        assertSame(request, AppState.interstitialAd.request);
        activity.exitAdShown = 0;
        for (int i = 0; i < 60; i++) activity.onBackPressed();
        assertNotSame(request, AppState.interstitialAd.request);
    }

    @Test
    public void closedInterstitialIsReloaded() {
        fullImage(0);
        AdRequest request = AppState.interstitialAd.request;
        // Here showing the ad ends in a reload: afterwards it is loaded again under a different
        // request object.
        AppState.interstitialAd.show();
        assertTrue(AppState.interstitialAd.isLoaded());
        assertNotSame(request, AppState.interstitialAd.request);
    }

    @Test
    public void noReloadWhileOneIsLoadedOrLoading() {
        fullImage(0);
        AdRequest request = AppState.interstitialAd.request;
        // onAdClosed requests nothing while an ad is loaded. With loaded cleared but the ad
        // manager flagged as loading, it still requests nothing.
        new AdLoader().onAdClosed();
        assertSame(request, AppState.interstitialAd.request);
        AppState.interstitialAd.loaded = false;
        AppState.interstitialAd.internalAd.adManager.loading = true;
        new AdLoader().onAdClosed();
        assertSame(request, AppState.interstitialAd.request);
    }
}
