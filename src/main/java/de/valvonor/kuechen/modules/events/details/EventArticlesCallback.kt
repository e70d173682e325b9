/*
 * Forwards every received list of event article containers, empty ones included, straight to the
 * view model's articles live data.
 */
package de.valvonor.kuechen.modules.events.details

import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer

internal class EventArticlesCallback(private val viewModel: EventDetailsViewModel) :
    (List<EventArticlesContainer>) -> Unit {
    override fun invoke(containerList: List<EventArticlesContainer>) {
        viewModel.emitLD(viewModel.eventArticlesContainerMLD, containerList)
    }
}
