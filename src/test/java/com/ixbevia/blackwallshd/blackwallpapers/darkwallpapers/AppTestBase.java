/*
 * Supplies the Robolectric setup and helpers that the screen tests inherit. Before each test it
 * makes AsyncTask bodies run at once, points external storage at the parent of the Pictures folder
 * and empties FileProvider's cached roots. The helpers run the paused main looper, take the
 * network away, read back started and chooser intents, make a browser the only handler of one
 * link, and start activities. They also tap the circle menu at computed coordinates and find the
 * snackbar in the window to check its text and colour. Most helpers end with idle or idleFor, so
 * posted work has run before a test asserts.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.hitomi.cmlibrary.CircleMenu;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

/** Helpers shared by the tests: the looper, the network, started intents, snackbars, taps. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Both fields are set when each test instance is built, so every test reads the current
     * Robolectric application and its Pictures folder.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected final File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

    /**
     * Tasks run at once; the FileProvider's external root is the parent of Pictures, as on a
     * device, and this test's storage folder (the provider keeps roots across tests).
     */
    @Before
    public void device() throws Exception {
        // With Runnable::run as the executor, each AsyncTask body runs synchronously on the thread
        // that submits it. Its result is then posted before execute returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ShadowEnvironment.setExternalStorageDirectory(pictures.getParentFile().toPath());
        // FileProvider keeps its path strategies per authority in the static map sCache, reached
        // here by reflection. Clearing it makes the next lookup rebuild the roots from this test's
        // storage folder rather than reuse a root from an earlier test.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /**
     * Runs every task already due on the main looper without moving the clock, so delayed tasks
     * stay queued.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Moves the paused main looper's clock forward by millis and runs each task that falls due
     * within that span. For example, idleFor(3000) lets a task posted 3000 ms ahead run.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A null active network makes AppState.isNetworkConnected return false, because it checks info
     * != null before anything else.
     */
    protected void offline() {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * Pops the oldest intent recorded by the shadow application, or returns null when none is
     * left. Each call consumes one intent, so calling it twice reads two different starts.
     */
    protected Intent nextStarted() {
        return shadowOf(app).getNextStartedActivity();
    }

    /** The intent offered by the chooser just started, after checking the chooser's title. */
    protected Intent chosen(String title) {
        // Fails with a NullPointerException when nothing was started, because chooser would be
        // null.
        Intent chooser = nextStarted();
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    /** No activity takes market:// links; a browser takes this https link. */
    protected void onlyBrowserFor(String httpsLink) {
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(httpsLink)), browser);
    }

    protected static <T extends Activity> T start(Class<T> type) {
        // setup drives the activity through create, start, postCreate, resume and visible. idle
        // then runs whatever those steps posted to the main looper.
        T activity = Robolectric.buildActivity(type).setup().get();
        idle();
        return activity;
    }

    protected static AbsFullImageActivity fullImage(int id) {
        // The "id" extra chooses the page the pager opens on; FullImageTest checks this with id 7.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AbsFullImageActivity.class).putExtra("id", id);
        AbsFullImageActivity activity = Robolectric.buildActivity(AbsFullImageActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    /** Taps the circle menu's centre (index -1) or, at full distance, sub-button index of count. */
    protected static void tap(CircleMenu menu, int index, int count) {
        // The tap starts at the menu's centre in view coordinates. For index >= 0 it moves
        // maxDistance along an angle that begins at -90 degrees, which is straight up because
        // screen y grows downward, and steps clockwise by 360/count. Example: index 1 of 5 gives
        // -90 + 72 = -18 degrees, so x grows by about 0.95·maxDistance and y shrinks by about
        // 0.31·maxDistance.
        float x = menu.getWidth() / 2f, y = menu.getHeight() / 2f;
        if (index >= 0) {
            double angle = Math.toRadians(-90 + 360.0 * index / count);
            x += (float) (Math.cos(angle) * menu.maxDistance);
            y += (float) (Math.sin(angle) * menu.maxDistance);
        }
        // A DOWN and an UP at the same point make up the tap. idleFor(500) then runs the delayed
        // work the touch posted, so the menu's status has settled before the caller asserts.
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        idleFor(500);
    }

    /** Opens the menu and taps a sub-button; storage access is granted, which Dexter checks. */
    protected void menuAction(AbsFullImageActivity activity, int index) {
        // Permissions are granted before tapping so that the storage check passes. The first tap,
        // index -1, opens the five-button menu; the second hits sub-button index.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(activity.circleMenu, -1, 5);
        tap(activity.circleMenu, index, 5);
    }

    /** Asserts the snackbar on screen shows text on the given colour resource. */
    protected static void assertSnackbar(Activity activity, String text, int color) {
        // idle runs first so that a snackbar shown from posted work is already attached to the
        // window.
        idle();
        // The search covers the whole decor view. If several views carry the id, the last one in
        // depth-first order is used.
        TextView message = find(activity.getWindow().getDecorView(), com.google.android.material.R.id.snackbar_text);
        assertEquals(text, message.getText().toString());
        // The text view's grandparent is taken as the bar that holds the colour. The cast fails if
        // its background is not a ColorDrawable.
        View bar = (View) message.getParent().getParent();
        assertEquals(activity.getResources().getColor(color), ((ColorDrawable) bar.getBackground()).getColor());
    }

    /**
     * Depth-first search that keeps overwriting found, so a later match in child order wins over
     * an earlier one and over the view itself. It returns null when no view matches, and the
     * caller then fails with a NullPointerException.
     */
    private static TextView find(View view, int id) {
        TextView found = null;
        if (view.getId() == id) found = (TextView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView child = find(((ViewGroup) view).getChildAt(i), id);
            if (child != null) found = child;
        }
        return found;
    }
}
