/*
 * Robolectric tests that trigger the full-image screen's menu actions by index and check what each
 * one leaves behind. The checks cover a JPEG under the pictures folder with a media-scan
 * broadcast, share and set-as chooser intents that point at the app's content provider, and home
 * or lock wallpaper bitmaps on the shadow WallpaperManager. They also check the coloured snackbar
 * or toast shown to the user. Most tests also read an int counter from shared preferences that
 * each action raises by one, and some check that the vibrator ran for the rating-prompt step.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.DisplayMetrics;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.CompletableFuture;

public class WallpaperActionsTest extends AppTestBase {
    private static final String PROVIDER = "com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.provider";

    /**
     * Reads "key" from the private "preference" file and defaults to 0, so a fresh app starts at 0
     * and a single action must leave exactly 1.
     */
    private int savedCount() {
        return app.getSharedPreferences("preference", Context.MODE_PRIVATE).getInt("key", 0);
    }

    /** The rating prompt was considered: every branch of it vibrates. */
    private static void assertPromptConsidered(AbsFullImageActivity activity) {
        // The shadow vibrator records the duration of the last vibrate call, so this passes only
        // if the activity vibrated for exactly vibrateDuration.
        assertEquals(activity.vibrateDuration, shadowOf(activity.vibrator).getMilliseconds());
    }

    @Test
    public void saveWritesTheWallpaper() {
        AbsFullImageActivity activity = fullImage(5);
        menuAction(activity, 1);
        // The saved name carries the wallpaper index: fullImage(5) leads to Wallpapers5.jpg in the
        // Wallpaper Developer/Wallpapers folder.
        File file = new File(pictures, "Wallpaper Developer/Wallpapers/Wallpapers5.jpg");
        assertTrue(file.length() > 0);
        assertSnackbar(activity, file.getAbsolutePath(), R.color.green);
        // Index 0 assumes the scan request is the first broadcast the app sent during this test.
        Intent scan = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
        assertEquals(1, savedCount());
        assertPromptConsidered(activity);
    }

    @Test
    public void shareSendsTheWallpaperThroughTheProvider() {
        AbsFullImageActivity activity = fullImage(2);
        menuAction(activity, 0);
        // Share and set-as both write the shared temporary.jpg instead of a numbered file, so each
        // use overwrites the last.
        assertTrue(new File(pictures, "temporary.jpg").length() > 0);
        Intent share = chosen("Share Wallpaper");
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream must be a content Uri from the app's provider, not a file Uri, for another
        // app to read it.
        assertEquals(PROVIDER, ((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());
        assertEquals(1, savedCount());
    }

    @Test
    public void setAsOffersTheWallpaperWithReadGrant() {
        AbsFullImageActivity activity = fullImage(2);
        menuAction(activity, 2);
        assertTrue(new File(pictures, "temporary.jpg").length() > 0);
        Intent attach = chosen("Set as");
        assertEquals("android.intent.action.ATTACH_DATA", attach.getAction());
        assertEquals(PROVIDER, attach.getData().getAuthority());
        // Without the read grant, the app picked in the chooser could not open the provider Uri.
        assertTrue((attach.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void homeScreenWallpaperIsSetAtTheScreenSize() {
        AbsFullImageActivity activity = fullImage(4);
        menuAction(activity, 3);
        // FLAG_SYSTEM selects the home-screen bitmap. The size checks below show that the image is
        // scaled to the display's full pixel size, not set at its own size.
        Bitmap home = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        assertEquals(metrics.widthPixels, home.getWidth());
        assertEquals(metrics.heightPixels, home.getHeight());
        assertSnackbar(activity, activity.getString(R.string.set_success), R.color.green);
        assertEquals(1, savedCount());
        assertPromptConsidered(activity);
    }

    @Test
    public void lockScreenWallpaperIsSet() {
        AbsFullImageActivity activity = fullImage(4);
        menuAction(activity, 4);
        // For the lock screen, only the bitmap's presence is checked, not its size.
        assertTrue(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK) != null);
        assertSnackbar(activity, activity.getString(R.string.set_success_lock_screen), R.color.green);
        assertEquals(1, savedCount());
    }

    /** Each task is refused off the main thread, as on a device: the toast still shows and counts. */
    @Test
    public void refusedWallpaperIsStillCounted() {
        AbsFullImageActivity activity = fullImage(4);
        // From here on, the shadow manager refuses every set, so no bitmap is stored.
        shadowOf(WallpaperManager.getInstance(activity)).setIsSetWallpaperAllowed(false);
        // Each AsyncTask's background work runs on a pool thread, and join blocks until it ends.
        // The work is therefore done before menuAction returns, while results posted to the main
        // looper still wait.
        ShadowPausedAsyncTask.overrideExecutor(task -> CompletableFuture.runAsync(task).join());
        menuAction(activity, 3);
        menuAction(activity, 4);
        // The task is an inner class of the activity, so it needs an enclosing instance. It is the
        // third refused task.
        activity.new HomeAndLockWallpaperTask(activity).execute();
        idle();
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK));
        // One toast per task: menu actions 3 and 4 plus the direct task.
        assertEquals(3, ShadowToast.shownToastCount());
        assertEquals("Sorry your Device Do not Allow Set Wallpaper", ShadowToast.getTextOfLatestToast());
        // The counter reaches 3, so a refused set still counts as an action.
        assertEquals(3, savedCount());
    }
}
