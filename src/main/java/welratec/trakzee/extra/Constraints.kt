package welratec.trakzee.extra

/**
 * A side of a view, as KotlinConstraintSet.connectToSide takes it.
 */
enum class Constraints {
    START,
    END,
    TOP,
    BOTTOM
}
