package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

/**
 * The Planner labels of a task; Planner names them category1 to category25.
 */
data class AppliedCategories(
    @SerializedName("category1")
    val moveTo: Boolean = false,
    @SerializedName("category2")
    val mount: Boolean = false,
    @SerializedName("category3")
    val unLoad: Boolean = false,
    @SerializedName("category4")
    val protocol: Boolean = false,
    @SerializedName("category5")
    val signature: Boolean = false,
    @SerializedName("category6")
    val retrieve: Boolean = false,
    @SerializedName("category7")
    val damage: Boolean = false,
    @SerializedName("category8")
    val done: Boolean = false,
    @SerializedName("category9")
    val paused: Boolean = false,
    @SerializedName("category10")
    val unloading: Boolean = false,
)
