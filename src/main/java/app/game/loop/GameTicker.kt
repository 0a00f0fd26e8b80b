/*
 * Each run moves the ball using the speeds, score and flags stored on MainActivity, then reposts
 * itself after FRAME_MS. On a miss it instead clears isActive and posts TaskRunner kind 0 on
 * handlerend. A run that finds isActive false returns without reposting.
 */
package app.game.loop

import app.game.util.TaskRunner
import com.valdetro.valdetro.MainActivity
import kotlin.math.abs

/**
 * The game loop, posted on the activity's handler: each tick moves the ball, bounces it off the
 * sides, the top and the paddle, and ends the game once the ball gets past the paddle. MainActivity
 * builds it as kind 2, the only kind it has.
 */
class GameTicker(val activity: MainActivity, val kind: Int) : Runnable {

    override fun run() {
        val a = activity
        if (!a.isActive) return
        val ball = a.ball
        val paddle = a.rectangle
        val width = a.rmain.width
        // The first post runs before the first layout: wait for the screen to have a size.
        if (width == 0) {
            a.handler.postDelayed(this, FRAME_MS)
            return
        }
        // The new position is written to the ball only after the wall clamps, so a side or top
        // overshoot is never applied.
        var x = ball.x + a.speedX
        var y = ball.y + a.speedY
        // Setting the sign with abs, together with the clamp, turns the ball back whatever sign
        // speedX had: x = -4 lands at 0 heading right.
        if (x < 0) {
            x = 0f
            a.speedX = abs(a.speedX)
        } else if (x + ball.width > width) {
            x = (width - ball.width).toFloat()
            a.speedX = -abs(a.speedX)
        }
        if (y < 0) {
            y = 0f
            a.speedY = abs(a.speedY)
        }
        val touching = y + ball.height >= paddle.y && y <= paddle.y &&
            x + ball.width >= paddle.x && x <= paddle.x + paddle.width
        // hasTouched keeps one contact from scoring on every tick it lasts.
        if (touching && !a.hasTouched) {
            a.score++
            a.scoreText.text = a.score.toString()
            a.speedY = -abs(a.speedY)
            y = paddle.y - ball.height
            // With the finger on the paddle, the ball leaves the way the finger moves, step faster
            // than the screen's base speed.
            if (a.fingerDown) {
                a.speedX = (a.screenDensity.left + a.step) * if (a.movingRight) 1 else -1
            }
        }
        a.hasTouched = touching
        ball.x = x
        ball.y = y
        // There is no floor to bounce off. A paddle contact pins y at paddle.y - ball.height, so
        // only a ball whose top has passed the paddle's top ends the game.
        if (y > paddle.y) {
            a.isActive = false
            a.handlerend.post(TaskRunner(a, 0))
        } else {
            a.handler.postDelayed(this, FRAME_MS)
        }
    }

    companion object {
        const val FRAME_MS = 16L
    }
}
