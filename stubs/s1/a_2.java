// Stand-in for emoji2's loader callback: J() loaded, E() failed.
package s1;

public abstract class a_2 {
    public abstract void J(C0.k_2 metadataRepo);

    public abstract void E(Throwable throwable);
}
