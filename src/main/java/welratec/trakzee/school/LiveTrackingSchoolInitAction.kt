package welratec.trakzee.school

class LiveTrackingSchoolInitAction(
    private val liveTrackingSchool: LiveTrackingSchool
) : Function0<Unit> {
    override fun invoke() {
        // Every invoke runs prepareNavigateBack first, then onNavigateBack.
        liveTrackingSchool.prepareNavigateBack()
        liveTrackingSchool.onNavigateBack()
    }
}
