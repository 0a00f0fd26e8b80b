package app.game.util;

import android.view.View;

import androidx.transition.TransitionValues;

/** Captures the left and top position of a view. */
public final class ViewBounds {
    // The left edge of the view, relative to its parent's left edge.
    public int left;
    // The top edge of the view, relative to its parent's top edge.
    public int top;

    /**
     * left and top stay 0 until capture runs.
     */
    public ViewBounds() {}

    public ViewBounds(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public void capture(TransitionValues transitionValues) {
        // The values are read when capture is called. Later moves of the view do not change them.
        View view = transitionValues.view;
        // Store the view's position.
        this.left = view.getLeft();
        this.top = view.getTop();
    }
}
