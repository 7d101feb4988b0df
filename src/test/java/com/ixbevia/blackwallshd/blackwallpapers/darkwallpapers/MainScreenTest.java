/*
 * Exercises AbsMainActivity: the start-up animation and list, the 31-row more-apps list, store
 * links with their web fallback and offline snackbar, opening the wallpaper grid, the double back
 * press to exit, and the in-app update check. The update tests replace the manager that the
 * app-update library hands out with its FakeAppUpdateManager, by writing a proxy into a static
 * field reached by reflection. The After method puts null back into that field after every test,
 * so one test's fake does not carry into the next. updateFlows counts how many times the screen
 * starts an update flow.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.more.AbsMainActivity;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsWallpaperActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;

public class MainScreenTest extends AppTestBase {

    /**
     * Finds the row inside the fragment container's RecyclerView. It returns null for a position
     * that has not been laid out.
     */
    private RecyclerView.ViewHolder row(AbsMainActivity activity, int position) {
        RecyclerView list = activity.findViewById(R.id.fragment_container).findViewById(R.id.recyclerView);
        return list.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void appStarts() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(activity.shakeAnimation.hasStarted());
        assertNotNull(row(activity, 0));
    }

    @Test
    public void recreatedScreenKeepsOneMoreAppsList() {
        // recreate destroys and rebuilds the activity. Exactly one child in fragment_container
        // means the restored fragment was not joined by a second copy.
        AbsMainActivity activity = Robolectric.buildActivity(AbsMainActivity.class).setup().recreate().get();
        idle();
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.fragment_container)).getChildCount());
    }

    @Test
    public void moreAppsListShowsEveryApp() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // Row 0 is checked for its name, its score and a drawable loaded through Glide, whose
        // custom view target leaves its tag on the ImageView.
        assertEquals(31, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder first = row(activity, 0);
        assertEquals("Huawei P Wallpaper", ((TextView) first.itemView.findViewById(R.id.app_name)).getText().toString());
        assertEquals("4.7", ((TextView) first.itemView.findViewById(R.id.app_rate_score)).getText().toString());
        ImageView icon = first.itemView.findViewById(R.id.app_icon);
        assertNotNull(icon.getDrawable());
        assertNotNull(icon.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
    }

    @Test
    public void downloadOpensTheStorePage() {
        row(start(AbsMainActivity.class), 1).itemView.findViewById(R.id.download).performClick();
        assertEquals("market://details?id=com.daisy.wallpapers", nextStarted().getDataString());
    }

    @Test
    public void downloadFallsBackToTheWebStore() {
        String link = "https://play.google.com/store/apps/details?id=com.daisy.wallpapers";
        // With market links unresolvable, the same click must fall back to the https store page.
        onlyBrowserFor(link);
        row(start(AbsMainActivity.class), 1).itemView.findViewById(R.id.download).performClick();
        assertEquals(link, nextStarted().getDataString());
    }

    @Test
    public void downloadOfflineShowsRedSnackbar() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        // The network is taken away only after start, so the list has loaded. The click then
        // starts nothing and shows network_error on red.
        offline();
        row(activity, 1).itemView.findViewById(R.id.download).performClick();
        assertNull(nextStarted());
        assertSnackbar(activity, activity.getString(R.string.network_error), R.color.red);
    }

    @Test
    public void viewWallpaperOpensTheGrid() {
        start(AbsMainActivity.class).findViewById(R.id.viewwallpaper).performClick();
        assertEquals(AbsWallpaperActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void viewWallpaperWithoutWallpaperSupportShowsToast() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        // The shadow reports no wallpaper support, so the button shows a toast instead of opening
        // the grid.
        shadowOf(WallpaperManager.getInstance(activity)).setIsWallpaperSupported(false);
        activity.findViewById(R.id.viewwallpaper).performClick();
        assertNull(nextStarted());
        assertEquals("Sorry your Device Do not Support Set Wallpaper", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        // The first press only shows a toast and sets exitPending; a second press within two
        // seconds finishes the screen.
        activity.onBackPressed();
        assertEquals("Press Back again to Exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void exitFlagResetsAfterTwoSeconds() {
        AbsMainActivity activity = start(AbsMainActivity.class);
        activity.onBackPressed();
        // After 2000 ms the flag has cleared, so the next press only shows the toast again and
        // does not finish.
        idleFor(2000);
        assertFalse(activity.exitPending);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }

    /**
     * Incremented by the fake's override. JUnit builds a new instance for each test, so it starts
     * at zero in each one.
     */
    private int updateFlows;

    // The update manager AppUpdateManagerFactory hands out: app-update's own fake, counting flows.
    private FakeAppUpdateManager fakeUpdates() throws Exception {
        // The subclass counts each flow start and then calls the fake's own method, so the fake
        // still records the flow and isImmediateFlowVisible keeps working.
        FakeAppUpdateManager fake = new FakeAppUpdateManager(app) {
            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int code) {
                updateFlows++;
                return super.startUpdateFlowForResult(info, type, activity, code);
            }
        };
        // The proxy returns fake from every method of the loaded interface, whatever the method is
        // called.
        Class<?> component = Class.forName("com.google.android.play.core.appupdate.zza");
        setComponent(Proxy.newProxyInstance(component.getClassLoader(), new Class<?>[]{component}, (proxy, method, args) -> fake));
        return fake;
    }

    private static void setComponent(Object component) throws Exception {
        // The field is static, so the value stays set beyond this test until forgetUpdateManager
        // resets it.
        Field field = Class.forName("com.google.android.play.core.appupdate.zzb").getDeclaredField("zza");
        field.setAccessible(true);
        field.set(null, component);
    }

    @After
    public void forgetUpdateManager() throws Exception {
        setComponent(null);
    }

    @Test
    public void availableImmediateUpdateStartsTheFlow() throws Exception {
        FakeAppUpdateManager updates = fakeUpdates();
        // Offers an update with availability code 2 that allows the IMMEDIATE type; starting the
        // screen is enough to show the immediate flow.
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        start(AbsMainActivity.class);
        assertTrue(updates.isImmediateFlowVisible());
    }

    @Test
    public void updateInProgressIsStartedAgainOnResume() throws Exception {
        FakeAppUpdateManager updates = fakeUpdates();
        updates.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        ActivityController<AbsMainActivity> controller = Robolectric.buildActivity(AbsMainActivity.class).setup();
        idle();
        // Once the user accepts, the update stays in progress. Pausing and resuming then makes the
        // screen start the flow again, one start at launch plus one on resume, for 2.
        updates.userAcceptsUpdate();
        controller.pause().resume();
        idle();
        assertEquals(2, updateFlows);
    }

    @Test
    public void noUpdateFlowWithoutAnImmediateUpdate() throws Exception {
        FakeAppUpdateManager updates = fakeUpdates();
        // Only a FLEXIBLE update is offered, so neither start-up nor resume starts a flow and the
        // count stays 0.
        updates.setUpdateAvailable(2, AppUpdateType.FLEXIBLE);
        Robolectric.buildActivity(AbsMainActivity.class).setup().pause().resume();
        idle();
        assertEquals(0, updateFlows);
    }
}
