package app.game.util;

import android.content.DialogInterface;

/**
 * The "No" choice of MainActivity's quit confirmation dialog: does nothing but dismiss() the
 * dialog, leaving activity untouched.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is ignored. Any button given this listener only closes the dialog.
        dialog.dismiss();
    }
}
