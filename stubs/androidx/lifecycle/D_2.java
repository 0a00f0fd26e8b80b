// Stand-in for the process lifecycle owner: f counts resumed and e started activities, g and h
// say pause and stop were sent, j is its registry.
package androidx.lifecycle;

public final class D_2 implements LifecycleOwner {
    public int e, f;
    public boolean g, h;
    public final LifecycleRegistry j = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return j;
    }
}
