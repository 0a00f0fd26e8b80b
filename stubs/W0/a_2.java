// Stand-in for the ad service's interstitial: a load delivers an ad on the main looper, and
// showing it reports it opened and then closed.
package W0;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

import K0.r_2;

public class a_2 {
    private r_2 callback;

    public static void a(Context context, String adUnitId, AdRequest request, b_2 loadCallback) {
        // Always succeeds and ignores its arguments; Mobile Ads' load can fail.
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new a_2()));
    }

    public void b(r_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        callback.e();
        callback.a();
    }
}
