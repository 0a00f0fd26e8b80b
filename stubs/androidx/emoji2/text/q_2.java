// Stand-in for emoji2's font loader: d() hands over the font it was given (fetching one from a
// provider would outgrow its callers), b() cleans up by dropping the callback.
package androidx.emoji2.text;

import android.content.Context;

import I.i_2;
import s1.a_2;

public final class q_2 {
    public final Context a;
    public final Object d = new Object();
    public a_2 h;
    private final i_2 font;

    public q_2(Context a, i_2 font, a_2 h) {
        this.a = a;
        this.font = font;
        this.h = h;
    }

    public i_2 d() {
        return font;
    }

    public void b() {
        synchronized (d) {
            h = null;
        }
    }
}
