/*
 * Supplies creation extras for a view model lookup. It returns the given producer's result when a
 * producer was passed, and otherwise the activity's default extras.
 */
package welratec.trakzee.reports.schedulecommand

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

internal class ScheduleCommandDetailActivityExtrasProducer(
    val extrasProducer: (() -> CreationExtras)?,
    val activity: ComponentActivity
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }

}
