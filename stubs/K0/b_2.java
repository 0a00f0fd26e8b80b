// Stand-in for the ad service's banner listener; h() is the ad loaded.
package K0;

public abstract class b_2 {
    public void a() {}

    public void b(j_2 loadAdError) {}

    public void d() {}

    public void h() {}

    public void j() {}

    public void z() {}
}
