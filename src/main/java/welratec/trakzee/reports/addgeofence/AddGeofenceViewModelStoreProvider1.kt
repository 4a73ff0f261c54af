/*
 * Returns the activity's ViewModelStore, reading it at call time rather than when constructed.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

public class AddGeofenceViewModelStoreProvider1(
  private val activity: ComponentActivity,
) : Function0<ViewModelStore> {
  public override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
