/*
 * Saves a step's progress, ordinal and applied categories to the task, narrowing categories to
 * unloading only when a delivery event reaches its unloading step.
 */
package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.tasks.data.AppliedCategories
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep

internal suspend fun ActiveOrderViewModel.updateOrderTask(
    activeOrderStep: ActiveOrderStep,
    task: GraphTask,
    isNextStep: Boolean
) {
    // A missing event or category leaves the step's own categories in place.
    val event = eventsRepository.getSingleEvent(task.eventId)
    var appliedCategories = activeOrderStep.appliedCategories
    // For example, a delivery event at the unloading step saves only unloading, not the step's
    // other categories.
    if (activeOrderStep.isUnloadingOrderStep()) {
        /**
         * Bei Lieferaufträgen wird beim Abladen
         * nur die Kategorie Abladen angewendet
         */
        val onlyUnloadingCategories = event?.properties?.category?.isDelivery() == true
        if (onlyUnloadingCategories) {
            appliedCategories = AppliedCategories(
                unloading = true,
            )
        }
    }
    repository.updateTask(
        task = task,
        progress = activeOrderStep.progress,
        step = activeOrderStep.ordinal,
        categories = appliedCategories,
        shouldUpdate = activeOrderStep.shouldUpdatePlanner(isNextStep)
    )
}
