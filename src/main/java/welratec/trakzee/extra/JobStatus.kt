package welratec.trakzee.extra

/**
 * Status of a job in waste live tracking, in the order of the status chips. The id is the job's
 * "status" value in the live tracking answer; TOTAL stands for every job.
 */
enum class JobStatus(val statusId: Int) {
    TOTAL(0),
    COMPLETED(2),
    IN_PROGRESS(1),
    UPCOMING(3),
    FAILED(4);

    companion object {
        /** The id of the status named [name] (as toString gives it), or -1 for an unknown name. */
        fun idOf(name: String): Int = values().firstOrNull { it.name == name }?.statusId ?: -1

        /** The name of the status with [statusId], or "" for an unknown id. */
        fun nameOf(statusId: Int): String = values().firstOrNull { it.statusId == statusId }?.name ?: ""
    }
}
