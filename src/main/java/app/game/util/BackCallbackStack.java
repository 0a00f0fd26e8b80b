package app.game.util;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.s_2;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.C_2;

import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.R;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Back-press callback state, created either for MainActivity (hostType 0, enabled)
 * or for a C_2 host (hostType 1, disabled).
 */
public final class BackCallbackStack extends OnBackPressedCallback {
    // 0 when the host is MainActivity, 1 when it is a C_2.
    public int hostType;

    public Object host;

    /**
     * Copy-on-write: an iteration in progress is unaffected by callbacks added or removed
     * meanwhile.
     */
    public final CopyOnWriteArrayList callbacks;

    // Notified when the callback gets disabled.
    public s_2 hostCallback;

    /**
     * With only this constructor, hostType stays 0 and host stays null.
     */
    public BackCallbackStack(boolean enabled) {
        super(enabled);
        this.callbacks = new CopyOnWriteArrayList<>();
    }

    public BackCallbackStack(MainActivity host_) {
        this(true);
        hostType = 0;
        host = host_;
    }

    public BackCallbackStack(C_2 host_) {
        this(false);
        hostType = 1;
        host = host_;
    }

    /** In the game, back asks before leaving: yes finishes the game, no goes on playing. */
    @Override
    public void handleOnBackPressed() {
        if (hostType == 0) {
            MainActivity activity = (MainActivity) host;
            new AlertDialog.Builder(activity)
                    .setMessage(R.string.quit_title)
                    .setPositiveButton(R.string.yes, new ExitConfirmListener(this, activity))
                    .setNegativeButton(R.string.no, new DismissDialogListener())
                    .show();
        }
    }
}
