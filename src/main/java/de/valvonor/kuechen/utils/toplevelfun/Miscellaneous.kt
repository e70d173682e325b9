package de.valvonor.kuechen.utils.toplevelfun

import de.valvonor.kuechen.core.CoreAppController
import timber.log.Timber

/**
 * The app's version as shown to the user: name and code, e.g. "1.1.6 (510)".
 */
fun getAppVersion(): String =
    CoreAppController.instance.let { "${it.appVersionName} (${it.appVersionCode})" }

/**
 * Runs the block and logs whatever it throws instead of passing it on.
 */
inline fun tryCatchAll(block: () -> Unit) {
    try {
        block()
    } catch (throwable: Throwable) {
        Timber.e(throwable)
    }
}
