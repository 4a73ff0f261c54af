/*
 * Supplies three argument-free navigation actions for the fuel calibration flow, one per route id.
 * Each call builds a new ActionOnlyNavDirections holding just that id, so the caller picks the
 * step by picking the method.
 */
package welratec.trakzee.reports.addobject.sensor.fuelcalibration;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import welratec.trakzee.R;

public class FuelCalibrationFragmentDirections {
    @NonNull
    public static NavDirections actionFuelCalibrationOne() {
        return new ActionOnlyNavDirections(R.id.action_fuelCalibrationOne);
    }

    @NonNull
    public static NavDirections actionFuelCalibrationTwo() {
        return new ActionOnlyNavDirections(R.id.action_fuelCalibrationTwo);
    }

    @NonNull
    public static NavDirections actionFuelCalibrationThree() {
        return new ActionOnlyNavDirections(R.id.action_fuelCalibrationThree);
    }
}
