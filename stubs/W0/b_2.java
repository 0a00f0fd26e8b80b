// Stand-in for the ad service's interstitial load callback: b() failed, d() loaded.
package W0;

public abstract class b_2 {
    public void b(K0.j_2 loadAdError) {}

    public void d(Object interstitialAd) {}
}
