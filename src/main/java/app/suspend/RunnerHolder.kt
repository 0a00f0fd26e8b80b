package app.suspend

import app.action.ActionRunner

/** Holds the runner that SuspendActionContinuation hands its action to. */
class RunnerHolder(val runner: ActionRunner)
