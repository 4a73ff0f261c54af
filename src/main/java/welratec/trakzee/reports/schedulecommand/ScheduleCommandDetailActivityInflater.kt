/*
 * A single shared function object that inflates the detail screen's view binding from a layout
 * inflater, so it can be passed wherever an inflate function is expected.
 */
package welratec.trakzee.reports.schedulecommand

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityScheduleCommandDetailBinding

internal object ScheduleCommandDetailActivityInflater : (LayoutInflater) -> ActivityScheduleCommandDetailBinding {
    override fun invoke(inflater: LayoutInflater): ActivityScheduleCommandDetailBinding {
        return ActivityScheduleCommandDetailBinding.inflate(inflater)
    }
}
