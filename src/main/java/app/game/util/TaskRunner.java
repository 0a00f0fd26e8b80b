package app.game.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.os.TraceCompat;
import androidx.emoji2.text.q_2;
import androidx.lifecycle.D_2;
import androidx.lifecycle.Lifecycle;

import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.SplashActivity;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.MappedByteBuffer;

/**
 * Runnable that performs one of several posted tasks, chosen by {@code taskId}.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(). target must be the type that branch casts to, or run() throws
     * ClassCastException.
     */
    public final int taskId;
    public final Object target;

    public TaskRunner(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override
    public void run() {
        switch (taskId) {
            // Shows the loaded interstitial on the game screen, or opens the results
            // directly when none is loaded.
            case 0:
                MainActivity a = (MainActivity) target;
                W0.a_2 interstitialAd = a.interstitialAd;
                // interstitialAd is null when loading failed or the ad callbacks cleared it. In that
                // case the results open right away.
                if (interstitialAd != null) {
                    interstitialAd.c(a);
                } else {
                    a.openResults();
                }
                return;
            // Same for the splash screen: shows its interstitial, or moves on directly
            // when none is loaded.
            case 1:
                SplashActivity s = (SplashActivity) target;
                W0.a_2 intersplash = s.interstitialAd;
                // interstitialAd is null when loading failed or the ad callbacks already cleared
                // it.
                if (intersplash != null) {
                    intersplash.c(s);
                } else {
                    s.openNextScreen();
                }
                return;
            case 2:
                ((CarouselLayoutManager) target).j0();
                return;
            // Shows the soft keyboard for the view.
            case 3: {
                View view = (View) target;
                Context context = view.getContext();
                Object imm;
                // On API 23 and up the manager is looked up by class. Below that it is looked up
                // by service name, and a missing name leaves imm null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    imm = ContextCompat.getSystemService(context, InputMethodManager.class);
                } else {
                    String serviceName;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        serviceName = ContextCompat.getSystemServiceName(context, InputMethodManager.class);
                    } else {
                        serviceName = A.f.a.get(InputMethodManager.class);
                    }
                    imm = serviceName != null ? context.getSystemService(serviceName) : null;
                }
                ((InputMethodManager) imm).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
            // Refreshes the options menu.
            case 4:
                ((AppCompatActivity) target).invalidateOptionsMenu();
                return;
            // Runs the pending runnable once and clears it.
            case 5:
                androidx.activity.j_2 dispatcher = (androidx.activity.j_2) target;
                // The field is cleared after running, so each posting runs the runnable at most
                // once. A null field makes this a no-op.
                Runnable runnable = dispatcher.f;
                if (runnable != null) {
                    runnable.run();
                    dispatcher.f = null;
                }
                return;
            case 6:
                e.f.a((e.f) target);
                return;
            // Loads the emoji font, builds the metadata from it and reports the result,
            // or the failure, to the pending callback.
            case 7:
                q_2 loader = (q_2) target;
                // When loader.h is null this returns without loading anything. Every read of h here
                // holds the lock on loader.d.
                synchronized (loader.d) {
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    I.i_2 font = loader.d();
                    int resultCode = font.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero code goes to the outer catch and is reported as a failure.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. ("
                                + resultCode + ")");
                    }

                    C0.k_2 loaderResult;
                    try {
                        // Each beginSection is matched by an endSection on both the normal path and the
                        // exception path.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");

                        Typeface typeface = C.h_2.a.r(loader.a, new I.i_2[]{font}, 0);
                        MappedByteBuffer buffer = u1.f.I(loader.a, font.a);

                        // A null buffer or typeface is turned into an exception, so it is reported
                        // as a failure, never as a null result.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }

                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            loaderResult = new C0.k_2(typeface, u1.f.N(buffer));
                        } catch (Throwable throwable) {
                            TraceCompat.endSection();
                            throw throwable;
                        }
                        TraceCompat.endSection();
                    } catch (Throwable throwable1) {
                        TraceCompat.endSection();
                        throw throwable1;
                    }
                    TraceCompat.endSection();

                    // h is read again under the lock instead of reusing the earlier check, so a
                    // null set in the meantime is seen.
                    synchronized (loader.d) {
                        s1.a_2 listener = loader.h;
                        if (listener != null) {
                            listener.J(loaderResult);
                        }
                    }
                    // loader.b() runs after both success and failure.
                    loader.b();
                } catch (Throwable throwable) {
                    synchronized (loader.d) {
                        s1.a_2 listener = loader.h;
                        if (listener != null) {
                            listener.E(throwable);
                        }
                    }
                    loader.b();
                    return;
                }
                break;

            // Dispatches pause when nothing is resumed, then stop when nothing is
            // started and pause was sent.
            case 8:
                D_2 lifecycleOwner = (D_2) target;
                // ON_STOP needs g to be true. This method sets g only together with dispatching
                // ON_PAUSE.
                if (lifecycleOwner.f == 0) {
                    lifecycleOwner.g = true;
                    lifecycleOwner.j.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (lifecycleOwner.e == 0 && lifecycleOwner.g) {
                    lifecycleOwner.j.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    lifecycleOwner.h = true;
                }
                return;

            // Continues settling the side sheet while its drag helper is still
            // settling, otherwise applies the target state if it is still settling.
            case 9:
                L1.e_2 callback = (L1.e_2) target;
                callback.c = false;
                SideSheetBehavior sideSheetBehavior = callback.e;
                if (sideSheetBehavior.i != null && sideSheetBehavior.i
                        .f()) {
                    callback.b(callback.b);
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(callback.b);
                }
                return;

            case 10:
                ((com.google.android.material.timepicker.e_2) target).m();
                return;

            case 11:
                d2.d_2 dateDialog = (d2.d_2) target;
                dateDialog.t(true);
                return;
            case 12:
                // Syncs the dropdown's state with whether its popup is showing.
                d2.i_2 dropdown = (d2.i_2) target;
                // The popup state is read once and passed to both uses, so they always get the
                // same value.
                boolean popupShowing = dropdown.h.isPopupShowing();
                dropdown.t(popupShowing);
                dropdown.m = popupShowing;
                return;

            case 13:
                ((TextInputLayout) target).h.requestLayout();
                return;

            // Recreates the activity unless it is finishing. On API 26-27 and below 28
            // it first tries to relaunch it through the activity thread by reflection;
            // whenever that is not possible or fails, recreate() is called.
            default:
                // Any taskId other than 0 to 13 lands here.
                Activity activity = (Activity) target;
                if (!activity.isFinishing()) {
                    // From API 28 on, recreate() is always used directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        activity.recreate();
                        return;
                    }

                    boolean relaunchActivity = false;
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                            || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                        relaunchActivity = true;
                    }

                    // On 26 and 27 the reflective path needs z.c.f. Below 26 it goes straight on
                    // to the token check.
                    if (!relaunchActivity
                            || z.c.f != null) {
                        if (z.c.e != null || z.c.d != null) {
                            try {
                                // A null token or thread, or any exception thrown, falls through
                                // to the recreate() at the end.
                                final Object token = z.c.c.get(activity);
                                if (token != null) {
                                    final Object thread = z.c.b.get(activity);
                                    if (thread != null) {
                                        final Application application = activity.getApplication();
                                        final z.b_2 callbacks =
                                                new z.b_2(activity);
                                        // The callbacks are registered before the relaunch. The
                                        // post in finally runs even if invoke throws, so the code
                                        // 27 post always follows the code 26 post.
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        z.c.g.post(
                                                new A2.g_2(callbacks, token, 26, false));

                                        boolean android8 = false;
                                        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
                                                || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                                            android8 = true;
                                        }

                                        try {
                                            if (android8) {
                                                final Object[] args = new Object[9];
                                                args[0] = token;
                                                args[1] = null;
                                                args[2] = null;
                                                args[3] = 0;
                                                args[4] = false;
                                                args[5] = null;
                                                args[6] = null;
                                                args[7] = false;
                                                args[8] = false;
                                                // The nine arguments are positional. Their order and
                                                // types must match the method held in z.c.f.
                                                z.c.f.invoke(thread, args);
                                            } else {
                                                // Below 26, recreate() is called here, still between
                                                // the two posts.
                                                activity.recreate();
                                            }
                                        } finally {
                                            z.c.g.post(
                                                    new A2.g_2(application, callbacks, 27, false));
                                        }
                                        // Returning here skips the fallback recreate(), so the
                                        // activity is not recreated twice.
                                        return;
                                    }
                                }
                            } catch (Throwable ignored) {
                                // Best effort: falls back to recreate() below.
                            }
                        }
                    }

                    activity.recreate();
                }
        }
    }
}
