// Stand-in for the ad service's banner view: a plain grey box whose load reports an ad loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import K0.b_2;

public class AdView extends View {
    private b_2 listener;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    /**
     * Ignored here; the real view needs it to load.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * density), (int) (size.height * density)));
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /** The ad arrives on the main looper, to the listener set by then. */
    public void loadAd(AdRequest request) {
        // Never fails or fetches, unlike the real load.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.h();
        });
    }

    // The stand-in has nothing that refreshes, so pausing and resuming change nothing.
    public void pause() {}

    public void resume() {}

    public void destroy() {
        listener = null;
    }
}
