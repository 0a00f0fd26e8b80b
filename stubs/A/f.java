// Stand-in for AndroidX's service names by class, for look-ups below API 23.
package A;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;

public final class f {
    public static final HashMap<Class<?>, String> a = new HashMap<>();

    static {
        // Only this service here; AndroidX's map covers many.
        a.put(InputMethodManager.class, Context.INPUT_METHOD_SERVICE);
    }
}
