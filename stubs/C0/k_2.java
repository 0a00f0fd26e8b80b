// Stand-in for emoji2's metadata repository: the typeface and its metadata.
package C0;

import android.graphics.Typeface;

import java.nio.ByteBuffer;

public final class k_2 {
    public final Typeface a;
    public final ByteBuffer b;

    public k_2(Typeface a, ByteBuffer b) {
        this.a = a;
        this.b = b;
    }
}
