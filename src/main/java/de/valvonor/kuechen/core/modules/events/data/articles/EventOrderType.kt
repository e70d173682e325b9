/*
 * Names the two order position kinds, read by Gson from GROUP and ITEM.
 */
package de.valvonor.kuechen.core.modules.events.data.articles

import com.google.gson.annotations.SerializedName

enum class EventOrderType {
    @SerializedName("GROUP")
    GROUP,
    @SerializedName("ITEM")
    ITEM;

    fun isGroup() = this == GROUP
}
