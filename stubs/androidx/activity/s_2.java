// Stand-in for the back callback's enabled-changed listener.
package androidx.activity;

public interface s_2 extends q2.a_2 {}
