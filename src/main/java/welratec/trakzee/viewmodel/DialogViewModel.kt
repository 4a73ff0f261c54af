/*
 * Publishes a dialog close flag through closeEvent; setCloseEvent must run on the main thread.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DialogViewModel : ViewModel() {
    val closeEvent = MutableLiveData<Boolean>()

    fun setCloseEvent(isClose: Boolean) {
        closeEvent.value = isClose
    }
}
