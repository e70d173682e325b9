/*
 * Builds the service protocol screen state from recorded service requests and the active task, and
 * exposes it as LiveData. getServiceProtocolData starts one long-running collection that joins
 * each recorded service with matching event article data and emits a full ServiceProtocolData. The
 * update methods copy the last emitted value. They do nothing until that collection has emitted at
 * least once. The images error flag survives each re-emission from the flow because it is read
 * back from the current value.
 */
package de.valvonor.kuechen.modules.activeorder.serviceprotocol

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.data.RecordService
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceProtocolData
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.extensions.toLiveData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ServiceProtocolViewModel(
    private val recordServiceRepository: RecordServiceRepository,
    private val eventsRepository: EventsRepository
): BaseViewModel() {

    private val serviceProtocolDataMLD = MutableLiveData<ServiceProtocolData>()
    val serviceProtocolDataLD: LiveData<ServiceProtocolData> = serviceProtocolDataMLD.toLiveData()

    /**
     * Holds the running collection so that repeated calls to getServiceProtocolData do not start a
     * second collector while the first is active.
     */
    private var serviceProtocolJob: Job? = null

    fun getServiceProtocolData() {
        if (serviceProtocolJob?.isActive == true) return
        serviceProtocolJob = viewModelScope.launch(Dispatchers.IO) {
            // collectLatest cancels work still in progress for an older emission when a newer list
            // arrives, so only the newest list reaches emitLD.
            recordServiceRepository.getRecordServicesFlow().collectLatest { recordServiceRequests ->
                val protocolList: List<RecordService>? =
                    if (!recordServiceRequests.isNullOrEmpty()) {
                        // Events are fetched again on each emission, so article details follow the
                        // latest events for every new list.
                        val eventOrderConfirmation = eventsRepository.getAllEventsArticles()
                        recordServiceRequests.map {
                            // A request with no matching event keeps its ids but gets null
                            // supplier, article type and model.
                            val eventOrderPos =
                                eventOrderConfirmation?.firstOrNull { requestedOrder ->
                                    parametersMatch(it.epId, it.orderPosNumber, requestedOrder.epId, requestedOrder.orderPosNumber)
                                }?.orderPosList?.get(0)
                            RecordService(
                                epId = it.epId,
                                orderPosNumber = it.orderPosNumber,
                                supplier = eventOrderPos?.supplier,
                                articleType = eventOrderPos?.articleTypeDesc,
                                articleModel = eventOrderPos?.articleModel
                            )
                        }
                    } else null
                // Checked state, note and images come from the active task on every emission, so
                // edits held only in this LiveData are replaced when the flow emits again.
                emitLD(
                    serviceProtocolDataMLD,
                    ServiceProtocolData(
                        acceptanceProtocolChecked = TaskRepository.activeGraphTask.value?.acceptanceProtocolChecked,
                        acceptanceProtocolNote = TaskRepository.activeGraphTask.value?.acceptanceProtocolNote,
                        acceptanceProtocolRegisteredServices = protocolList,
                        usingImagesChecked = TaskRepository.activeGraphTask.value?.usingImagesChecked ?: false,
                        imagesError = serviceProtocolDataMLD.value?.imagesError ?: false,
                        images = TaskRepository.activeGraphTask.value?.serviceProtocolImages ?: emptyList()
                    )
                )
            }
        }
    }

    /**
     * The defaults are read when the call is made, so a caller passing only the note keeps the
     * current checked state.
     */
    fun updateProtocolData(
        acceptanceProtocolChecked: Boolean? = serviceProtocolDataLD.value?.acceptanceProtocolChecked,
        acceptanceProtocolNote: String? = serviceProtocolDataLD.value?.acceptanceProtocolNote
    ) {
        emitLD(
            serviceProtocolDataMLD,
            serviceProtocolDataMLD.value?.copy(
                acceptanceProtocolChecked = acceptanceProtocolChecked,
                acceptanceProtocolNote = acceptanceProtocolNote
            ) ?: return
        )
    }

    /**
     * Plain equality means two null ids match: an epId of null on both sides with order positions
     * "1" and "1" gives true.
     */
    private fun parametersMatch(
        rsEpId: String?,
        rsOrderPosNumber: String?,
        eogEpId: String?,
        eogOrderPosNumber: String?
    ): Boolean =
        rsEpId == eogEpId && rsOrderPosNumber == eogOrderPosNumber

    /**
     * The image list is reset to the active task's images because the default argument is used.
     */
    fun showServiceProtocolImagesError() {
        updateServiceProtocolData(
            imageError = true
        )
    }

    fun invalidateImagesError(images: List<String>) {
        // The flag is cleared only if it is set and the fragment's check accepts the given images;
        // otherwise nothing is emitted.
        if (serviceProtocolDataMLD.value?.imagesError == true && ServiceProtocolFragment.isAllImagesPresent(images)) updateServiceProtocolData(
            imageError = false,
            serviceProtocolImages = images
        )
    }

    private fun updateServiceProtocolData(
        imageError: Boolean,
        serviceProtocolImages: List<String> = TaskRepository.activeGraphTask.value?.serviceProtocolImages ?: emptyList()
    ) {
        emitLD(
            serviceProtocolDataMLD,
            serviceProtocolDataMLD.value?.copy(
                imagesError = imageError,
                images = serviceProtocolImages
            ) ?: return
        )
    }
}
