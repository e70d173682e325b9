/*
 * ViewModel for recording a service complaint on one order position. loadEventOrderGroup must run
 * first: it reads the article group, the saved record in edit mode and the selectable error
 * reasons, then publishes one RecordServiceItem through orderEventLD. Later UI callbacks copy that
 * item with changed fields or error flags and publish it again. Until the item exists those copies
 * yield null. The selected components and both note texts are kept in fields beside the item and
 * merged into it only when a request is built or saved. confirmRecordService validates the item
 * and then inserts or updates the record, and deleteRecordService removes the record's images and
 * then the record.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.RecordServiceDetailsFragment
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.items.RecordServiceItem
import de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.usecase.LoadServiceErrorReasonUseCase
import de.valvonor.kuechen.utils.extensions.isEventArticleChecked
import de.valvonor.kuechen.utils.extensions.isReasonSelected
import de.valvonor.kuechen.utils.extensions.launchIO
import java.io.File

/**
 * Repository calls run through launchIO on viewModelScope, while all screen state reaches the view
 * through the LiveData pairs below.
 */
class RecordServiceViewModel(
    private val eventsRepository: EventsRepository,
    private val keysRepository: KeysRepository,
    private val recordServiceRepository: RecordServiceRepository
) : BaseViewModel() {

    /**
     * Null until loadEventOrderGroup has built the item, and every copy-based update depends on it
     * being set.
     */
    private val orderEventMLD = MutableLiveData<RecordServiceItem?>()
    val orderEventLD: LiveData<RecordServiceItem?> = orderEventMLD.toLiveData()

    private val closeScreenMLD = MutableLiveData<Event<Boolean>>()
    val closeScreenLD: LiveData<Event<Boolean>> = closeScreenMLD.toLiveData()

    private val imageIsLoadingMLD = MutableLiveData<Event<Boolean>>()
    val imageIsLoadingLD: LiveData<Event<Boolean>> = imageIsLoadingMLD.toLiveData()

    private val backendErrorMLD = MutableLiveData<Event<ErrorMessage>>()
    val backendErrorLD: LiveData<Event<ErrorMessage>> = backendErrorMLD.toLiveData()

    /**
     * Set only by the text callbacks, never from the loaded record, and written into the item as
     * trimmed text when confirmRecordService saves.
     */
    private var internalNote: String? = null

    /**
     * Selected component articles; getRecordServiceRequest stores their orderPosKey values as the
     * request's components.
     */
    private val mutableSelectedItems = mutableListOf<EventArticle>()
    val selectedItems: List<EventArticle>
        get() = mutableSelectedItems

    private var currentImagePath: String = ""

    /**
     * Validated by confirmRecordService instead of the item's own compliantNote, so it must track
     * what the user has typed.
     */
    private var compliantNote: String = ""

    /**
     * Loads the article group, then in edit mode the saved record, then the error reasons through
     * a callback that builds and publishes the item.
     */
    fun loadEventOrderGroup(epId: String, orderPosNumber: String, isEditMode: Boolean) {

        // If there is already an order don't load it again
        if (orderEventMLD.value != null) {
            // A repeated call keeps the current edits instead of reloading from the repositories.
            return
        }

        launchIO(viewModelScope) {

            val eventOrderGroup: EventArticlesContainer? =
                eventsRepository.getEventArticlesGroup(epId, orderPosNumber)

            var recordService: RecordServiceRequest? = null
            // In edit mode each article's isChecked follows the saved record, and the checked
            // articles join the selection.
            if (isEditMode) {
                recordService = recordServiceRepository.getRecordService(epId, orderPosNumber)
                if (recordService != null) {
                    eventOrderGroup?.orderPosList?.forEach {
                        if (recordService?.isEventArticleChecked(it) == true) {
                            mutableSelectedItems.add(it)
                        }
                        it.isChecked = recordService?.isEventArticleChecked(it) == true
                    }
                }
            }

            // A group with exactly one article always has that article selected, even when
            // creating a record; the membership check avoids adding it twice in edit mode.
            if (eventOrderGroup?.orderPosList?.size == 1) {
                eventOrderGroup.orderPosList?.getOrNull(0)?.let {
                    if (it !in mutableSelectedItems) mutableSelectedItems.add(it)
                }
            }
            // Seeded from the saved record so an unchanged existing note passes validation without
            // any typing.
            compliantNote = recordService?.compliantNote ?: ""

            // On error a backend error is emitted, but the item is still built and published with
            // whatever reasons the callback supplied.
            LoadServiceErrorReasonUseCase.loadServiceErrors(keysRepository) { reasons, error ->

                error?.let {
                    when (it) {
                        is UnexpectedNetworkError -> {
                            // The no-network flag is true only when the error code equals
                            // NO_NETWORK_ERROR.
                            emitLD(
                                backendErrorMLD,
                                Event(
                                    CoreAppController.instance.getGeneralAppError(
                                        it.errorCode == ErrorCode.NO_NETWORK_ERROR
                                    )
                                )
                            )
                        }
                        else -> {
                            emitLD(
                                backendErrorMLD,
                                Event(CoreAppController.instance.getGeneralAppError())
                            )
                        }
                    }
                }

                // Reasons stored in the saved record start selected; when creating a record every
                // reason starts unselected.
                reasons.forEach {
                    it.isSelected = recordService?.isReasonSelected(it) ?: false
                }

                val selectedReasons = reasons.filter { it.isSelected }.toMutableList()
                // These locals shadow the fields of the same names and go only into the new item.
                val internalNote = recordService?.internalNote ?: ""
                val compliantNote = recordService?.compliantNote ?: ""
                // Null image entries from the saved record are dropped.
                val images = recordService?.images?.filterNotNull() ?: listOf()

                updateOrderEvent(
                    RecordServiceItem(
                        eventArticlesContainer = eventOrderGroup,
                        errorReasons = reasons,
                        selectedErrorReasons = selectedReasons,
                        internalNote = internalNote,
                        compliantNote = compliantNote,
                        images = images
                    )
                )
            }
        }
    }

    fun onInternalNoteTextChange(note: String?) {
        internalNote = note
    }

    fun onCompliantNoteTextChange(note: String) {
        compliantNote = note
    }

    fun afterInternalNoteTextChange(note: String?) {
        this.internalNote = note
    }

    /**
     * Re-checks the note only while its error is shown, so the error clears once non-blank text is
     * typed but never appears during typing; for example "  " keeps it set.
     */
    fun afterCompliantNoteTextChange(note: String) {
        compliantNote = note
        if (orderEventMLD.value?.errorOnCompliantNote == true) {
            updateOrderEvent(
                orderEventMLD.value?.copy(
                    errorOnCompliantNote = note.trim().isEmpty()
                )
            )
        }
    }

    /**
     * Replaces the selected reasons with the given list and clears the reason-section error.
     */
    fun onServiceErrorReasonClick(reasons: List<ServiceErrorReason>) {

        val currentOrderEvent = orderEventMLD.value
        val eventUnloading = currentOrderEvent?.copy(
            selectedErrorReasons = reasons.toMutableList(),
            errorOnReasonSection = false
        )
        updateOrderEvent(eventUnloading)
    }

    /**
     * Runs every check on a working copy so that all failing sections are flagged together, and
     * saves only when none fails.
     */
    fun confirmRecordService(isEditMode: Boolean) {

        var isAtLeastOneErrorDisplayed = false
        var eventUnloading = orderEventMLD.value

        // Validate Reasons
        if (eventUnloading?.selectedErrorReasons?.isEmpty() == true) {

            // Marks every reason unselected in place on the shared reason objects.
            eventUnloading.errorReasons?.forEach {
                it.isSelected = false
            }

            val currentOrderEvent = orderEventMLD.value
            eventUnloading = eventUnloading.copy(
                selectedErrorReasons = currentOrderEvent?.selectedErrorReasons ?: mutableListOf(),
                errorOnReasonSection = true
            )
            isAtLeastOneErrorDisplayed = true
        }

        // Validate Components: a group needs at least one checked component
        orderEventMLD.value?.eventArticlesContainer?.let {
            // A group fails when no article is checked; all returns true on an empty list, so a
            // group without articles also fails.
            if (it.orderPosType?.isGroup() == true && it.orderPosList?.all { key -> !key.isChecked } == true) {

                isAtLeastOneErrorDisplayed = true
                eventUnloading = eventUnloading?.copy(
                    errorOnComponentSection = true
                )
            }
        }

        // Validate Compliant Note
        if (compliantNote.trim().isEmpty()) {
            isAtLeastOneErrorDisplayed = true
            eventUnloading = eventUnloading?.copy(
                errorOnCompliantNote = true
            )
        }

        // Validate Images Section
        val imagesSectionInvalid = isImagesSectionInvalid(eventUnloading?.images ?: listOf())

        // Image validation is delegated to isImagesSectionInvalid.
        if (imagesSectionInvalid) {
            isAtLeastOneErrorDisplayed = true
            eventUnloading = eventUnloading?.copy(
                errorOnImages = true
            )
        }

        if (isAtLeastOneErrorDisplayed) {
            updateOrderEvent(eventUnloading)
        } else {

            launchIO(viewModelScope) {

                // Starts from the current item and the note fields rather than from the working
                // copy, which carries no error flags here.
                val updatedEventUnloading = orderEventMLD.value?.copy(
                    internalNote = internalNote?.trim(),
                    compliantNote = compliantNote.trim()
                )

                // A null request, for example from an article without a supplier, saves nothing
                // and leaves the screen open.
                val recordServiceRequest = getRecordServiceRequest(updatedEventUnloading)

                recordServiceRequest?.let {

                    if (isEditMode) {
                        recordServiceRepository.updateRecordService(it)
                    } else {
                        recordServiceRepository.insertRecordService(it)
                    }
                    onDetailsBack()
                }
            }
        }
    }

    fun onDetailsBack() {
        emitLD(closeScreenMLD, Event(true))
    }

    /**
     * Treats an image update as the end of loading and emits false on the loading stream.
     */
    fun onUpdateImages(images: List<String>) {
        emitLD(imageIsLoadingMLD, Event(false))
        val unloadingItem = orderEventMLD.value?.copy(images = images)

        // && binds tighter than ||, so the image error clears when at least MIN_IMAGES_REQUIRED
        // images exist or whenever the list is empty.
        val orderEvent =
            if (unloadingItem?.errorOnImages == true && images.size >= RecordServiceDetailsFragment.MIN_IMAGES_REQUIRED || images.isEmpty()) {
                unloadingItem?.copy(
                    errorOnImages = false
                )
            } else {
                unloadingItem
            }
        // Both values are null only when no item has been loaded.
        updateOrderEvent((orderEvent ?: unloadingItem))
    }

    fun onImageLoadedSuccessful() {
        emitLD(imageIsLoadingMLD, Event(true))
    }

    /**
     * index must lie within the current image list, since ArrayList access throws otherwise. The
     * file behind the entry is deleted from disk before the entry is removed.
     */
    private fun removeImage(index: Int) {
        val currentImages = ArrayList(orderEventMLD.value?.images ?: listOf())
        val file = File(currentImages[index])
        if (file.exists()) {
            file.delete()
        }
        currentImages.removeAt(index)
        // Move items without image at the end of the list
        if (currentImages.size > 1) {
            // sortBy is stable and false sorts before true, so removing index 0 from ["a", "",
            // "b"] leaves ["", "b"], which becomes ["b", ""].
            currentImages.sortBy { it.isBlank() }
        }
        val currentOrderEvent = orderEventMLD.value?.copy(
            images = currentImages
        )
        // Here the image error clears only when no image remains.
        val unloadingItem = if (currentOrderEvent?.errorOnImages == true) {
            if (currentImages.size == 0) { // clear error
                currentOrderEvent.copy(errorOnImages = false)
            } else {
                currentOrderEvent
            }
        } else {
            currentOrderEvent
        }
        updateOrderEvent(unloadingItem)

        // Each removal is persisted at once as an update of the stored record.
        launchIO(viewModelScope) {
            val recordServiceRequest = getRecordServiceRequest(unloadingItem)

            recordServiceRequest?.let {
                recordServiceRepository.updateRecordService(it)
            }
        }
        currentImagePath = ""
    }

    /**
     * Does nothing when no item is loaded or no request can be built from it.
     */
    fun deleteRecordService() {

        val currentOrderRecord = orderEventMLD.value ?: return
        val recordServiceRequest = getRecordServiceRequest(currentOrderRecord) ?: return

        launchIO(viewModelScope) {

            // Removing from the highest index down keeps every remaining index inside the
            // shrinking list.
            for (i in (recordServiceRequest.images ?: listOf()).indices.reversed()) {
                removeImage(i)
            }

            recordServiceRepository.removeRecordService(recordServiceRequest)

            onDetailsBack()
            emitLD(closeScreenMLD, Event(true))
        }
    }

    /**
     * Takes the article key, number and supplier from the first article and returns null when any
     * is missing. A non-null orderPosList must not be empty, because first() throws on an empty
     * list.
     */
    private fun getRecordServiceRequest(recordService: RecordServiceItem?): RecordServiceRequest? {
        if (recordService == null) {
            return null
        }

        val eventArticlesContainer = recordService.eventArticlesContainer ?: return null
        val item = eventArticlesContainer.orderPosList?.first() ?: return null
        val selectedErrorReasons = recordService.selectedErrorReasons
        val internalNote = recordService.internalNote
        val compliantNote = recordService.compliantNote

        val orderPosNumber = eventArticlesContainer.orderPosNumber
        val epId = eventArticlesContainer.epId
        val itemId: String = item.articleKey ?: return null
        val itemNumber: String = item.articleNumber ?: return null
        val supplier: String = item.supplier ?: return null
        // Components come from the selection list, not from the isChecked flags, and selected
        // articles without an orderPosKey are left out.
        val selectedComponentsIndexes = mutableSelectedItems.mapNotNull { it.orderPosKey }
        val images = recordService.images

        return RecordServiceRequest(
            orderPosNumber = orderPosNumber,
            epId = epId,
            errorReasons = selectedErrorReasons,
            internalNote = internalNote,
            compliantNote = compliantNote,
            articleKey = itemId,
            articleNumber = itemNumber,
            supplierName = supplier,
            components = selectedComponentsIndexes,
            images = images
        )
    }

    /**
     * Invalid only when the active task has usingImagesChecked, the list is non-empty and
     * isAllImagesPresent rejects it, so an empty list never fails.
     */
    private fun isImagesSectionInvalid(images: List<String>): Boolean {
        return TaskRepository.activeGraphTask.value?.usingImagesChecked == true
                && images.isNotEmpty()
                && !RecordServiceDetailsFragment.isAllImagesPresent(images)
    }

    /**
     * Replaces the selection, sets each loaded article's isChecked by matching orderPosKey, and
     * clears a shown component error.
     */
    fun setSelectedItems(selectedItems: ArrayList<EventArticle>) {
        mutableSelectedItems.clear()
        mutableSelectedItems.addAll(selectedItems)

        orderEventMLD.value?.eventArticlesContainer?.orderPosList?.forEach { eventItem ->
            eventItem.isChecked = selectedItems.any { it.orderPosKey == eventItem.orderPosKey }
        }

        if(orderEventMLD.value?.errorOnComponentSection == true) {
            updateOrderEvent(orderEventMLD.value?.copy(errorOnComponentSection = false))
        }
    }

    /**
     * All item updates pass through here, so the view always receives the complete item.
     */
    private fun updateOrderEvent(orderEvent: RecordServiceItem?) {
        emitLD(orderEventMLD, orderEvent)
    }

}
