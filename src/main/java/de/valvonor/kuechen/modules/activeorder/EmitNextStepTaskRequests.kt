package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.tasks.TaskRepository

/**
 * Triggert eine neue Abfrage der Aufträge
 */
internal suspend fun emitNextStepTaskRequests() {
    // Passes null when starting a new request for the orders.
    TaskRepository.emitTaskRequests(null)
}
