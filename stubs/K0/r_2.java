// Stand-in for the ad service's full-screen callback: a() closed, c() failed to show, e() opened.
package K0;

public abstract class r_2 {
    public void a() {}

    public void c(a_2 adError) {}

    public void e() {}
}
