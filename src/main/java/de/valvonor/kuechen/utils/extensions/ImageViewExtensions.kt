/*
 * ImageView helpers for tinting the drawable and setting the outline shadow color.
 */
package de.valvonor.kuechen.utils.extensions

import android.graphics.PorterDuff
import android.os.Build
import android.widget.ImageView
import androidx.annotation.ColorInt

/**
 * SRC_IN keeps the drawable's shape and alpha but replaces its colors with colorInt.
 */
fun ImageView.tint(@ColorInt colorInt: Int) {
    setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
}

fun ImageView.outlineSpotShadowColor(@ColorInt colorInt: Int) {
    // The spot shadow color exists only from API 28 (Android P), so older devices ignore the call.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        outlineSpotShadowColor = colorInt
    }
}
