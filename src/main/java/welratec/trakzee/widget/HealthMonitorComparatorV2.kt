/*
 * Orders SensorData the same way: entries labelled "health_monitor" come before all others, which
 * compare equal.
 */
package welratec.trakzee.widget

import welratec.trakzee.models.SensorData

class HealthMonitorComparatorV2<T> : Comparator<SensorData> {
    override fun compare(a: SensorData, b: SensorData): Int = compareValues(b.label == "health_monitor", a.label == "health_monitor")
}
