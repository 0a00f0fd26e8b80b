// Stand-in for AndroidX's trace sections.
package H;

import android.os.Trace;

public final class o_2 {
    public static void a(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void b() {
        Trace.endSection();
    }
}
