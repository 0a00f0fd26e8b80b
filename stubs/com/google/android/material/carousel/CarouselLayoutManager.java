// Plain stand-in for Material's carousel layout manager.
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    public void j0() {}
}
