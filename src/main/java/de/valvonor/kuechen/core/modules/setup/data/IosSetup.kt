/*
 * Holds the iOS color and symbol strings that PinTypeSetup attaches to each pin type.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class IosSetup(
    @SerializedName("color")
    val color: String,
    @SerializedName("symbol")
    val symbol: String
)
