// Plain stand-in for an AppCompat delegate step.
package e;

public final class f {
    public static void a(f delegate) {}
}
