// Plain stand-in for AndroidX's activity relaunch steps, posted only below API 28.
package A2;

public final class g_2 implements Runnable {
    public g_2(Object first, Object second, int step, boolean flag) {}

    @Override
    public void run() {}
}
