/*
 * Detects whether the soft keyboard is showing by watching global layout passes on an activity's
 * decor view. Each pass compares the display height with the bottom of the visible window frame
 * and notifies the listener only when that gap changes. As a LifecycleObserver, it attaches the
 * layout listener on resume and detaches it on pause. On destroy it also drops the listener and
 * view references.
 */
package de.valvonor.kuechen.utils

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

class KeyboardUtil(
    act: Activity?,
    var keyboardEventListener: OnKeyboardEventListener?
) : LifecycleObserver {

    interface OnKeyboardEventListener {
        fun onKeyboardEvent(keyboardShown: Boolean)
    }

    private var decorView: View? = act?.window?.decorView
    private var oldDiff = 0

    private val onGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()

        decorView?.getWindowVisibleDisplayFrame(rect)
        val displayHeight = decorView?.context?.resources?.displayMetrics?.heightPixels ?: 0
        // Example: a 2400 px display whose visible frame ends at 1500 px gives a diff of 900,
        // reported as shown; a frame reaching 2400 gives 0, reported as hidden.
        val diff = displayHeight - rect.bottom

        if (oldDiff != diff) {
            oldDiff = diff
            // should be triggered only once when keyboard is shown / hidden
            keyboardEventListener?.onKeyboardEvent(diff > 0)
        }
    }

    fun enable() {
        decorView?.viewTreeObserver?.addOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    fun disable() {
        decorView?.viewTreeObserver?.removeOnGlobalLayoutListener(onGlobalLayoutListener)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        enable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        disable()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        disable()
        keyboardEventListener = null
        decorView = null
    }
}
