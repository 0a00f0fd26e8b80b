// Stand-in for AndroidX's font info: the font file's Uri and the fetch's result code.
package I;

import android.net.Uri;

public final class i_2 {
    public final Uri a;
    public final int e;

    public i_2(Uri a, int e) {
        this.a = a;
        this.e = e;
    }
}
