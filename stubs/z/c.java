// Plain stand-in for AndroidX's relaunch hooks: none is found, so recreate() is always used.
package z;

import android.os.Handler;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c {
    public static Field b, c;
    public static Method d, e, f;
    public static Handler g;
}
