package app.game.util;

import android.view.MotionEvent;
import android.view.View;

import com.valdetro.valdetro.MainActivity;

/**
 * Touch listener with two behaviors chosen by {@code mode}:
 * - 0: dragging the game paddle horizontally;
 * - any other value: tap timing for a dropdown, where taps more than 300 ms apart
 * reset its flag before it is toggled.
 */
public final class DragTouchListener implements View.OnTouchListener {

    /**
     * 0 selects paddle dragging. Any other value selects the tap handling, where target must be a
     * d2.i_2.
     */
    public final int mode;
    /**
     * Must be a MainActivity when mode is 0. The casts below throw ClassCastException for any
     * other type.
     */
    public final Object target;

    public DragTouchListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (mode) {
            case 0:
                // Down: remembers the touch x and the offset between the view and the
                // finger. Move: flags whether the finger is right of where it went down
                // and moves the view with the finger while it stays inside the root view.
                // Up: clears both flags.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        ((MainActivity) target).touchStartX = event.getX();
                        ((MainActivity) target).dragOffsetX = v.getX() - event.getRawX();
                        ((MainActivity) target).fingerDown = true;
                        return true;
                    case MotionEvent.ACTION_MOVE:
                        ((MainActivity) target).movingRight = event.getX() > ((MainActivity) target).touchStartX;
                        // Example: a view at x 100 touched at raw x 130 gives an offset of -30.
                        // Moving the finger to raw x 200 puts the view at 170.
                        float newX = (event.getRawX() + ((MainActivity) target).dragOffsetX);
                        // A move that would put the left edge at or below 0, or the right edge at
                        // or past the root width, is dropped rather than clamped.
                        if (newX > 0 && (v.getWidth()+newX) < v.getRootView().getWidth()) {
                            v.animate()
                                    .x(newX)
                                    .setDuration(0);
                        }
                        return true;
                    case MotionEvent.ACTION_UP:
                        ((MainActivity) target).movingRight = false;
                        ((MainActivity) target).fingerDown = false;
                        // Calling performClick lets accessibility click handling still work on a
                        // view that has a touch listener.
                        v.performClick();
                        return true;
                }
                break;
            default:
                // On ACTION_UP, a tap outside [0, 300] ms after the previous one clears
                // the flag before toggling; the time of this tap is then stored.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A negative diff, from the system clock moving backwards, is treated like a
                    // slow tap.
                    long diff = System.currentTimeMillis() - ((d2.i_2) target).o;
                    if (diff < 0 || diff > 300) ((d2.i_2) target).m = false;

                    ((d2.i_2) target).u();

                    ((d2.i_2) target).m = true;
                    ((d2.i_2) target).o = System.currentTimeMillis();
                }
                // Returning false lets the view's own touch handling run as well.
                return false;
        }
        return false;
    }

}
