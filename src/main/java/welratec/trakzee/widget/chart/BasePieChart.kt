/*
 * A PieChart subclass holding label and tooltip arrays that must be assigned before they are read.
 */
package welratec.trakzee.widget.chart

import com.github.mikephil.charting.charts.PieChart

class BasePieChart protected constructor() : PieChart(null) {

    lateinit var formatterArray: Array<String>
    lateinit var tooltipValueArray: ArrayList<String>
}
