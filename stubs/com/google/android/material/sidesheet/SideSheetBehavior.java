// Stand-in for Material's side sheet behaviour: h is its state (2 settling), i its drag helper
// (f() is true while it still settles), r() sets the state.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public interface DragHelper {
        boolean f();
    }

    public DragHelper i;
    public int h;

    public void r(int state) {
        h = state;
    }
}
