// Stand-in for AndroidX's transition values: a is the view.
package h0;

import android.view.View;

public final class U_2 {
    public final View a;

    public U_2(View a) {
        this.a = a;
    }
}
