/*
 * Folds presence strings from JSON into four colour levels.
 */
package de.valvonor.kuechen.core.modules.batch.data

import com.google.gson.annotations.SerializedName

enum class PresenceType {
    @SerializedName("Available")
    GREEN,

    /**
     * Gson reads the primary and every alternate name into this constant but writes only the
     * primary name.
     */
    @SerializedName("AvailableIdle", alternate = ["Away", "BeRightBack"])
    YELLOW,

    @SerializedName("Busy", alternate = ["BusyIdle", "DoNotDisturb"])
    RED,

    @SerializedName("Offline", alternate = ["PresenceUnknown"])
    GRAY
}
