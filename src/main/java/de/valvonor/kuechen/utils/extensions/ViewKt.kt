/*
 * Extension helpers for View. They post actions to the view's message queue, with tryCatchAll
 * around both the scheduling and the later run. They resize or re-margin through the view's
 * existing layoutParams and change padding. They also install an OutlineProvider for a shadow and
 * attach a throttled click listener. Size helpers do nothing when layoutParams is null, and margin
 * helpers do nothing unless the params are MarginLayoutParams. Int.MIN_VALUE or -1 marks a side to
 * keep, so a size or margin equal to that marker cannot be passed explicitly.
 */
package de.valvonor.kuechen.utils.extensions

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.postDelayed
import de.valvonor.kuechen.utils.OutlineProvider
import de.valvonor.kuechen.utils.toplevelfun.tryCatchAll

/**
 * The action gets its own tryCatchAll inside the posted block because it runs later, after the
 * outer call has already returned.
 */
fun View.postSafe(action: () -> Unit) = tryCatchAll { post { tryCatchAll { action() } } }

/**
 * Works like postSafe, but the block runs after delayInMillis through the core-ktx postDelayed.
 */
fun View.postSafeDelayed(delayInMillis: Long, action: () -> Unit) =
    tryCatchAll { postDelayed(delayInMillis) { tryCatchAll { action() } } }

/**
 * Int.MIN_VALUE, not -1, marks an unchanged side, because MATCH_PARENT is -1 and WRAP_CONTENT is
 * -2. So setLayoutSize(width = MATCH_PARENT) works, and setLayoutSize(height = 200) leaves the
 * width as it is.
 */
fun View.setLayoutSize(
    width: Int = layoutParams?.width ?: Int.MIN_VALUE,
    height: Int = layoutParams?.height ?: Int.MIN_VALUE
) {
    // Assigning the edited params back to layoutParams is what makes the view take the new size.
    layoutParams?.apply {
        if (width != Int.MIN_VALUE && this.width != width) {
            this.width = width
        }
        if (height != Int.MIN_VALUE && this.height != height) {
            this.height = height
        }
    }?.also { layoutParams = it }
}

/**
 * Like the other size helpers below, this does nothing if layoutParams is null.
 */
fun View.wrapContent() {
    layoutParams?.apply {
        width = WRAP_CONTENT
        height = WRAP_CONTENT
    }?.also { layoutParams = it }
}

fun View.wrapContentWidth() {
    layoutParams?.apply {
        width = WRAP_CONTENT
    }?.also { layoutParams = it }
}

fun View.wrapContentHeight() {
    layoutParams?.apply {
        height = WRAP_CONTENT
    }?.also { layoutParams = it }
}

fun View.matchParent() {
    layoutParams?.apply {
        width = MATCH_PARENT
        height = MATCH_PARENT
    }?.also { layoutParams = it }
}

fun View.matchParentWidth() {
    layoutParams?.apply {
        width = MATCH_PARENT
    }?.also { layoutParams = it }
}

fun View.matchParentHeight() {
    layoutParams?.apply {
        height = MATCH_PARENT
    }?.also { layoutParams = it }
}

// A value of -1 keeps the current margin
fun View.setMargins(
    left: Int = -1,
    top: Int = -1,
    right: Int = -1,
    bottom: Int = -1
) {
    // Start and end get the same values as left and right, so relative margins set earlier do not
    // win over them. For example, setMargins(top = 8) on margins 4,0,4,0 gives 4,8,4,0. Params
    // that are not MarginLayoutParams are ignored.
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(if (left == -1) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else left)
        (layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(if (right == -1) (layoutParams as ViewGroup.MarginLayoutParams).rightMargin else right)
        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            if (left == -1) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else left,
            if (top == -1) (layoutParams as ViewGroup.MarginLayoutParams).topMargin else top,
            if (right == -1) (layoutParams as ViewGroup.MarginLayoutParams).rightMargin else right,
            if (bottom == -1) (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else bottom,
        )
        // The margins are changed in place without reassigning layoutParams, so an explicit
        // requestLayout is needed.
        requestLayout()
    }
}

/**
 * The default of -1 keeps all four margins, so a bare call only requests a layout.
 */
fun View.setMarginAll(margins: Int = -1) {
    if (layoutParams is ViewGroup.MarginLayoutParams) {
        (layoutParams as ViewGroup.MarginLayoutParams).setMarginStart(if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else margins)
        (layoutParams as ViewGroup.MarginLayoutParams).setMarginEnd(if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).rightMargin else margins)

        (layoutParams as ViewGroup.MarginLayoutParams).setMargins(
            if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).leftMargin else margins,
            if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).topMargin else margins,
            if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).rightMargin else margins,
            if (margins == -1) (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin else margins,
        )
        requestLayout()
    }
}

/**
 * Each side left at -1 keeps its current padding. For example, setPaddings(top = 16) on padding
 * 8,8,8,8 gives 8,16,8,8.
 */
fun View.setPaddings(
    left: Int = -1,
    top: Int = -1,
    right: Int = -1,
    bottom: Int = -1
) {
    setPadding(
        if (left == -1) paddingLeft else left,
        if (top == -1) paddingTop else top,
        if (right == -1) paddingRight else right,
        if (bottom == -1) paddingBottom else bottom,
    )
}

fun View.setPaddingAll(padding: Int = -1) {
    setPadding(
        if (padding == -1) paddingLeft else padding,
        if (padding == -1) paddingTop else padding,
        if (padding == -1) paddingRight else padding,
        if (padding == -1) paddingBottom else padding,
    )
}

/**
 * The shadow follows the view's outline, so the shape comes from whatever OutlineProvider computes
 * from these values.
 */
fun View.setShadow(
    cornerRadius: Float = 50f,
    scaleX: Float = 0.9f,
    scaleY: Float = 1.0f,
    yShift: Int = 15
) {
    outlineProvider = OutlineProvider(cornerRadius, scaleX, scaleY, yShift)
}

/**
 * This replaces any click listener that was set on the view before.
 */
fun View.setOnClickListenerWithThrottle(
    throttleDuration: Long = 1000L,
    block: () -> Unit
) {
    setOnClickListener(ThrottleOnClickListener(throttleDuration, block))
}
