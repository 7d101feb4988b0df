package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends AppTestBase {
    /**
     * The https store page of this package. It must appear inside the shared text and is the
     * rating link's fallback.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers";

    @Test
    public void settingsScreen() {
        AbsSettingActivity activity = start(AbsSettingActivity.class);
        assertEquals("Setting", activity.getSupportActionBar().getTitle());
        assertNotNull(activity.adView.request);
        assertEquals("1.0", activity.versionText.getText().toString());
        assertEquals("Pictures/Wallpaper Developer/Wallpapers", activity.storageLocationText.getText().toString());
        // Up navigation must return true and finish the screen.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheStoreLink() {
        start(AbsSettingActivity.class).findViewById(R.id.share).performClick();
        // chosen checks the chooser's title and returns the ACTION_SEND text intent it wraps.
        Intent share = chosen("Share vai");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(STORE));
    }

    @Test
    public void rateOpensTheStorePage() {
        start(AbsSettingActivity.class).findViewById(R.id.ratting).performClick();
        assertEquals("market://details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void moreAppsSearchesTheDeveloper() {
        start(AbsSettingActivity.class).findViewById(R.id.more_apps).performClick();
        assertEquals("market://search?q=pub:Wallpaper Developer", nextStarted().getDataString());
    }

    @Test
    public void storeLinksFallBackToTheWeb() {
        onlyBrowserFor(STORE);
        String developerPage = "https://play.google.com/store/apps/developer?id=Wallpaper Developer";
        onlyBrowserFor(developerPage);
        AbsSettingActivity activity = start(AbsSettingActivity.class);
        activity.findViewById(R.id.ratting).performClick();
        assertEquals(STORE, nextStarted().getDataString());
        activity.findViewById(R.id.more_apps).performClick();
        assertEquals(developerPage, nextStarted().getDataString());
    }

    @Test
    public void feedbackWritesToTheAddressInGmail() {
        // Installing a package under this name in the shadow package manager lets feedback start;
        // without it, the next test sees only a toast and no started intent.
        PackageInfo gmail = new PackageInfo();
        gmail.packageName = "com.google.android.gm";
        shadowOf(app.getPackageManager()).installPackage(gmail);
        start(AbsSettingActivity.class).findViewById(R.id.feedback).performClick();
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void feedbackWithoutGmailShowsToast() {
        start(AbsSettingActivity.class).findViewById(R.id.feedback).performClick();
        assertNull(nextStarted());
        assertEquals("Please Download Gmail App and try to give feedback again", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlineActionsOfflineShowRedSnackbar() {
        AbsSettingActivity activity = start(AbsSettingActivity.class);
        offline();
        // The ids are clicked in turn. For each one, nextStarted must be null and assertSnackbar
        // checks the newest snackbar.
        for (int id : new int[]{R.id.share, R.id.ratting, R.id.feedback, R.id.more_apps}) {
            activity.findViewById(id).performClick();
            assertNull(nextStarted());
            assertSnackbar(activity, activity.getString(R.string.network_error), R.color.red);
        }
    }

    @Test
    public void storageAndVersionToastsDisableTheirButtonForThreeSeconds() {
        AbsSettingActivity activity = start(AbsSettingActivity.class);
        activity.storageLocationButton.performClick();
        assertEquals("Wallpapers Download/Save Location Pictures/Wallpaper Developer/Wallpapers", ShadowToast.getTextOfLatestToast());
        activity.appVersionButton.performClick();
        assertEquals("Wallpapers Version 1.0", ShadowToast.getTextOfLatestToast());
        // The latest toast is the version toast from the second click, and it must use the long
        // duration.
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
        assertFalse(activity.storageLocationButton.isEnabled());
        assertFalse(activity.appVersionButton.isEnabled());
        // Both buttons are enabled again once 3000 ms of looper time have passed.
        idleFor(3000);
        assertTrue(activity.storageLocationButton.isEnabled());
        assertTrue(activity.appVersionButton.isEnabled());
    }
}
