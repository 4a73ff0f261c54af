/*
 * Holds one observable conditions value of any type, with no logic.
 */
package welratec.trakzee.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class AddConditionViewModel : ViewModel() {
    val conditions = MutableLiveData<Any>()
}
