/*
 * Backs the event details screen by loading an event and its related documents, articles, contacts
 * and task state, and publishing each through its own LiveData. Each loader runs on a coroutine
 * started with launchIO from viewModelScope. Most loaders read the local cache first and call the
 * backend only when needed. Repositories and some mutable holders are internal rather than
 * private, so the callbacks and helper functions that receive this view model can read and write
 * them. Document uploads are checked here for a description and a document type before any work
 * starts, and the pending input error is narrowed step by step as the user corrects each field.
 */
package de.valvonor.kuechen.modules.events.details

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.CancelledResponse
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.UnexpectedNetworkError
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.batch.data.BatchContactPresence
import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentPreviewExtra
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventTaskState
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.GraphTasks
import de.valvonor.kuechen.core.utils.FileProcessor
import de.valvonor.kuechen.core.utils.extensions.getEventBucketId
import de.valvonor.kuechen.core.utils.extensions.getCustomerServiceId
import de.valvonor.kuechen.core.utils.extensions.getSalesPersonId
import de.valvonor.kuechen.core.utils.extensions.getOrderKey
import de.valvonor.kuechen.core.utils.extensions.getOrderNumber
import de.valvonor.kuechen.core.utils.extensions.getIdWithoutType
import de.valvonor.kuechen.core.utils.extensions.getPhotoGlideUrl
import de.valvonor.kuechen.core.utils.extensions.splitAndGetFirstItem
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.DocumentPreviewFragment
import de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.PreviewError
import de.valvonor.kuechen.modules.events.details.pagerdocuments.preview.usecase.LoadDocumentTypesUseCase
import de.valvonor.kuechen.modules.events.details.pagerdocuments.usecase.LoadDocumentsUseCase
import de.valvonor.kuechen.modules.events.details.pagerinvoice.usecase.LoadEventArticlesUseCase
import de.valvonor.kuechen.utils.extensions.launchIO
import kotlinx.coroutines.async
import java.util.SortedMap

class EventDetailsViewModel(
	internal val batchRepository: BatchRepository,
	private val orderRepository: OrderRepository,
	internal val documentRepository: DocumentRepository,
	private val eventsRepository: EventsRepository,
    private val preferences: SharedPreferences,
	internal val taskRepository: TaskRepository,
) : BaseViewModel() {

	/**
	 * Upload state that is set by the preview screen and read when an upload is started or a file
	 * is deleted; the unique key stays 0 until setDocumentFilePath is called.
	 */
	internal var selectedDocumentType: DocumentType? = null
	internal var uploadFilePath: String? = null
	internal var uploadFileUniqueKey: Long = 0L

	/**
	 * Internal, unlike the private holders, so code elsewhere in the module can write to it while
	 * observers only get the read-only view.
	 */
	internal val eventArticlesContainerMLD = MutableLiveData<List<EventArticlesContainer>>()
	val eventArticlesContainerLD = eventArticlesContainerMLD.toLiveData()

	/**
	 * Documents grouped under String keys, so observers iterate the groups in key order.
	 */
	internal val documentsMLD = MutableLiveData<SortedMap<String, List<Document>>>()
	val documentsLD = documentsMLD.toLiveData()

	internal val documentTypesMLD = MutableLiveData<List<DocumentType>>()
	val documentTypesLD = documentTypesMLD.toLiveData()

	private val onDocumentUploadErrorMLD = MutableLiveData<PreviewError>()
	val onDocumentUploadErrorLD = onDocumentUploadErrorMLD.toLiveData()

	private val eventMLD = MutableLiveData<Event>()
	val eventLD = eventMLD.toLiveData()

	private val eventDataMLD = MutableLiveData<EventData>()
	val eventDataLD = eventDataMLD.toLiveData()

	/**
	 * Fully qualified because the imported Event name already refers to the events data class.
	 */
	internal val closeUploadPreviewScreenMLD = MutableLiveData<de.valvonor.kuechen.core.utils.Event<Boolean>>()
	val closeUploadPreviewScreenLD = closeUploadPreviewScreenMLD.toLiveData()

	private val eventArticlesMLD = MutableLiveData<EventArticlesContainer>()
	val eventArticlesLD = eventArticlesMLD.toLiveData()

	// region events
	fun getEventArticles(
		eventId: String?,
		openCustomerServiceId: String?,
		forceUpdate: Boolean = false,
		hasInternet: Boolean
	) {
		// When both ids are given, eventId is used for the lookup, but the articles are still
		// loaded as an open customer service because that flag only checks openCustomerServiceId.
		if (eventId == null && openCustomerServiceId == null) return
		viewModelScope.launchIO {
			// Articles come only from an event already in the cache; if none is stored, nothing is
			// emitted.
			val event = eventsRepository.getSingleEvent(eventId ?: openCustomerServiceId) ?: return@launchIO
			LoadEventArticlesUseCase.loadEventArticles(
					eventsRepository = eventsRepository,
					event = event,
					hasInternet = hasInternet,
					forceUpdate = forceUpdate,
					// Whether the articles belong to an open customer service
					isOpenCustomerService = openCustomerServiceId != null,
					onDataAvailable = EventArticlesCallback(this@EventDetailsViewModel)
			)
		}
	}

	fun getEventDocuments(eventId: String?, forceUpdate: Boolean = false) {
		eventId ?: return
		viewModelScope.launchIO {
			val event = eventsRepository.getSingleEvent(eventId)
			// A missing cached event is not an early exit: the loader is still called, with a null
			// eventId and a null order number.
			LoadDocumentsUseCase.loadDocuments(
				documentRepository = documentRepository,
				eventId = event?.eventId,
				orderNumber = event?.getOrderNumber(),
				forceUpdate = forceUpdate,
				onDataAvailable = EventDocumentsCallback(this@EventDetailsViewModel)
			)
		}
	}

	fun getDocumentTypes() {
		viewModelScope.launchIO {
			LoadDocumentTypesUseCase.loadDocumentTypes(
				documentRepository = documentRepository,
				onDataAvailable = DocumentTypesCallback(this@EventDetailsViewModel)
			)
		}
	}

	fun downloadDocument(document: Document) {
		viewModelScope.launchIO {
			// The named viewModel argument selects the other function with this name, so this is a
			// delegation and not recursion; the two cancel methods below follow the same pattern.
			downloadDocument(document = document, viewModel = this@EventDetailsViewModel)
		}
	}

	fun cancelDownload(document: Document) {
		viewModelScope.launchIO {
			cancelDownload(document = document, viewModel = this@EventDetailsViewModel)
		}
	}

	fun cancelUpload(document: Document) {
		viewModelScope.launchIO {
			cancelUpload(document = document, viewModel = this@EventDetailsViewModel)
		}
	}

	/**
	 * Clears only the type part of a pending error: MISSING_DOCUMENT_TYPE becomes NONE, the
	 * combined error becomes MISSING_DESCRIPTION, and any other error is left as it is.
	 */
	fun updateSelectedDocumentType(type: DocumentType) {
		selectedDocumentType = type
		when {
			onDocumentUploadErrorLD.value?.isMissingDocumentTypeError() == true -> {
				onDocumentUploadErrorMLD.emitLD(PreviewError.NONE)
			}
			onDocumentUploadErrorLD.value?.isMissingDescriptionAndDocumentTypeError() == true -> {
				onDocumentUploadErrorMLD.emitLD(PreviewError.MISSING_DESCRIPTION)
			}
		}
	}

	fun onDocumentUpload(
		description: String?,
		previewExtra: DocumentPreviewExtra,
		eventId: String,
	) {
		// Prepare the error object initially assuming everything is error free
		val isEmptyError = description.isNullOrBlank() || description.length < DocumentPreviewFragment.MIN_DESCRIPTION_SIZE
		val hasDescriptionError = if (isEmptyError) PreviewError.MISSING_DESCRIPTION else null
		// Combines both checks: no type and a bad description give the combined error, no type
		// alone gives MISSING_DOCUMENT_TYPE, and a type with a bad description gives
		// MISSING_DESCRIPTION.
		val hasErrorInput =
			if (selectedDocumentType == null) {
				if(hasDescriptionError != null){
					PreviewError.MISSING_DESCRIPTION_AND_MISSING_DOCUMENT_TYPE
				} else {
					PreviewError.MISSING_DOCUMENT_TYPE
				}
			} else hasDescriptionError

		// If it has any error on the input fields then simply return it
		if (hasErrorInput != null) {
			// With any input error, no upload is started and the stored file path stays set.
			onDocumentUploadErrorMLD.emitLD(hasErrorInput)
			return
		}

		viewModelScope.launchIO {
			// The screen is closed once the upload is queued; the upload's result is not checked
			// here.
			uploadDocument(previewExtra = previewExtra, description = description, eventId = eventId)
		}
	}

	/**
	 * Mirror of updateSelectedDocumentType for the description field: a description-only error
	 * becomes NONE and the combined error falls back to MISSING_DOCUMENT_TYPE.
	 */
	fun clearDescriptionError() {
		when {
			onDocumentUploadErrorLD.value?.isMissingDescriptionError() == true -> {
				onDocumentUploadErrorMLD.emitLD(PreviewError.NONE)
			}
			onDocumentUploadErrorLD.value?.isMissingDescriptionAndDocumentTypeError() == true -> {
				onDocumentUploadErrorMLD.emitLD(PreviewError.MISSING_DOCUMENT_TYPE)
			}
		}
	}

	/**
	 * Overwrites any earlier path without deleting the file it pointed to.
	 */
	fun setDocumentFilePath(filePath: String, uniqueKey: Long) {
		uploadFilePath = filePath
		uploadFileUniqueKey = uniqueKey
	}

	fun deleteFileForUpload() {
		// Does nothing when no path was set; the path is not cleared afterwards, so a second call
		// deletes the same path again.
		val filePath = uploadFilePath ?: return
		FileProcessor.deleteFile(filePath)
	}

	fun loadEvent(eventId: String, openCustomerServiceId: String?) {
		viewModelScope.launchIO {
			// The cache is always looked up by eventId, even when the details are later fetched by
			// openCustomerServiceId; a cached hit is emitted as is and never refreshed.
			val cachedEvent = eventsRepository.getSingleEvent(eventId)
			if (cachedEvent != null) {
				eventMLD.emitLD(cachedEvent)
				return@launchIO
			}

			// Any non-success response, and a success without data, both give null here.
			val event = when (val response = if (openCustomerServiceId == null) eventsRepository.getEventDetails(eventId) else eventsRepository.getOpenCustomerServiceEventDetails(openCustomerServiceId)) {
				is SuccessResponse -> response.data?.data
				else -> null
			}

			if (event == null) {
				CoreAppController.emitError(ErrorMessage("Error retrieving event details"))
				return@launchIO
			}

			eventMLD.emitLD(event)
		}
	}
	// endregion

	fun loadDataForDetailsPage(
		eventId: String,
		openCustomerServiceId: String?,
		isFromActiveOrder: Boolean,
		forceReload: Boolean
	) {
		// Can emit up to three times: cached data, marked partial if its details are incomplete;
		// fresh data after a fetch; and finally the full data with contacts. The first two always
		// carry an empty contact list.
		viewModelScope.launchIO {
			var event = eventsRepository.getSingleEvent(eventId)
			if (event != null) {
				eventDataMLD.emitLD(
					EventData(
						event = event,
						paused = isEventPaused(event),
						contacts = emptyList(),
						partialData = !event.allEventDetailsLoaded
					)
				)
			}

			// If data from local cache doesn't exist, is incomplete OR if a forced refresh is required, then fetch it
			if (forceReload || event == null || !event.allEventDetailsLoaded) {
				event = when (val response = if (openCustomerServiceId != null) eventsRepository.getOpenCustomerServiceEventDetails(openCustomerServiceId) else eventsRepository.getEventDetails(eventId)) {
					is SuccessResponse -> response.data?.data
					else -> null
				}

				// A failed fetch replaces the cached event with null, so the check below reports
				// the general error even when cached data was already emitted.
				if (event != null) {
					eventDataMLD.emitLD(
						EventData(
							event = event,
							paused = isEventPaused(event),
							contacts = emptyList(),
							partialData = false
						)
					)
				}
			}

			if (event == null) {
				// Could not retrieve event from neither Local Cache nor from Backend
				CoreAppController.emitError(CoreAppController.instance.getGeneralAppError())
				return@launchIO
			}

			// Tasks load at the same time as the payment-due and contact requests; the result is
			// awaited only when the task state is computed.
			val taskDeferred = async {
				loadTaskResponse(this@EventDetailsViewModel)
			}

			// Orders from the Active Orders Tab skip the Payment Due request
			if (!isFromActiveOrder) {
				// A null response stores 0.0 as the amount due; if the event has no order, nothing
				// is set, but the event is still saved.
				val paymentDueResponse = orderRepository.getPaymentDue(event.getOrderKey(), event)
				// Update event's PaymentDue
				event.order?.paymentDue = paymentDueResponse?.paymentDue ?: 0.0
				eventsRepository.updateEvent(event)
			}

			// The stored contacts are used only when the profile request fails and returns null. A
			// success with no responses returns an empty list, so there is no fallback in that
			// case.
			val contactsResponse = onContactProfileDetailsResponse(event, isFromActiveOrder) ?: batchRepository.getEventContacts(eventId).onEach { item ->
				item.imageUrl = item.user.getPhotoGlideUrl(preferences = preferences, isContactImage = true)
			}

			// The task state is saved to the repository before the final emit, so the cache and
			// the screen agree.
			val taskEventState = onTaskResponse(taskDeferred.await(), event, isFromActiveOrder)
			event.eventTaskState = taskEventState
			eventsRepository.updateEvent(event)

			// Everything loaded successfully
			eventDataMLD.emitLD(
				EventData(
					event = event,
					paused = isEventPaused(event),
					contacts = contactsResponse,
					partialData = false
				)
			)
		}
	}

	/**
	 * Fetches profiles for the customer service and sales person ids, dropping null or blank ones,
	 * so zero to two ids are sent. It returns null on failure so the caller can fall back, and an
	 * empty list when a success has no responses.
	 */
	private suspend fun onContactProfileDetailsResponse(
		event: Event,
		isFromActiveOrder: Boolean
	): List<BatchContact>? {
		val customerServiceId = event.getCustomerServiceId()
		val salesPersonId = event.getSalesPersonId()

		val emails = listOf(
			customerServiceId ?: "",
			salesPersonId ?: ""
		).filter { it.isNotBlank() }

		return when (val response = batchRepository.getEventContactProfileBatch(emails)) {
			is SuccessResponse -> {
				val responses = response.data?.responses?.filterNotNull() ?: return emptyList()
				// Responses are grouped by id, giving one contact per person; each body fills
				// either the user or the presence, and a later body of the same kind overwrites an
				// earlier one.
				val groupedBatchResponseByEmail = responses
					.groupBy { it.getIdWithoutType() }

				val contacts = groupedBatchResponseByEmail
					.mapValues { (email, batchResponses) ->
						val contact = BatchContact(Office365User(""), eventId = event.eventId)
						batchResponses
							.forEach {
								when (it.body) {
									is Office365User -> {
										contact.user = it.body
									}
									is BatchContactPresence -> {
										contact.presence = it.body
									}
								}
							}

						contact.apply {
							imageUrl = contact.user.getPhotoGlideUrl(preferences, true)
						}
						contact
					}
					.values
					.toList()
					.sortedBy { it.user.id != event.getSalesPersonId() }

				// Saving runs in its own coroutine and is not awaited before the contacts are
				// returned.
				viewModelScope.launchIO { saveContacts(this@EventDetailsViewModel, contacts) }
				contacts
			}
			else -> {
				// Errors are not shown for orders opened from the active orders tab; the
				// no-network case passes a flag so the general error can tell the two apart.
				if (!isFromActiveOrder) {
					when (response) {
						is UnexpectedNetworkError -> {
							CoreAppController.emitError(
								CoreAppController.instance.getGeneralAppError(
									response.errorCode == ErrorCode.NO_NETWORK_ERROR
								)
							)
						}
						else -> {
							CoreAppController.emitError(
								CoreAppController.instance.getGeneralAppError()
							)
						}
					}
				}
				null
			}
		}
	}

	private fun onTaskResponse(
		response: GenericResponse<GraphTasks, Unit>,
		event: Event,
		isFromActiveOrder: Boolean
	): EventTaskState? {
		// Read once, before the response is checked, and used to skip tasks that are already
		// known.
		val cachedTasks = taskRepository.getCachedTasks()
		return when (response) {
			is SuccessResponse -> {
				val bucketId = event.getEventBucketId()
				val orderNumber = event.getOrderNumber()

				// Take the first task of the event's bucket and order number that is not present in the cache yet
				val taskMap = response.data?.tasks
					?.firstOrNull { task ->
						val isBucketSame = task.bucketId == bucketId
						// Only the part of the title before " - " is compared; for example, a
						// title "12345 - X" matches order number "12345".
						val titleFragment = task.title?.splitAndGetFirstItem(" - ")
						val isOrderNumberMatching = titleFragment == orderNumber
						// If it's not already present in the cache
						val isNotInCache = cachedTasks.none {
							(it.bucketId == task.bucketId) && (it.title?.splitAndGetFirstItem(" - ") == titleFragment)
						}
						isBucketSame && isOrderNumberMatching && isNotInCache
					}

				// If such a task exists, its percentComplete value tells if it's completed or in progress, otherwise the state stays as it is
				when (taskMap) {
					// With no matching task, the event keeps its current state.
					null -> {
						event.eventTaskState
					}
					else -> {
						// Only exactly 100 counts as completed; any other value marks the task as
						// in progress.
						if (taskMap.percentComplete == 100) {
							EventTaskState.COMPLETED
						} else {
							EventTaskState.IN_PROGRESS
						}
					}
				}
			}
			is UnexpectedNetworkError -> {
				// Failed requests report an error unless the order came from active orders; either
				// way the current state is kept. A cancelled request keeps it with no message.
				if (!isFromActiveOrder) {
					CoreAppController.emitError(
						CoreAppController.instance.getGeneralAppError(
							isNoNetworkException = response.errorCode == ErrorCode.NO_NETWORK_ERROR
						)
					)
				}
				event.eventTaskState
			}
			is ErrorResponse -> {
				if (!isFromActiveOrder) {
					CoreAppController.emitError(CoreAppController.instance.getGeneralAppError())
				}
				event.eventTaskState
			}
			is CancelledResponse -> event.eventTaskState
		}
	}

	private fun isEventPaused(event: Event): Boolean {
		// An event counts as paused when any entry in the shared paused task list has the same
		// eventId.
		val pausedTasks = TaskRepository.pausedTasks.value
		return pausedTasks.filter { it.eventId == event.eventId }.isNotEmpty()
	}

	// Emits the articles group for the given position if one is found
	fun loadEventArticles(epId: String, articlePosNumber: String) {
		viewModelScope.launchIO {
			// If no group matches the given id and position, nothing is emitted and observers keep
			// their previous value.
			val articlesContainer = eventsRepository.getEventArticlesGroup(epId, articlePosNumber) ?: return@launchIO

			eventArticlesMLD.emitLD(articlesContainer)
		}
	}
}
