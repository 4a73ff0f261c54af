package welratec.trakzee.school

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    // Falls back to the activity's extras when no producer is given or it yields none
    override fun invoke(): CreationExtras {
        // The activity is only consulted when the producer is null or yields null. requireActivity
        // then throws if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
