/*
 * Sorts SensorData so entries labelled "health_monitor" come first; all other entries compare as
 * equal.
 */
package welratec.trakzee.widget

import welratec.trakzee.models.SensorData

class HealthMonitorComparator<T> : Comparator<SensorData> {
    override fun compare(a: SensorData, b: SensorData): Int = compareValues(b.label == "health_monitor", a.label == "health_monitor")
}
