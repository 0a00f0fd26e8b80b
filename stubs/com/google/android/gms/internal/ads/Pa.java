// Stand-in for the ad service's remote mediation listener: c() closed, p() opened.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface Pa {
    void c() throws RemoteException;

    void p() throws RemoteException;
}
