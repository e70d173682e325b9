/*
 * Returns the CoroutineScope stored in the view's tag, or makes one that cancels on detach; an
 * unattached view gets a new, uncached, already cancelled scope.
 */
@file:JvmName("TakeImagesViewKt")

package de.valvonor.kuechen.utils.views.takeimages

import android.view.View
import de.valvonor.kuechen.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

fun View.getViewScope(): CoroutineScope {
    return (getTag(R.string.view_coroutine_scope) as? CoroutineScope)
        ?: ViewCoroutineScope().also {
            if (isAttachedToWindow) {
                addOnAttachStateChangeListener(it)
                setTag(R.string.view_coroutine_scope, it)
            } else {
                it.cancel()
            }
        }
}
