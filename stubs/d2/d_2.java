// Plain stand-in for a Material text field icon delegate.
package d2;

public final class d_2 {
    public void t(boolean animate) {}
}
