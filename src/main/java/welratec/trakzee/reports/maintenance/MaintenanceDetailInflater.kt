/*
 * Supplies a stateless function object that inflates the maintenance detail layout binding from
 * any given LayoutInflater.
 */
package welratec.trakzee.reports.maintenance

import android.view.LayoutInflater
import welratec.trakzee.databinding.LayMaintenanceDetailBinding

internal object MaintenanceDetailInflater : (LayoutInflater) -> LayMaintenanceDetailBinding {
    override fun invoke(inflater: LayoutInflater): LayMaintenanceDetailBinding {
        return LayMaintenanceDetailBinding.inflate(inflater)
    }
}
