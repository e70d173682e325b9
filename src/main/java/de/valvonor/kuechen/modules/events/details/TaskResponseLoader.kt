/*
 * Fetches all tasks through the view model's task repository and returns the wrapped response
 * unchanged.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.tasks.data.GraphTasks

internal suspend fun loadTaskResponse(viewModel: EventDetailsViewModel): GenericResponse<GraphTasks, Unit> =
    viewModel.taskRepository.getAllTasks()
