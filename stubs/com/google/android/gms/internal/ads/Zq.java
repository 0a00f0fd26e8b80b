// Stand-in for the ad service's mediation listener, holding its remote listener in f.
package com.google.android.gms.internal.ads;

public class Zq implements X0.j_2 {
    public final Pa f;

    public Zq(Pa f) {
        this.f = f;
    }
}
