/*
 * Holds a color and symbol string mapped by Gson.
 */
package de.valvonor.kuechen.core.modules.setup.data

import com.google.gson.annotations.SerializedName

data class AndroidSetup(
    @SerializedName("color")
    val color: String,
    @SerializedName("symbol")
    val symbol: String
)
