/*
 * Request body that sets a task's completion percentage and, optionally, its applied categories.
 * Default Gson settings drop the categories key when it is null.
 */
package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

data class PatchGraphTaskRequest(
    @SerializedName("percentComplete")
    val percentComplete: Int,
    @SerializedName("appliedCategories")
    val appliedCategories: AppliedCategories? = null,
)
