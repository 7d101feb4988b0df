/*
 * Robolectric tests of the wallpaper grid screen. They check a two-column RecyclerView with one
 * item per entry of ThumbnailIds.ids, in the same order. They check the banner AdView in
 * WallpaperFragment, read through the ad stubs' public fields, and a cell tap that starts
 * AbsFullImageActivity with the cell's position as the "id" extra. They also check a text item
 * labelled "Setting" that starts AbsSettingActivity.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.grid.ThumbnailIds;
import app.wallpaper.grid.WallpaperAdapter;
import app.wallpaper.grid.WallpaperFragment;

import com.google.android.gms.ads.AdView;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsWallpaperActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class WallpaperGridTest extends AppTestBase {

    @Test
    public void gridShowsEveryWallpaperAndTheBanner() {
        AbsWallpaperActivity activity = start(AbsWallpaperActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        WallpaperAdapter adapter = (WallpaperAdapter) grid.getAdapter();
        assertEquals(134, adapter.getItemCount());
        // Order matters: item i must hold the thumbnail id at the same index.
        for (int i = 0; i < 134; i++) assertEquals(ThumbnailIds.ids[i], adapter.items.get(i).resourceId);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
        // also requires the first cell to be bound.
        assertNotNull(((ImageView) grid.findViewHolderForAdapterPosition(0).itemView).getDrawable());

        AdView banner = ((WallpaperFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container)).adView;
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // The banner width is the screen width in dp, truncated by the int cast. For example, 720
        // px at density 2.0 gives 360.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.adSize.width);
        assertEquals(activity.getString(R.string.banner_Ad_First), banner.adUnitId);
        assertTrue(banner.request.testDevices.contains("B3EEABB8EE11C2BE770B684D95219ECB"));
    }

    @Test
    public void tapOnACellOpensThatWallpaper() {
        RecyclerView grid = start(AbsWallpaperActivity.class).findViewById(R.id.recyclerView);
        // Clicks the view holder at position 3. The extra and the pager position below must both
        // come out as 3.
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        Intent intent = nextStarted();
        assertEquals(AbsFullImageActivity.class.getName(), intent.getComponent().getClassName());
        // The default of -1 makes a missing extra fail instead of passing as 0.
        assertEquals(3, intent.getIntExtra("id", -1));
        // Starting the full-image activity from the captured intent checks the round trip: its
        // pager opens at the tapped index.
        AbsFullImageActivity full = Robolectric.buildActivity(AbsFullImageActivity.class, intent).setup().get();
        assertEquals(3, full.viewPager.getCurrentItem());
    }

    @Test
    public void settingItemOpensSettings() {
        AbsWallpaperActivity activity = start(AbsWallpaperActivity.class);
        find(activity.getWindow().getDecorView(), "Setting").performClick();
        assertEquals(AbsSettingActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * Depth-first search that returns the first TextView, including subclasses such as Button,
     * whose text equals the given string. contentEquals compares any CharSequence, including
     * styled text. It returns null if no view matches, and the loop only descends into ViewGroups.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }
}
