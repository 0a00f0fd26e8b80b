/*
 * Starts the interstitial load at creation, and 2000 ms later runs TaskRunner kind 1 on the main
 * looper, which shares interstitialAd with the load listener. openNextScreen is the way on to
 * HomeActivity.
 */
package com.valdetro.valdetro

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.game.util.AdLoadListener
import app.game.util.TaskRunner
import com.google.android.gms.ads.AdRequest
import W0.a_2

class SplashActivity : AppCompatActivity() {

    /**
     * Set by AdLoadListener once the interstitial loads, and cleared when it shows or fails.
     */
    @JvmField
    var interstitialAd: a_2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.hide()
        a_2.a(this, getString(R.string.splash_ad_unit_id), AdRequest.Builder().build(), AdLoadListener(this, 1))
        // TaskRunner kind 1 shows the ad if it loaded by then, or moves straight on.
        Handler(Looper.getMainLooper()).postDelayed(TaskRunner(this, 1), 2000)
    }

    fun openNextScreen() {
        startActivity(Intent(applicationContext, HomeActivity::class.java))
        // Finishing keeps back on the home screen from returning to the splash.
        finish()
    }
}
