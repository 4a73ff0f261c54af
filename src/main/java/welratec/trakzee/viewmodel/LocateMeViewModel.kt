/*
 * Exposes one untyped LiveData location for observers to post and read.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LocateMeViewModel : ViewModel() {

    val location = MutableLiveData<Any>()

}
