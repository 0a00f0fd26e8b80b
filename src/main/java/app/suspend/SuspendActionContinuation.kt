/*
 * Runs one ActionRunner.run call as a two-argument suspend lambda on a CoroutineScope. invoke
 * builds a fresh instance through create and starts it, and invokeSuspend is a two-state machine
 * keyed on label. The suppression is what allows the class to extend SuspendLambda, which is
 * internal to the Kotlin library.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.suspend

import app.action.Action
import app.action.ActionRunner
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the captured action to the holder's runner.
internal class SuspendActionContinuation(
    val holder: RunnerHolder,
    val action: Action,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The state of the machine: 0 means not yet started and 1 means the runner has been called.
     * Any other value makes invokeSuspend throw.
     */
    var label = 0

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke works on a new copy built by create, so the label of one run never leaks
        // into another.
        return (create(p1, p2) as SuspendActionContinuation).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return SuspendActionContinuation(holder, action, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) { 0 -> {
            result.getOrThrow()
            val runner: ActionRunner = holder.runner
            // Set before the call so that, if the runner suspends and later resumes this
            // continuation, control lands in branch 1.
            label = 1
            
            val value = runner.run(action, this)

            if (value === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED

            return value }
            // The resumed value, or the exception it carries, becomes the lambda's result.
            1 -> { return result.getOrThrow() }
            else -> throw IllegalStateException( "call to 'resume' before 'invoke' with coroutine") }
        }
    }
