package com.ixbevia.blackwallshd.blackwallpapers.darkwallpapers;

import android.app.WallpaperManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWallpaperManager;

/**
 * Host helper: a device keeps the size suggested to its WallpaperManager, Robolectric does not.
 * Registered for every run in robolectric.properties.
 */
@Implements(WallpaperManager.class)
public class ShadowDesiredWallpaperManager extends ShadowWallpaperManager {
    /**
     * Both are 0 until suggestDesiredDimensions is called.
     */
    private int desiredWidth;
    private int desiredHeight;

    @Implementation
    protected void suggestDesiredDimensions(int width, int height) {
        // Stored so the getters return the suggested size, as a device does.
        desiredWidth = width;
        desiredHeight = height;
    }

    @Implementation
    protected int getDesiredMinimumWidth() {
        return desiredWidth;
    }

    @Implementation
    protected int getDesiredMinimumHeight() {
        return desiredHeight;
    }
}
