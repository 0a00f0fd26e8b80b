// Plain stand-in for an AndroidX value that the font loading reads and does not use.
package H;

public final class p_2 {
    public static int a;
}
