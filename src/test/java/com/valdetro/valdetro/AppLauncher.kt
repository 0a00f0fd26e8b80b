/*
 * Walks the chain of activity starts from the launch intent. Each activity is built and set up
 * from the intent that started it, then the main looper idles five seconds so delayed starts such
 * as the splash's can fire. The next started intent, if any, repeats the step. The last activity's
 * decor view is then drawn at its laid-out size into a bitmap, and native graphics mode makes that
 * drawing produce real pixels.
 */
package com.valdetro.valdetro

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.os.Looper
import java.io.File
import java.time.Duration

/**
 * Starts the app as Android does, under Robolectric: the manifest's launcher activity, then each
 * activity it opens, until one stays. Prints which one shows and saves target/screenshot.png.
 * Not part of the test run: `mvn -B test -Dtest=AppLauncher`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        var intent = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        while (intent != null) {
            println("Starting ${intent.component!!.className}")
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            activity = Robolectric.buildActivity(type, intent).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            intent = shadowOf(activity).nextStartedActivity
        }
        // activity is null only when the package has no launch intent, and then this throws.
        println("Showing: ${activity!!.javaClass.name}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screenshot.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screenshot.png")
    }
}
