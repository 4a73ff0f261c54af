/*
 * Supplies CreationExtras for building a view model. It uses the producer's result when a producer
 * is given, and otherwise the activity's default extras.
 */
package welratec.trakzee.reports.addgeofence

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

public class AddGeofenceViewModelExtrasProvider1(
  private val extrasProducer: (Function0<CreationExtras>)?,
  private val activity: ComponentActivity,
) : Function0<CreationExtras> {
  public override operator fun invoke(): CreationExtras {
      var extras: CreationExtras? = null
      if (extrasProducer != null) {
          extras = extrasProducer?.invoke()
      }
      // A null producer and a null result both fall back to the activity's defaults.
      return extras ?: activity.defaultViewModelCreationExtras
  }
}
