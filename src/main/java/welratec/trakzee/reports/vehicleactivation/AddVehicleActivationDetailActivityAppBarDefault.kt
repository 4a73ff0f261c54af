/*
 * Returns a constant false whenever it is invoked as a no-argument Boolean function.
 */
package welratec.trakzee.reports.vehicleactivation

object AddVehicleActivationDetailActivityAppBarDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
