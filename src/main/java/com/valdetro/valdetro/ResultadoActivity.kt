/*
 * Shows the result of a finished game. It reads the score passed under "puntuacion", displays it,
 * and saves it as the high score in the "emojipong" preferences when it beats the stored one. It
 * offers replay (code 0) and home (code 1) through ResultClickListener. It repaints the window and
 * button from a new ColorPalette pick. For scores above 1 it loads an adaptive banner into
 * frame_main, and the banner's pause, resume and destroy follow the activity lifecycle.
 */
package com.valdetro.valdetro

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.game.util.ColorPalette
import app.game.util.ResultAdListener
import app.game.util.ResultClickListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class ResultadoActivity : AppCompatActivity() {

    lateinit var tscore: TextView
    lateinit var ttituloscore: TextView
    lateinit var rresultado: View
    lateinit var btryagain: Button
    lateinit var frameLayoutMain: FrameLayout
    lateinit var adView: AdView

    /**
     * Stays 0 when the intent has no extras.
     */
    var score = 0

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_resultado)

        supportActionBar?.hide()
        frameLayoutMain = findViewById(R.id.frame_main)
        rresultado = findViewById(R.id.layoutResult)
        ttituloscore = findViewById(R.id.textViewPoints)
        tscore = findViewById(R.id.textViewPointsNumber)
        btryagain = findViewById(R.id.btnPlay)
        btryagain.setOnClickListener(ResultClickListener(this, 0))
        val buttonHome : ImageButton = findViewById(R.id.btnGoHome)
        buttonHome.setOnClickListener(ResultClickListener(this, 1))

        ColorPalette.pickRandomColors()

        val windowInstance = window
        windowInstance.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        windowInstance.statusBarColor = Color.parseColor(ColorPalette.colorStart)
        windowInstance.navigationBarColor = Color.parseColor(ColorPalette.colorStart)

        rresultado.setBackgroundColor(Color.parseColor(ColorPalette.colorStart))
        (btryagain.background as GradientDrawable).setColor(Color.parseColor(ColorPalette.colorEnd))

        val extras = intent.extras
        if (extras != null) {
            // getInt returns 0 if the key is missing.
            score = extras.getInt("puntuacion")
        }

        tscore.text = score.toString()

        val sharedPreferences = getSharedPreferences("emojipong", MODE_PRIVATE)
        val highScore = sharedPreferences.getInt("highscore", 0)

        // Strictly greater, so a tie leaves both storage and the title unchanged. With a stored 5,
        // a score of 5 keeps the old title, while 6 is saved and shows the high-score label.
        if (score > highScore) {
            val editor = sharedPreferences.edit()
            editor.putInt("highscore", score)
            // apply updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply()
            ttituloscore.text = getString(R.string.highscore_label)
        }

        // The AdView is created whatever the score, so onPause, onResume and onDestroy can call it
        // without a check.
        adView = AdView(this)
        adView.setAdUnitId(getString(R.string.banner_ad_unit_id))

        // Clears frame_main so the banner, if added, is its only child.
        frameLayoutMain.removeAllViews()

        // The banner width is 320 dp; the height is chosen for the current orientation.
        val adSize = AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(this, 320)
        adView.setAdSize(adSize)

        // Scores of 0 and 1 get no banner request and no view; a score of 2 or more loads one.
        if (score > 1) {
            val adRequest = AdRequest.Builder().build()
            adView.loadAd(adRequest)
            frameLayoutMain.addView(adView)
            adView.setAdListener(ResultAdListener(this))
        }
    }

    override fun onDestroy() {
        // Called before super so the ad releases its resources while the activity is still alive.
        adView.destroy()
        super.onDestroy()
    }

    override fun onPause() {
        adView.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        adView.resume()
    }




}
