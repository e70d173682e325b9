/*
 * Size, orientation, background colour and margin settings; size counts as dp unless sizeIsInDp is
 * false.
 */
package de.valvonor.kuechen.utils.recyclerv2

import android.graphics.Color

data class Configuration(
    var size: Int,
    val isHorizontal: Boolean = true,
    val shouldMatchParentOther: Boolean,
    val backColor: Int = Color.WHITE,
    var sizeIsInDp: Boolean = true,
    var margin: Int = 0
)
