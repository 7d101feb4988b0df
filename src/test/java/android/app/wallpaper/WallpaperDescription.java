package android.app.wallpaper;

/**
 * Host helper: Robolectric's WallpaperManager shadow names this API-36 class, which the SDK 35
 * jar lacks; without it WallpaperManager.getInstance fails.
 */
public final class WallpaperDescription {
}
