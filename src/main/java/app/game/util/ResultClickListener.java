/*
 * Handles the results screen buttons by actionId: 0 starts a new MainActivity and finishes this
 * screen, and any other value only finishes it.
 */
package app.game.util;

import android.content.Intent;
import android.view.View;

import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.ResultadoActivity;

public final class ResultClickListener implements View.OnClickListener {

    public final int actionId;
    public final ResultadoActivity activity;

    public ResultClickListener(ResultadoActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                // Jogar novamente
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                // Finishing after starting the game removes the results screen, so pressing back
                // in the new game does not return to it.
                activity.finish();
                break;
            default:
                // Voltar
                activity.finish();
                break;
        }
    }
}
