// Stand-in for the ad service's mediation interstitial listener.
package X0;

public interface j_2 {}
