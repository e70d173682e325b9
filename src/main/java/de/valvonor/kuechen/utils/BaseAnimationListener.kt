package de.valvonor.kuechen.utils

import android.animation.Animator

/**
 * Adapts Animator.AnimatorListener to optional lambdas, so callers pass only the callbacks they
 * need as named arguments. Each of the four listener methods invokes its matching lambda when one
 * was given and ignores the Animator argument.
 */
class BaseAnimationListener(
    private val onAnimationEnd: (() -> Unit)? = null,
    private val onAnimationStart: (() -> Unit)? = null,
    private val onAnimationCancel: (() -> Unit)? = null,
    private val onAnimationRepeat: (() -> Unit)? = null
): Animator.AnimatorListener {

    override fun onAnimationEnd(animation: Animator?) {
        onAnimationEnd?.invoke()
    }

    override fun onAnimationStart(animation: Animator?) {
        onAnimationStart?.invoke()
    }

    override fun onAnimationCancel(animation: Animator?) {
        onAnimationCancel?.invoke()
    }

    override fun onAnimationRepeat(animation: Animator?) {
        onAnimationRepeat?.invoke()
    }
}
