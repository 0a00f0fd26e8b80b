// Plain stand-in for a Material time picker part.
package com.google.android.material.timepicker;

public final class e_2 {
    public void m() {}
}
