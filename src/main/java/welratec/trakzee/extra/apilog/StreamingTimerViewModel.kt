/*
 * Publishes the whole seconds elapsed since the last startTimer call, from a background Timer,
 * through LiveData. startTimer does nothing while a timer runs, and stopTimer cancels and clears
 * it so the next start resets the count. onCleared cancels it along with the ViewModel.
 */
package welratec.trakzee.extra.apilog

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.util.Timer
import java.util.TimerTask

class StreamingTimerViewModel : ViewModel() {

    private var timer: Timer? = null
    private var startTime: Long = SystemClock.elapsedRealtime()

    val elapsedSeconds = MutableLiveData<Long>()

    fun startTimer(
        initialDelay: Long,
        intervalMillis: Long
    ) {
        if (timer != null) return
        timer = Timer()
        startTime = SystemClock.elapsedRealtime()
        timer?.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                val elapsed = SystemClock.elapsedRealtime() - startTime
                // Integer division drops the fraction: 2,500 ms elapsed posts 2.
                val seconds = elapsed / 1000
                elapsedSeconds.postValue(seconds)
            }
        }, initialDelay, intervalMillis)
    }

    fun stopTimer() {
        timer?.cancel()
        timer = null
    }

    override fun onCleared() {
        super.onCleared()
        timer?.cancel()
    }
}
