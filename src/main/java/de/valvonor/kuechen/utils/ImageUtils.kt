/*
 * Glide ImageView extensions: loadImage loads any source Glide accepts, while loadCircleImage
 * crops it to a circle and shows the placeholder while loading and on failure.
 */
package de.valvonor.kuechen.utils

import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop

import de.valvonor.kuechen.R

fun ImageView.loadImage(imageUrl: Any?) {
    Glide.with(this).load(imageUrl).into(this)
}

fun ImageView.loadCircleImage(
    imageUrl: Any?,
    placeholder: Int = R.drawable.vd_profile_placeholder
) {
    Glide.with(this)
        .load(imageUrl)
        .transform(CircleCrop())
        .placeholder(placeholder)
        .error(placeholder)
        .into(this)
}
