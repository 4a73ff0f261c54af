/*
 * A no-argument action that sends the given live tracking screen back.
 */
package welratec.trakzee.school

class LiveTrackingSchoolInitAction(
    private val liveTrackingSchool: LiveTrackingSchool
) : Function0<Unit> {
    override fun invoke() {
        liveTrackingSchool.navigateBack()
    }
}
