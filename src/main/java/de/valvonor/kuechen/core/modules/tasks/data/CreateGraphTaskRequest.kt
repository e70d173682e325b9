package de.valvonor.kuechen.core.modules.tasks.data

import com.google.gson.annotations.SerializedName

/**
 * Body for creating a Planner task; assignments maps each user id to its assignment.
 */
data class CreateGraphTaskRequest(
    @SerializedName("planId")
    val planId: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("assignments")
    val assignments: Map<String, UserId>,
    @SerializedName("appliedCategories")
    val appliedCategories: AppliedCategories,
)
