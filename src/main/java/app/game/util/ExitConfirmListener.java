package app.game.util;

import android.content.DialogInterface;

import com.valdetro.valdetro.MainActivity;

/**
 * The "Yes, exit" choice of MainActivity's quit confirmation dialog: disables the
 * back callback, notifies its callback listener and finishes the activity.
 */
public final class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final BackCallbackStack owner;
    public final MainActivity activity;

    public ExitConfirmListener(BackCallbackStack owner, MainActivity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Disabled before notifying, so hostCallback already sees enabled as false.
        owner.setEnabled(false);

        q2.a_2 hostCallback = owner.hostCallback;
        if (hostCallback != null) {
            hostCallback.a();
        }

        // finish() comes last, after the back callback state has been updated.
        activity.finish();
    }
}
