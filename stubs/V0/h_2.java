// Stand-in for the ad service's log.
package V0;

import android.util.Log;

public final class h_2 {
    public static void d(String message) {
        Log.d("Ads", message);
    }

    public static void k(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
