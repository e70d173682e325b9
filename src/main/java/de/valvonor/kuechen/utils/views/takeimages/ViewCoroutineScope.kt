/*
 * Binds a coroutine scope to a view's attachment, so work launched through getViewScope stops when
 * the view leaves the window.
 */
package de.valvonor.kuechen.utils.views.takeimages

import android.view.View
import de.valvonor.kuechen.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

internal class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        // This stops every child; clearing the tag makes the next getViewScope call build a fresh
        // scope.
        coroutineContext.cancel()
        view.setTag(R.string.view_coroutine_scope, null)
        view.removeOnAttachStateChangeListener(this)
    }
}
