/*
 * Checks each article container that is already selected or whose position number appears in the
 * active task's checked unloading items, adds it to the selection once, then emits copies with the
 * event category, defaulting to assembly.
 */
package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.tasks.TaskRepository

/**
 * Triggert [ActiveOrderViewModel.eventArticlesContainerMLD]
 * Vergleicht anhand der [TaskRepository.activeGraphTask] gespeicherten checked Items,
 * um markierten direkt einen Haken zu geben
 */
internal class EventArticlesLambda(
    private val model: ActiveOrderViewModel,
    private val event: Event
) : (List<EventArticlesContainer>) -> Unit {

    override fun invoke(items: List<EventArticlesContainer>) {
        for (container in items) {
            // A null active task or unloading list counts as not checked.
            if (model.selectedEventArticles.contains(container) || TaskRepository.activeGraphTask.value?.checkedUnloadingItems?.contains(
                    container.orderPosNumber
                ) == true
            ) {
                container.isChecked = true

                // Guards against adding the same container twice when it was marked through the
                // unloading list.
                if (!model.selectedEventArticles.contains(container)) {
                    model.selectedEventArticles.add(container)
                }
            }
        }
        val list = items.map { it.copy() }.toMutableList()
        model.emitLD(
            model.eventArticlesContainerMLD,
            Pair(list, event.properties?.category ?: EventCategory.ASSEMBLY)
        )
    }

}
