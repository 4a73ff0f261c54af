/*
 * Sorts sensors labelled health_monitor ahead of every other sensor; any other pair compares
 * equal.
 */
package welratec.trakzee.main.tooltip

import welratec.trakzee.models.SensorData

class SensorHealthComparator<T> : Comparator<SensorData> {
    override fun compare(a: SensorData, b: SensorData): Int = compareValues(
        (b.label == "health_monitor"),
        (a.label == "health_monitor")
    )
}
