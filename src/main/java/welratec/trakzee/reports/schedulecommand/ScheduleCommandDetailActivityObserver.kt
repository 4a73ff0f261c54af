/*
 * Adapts a Kotlin function into a LiveData observer by passing each changed value to it.
 */
package welratec.trakzee.reports.schedulecommand

import androidx.lifecycle.Observer

internal class ScheduleCommandDetailActivityObserver(val function: Function1<Any?, *>) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }

}
