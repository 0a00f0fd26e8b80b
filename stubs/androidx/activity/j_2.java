// Stand-in for an AndroidX activity part that holds one pending runnable, f.
package androidx.activity;

public final class j_2 {
    public Runnable f;
}
