/*
 * Returns CreationExtras on each call, taking them from the optional producer when given and
 * falling back to the activity's defaults otherwise.
 */
package welratec.trakzee.reports.temporarytracking

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
