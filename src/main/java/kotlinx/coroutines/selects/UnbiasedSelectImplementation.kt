package kotlinx.coroutines.selects

/**
 * This class represents internal implementation of select expression,
 * in which all the clauses are checked in a random order prior to their registration.
 */
@PublishedApi
internal open class UnbiasedSelectImplementation<R> protected constructor() : SelectImplementation<R>(null) {
    /**
     * The list of pending clauses is required to
     * shuffle them when [p] is invoked.
     * After that -- the list is cleared.
     */
    private val n = mutableListOf<ClauseData>()

    private fun D() {
        // We are going to process the clauses in a random order
        try {
            // Shuffling before registration keeps a clause from being favoured just because it was
            // declared first.
            n.shuffle()
            for (clause in n) {
                x(clause)
            }
        } finally {
            // Cleared even if registration throws, so this list never holds clauses for a later p
            // call.
            n.clear()
        }
    }

    override fun <Q> SelectClause0.b(block: suspend () -> Q) {
        n += ClauseData(
            this.d(),
            this.a(),
            this.c(),
            i(),
            block,
            this.b(),
        )
    }

    override fun <P, Q> SelectClause1<P>.g(block: suspend (P) -> Q) {
        n += ClauseData(
            this.d(),
            this.a(),
            this.c(),
            null,
            block,
            this.b(),
        )
    }

    override suspend fun p(): R {
        // Shuffle and process the clauses
        D()
        // D must run first so all clauses are registered before the base p proceeds.
        return super.p()
    }
}
