/*
 * Holds one grid entry: the drawable resource id the adapter loads.
 */
package app.wallpaper.grid;

public class WallpaperItem {

    public int resourceId;

    public WallpaperItem(int resourceId) {
        this.resourceId = resourceId;
    }
}
