/*
 * Shows the wallpaper grid by placing a WallpaperFragment into the layout's fragment container on
 * creation. It puts one action-bar item, "Setting", which is always visible and starts
 * AbsSettingActivity when selected.
 */
package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import app.wallpaper.grid.WallpaperFragment;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.AbsSettingActivity;
import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.R;

/**
 * The wallpaper grid screen. Its one action-bar item opens the settings screen.
 */
public class AbsWallpaperActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_abs);

        // The fragment is added rather than replaced. commit only queues the transaction, so the
        // fragment attaches after onCreate returns, not during it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fragment_container, new WallpaperFragment());
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is created with no id or order, so nothing later can tell it apart from other
        // items by id.
        menu.add("Setting").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every selected item starts the settings screen, because the handler never looks at which
        // item it got. Returning true marks the selection as consumed.
        startActivity(new Intent(this, AbsSettingActivity.class));
        return true;
    }
}
