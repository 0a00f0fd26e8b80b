// Stand-in for the lifecycle events that the process lifecycle dispatches.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
