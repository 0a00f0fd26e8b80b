// Stand-in for the ad service's banner size, in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** The stand-in's inline banner is the standard 50 dp high. */
    public static AdSize getCurrentOrientationInlineAdaptiveBannerAdSize(Context context, int width) {
        // The ad service derives this height per device.
        return new AdSize(width, 50);
    }
}
