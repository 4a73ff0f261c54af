/*
 * Wraps the generated view-binding inflate call for the add-geofence activity as a singleton
 * Function1, so it can be passed wherever a LayoutInflater-to-binding callback is expected.
 */
package welratec.trakzee.reports.addgeofence

import android.view.LayoutInflater
import welratec.trakzee.databinding.ActivityAddGeofenceBinding

internal object AddGeofenceBindingInflater : Function1<LayoutInflater, ActivityAddGeofenceBinding> {
  override fun invoke(layoutInflater: LayoutInflater): ActivityAddGeofenceBinding =
      ActivityAddGeofenceBinding.inflate(layoutInflater)
}
