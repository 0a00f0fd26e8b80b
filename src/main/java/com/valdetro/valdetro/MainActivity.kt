/*
 * Runs the game screen: a draggable rectangle and a ball view, with frames driven by a GameTicker
 * posted to a main-thread Handler. onCreate gives the ball a drawable taken from
 * ColorPalette.resourceIdList, colors the screen, sets the per-frame speeds from the screen
 * density bucket, shows the stored high score and starts the ticker. The game state lives in
 * public mutable fields, and the helpers are each built with a reference to this activity.
 * openResults hands the score to ResultadoActivity and closes this screen.
 */
package com.valdetro.valdetro

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.game.loop.GameTicker
import app.game.util.AdLoadListener
import app.game.util.BackCallbackStack
import app.game.util.ColorPalette
import app.game.util.DragTouchListener
import app.game.util.ViewBounds
import com.google.android.gms.ads.AdRequest
import W0.a_2

class MainActivity : AppCompatActivity() {

    lateinit var rmain: View
    lateinit var ball: View
    lateinit var rectangle: View
    lateinit var scoreText: TextView
    lateinit var tlastrecord: TextView
    lateinit var mainLayout: LinearLayout
    lateinit var handler: Handler
    lateinit var handlerend: Handler
    lateinit var screenDensity: ViewBounds

    /**
     * Built when the activity object is constructed, before onCreate runs, holding a reference to
     * this activity.
     */
    val touchListener = DragTouchListener(this, 0)

    /**
     * Not running until onCreate posts it to handler.
     */
    val frameTicker = GameTicker(this, 2)

    @JvmField var dragOffsetX = 0f
    @JvmField var touchStartX = 0f
    var score = 0
    @JvmField var movingRight = false
    @JvmField var fingerDown = false
    var isActive = true

    /**
     * Placeholder values that onCreate always overwrites from the density table.
     */
    var speedX = 10
    var speedY = 10
    val step = 2
    var hasTouched = false
    /**
     * Not assigned in onCreate; reading it before it is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitialAd: a_2

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        supportActionBar?.hide()

        rmain = findViewById(R.id.mainLayout)
        rectangle = findViewById(R.id.rectangulo)
        rectangle.setOnTouchListener(touchListener)
        ball = findViewById(R.id.balon)
        scoreText = findViewById(R.id.textScore)
        tlastrecord = findViewById(R.id.textLastScore)
        mainLayout = findViewById(R.id.layoutInside)

        // Each game uses up one drawable id: the list is shuffled, its first id becomes the ball,
        // and that id is removed. Successive games therefore get different drawables, and the list
        // is refilled through loadResourceIds when found empty.
        val resourceList = ColorPalette.resourceIdList
        if (resourceList.isEmpty()) {
            ColorPalette.loadResourceIds()
        }
        resourceList.shuffle()
        ColorPalette.ballResourceId = resourceList[0]
        resourceList.removeAt(0)

        val ballResource = ColorPalette.ballResourceId
        // ballResourceId is nullable; score0 is the fallback drawable.
        if (ballResource != null) {
            ball.setBackgroundResource(ballResource)
        } else {
            ball.setBackgroundResource(R.drawable.score0)
        }

        ColorPalette.pickRandomColors()

        val windowInstance = window
        windowInstance.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        windowInstance.statusBarColor = Color.parseColor(ColorPalette.colorStart)
        windowInstance.navigationBarColor = Color.parseColor(ColorPalette.colorStart)

        rmain.setBackgroundColor(Color.parseColor(ColorPalette.colorStart))
        (rectangle.background as GradientDrawable).setColor(Color.parseColor(ColorPalette.colorEnd))

        // Only the exact bucket constants match. A device reporting an in-between value such as
        // 420 or 560 dpi falls to "desconocido".
        val dpi = resources.displayMetrics.densityDpi
        val category = when (dpi) {
            DisplayMetrics.DENSITY_LOW -> "ldpi"
            DisplayMetrics.DENSITY_MEDIUM -> "mdpi"
            DisplayMetrics.DENSITY_HIGH -> "hdpi"
            DisplayMetrics.DENSITY_XHIGH -> "xhdpi"
            DisplayMetrics.DENSITY_XXHIGH -> "xxhdpi"
            DisplayMetrics.DENSITY_XXXHIGH -> "xxxhdpi"
            else -> "desconocido"
        }

        // ViewBounds is used here only as a pair holder: left carries the X speed and top the Y
        // speed.
        screenDensity = ViewBounds()

        // Per-density values for speedX and speedY
        when (category) {
            "ldpi" -> {
                screenDensity.left = 4
                screenDensity.top = 4
            }

            "mdpi" -> {
                screenDensity.left = 6
                screenDensity.top = 6
            }

            "hdpi" -> {
                screenDensity.left = 6
                screenDensity.top = 6
            }

            "xhdpi" -> {
                screenDensity.left = 8
                screenDensity.top = 8
            }

            "xxhdpi" -> {
                screenDensity.left = 10
                screenDensity.top = 10
            }

            "xxxhdpi" -> {
                screenDensity.left = 12
                screenDensity.top = 12
            }

            "desconocido" -> {
                screenDensity.left = 10
                screenDensity.top = 10
            }
        }

        // Example: a 320 dpi device is xhdpi, so both speeds become 8. A 420 dpi device is
        // "desconocido", so both become 10.
        speedX = screenDensity.left
        speedY = screenDensity.top

        // Both handlers use the main looper, so ticks run on the UI thread; onDestroy clears both.
        handlerend = Handler(Looper.getMainLooper())
        handler = Handler(Looper.getMainLooper())
        // The first tick runs on a later pass of the main loop, after onCreate has returned and
        // the views are in place.
        handler.post(frameTicker)

        // The same "emojipong" file and "highscore" key are written by ResultadoActivity when a
        // record is beaten.
        val sharedPreferences = getSharedPreferences("emojipong", MODE_PRIVATE)
        val highScore = sharedPreferences.getInt("highscore", 0)
        tlastrecord.text =
            getString(R.string.top_score, highScore)

        // Registered with this activity as lifecycle owner, so the callback is dropped when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackCallbackStack(this))

        // Shown by TaskRunner kind 0 at game over, if it has loaded by then.
        a_2.a(this, getString(R.string.game_ad_unit_id), AdRequest.Builder().build(), AdLoadListener(this, 0))
    }


    override fun onDestroy() {
        // A null token removes every pending callback and message, so no queued tick runs against
        // a destroyed activity.
        handler.removeCallbacksAndMessages(null)
        handlerend.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    fun openResults(){
        // The "puntuacion" key must match the one ResultadoActivity reads.
        val intent = Intent(applicationContext, ResultadoActivity::class.java)
        intent.putExtra("puntuacion", score)
        startActivity(intent)
        // finish removes the game screen, so going back from the results does not return to the
        // ended game.
        finish()
    }
}
