// Stand-in for a callback that a() notifies.
package q2;

public interface a_2 {
    void a();
}
