/*
 * Supplies ViewModel creation extras: the given producer's result if one was passed, otherwise the
 * host activity's default extras.
 */
package welratec.trakzee.reports.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class FragmentActivityExtrasProvider2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached to an activity.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
