// Stand-in for AndroidX's system service look-up from API 23 on.
package A;

import android.content.Context;

public final class c {
    public static <T> T b(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static String c(Context context, Class<?> serviceClass) {
        return context.getSystemServiceName(serviceClass);
    }
}
