/*
 * Navigation wrappers that log an IllegalArgumentException instead of letting it crash. The
 * fragment variants share the fragment's lastNavigationTime, so any of them blocks the others for
 * one second. For example, a call at 5000 ms runs, one at 5800 ms is ignored, and one at 6001 ms
 * runs.
 */
package de.valvonor.kuechen.utils.extensions

import android.os.Bundle
import android.os.SystemClock
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.Navigator
import androidx.navigation.fragment.findNavController
import de.valvonor.kuechen.R
import de.valvonor.kuechen.base.BaseActivity
import de.valvonor.kuechen.base.fragment.BaseFragment
import de.valvonor.kuechen.core.utils.toplevelfun.loge

/**
 * navDirection is evaluated only when the throttle lets the call through and the controller is
 * found.
 */
fun BaseFragment<*>.navigate(
    navigatorExtras: Navigator.Extras? = null,
    navDirection: () -> NavDirections,
) {
    val t = SystemClock.elapsedRealtime()
    // The check is strict, so a call exactly 1000 ms later is still ignored. The timestamp is
    // stored before trying, so a failed attempt also starts the one-second block.
    if (t - lastNavigationTime > 1000) {
        lastNavigationTime = t
        try {
            val navController = findNavController()
            if (navigatorExtras != null) {
                navController.navigate(navDirection(), navigatorExtras)
            } else {
                navController.navigate(navDirection())
            }
        } catch (exception: IllegalArgumentException) {
            loge("BaseFragment.navigate", exception)
        }
    }
}

/**
 * Reports whether destinationId is on the current back stack, and returns false on any error
 * instead of throwing.
 */
fun Fragment.hasBackStackEntry(destinationId: Int): Boolean {
    return try {
        // The entry itself is not used; the call matters only for whether it throws.
        findNavController().getBackStackEntry(destinationId)
        true
    } catch (exception: Throwable) {
        loge("BaseFragment.hasBackStackEntry", exception)
        false
    }
}

/**
 * Unlike the fragment variants, this one has no throttle, and the caller supplies the controller.
 */
fun BaseActivity.navigate(
    navController: NavController,
    navigatorExtras: Navigator.Extras? = null,
    navDirection: () -> NavDirections,
) {
    try {
        if (navigatorExtras != null) {
            navController.navigate(navDirection(), navigatorExtras)
        } else {
            navController.navigate(navDirection())
        }
    } catch (exception: IllegalArgumentException) {
        loge("BaseFragment.navigate", exception)
    }
}

/**
 * Picks the action by which navigation graph is active.
 */
fun BaseFragment<*>.navigateFromEventDetails(
    @IdRes navigationActionId: Int,
    @IdRes alternativeNavigationActionId: Int,
    extras: Bundle,
    alternativeExtras: Bundle? = null,
) {
    val t = SystemClock.elapsedRealtime()
    if (t - lastNavigationTime > 1000) {
        lastNavigationTime = t
        try {
            val navController = findNavController()
            // Inside the map graph it uses the alternative action, and uses extras when
            // alternativeExtras is null.
            if (navController.graph.id == R.id.map_nav_graph) {
                navController.navigate(
                    alternativeNavigationActionId,
                    alternativeExtras ?: extras,
                )
            } else {
                navController.navigate(navigationActionId, extras)
            }
        } catch (exception: IllegalArgumentException) {
            loge("BaseFragment.navigate", exception)
        }
    }
}

/**
 * Uses the same throttle as navigate, so a back press within a second of a forward navigation is
 * ignored.
 */
fun BaseFragment<*>.navigateUp() {
    val t = SystemClock.elapsedRealtime()
    if (t - lastNavigationTime > 1000) {
        lastNavigationTime = t
        try {
            findNavController().navigateUp()
        } catch (exception: IllegalArgumentException) {
            loge("BaseFragment.navigate", exception)
        }
    }
}
