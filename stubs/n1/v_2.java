// Stand-in for the ad service's thread check: throws with the message off the main thread.
package n1;

import android.os.Looper;

public final class v_2 {
    public static void b(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) throw new IllegalStateException(message);
    }
}
