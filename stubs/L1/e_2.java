// Stand-in for Material's side sheet settling: b(state) asks for one more settling step.
package L1;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class e_2 {
    public final SideSheetBehavior e;
    public int b;
    public boolean c;

    public e_2(SideSheetBehavior e, int b) {
        this.e = e;
        this.b = b;
    }

    public void b(int state) {
        b = state;
        c = true;
    }
}
