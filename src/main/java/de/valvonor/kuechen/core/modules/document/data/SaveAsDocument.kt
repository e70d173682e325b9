/*
 * Two-value enum that Gson writes and reads as SINGLE and CONTAINER.
 */
package de.valvonor.kuechen.core.modules.document.data

import com.google.gson.annotations.SerializedName

enum class SaveAsDocument {
    @SerializedName("SINGLE")
    SINGLE,
    @SerializedName("CONTAINER")
    CONTAINER
}
