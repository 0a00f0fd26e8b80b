/*
 * Action declares no members; ActionRunner being a fun interface lets a plain lambda act as a
 * runner.
 */
package app.action

import kotlin.coroutines.Continuation

/** An action that a caller hands to an [ActionRunner]. */
interface Action

/**
 * Runs an action for a coroutine: returns its value, or COROUTINE_SUSPENDED and later resumes
 * [continuation] with the value.
 */
fun interface ActionRunner {
    fun run(action: Action, continuation: Continuation<Any?>): Any?
}
