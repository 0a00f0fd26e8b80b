/*
 * Routes full-screen ad callbacks by kind. For kinds 0 and 1, adListener is an activity: its
 * stored interstitial is cleared in every callback, and a() and c() also move the activity on. For
 * any other kind, a() and e() log, then call a method on the listener's field f, and c() does
 * nothing.
 */
package app.game.util;

import K0.r_2;

import android.os.RemoteException;

import androidx.appcompat.app.AppCompatActivity;

import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.SplashActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.internal.ads.Zq;

import n1.v_2;

/**
 * Full-screen ad callbacks, chosen by {@code kind}: 0 for {@link MainActivity},
 * 1 for {@link SplashActivity} and 2 for a mediation listener. For the activities
 * the stored ad is cleared and, when the ad closes or fails to show, the activity
 * moves on; for the mediation listener the events are forwarded to it.
 */
public final class AdCallbackAdapter extends r_2 {

    /**
     * Holds the activity for kinds 0 and 1, otherwise the listener from the first constructor. Its
     * runtime type must match kind, or the casts in the callbacks throw ClassCastException.
     */
    public final Object adListener;
    public final int kind;

    /**
     * adapterLogic is not stored. kind is fixed at 2, so every callback takes the default branch.
     */
    public AdCallbackAdapter(AbstractAdViewAdapter adapterLogic, X0.j_2 listener) {
        this.kind = 2;
        this.adListener = listener;
    }

    /**
     * Pass 0 with a MainActivity or 1 with a SplashActivity. Any other value sends the activity
     * into the default branches, where the cast to Zq fails.
     */
    public AdCallbackAdapter(AppCompatActivity activity, int kind) {
        this.kind = kind;
        this.adListener = activity;
    }

    @Override
    public void a() {
        switch (kind) {
            case 0: {
                MainActivity a = (MainActivity) adListener;
                // Clearing the ad first means TaskRunner task 0 later finds null and opens the
                // results directly instead of reusing a shown ad.
                a.interstitialAd = null;
                a.openResults();
            } break;
            case 1: {
                SplashActivity s = (SplashActivity) adListener;
                s.interstitialAd = null;
                s.openNextScreen();
            } break;
            default: {
                Zq mediationListener = (Zq) adListener;
                v_2.b("#008 Must be called on the main UI thread.");
                V0.h_2.d("Adapter called onAdClosed.");
                try {
                    mediationListener.f.c();
                } catch (RemoteException remoteException) {
                    // The RemoteException is only logged and not rethrown, so the callback still
                    // returns normally.
                    V0.h_2.k("#007 Could not call remote method.", remoteException);
                }
            }
        }
    }

    /**
     * There is no default branch, so for kind 2 a failed show is ignored.
     */
    @Override
    public void c(K0.a_2 adError) {
        switch (kind) {
            case 0: {
                MainActivity a = (MainActivity) adListener;
                a.interstitialAd = null;
                a.openResults();
            } break;
            case 1: {
                SplashActivity s = (SplashActivity) adListener;
                s.interstitialAd = null;
                s.openNextScreen();
            }
        }
    }

    /**
     * The stored ad is only cleared here, with no navigation. Moving on waits for a() or c().
     */
    @Override
    public void e() {
        switch (kind) {
            case 0: {
                MainActivity a = (MainActivity) adListener;
                a.interstitialAd = null;
            } break;
            case 1: {
                SplashActivity s = (SplashActivity) adListener;
                s.interstitialAd = null;
            } break;
            default: {
                Zq mediationListener = (Zq) adListener;
                v_2.b("#008 Must be called on the main UI thread.");
                V0.h_2.d("Adapter called onAdOpened.");
                try {
                    mediationListener.f.p();
                } catch (RemoteException remoteException) {
                    V0.h_2.k("#007 Could not call remote method.", remoteException);
                }
            }
        }
    }

}
