/*
 * Adds a MotionLayout transition listener built from optional lambdas, so a caller can handle only
 * the events it needs.
 */
package de.valvonor.kuechen.utils.extensions

import androidx.constraintlayout.motion.widget.MotionLayout

fun MotionLayout.onTransitionListener(
    onTransitionStarted: ((p0: MotionLayout?, startId: Int) -> Unit)? = null,
    onTransitionChange: ((p0: MotionLayout?, startId: Int) -> Unit)? = null,
    onTransitionCompleted: ((p0: MotionLayout?, currentId: Int) -> Unit)? = null,
    onTransitionTrigger: ((p0: MotionLayout?, triggerId: Int) -> Unit)? = null,
) {
    // Each call adds a new listener and removes none, so calling it repeatedly stacks listeners.
    this.addTransitionListener(
        object : MotionLayout.TransitionListener {
            // The end id is dropped, and the lambda gets only the layout and the start id.
            override fun onTransitionStarted(p0: MotionLayout?, startId: Int, p2: Int) {
                onTransitionStarted?.invoke(p0, startId)
            }

            // The end id and the progress value are dropped, so the lambda cannot see how far the
            // transition has run.
            override fun onTransitionChange(p0: MotionLayout?, startId: Int, p2: Int, p3: Float) {
                onTransitionChange?.invoke(p0, startId)
            }

            override fun onTransitionCompleted(p0: MotionLayout?, currentId: Int) {
                onTransitionCompleted?.invoke(p0, currentId)
            }

            // The positive flag and the progress value are dropped, and only the trigger id is
            // passed on.
            override fun onTransitionTrigger(
                p0: MotionLayout?,
                triggerId: Int,
                p2: Boolean,
                p3: Float,
            ) {
                onTransitionTrigger?.invoke(p0, triggerId)
            }
        },
    )
}
