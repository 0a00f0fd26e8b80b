// Plain stand-in for AndroidX's relaunch lifecycle watcher, registered only below API 28.
package z;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class b_2 implements Application.ActivityLifecycleCallbacks {
    /**
     * Callbacks do nothing here; AndroidX's watcher tracks the given activity's lifecycle.
     */
    public b_2(Activity activity) {}

    public void onActivityCreated(Activity activity, Bundle state) {}

    public void onActivityStarted(Activity activity) {}

    public void onActivityResumed(Activity activity) {}

    public void onActivityPaused(Activity activity) {}

    public void onActivityStopped(Activity activity) {}

    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    public void onActivityDestroyed(Activity activity) {}
}
