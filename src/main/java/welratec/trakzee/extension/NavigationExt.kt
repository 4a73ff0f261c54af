package welratec.trakzee.extension

import android.os.Bundle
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
    currentDestination?.getAction(direction.actionId)?.run {
        navigate(direction)
    }
}

/**
 * Navigates to [resId] (an action or a destination) only when it can be reached from the current
 * destination, so a second tap during a transition does nothing instead of throwing.
 */
fun NavController.navigateSafe(resId: Int, args: Bundle? = null) {
    val current = currentDestination ?: return
    if (current.getAction(resId) != null || graph.findNode(resId) != null) {
        navigate(resId, args)
    }
}

/** Same as [navigateSafe]. */
fun safeNavigate(navController: NavController, resId: Int) = navController.navigateSafe(resId)

/** Same as [navigateSafe]. */
fun navigateTo(navController: NavController, resId: Int) = navController.navigateSafe(resId)
