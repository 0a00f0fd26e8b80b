package app.game.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valdetro.valdetro.HomeActivity;
import com.valdetro.valdetro.MainActivity;
import com.valdetro.valdetro.R;

/**
 * Handles the buttons of the home screen, chosen by {@code actionId}: 0 starts a game,
 * 1 opens the Play Store listing, 2 shares the high score and any other value opens
 * the privacy policy.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final int actionId;
    public final HomeActivity activity;

    public HomeClickListener(HomeActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (actionId) {
            case 0:
                // Main play button.
                activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
                break;
            case 1: {
                // Opens the Play Store listing so the user can rate the game.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The link is built from the package name at click time, so it follows the
                // installed application id.
                intent.setData(Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName()));
                // Restricting the intent to this package makes startActivity throw
                // ActivityNotFoundException when that app is absent. Nothing here catches it.
                intent.setPackage("com.android.vending");
                activity.startActivity(intent);
                break;
            }
            // The subject is formatted with the "highscore" value from the "emojipong"
            // preferences, which is 0 when nothing was saved.
            case 2: {
                // Shares the current high score as plain text to any installed app.
                String subject = activity.getString(R.string.share_subject,
                        activity.getSharedPreferences("emojipong", Context.MODE_PRIVATE).getInt("highscore", 0));
                // The trailing space separates the message from the store link appended below.
                String message = activity.getString(R.string.share_text) + " ";
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                String text = message + "http://play.google.com/store/apps/details?id=" + activity.getPackageName();
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                // createChooser shows the app picker every time instead of using a remembered
                // default.
                activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share_title)));
                break;
            }
            default:
                // Opens the privacy policy page in the system browser.
                activity.startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://privacy.example/p/privacy-policy-emoji-ping-pong.html")));
                break;
        }
    }
}
