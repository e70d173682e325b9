/*
 * Carries a decoded bitmap with an optional path and key; imageError defaults to ImageError.NONE.
 */
package de.valvonor.kuechen.core.utils

import android.graphics.Bitmap

data class BitmapResult(
    val imageBitmap: Bitmap?,
    val filePath: String? = null,
    val uniqueKey: Long? = null,
    val imageError: ImageError = ImageError.NONE
)
