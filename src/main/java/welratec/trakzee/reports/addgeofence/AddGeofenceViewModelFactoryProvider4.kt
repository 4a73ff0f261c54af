/*
 * Returns the activity's default ViewModelProvider.Factory on each call, reading the property at
 * call time rather than at construction.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

public class AddGeofenceViewModelFactoryProvider4(
  private val activity: ComponentActivity,
) : Function0<ViewModelProvider.Factory> {
  public override operator fun invoke(): ViewModelProvider.Factory =
      activity.defaultViewModelProviderFactory
}
