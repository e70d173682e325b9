package de.valvonor.kuechen.modules.activeorder

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.utils.Event
import kotlinx.coroutines.flow.FlowCollector

// Meldet jede neue Liste von Record-Service-Anfragen als Ereignis an das ViewModel.
internal class RecordServiceRequestsCollector(
    private val model: ActiveOrderViewModel,
) : FlowCollector<List<RecordServiceRequest>> {
    /**
     * The list content is ignored; each emission only signals a change, always as Event(true).
     */
    override suspend fun emit(value: List<RecordServiceRequest>) {
        model.emitLD(model.recordServiceRepositoryEventsMLD, Event(true))
    }
}
