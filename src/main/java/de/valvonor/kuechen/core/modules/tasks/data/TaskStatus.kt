/*
 * Three-state task status; NONE answers false to both isActive and isPaused.
 */
package de.valvonor.kuechen.core.modules.tasks.data

enum class TaskStatus {
    ACTIVE,
    PAUSED,
    NONE;

    fun isActive() = this == ACTIVE
    fun isPaused() = this == PAUSED
}
