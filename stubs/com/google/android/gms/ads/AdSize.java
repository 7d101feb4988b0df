// Stand-in for the ads SDK's banner size; it keeps the width in dp it is given.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {
    public final int width;

    private AdSize(int width) {
        this.width = width;
    }

    // The adaptive banner size for a width in dp.
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Only the width is kept here; the SDK also picks a height.
        return new AdSize(width);
    }
}
