// Stand-in for AndroidX's typeface maker: a typeface from the first font's file.
package C;

import android.content.Context;
import android.graphics.Typeface;

import I.i_2;

public final class h_2 {
    public static final h_2 a = new h_2();

    public Typeface r(Context context, i_2[] fonts, int style) {
        return Typeface.create(Typeface.createFromFile(fonts[0].a.getPath()), style);
    }
}
