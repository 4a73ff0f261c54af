/*
 * Wraps CountDownTimer so callers supply lambdas instead of subclassing. Both builders tick every
 * 1000 ms, pass the remaining milliseconds to the tick callback and return the timer unstarted, so
 * start() must be called.
 */
package welratec.trakzee.extension

import android.os.CountDownTimer

/**
 * The receiver Int is the total duration in milliseconds.
 */
fun Int.createCountDownTimer(callbackOnTick: (Long) -> Unit, callbackOnFinish: () -> Unit) = object : CountDownTimer(this.toLong(), 1000L) {
    override fun onTick(millisUntilFinished: Long) {
        callbackOnTick(millisUntilFinished)
    }

    override fun onFinish() {
        callbackOnFinish()
    }
}

/** [createCountDownTimer] for a duration of [millis] milliseconds; returned unstarted. */
fun countDownTimer(millis: Long, callbackOnTick: (Long) -> Unit, callbackOnFinish: () -> Unit): CountDownTimer =
    object : CountDownTimer(millis, 1000L) {
        override fun onTick(millisUntilFinished: Long) {
            callbackOnTick(millisUntilFinished)
        }

        override fun onFinish() {
            callbackOnFinish()
        }
    }
