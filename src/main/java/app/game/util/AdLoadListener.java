package app.game.util;

import androidx.appcompat.app.AppCompatActivity;

import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.SplashActivity;

/**
 * Load callback for the interstitial ads of {@link MainActivity} (kind 0) and
 * {@link SplashActivity} (any other kind): a loaded ad ({@link #d}) is stored in the
 * activity with an {@link AdCallbackAdapter} attached, and a failed load ({@link #b})
 * clears the stored ad.
 */
public final class AdLoadListener extends W0.b_2 {

    /**
     * Cast to MainActivity for kind 0 and to SplashActivity for any other kind.
     */
    public final AppCompatActivity activity;
    public final int kind;

    public AdLoadListener(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void b(K0.j_2 loadAdError) {
        // With the ad cleared, TaskRunner skips it and moves straight on.
        switch (kind) {
            case 0: ((MainActivity)activity).interstitialAd = null; break;
            default: ((SplashActivity)activity).interstitialAd = null; break;
        }
    }

    @Override
    public void d(Object interstitialAd) {
        switch (kind) {
            case 0: {
                W0.a_2 interstitialAd1 = (W0.a_2) interstitialAd;
                MainActivity a = (MainActivity)activity;
                a.interstitialAd = interstitialAd1;
                // The callback is attached right after storing the ad. Closing the ad or failing
                // to show it then clears the ad and continues.
                interstitialAd1.b(new AdCallbackAdapter(a, 0));
            } break;
            default: {
                W0.a_2 ad = (W0.a_2) interstitialAd;
                SplashActivity s = (SplashActivity) activity;
                s.interstitialAd = ad;
                ad.b(new AdCallbackAdapter(s, 1));
            }
        }
    }
}
