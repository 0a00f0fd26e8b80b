package app.game.util;

import android.view.View;

import com.valdetro.valdetro.ResultadoActivity;

/**
 * Ad listener of the results screen: only h() does work, making the main frame
 * visible; the other callbacks do nothing.
 */
public final class ResultAdListener extends K0.b_2 {

    public final ResultadoActivity activity;

    public ResultAdListener(ResultadoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {}

    @Override
    public void b(K0.j_2 loadAdError) {}

    @Override
    public void d() {}

    /**
     * Needs frameLayoutMain to be set by the time this runs, or it throws NullPointerException.
     */
    @Override
    public void h() {
        activity.frameLayoutMain.setVisibility(View.VISIBLE);
    }

    @Override
    public void j() {}

    @Override
    public void z() {}

}
