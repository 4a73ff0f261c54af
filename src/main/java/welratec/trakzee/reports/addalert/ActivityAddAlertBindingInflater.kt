/*
 * Gives the add-alert screen a function-typed inflater that builds its view binding from a
 * LayoutInflater.
 */
package welratec.trakzee.reports.addalert

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddAlertBinding

internal object ActivityAddAlertBindingInflater : (LayoutInflater) -> ActivityAddAlertBinding {

    override fun invoke(inflater: LayoutInflater): ActivityAddAlertBinding = ActivityAddAlertBinding.inflate(inflater)
}
