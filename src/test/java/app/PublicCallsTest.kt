/*
 * Each test builds the objects a class acts on, calls the class's public entry points, then checks
 * fields and Android state through Robolectric's shadows. idle moves the main looper's clock
 * forward so posted and delayed work runs. Apart from the application context, the tests share
 * nothing.
 */
package app

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Looper
import android.os.Parcel
import android.os.RemoteException
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.lifecycle.D_2
import androidx.lifecycle.Lifecycle
import androidx.transition.TransitionValues
import app.action.Action
import app.action.ActionRunner
import app.game.util.AdCallbackAdapter
import app.game.util.DragTouchListener
import app.game.util.TaskRunner
import app.game.util.ViewBounds
import app.parcel.TripleStringParcelable
import app.suspend.RunnerHolder
import app.suspend.SuspendActionContinuation
import com.google.android.gms.internal.ads.Pa
import com.google.android.gms.internal.ads.Zq
import com.google.android.material.sidesheet.SideSheetBehavior
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.time.Duration
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The first commit's public calls, as a caller that hands in its own objects makes them. */
@RunWith(RobolectricTestRunner::class)
class PublicCallsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Runs all main-looper work due within ms, delayed posts included; the default 0 runs only
     * what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun tripleStringsComeBackFromAParcel() {
        val parcel = Parcel.obtain()
        // The null middle value checks that a null field comes back null without shifting the
        // third.
        TripleStringParcelable("one", null, "three").writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val back = TripleStringParcelable.CREATOR.createFromParcel(parcel)
        assertArrayEquals(arrayOf("one", null, "three"), arrayOf(back.firstValue, back.secondValue, back.thirdValue))
        val array: Array<TripleStringParcelable?> = TripleStringParcelable.CREATOR.newArray(2)
        assertEquals(2, array.size)
    }

    private object Jump : Action

    /**
     * The unchecked cast lets async run the object as a suspend block, and runBlocking keeps the
     * test thread waiting until the runner's value arrives. await rethrows any exception the block
     * ended with.
     */
    private fun launch(runner: ActionRunner): Any? {
        @Suppress("UNCHECKED_CAST")
        val block = SuspendActionContinuation(RunnerHolder(runner), Jump, null) as suspend CoroutineScope.() -> Any?
        return runBlocking { async(block = block).await() }
    }

    @Test
    fun suspendBodyCompletesWithTheRunnersValue() {
        // Covers the runner's three ways out: a value returned at once, a later resume from
        // another thread, and a later resume with an exception that must reach the caller.
        assertEquals(42, launch { action, _ -> assertSame(Jump, action); 42 })
        assertEquals(7, launch { _, continuation -> Thread { continuation.resume(7) }.start(); COROUTINE_SUSPENDED })
        try {
            launch { _, c: Continuation<Any?> -> Thread { c.resumeWithException(IllegalStateException("no")) }.start(); COROUTINE_SUSPENDED }
            fail()
        } catch (expected: IllegalStateException) {
            assertEquals("no", expected.message)
        }
    }

    @Test
    fun mediationListenerHearsClosedAndOpened() {
        val heard = mutableListOf<String>()
        val adapter = AdCallbackAdapter(null, Zq(object : Pa {
            override fun c() { heard += "closed" }
            override fun p() { heard += "opened" }
        }))
        // heard must end as opened then closed, so the call given an error in between must add
        // nothing.
        adapter.e()
        adapter.c(K0.a_2())
        adapter.a()
        assertEquals(listOf("opened", "closed"), heard)

        // Listener calls that throw RemoteException must not escape a(); the fixed message logged
        // under the Ads tag is expected instead.
        AdCallbackAdapter(null, Zq(object : Pa {
            override fun c() = throw RemoteException()
            override fun p() = throw RemoteException()
        })).a()
        assertTrue(ShadowLog.getLogsForTag("Ads").any { it.msg == "#007 Could not call remote method." })
    }

    /**
     * Attaching the field to an activity's window gives its popup an anchor it can show from, and
     * the idle lets that setup finish before d2.i_2 is built on it.
     */
    private fun dropdown(): d2.i_2 {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val field = AutoCompleteTextView(activity)
        field.setAdapter(ArrayAdapter(activity, android.R.layout.simple_list_item_1, listOf("a", "b")))
        activity.setContentView(field)
        idle()
        return d2.i_2(field)
    }

    @Test
    fun dropdownTapsToggleOnlyMoreThan300msApart() {
        val dropdown = dropdown()
        val listener = DragTouchListener(dropdown, 1)
        // Each tap is an ACTION_UP at the current uptime, and onTouch must return false so the
        // field still gets the event.
        val tap = {
            val t = SystemClock.uptimeMillis()
            assertFalse(listener.onTouch(dropdown.h, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0)))
        }
        val before = System.currentTimeMillis()
        tap()
        assertTrue(dropdown.h.isPopupShowing)
        assertTrue(dropdown.m)
        assertTrue(dropdown.o in before..System.currentTimeMillis())
        // A second tap at once falls inside the 300 ms window, so the popup stays shown.
        tap()
        assertTrue(dropdown.h.isPopupShowing)
        // the last tap 301 ms ago
        dropdown.o -= 301
        tap()
        assertFalse(dropdown.h.isPopupShowing)
    }

    @Test
    fun tasksRunTheirStepOnTheirTarget() {
        // 3: the soft keyboard for a view
        val dropdown = dropdown()
        TaskRunner(dropdown.h, 3).run()
        assertTrue(shadowOf(context.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)

        // 5: the pending runnable runs once
        val pending = androidx.activity.j_2()
        var runs = 0
        pending.f = Runnable { runs++ }
        // One count after two runs means the first run cleared f and the second found nothing to
        // run.
        TaskRunner(pending, 5).run()
        TaskRunner(pending, 5).run()
        assertEquals(1, runs)
        assertNull(pending.f)

        // 7: the font loads, or the failure is reported; both clean up
        val font = File.createTempFile("font", ".ttf").apply { writeBytes(ByteArray(64)) }
        val results = mutableListOf<Any>()
        val callback = object : s1.a_2() {
            override fun J(metadataRepo: C0.k_2) { results += metadataRepo }
            override fun E(throwable: Throwable) { results += throwable.message!! }
        }
        // The infos are a readable file, the same file with 1 as the second argument (reported as
        // a fetch result that is not OK), and a missing file. Every case must leave h null.
        for (info in listOf(I.i_2(Uri.fromFile(font), 0), I.i_2(Uri.fromFile(font), 1), I.i_2(Uri.parse("file:///none.ttf"), 0))) {
            val loader = androidx.emoji2.text.q_2(context, info, callback)
            TaskRunner(loader, 7).run()
            assertNull(loader.h)
        }
        // Only the first info loads, so results holds its metadata followed by the two failure
        // messages in input order.
        assertEquals(64, (results[0] as C0.k_2).b.capacity())
        assertNotNull((results[0] as C0.k_2).a)
        assertEquals(listOf("fetchFonts result is not OK. (1)", "Unable to open file."), results.drop(1))

        // 8: pause once nothing is resumed, stop once nothing is started too
        val owner = D_2().apply { f = 0; e = 1 }
        TaskRunner(owner, 8).run()
        // With only f at 0 the state drops to STARTED and h stays false; once e is 0 too, it drops
        // to CREATED and h turns true.
        assertEquals(Lifecycle.State.STARTED, owner.j.currentState)
        assertFalse(owner.h)
        owner.e = 0
        TaskRunner(owner, 8).run()
        assertEquals(Lifecycle.State.CREATED, owner.j.currentState)
        assertTrue(owner.h)
        val resumed = D_2().apply { f = 1; e = 0 }
        TaskRunner(resumed, 8).run()
        assertEquals(Lifecycle.State.INITIALIZED, resumed.j.currentState)

        // 9: the side sheet settles on while its drag helper does, then takes the state
        val sheet = SideSheetBehavior().apply { h = 2; i = SideSheetBehavior.DragHelper { true } }
        val settling = L1.e_2(sheet, 3)
        // While the drag helper answers true, the run must leave h at 2 and set c. With no helper,
        // the next run must apply the 3 given to L1.e_2 and clear c.
        TaskRunner(settling, 9).run()
        assertTrue(settling.c)
        assertEquals(2, sheet.h)
        sheet.i = null
        TaskRunner(settling, 9).run()
        assertFalse(settling.c)
        assertEquals(3, sheet.h)

        // 12: the dropdown follows its popup
        dropdown.h.showDropDown()
        // Kind 12 must copy isPopupShowing into both m and the field's activated state, in either
        // direction.
        TaskRunner(dropdown, 12).run()
        assertTrue(dropdown.m && dropdown.h.isActivated)
        dropdown.h.dismissDropDown()
        TaskRunner(dropdown, 12).run()
        assertFalse(dropdown.m || dropdown.h.isActivated)

        // default: the activity is recreated unless it is finishing
        val controller = Robolectric.buildActivity(Activity::class.java).setup()
        val first = controller.get()
        // A kind with no case of its own, such as 99, takes the default path; idle lets the posted
        // recreation happen.
        TaskRunner(first, 99).run()
        idle()
        val second = controller.get()
        assertTrue(first !== second)
        second.finish()
        TaskRunner(second, 99).run()
        idle()
        assertSame(second, controller.get())
    }

    @Test
    fun viewBoundsKeepTheViewsLeftAndTop() {
        val view = View(context).apply { layout(3, 4, 30, 40) }
        val bounds = ViewBounds()
        // layout(3, 4, 30, 40) puts left at 3 and top at 4; right and bottom go unchecked.
        bounds.capture(TransitionValues(view))
        assertEquals(listOf(3, 4), listOf(bounds.left, bounds.top))
    }
}
