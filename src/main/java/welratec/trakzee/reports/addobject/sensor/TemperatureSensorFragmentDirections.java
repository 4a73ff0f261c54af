/*
 * Supplies the navigation action for the temperature sensor route. The action carries only its
 * route id and no arguments.
 */
package welratec.trakzee.reports.addobject.sensor;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import welratec.trakzee.R;

public class TemperatureSensorFragmentDirections {
    @NonNull
    public static NavDirections actionTemperatureSensor() {
        return new ActionOnlyNavDirections(R.id.action_temperatureSensor);
    }
}
