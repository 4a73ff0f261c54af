package welratec.trakzee.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import welratec.trakzee.base.BaseViewModel

class TripPlaybackViewModel<T> : BaseViewModel() {

    private var updateJob: Job? = null
    private val indexLiveData = MutableLiveData(0)
    val getIndexLiveData: LiveData<Int>
        get() = indexLiveData
    val getCurrentItem: T?
        get() = if (items.isEmpty())
            null
        else
            items[(indexLiveData.value ?: 0).coerceIn(0, items.size - 1)]

    private var items: List<T> = emptyList()

    // Delay in milliseconds between two playback steps
    private var speed: Long = 250

    fun setItems(data: List<T>) {
        this.items = data
    }

    fun setIndex(index: Int) {
        indexLiveData.value = index
    }

    /**
     * Advances the index on every tick, wraps to 0 after the last item
     * and cancels the job once the last item has been reached.
     */
    fun startUpdates() {
        updateJob?.cancel()
        updateJob = viewModelScope.launch {

            do {
                val index = indexLiveData.value ?: 0
                // With an empty list this always writes 0, and the loop never stops on its own.
                indexLiveData.value = if (index < items.size - 1)
                    index + 1
                else
                    0

                // index is the value before this step, so after the last item the index wraps to 0
                // and the loop ends at the next delay, where cancellation is checked.
                if (index == items.size - 1) {
                    cancel()
                }
                delay(speed)
            } while (true)
        }
    }


    fun stopUpdates() {
        updateJob?.cancel()
    }

    /**
     * Sets the delay between playback steps and restarts the updates if they are running.
     * */
    fun setSpeed(speed: Long) {
        this.speed = speed
        // Restarting applies the new delay at once; a stopped playback stays stopped.
        if (updateJob?.isActive == true) startUpdates()
    }
}
