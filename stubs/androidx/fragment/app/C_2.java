// Plain stand-in for a fragment host of the back callback.
package androidx.fragment.app;

public final class C_2 {}
