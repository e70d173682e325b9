/*
 * Shortcuts for starting coroutines on the IO dispatcher, either from the scope itself or with the
 * scope passed in.
 */
package de.valvonor.kuechen.utils.extensions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun CoroutineScope.launchIO(block: suspend CoroutineScope.() -> Unit) {
    launch(Dispatchers.IO, block = block)
}

/**
 * Forwards to the extension form so that both forms run on Dispatchers.IO.
 */
@JvmName("launchIOIn")
fun launchIO(scope: CoroutineScope, block: suspend CoroutineScope.() -> Unit) = scope.launchIO(block)
