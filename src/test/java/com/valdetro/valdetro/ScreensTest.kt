/*
 * Drives each screen through Robolectric's lifecycle and the main looper's clock, then checks the
 * intents it starts, its views and the high score in shared preferences. ColorPalette keeps its
 * pools in static lists that every activity draws from, so clearPools empties them before each
 * test and the first draw refills a whole pool. Game tests place the ball and run one frame with
 * tick, so each check follows a single GameTicker run.
 */
package com.valdetro.valdetro

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.game.util.AdLoadListener
import app.game.util.ColorPalette
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The app's screens, as the launcher and the screens themselves start them. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {
    private val store = "http://play.google.com/store/apps/details?id=com.valdetro.valdetro"

    @Before
    fun clearPools() {
        ColorPalette.colorPairs.clear()
        ColorPalette.resourceIdList.clear()
    }

    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Tests write with commit, which saves synchronously, so the value is there before the screen
     * under test reads it.
     */
    private fun prefs() = RuntimeEnvironment.getApplication().getSharedPreferences("emojipong", Context.MODE_PRIVATE)

    /**
     * After setup's create, start and resume, the 100 ms idle runs posted work, which on the game
     * screen means several frames, so tests set the ball's position themselves.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle(100) }

    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    // Java code clears this lateinit field, which Kotlin would not read back as null.
    private fun interstitialAd(a: MainActivity): Any? = MainActivity::class.java.getField("interstitialAd").get(a)

    private fun game(): MainActivity = start(MainActivity::class.java)

    /** Puts the ball at x, y for the next tick and runs it. */
    private fun tick(a: MainActivity, x: Float, y: Float) {
        a.ball.x = x
        a.ball.y = y
        // The next frame is already due within 16 ms and the one after falls beyond it, so this
        // idle runs exactly one frame.
        idle(16)
    }

    @Test
    fun splashShowsItsInterstitialThenOpensHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The first idle runs only the posted load callback, so the ad is set but the 2000 ms task
        // has not run yet.
        idle()
        assertNotNull(splash.interstitialAd)
        idle(2000)
        assertNull(splash.interstitialAd)
        assertEquals(HomeActivity::class.java.name, started(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun failedInterstitialLoadsLeadStraightOn() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // Failing after a load that succeeded checks that the failure clears the field, not just
        // that it never gets set.
        AdLoadListener(splash, 1).b(K0.j_2())
        assertNull(splash.interstitialAd)
        idle(2000)
        assertEquals(HomeActivity::class.java.name, started(splash)!!.component!!.className)

        val a = game()
        // The same failure on the game screen must not stop a miss from reaching the results with
        // score 0.
        AdLoadListener(a, 0).b(K0.j_2())
        assertNull(interstitialAd(a))
        // A ball already below the paddle's top misses, which ends the game on this tick.
        tick(a, 0f, a.rectangle.y + 10)
        assertEquals(0, started(a)!!.getIntExtra("puntuacion", -1))
    }

    @Test
    fun homeTakesAColourPair() {
        val home = start(HomeActivity::class.java)
        val start = Color.parseColor(ColorPalette.colorStart)
        assertTrue(ColorPalette.COLOR_PAIRS.any { it[0] == ColorPalette.colorStart && it[1] == ColorPalette.colorEnd })
        assertEquals(start, (home.rhome.background as ColorDrawable).color)
        assertEquals(start, home.window.statusBarColor)
        for (button in home.gdhome) assertEquals(Color.parseColor(ColorPalette.colorEnd), button.color!!.defaultColor)
    }

    @Test
    fun colourPairsDoNotRepeatWithinACycle() {
        // Eight draws must use up every pair and leave colorPairs empty; the ninth refills it with
        // all eight and removes the one it takes, leaving 7.
        val seen = (1..8).map { ColorPalette.pickRandomColors(); ColorPalette.colorStart }.toSet()
        assertEquals(ColorPalette.COLOR_PAIRS.map { it[0] }.toSet(), seen)
        assertTrue(ColorPalette.colorPairs.isEmpty())
        ColorPalette.pickRandomColors()
        assertEquals(7, ColorPalette.colorPairs.size)
    }

    @Test
    fun homeStartOpensTheGame() {
        val home = start(HomeActivity::class.java)
        home.biniciar.performClick()
        assertEquals(MainActivity::class.java.name, started(home)!!.component!!.className)
    }

    @Test
    fun homeRateOpensTheStore() {
        val home = start(HomeActivity::class.java)
        // The intent is bound to the store app's package, so it opens there and not in a browser.
        home.bcalificar.performClick()
        val intent = started(home)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(store, intent.dataString)
        assertEquals("com.android.vending", intent.`package`)
    }

    @Test
    fun homeShareSendsTheHighScore() {
        prefs().edit().putInt("highscore", 7).commit()
        val home = start(HomeActivity::class.java)
        home.bcompartir.performClick()
        // The send intent is wrapped in a chooser. It carries the record in the subject, and the
        // share text and store page joined by one space.
        val chooser = started(home)!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(home.getString(R.string.share_title), chooser.getCharSequenceExtra(Intent.EXTRA_TITLE))
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", send.type)
        assertEquals(home.getString(R.string.share_subject, 7), send.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(home.getString(R.string.share_text) + " " + store, send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun homePrivacyOpensThePolicy() {
        val home = start(HomeActivity::class.java)
        home.bprivacypolicy.performClick()
        val intent = started(home)!!
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://privacy.example/p/privacy-policy-emoji-ping-pong.html", intent.dataString)
    }

    @Test
    fun gameStartsWithABallTheRecordAndTheScreensSpeed() {
        prefs().edit().putInt("highscore", 5).commit()
        val a = game()
        // After clearPools the first draw refills the whole ball pool and removes the one chosen,
        // leaving 31.
        assertTrue(ColorPalette.RESOURCE_IDS.contains(ColorPalette.ballResourceId!!))
        assertEquals(31, ColorPalette.resourceIdList.size)
        assertEquals(a.getString(R.string.top_score, 5), a.tlastrecord.text.toString())
        // Robolectric's screen is mdpi.
        assertEquals(6, a.screenDensity.left)
    }

    @Test
    fun ballsDoNotRepeatUntilTheListEmpties() {
        // Seeding two ids makes two creates take exactly those; the third finds the pool empty,
        // refills it and leaves 31.
        ColorPalette.resourceIdList.addAll(ColorPalette.RESOURCE_IDS.take(2))
        val balls = (1..2).map { Robolectric.buildActivity(MainActivity::class.java).create(); ColorPalette.ballResourceId }
        assertEquals(ColorPalette.RESOURCE_IDS.take(2).toSet(), balls.toSet())
        Robolectric.buildActivity(MainActivity::class.java).create()
        assertEquals(31, ColorPalette.resourceIdList.size)
    }

    private fun touch(view: View, action: Int, x: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, 5f, 0))
    }

    @Test
    fun paddleFollowsTheFingerInsideTheScreen() {
        val a = game()
        val paddle = a.rectangle
        val x = paddle.x
        touch(paddle, MotionEvent.ACTION_DOWN, 10f)
        assertTrue(a.fingerDown)
        // Moving 50 px right of the down point moves the paddle by 50 on the next frame and marks
        // the move as rightward.
        touch(paddle, MotionEvent.ACTION_MOVE, 60f)
        idle(16)
        assertEquals(x + 50, paddle.x, 0.01f)
        assertTrue(a.movingRight)
        // A move to 1000 would take the paddle past the screen's edge, so it is expected to stay
        // where it was.
        touch(paddle, MotionEvent.ACTION_MOVE, 1000f)
        idle(16)
        assertEquals(x + 50, paddle.x, 0.01f)
        touch(paddle, MotionEvent.ACTION_UP, 1000f)
        assertFalse(a.movingRight || a.fingerDown)
    }

    @Test
    fun paddleHitsScoreAndAMissEndsTheGameWithTheScore() {
        val a = game()
        val paddle = a.rectangle
        // With the finger down and moving right, a hit is expected to send the ball right at
        // screenDensity.left + step.
        a.fingerDown = true
        a.movingRight = true
        // Starting 3 px above resting on the paddle, the ball is moved down by speedY onto it in
        // this tick.
        tick(a, paddle.x + 10, paddle.y - a.ball.height - 3)
        assertEquals(1, a.score)
        assertEquals("1", a.scoreText.text.toString())
        assertTrue(a.speedY < 0)
        assertEquals(a.screenDensity.left + a.step, a.speedX)
        assertNotNull(interstitialAd(a))

        // The miss only posts the end task. The following idle runs it, which shows and clears the
        // ad and starts the results with the score.
        tick(a, 0f, paddle.y + 10)
        assertFalse(a.isActive)
        idle()
        assertNull(interstitialAd(a))
        val results = started(a)!!
        assertEquals(ResultadoActivity::class.java.name, results.component!!.className)
        assertEquals(1, results.getIntExtra("puntuacion", -1))
        assertTrue(a.isFinishing)
    }

    @Test
    fun ballBouncesOffTheSidesAndTopAndScoresOncePerContact() {
        val a = game()
        val width = a.rmain.width.toFloat()
        // One px short of the right edge, the tick overshoots, so the ball is clamped to width -
        // ball.width and speedX turns negative.
        tick(a, width - a.ball.width - 1, 100f)
        assertEquals(width - a.ball.width, a.ball.x, 0.01f)
        assertTrue(a.speedX < 0)
        tick(a, 2f, 100f)
        assertEquals(0f, a.ball.x, 0.01f)
        assertTrue(a.speedX > 0)
        a.speedY = -a.speedY
        tick(a, 100f, 2f)
        assertEquals(0f, a.ball.y, 0.01f)
        assertTrue(a.speedY > 0)

        // With hasTouched already true, the contact counts as the previous one, so no point is
        // scored and the game goes on.
        a.hasTouched = true
        tick(a, a.rectangle.x + 10, a.rectangle.y - a.ball.height - 3)
        assertEquals(0, a.score)
        assertTrue(a.isActive)
    }

    @Test
    fun backAsksBeforeQuittingTheGame() {
        val a = game()
        a.onBackPressedDispatcher.onBackPressed()
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling keeps the game, and the ball still moving over the next 32 ms shows the loop
        // was not stopped.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing || a.isFinishing)
        val y = a.ball.y
        idle(32)
        assertNotEquals(y, a.ball.y)

        a.onBackPressedDispatcher.onBackPressed()
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(a.isFinishing)
    }

    private fun results(score: Int) =
        start(ResultadoActivity::class.java, Intent().putExtra("puntuacion", score))

    @Test
    fun resultsKeepOnlyAStrictlyHigherScoreAndShowABannerFromTwo() {
        prefs().edit().putInt("highscore", 2).commit()
        // 3 beats the stored 2, so the record is saved, the title shows the high-score label and a
        // banner is added to frameLayoutMain.
        var r = results(3)
        assertEquals("3", r.tscore.text.toString())
        assertEquals(r.getString(R.string.highscore_label), r.ttituloscore.text.toString())
        assertEquals(3, prefs().getInt("highscore", 0))
        assertTrue(r.frameLayoutMain.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, r.frameLayoutMain.visibility)

        r = results(3)
        assertEquals(r.getString(R.string.score), r.ttituloscore.text.toString())
        // A score of 1 gets no banner and the frame is hidden, while the stored record stays 3.
        r = results(1)
        assertEquals(0, r.frameLayoutMain.childCount)
        assertEquals(View.GONE, r.frameLayoutMain.visibility)
        assertEquals(3, prefs().getInt("highscore", 0))
    }

    @Test
    fun resultsPlayAgainOrGoHome() {
        var r = results(0)
        r.btryagain.performClick()
        assertEquals(MainActivity::class.java.name, started(r)!!.component!!.className)
        assertTrue(r.isFinishing)
        r = results(0)
        r.findViewById<View>(R.id.btnGoHome).performClick()
        assertNull(started(r))
        assertTrue(r.isFinishing)
    }
}
