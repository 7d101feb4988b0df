/*
 * Opens the full-image activity for a tapped grid cell, starting it from the adapter's context
 * with the cell's position as the "id" extra.
 */
package app.wallpaper.grid;

import android.content.Intent;
import android.view.View;

import com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers.wallpaper.AbsFullImageActivity;

public class ItemClickListener implements View.OnClickListener {
    public final int position;
    public final WallpaperAdapter adapter;

    public ItemClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, AbsFullImageActivity.class);
        // The receiver gets the adapter position, not the item's drawable resource id.
        intent.putExtra("id", position);
        adapter.context.startActivity(intent);
    }
}
