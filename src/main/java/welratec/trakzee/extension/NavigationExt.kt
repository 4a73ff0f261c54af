package welratec.trakzee.extension

import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Always false, whatever the receiver.
 */
fun String.isNavigationEnabled(): Boolean {
    return false
}

internal fun NavController.navigateSafely(
    direction: NavDirections
) {
    // Navigates only when this lookup is non-null; otherwise the call does nothing.
    C()?.k(direction.actionId)?.run {
        navigate(direction)
    }
}
