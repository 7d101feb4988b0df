/*
 * Covers the rating prompt on the full-image screen. The dialog appears once the stored action
 * count reaches five, the device is online and no rating is stored; showing it resets the count.
 * Submit opens the store page, stores the rating flag and closes the dialog; offline it shows a
 * red snackbar instead. When the shared interstitial is loaded, the prompt can instead pick the
 * ad, show it after one second and set exitAdShown to 123. dueForRating swaps in an unloaded
 * interstitial so that no loaded ad is involved.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.AppState;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RatingPromptTest extends AppTestBase {

    /**
     * Opens a private preferences file of the test application by name; "preference" holds the
     * action count and "rate" holds the stored rating.
     */
    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** A full-image screen after five actions, with no interstitial loaded. */
    private AbsFullImageActivity dueForRating() {
        // Five is the count at which the dialog appears. noDialogOnceRatedOrBeforeFiveActions
        // checks that four shows none.
        prefs("preference").edit().putInt("key", 5).commit();
        AbsFullImageActivity activity = fullImage(0);
        AppState.interstitialAd = new InterstitialAd(activity);
        activity.showRatingDialog();
        return activity;
    }

    private static AlertDialog dialog() {
        // The latest dialog the shadow has seen, or null when none has been shown in this test.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void fiveActionsShowTheRatingDialog() {
        AbsFullImageActivity activity = dueForRating();
        assertTrue(dialog().isShowing());
        assertEquals("Do you like Wallpapers?", ((TextView) dialog().findViewById(R.id.txt1)).getText().toString());
        assertEquals(R.style.DialogTheme, dialog().getWindow().getAttributes().windowAnimations);
        // Showing the dialog resets both the field and the stored count to 0.
        assertEquals(0, activity.actionCount);
        assertEquals(0, prefs("preference").getInt("key", -1));
        // The shadow vibrator keeps the last duration it was asked for, which must equal the
        // screen's vibrateDuration.
        assertEquals(activity.vibrateDuration, shadowOf(activity.vibrator).getMilliseconds());
        dialog().findViewById(R.id.cancel).performClick();
        assertFalse(dialog().isShowing());
    }

    @Test
    public void submitOpensTheStoreAndRemembersTheRating() {
        dueForRating();
        // Submit opens the https store page for this package, sets "ratting" to 1 in "rate", shows
        // a toast and dismisses the dialog.
        dialog().findViewById(R.id.submit).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
        assertEquals(1, prefs("rate").getInt("ratting", 0));
        assertEquals("ratting store", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog().isShowing());
    }

    @Test
    public void submitOfflineShowsRedSnackbar() {
        AbsFullImageActivity activity = dueForRating();
        // The network is taken away only after the dialog is up, so only the submit click sees it
        // offline and nothing is stored.
        offline();
        dialog().findViewById(R.id.submit).performClick();
        assertNull(nextStarted());
        assertEquals(0, prefs("rate").getInt("ratting", 0));
        assertFalse(dialog().isShowing());
        assertSnackbar(activity, activity.getString(R.string.network_error), R.color.red);
    }

    @Test
    public void offlinePromptOnlyVibrates() {
        prefs("preference").edit().putInt("key", 5).commit();
        AbsFullImageActivity activity = fullImage(0);
        // Offline before the prompt: no dialog appears and the count stays at 5, but the vibration
        // still happens.
        offline();
        activity.showRatingDialog();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(5, activity.actionCount);
        assertEquals(activity.vibrateDuration, shadowOf(activity.vibrator).getMilliseconds());
    }

    @Test
    public void noDialogOnceRatedOrBeforeFiveActions() {
        // A stored rating of 1 suppresses the dialog even at five actions. After the rating is
        // cleared, four actions still show no dialog.
        prefs("rate").edit().putInt("ratting", 1).commit();
        AbsFullImageActivity activity = fullImage(0);
        AppState.interstitialAd = new InterstitialAd(activity);
        activity.actionCount = 5;
        activity.showRatingDialog();
        assertNull(ShadowDialog.getLatestDialog());
        prefs("rate").edit().putInt("ratting", 0).commit();
        activity.actionCount = 4;
        activity.showRatingDialog();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadedInterstitialIsShownAfterOneSecond() {
        AbsFullImageActivity activity = fullImage(0);
        AdRequest request = AppState.interstitialAd.request;
        // randomChoice is drawn again on each call, and the loop repeats until it equals
        // adTrigger, the case that picks the loaded interstitial. exitAdShown is still 0 right
        // after, becomes 123 only after 1000 ms, and the shown ad is reloaded under a new request.
        do {
            activity.showRatingDialog();
        } while (activity.randomChoice != activity.adTrigger);
        assertEquals(0, activity.exitAdShown);
        idleFor(1000);
        assertEquals(123, activity.exitAdShown);
        assertNotSame(request, AppState.interstitialAd.request);
    }
}
