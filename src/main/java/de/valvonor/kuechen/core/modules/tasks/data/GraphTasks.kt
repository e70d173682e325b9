/*
 * Wraps the list response, whose tasks sit under the value key and may be null.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class GraphTasks(
    @SerializedName("value")
    val tasks: List<GraphTaskValue>?,

    )
