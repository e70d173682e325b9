/*
 * Runs the screens of an active order one step at a time. It works from the shared task in
 * TaskRepository.activeGraphTask: each form change is written back through
 * repository.updateTaskInCache as a copy of that task with one field changed, and
 * navigateToNextStep validates the current step before it moves the task on. Results reach the
 * fragments through pairs of a private or internal MutableLiveData and a read-only LiveData made
 * by toLiveData, and one-off signals such as error highlights and dialogs are wrapped in
 * LiveEvent. Moving onto the transmitting step enqueues a WorkManager request for
 * TransmitDataCoroutineWorker, and request/response maps from
 * TaskRepository.activeGraphTaskRequests are passed on to the screen. clearViewModelData deletes
 * the event's recorded image files and resets the cached state.
 */
package de.valvonor.kuechen.modules.activeorder

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.workDataOf
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.TransmitDataCoroutineWorker
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataStatus
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.questionnaire.AnsweredQuestion
import de.valvonor.kuechen.core.modules.questionnaire.data.GeneralQuestionPresentationData
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.utils.Event as LiveEvent
import de.valvonor.kuechen.core.utils.extensions.getEpId
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.modules.activeorder.arrivedatthecustomer.ArrivedAtTheCustomerFragment
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.items.ActiveOrderStep.Companion.getActiveOrderStep
import de.valvonor.kuechen.modules.activeorder.serviceprotocol.ServiceProtocolFragment
import de.valvonor.kuechen.modules.activeorder.signature.items.SignatureActiveOrderRVItemsFactory
import de.valvonor.kuechen.modules.events.details.pagerinvoice.usecase.LoadEventArticlesUseCase
import de.valvonor.kuechen.utils.extensions.launchIO
import de.valvonor.kuechen.utils.toplevelfun.isEmailValid
import de.valvonor.kuechen.utils.toplevelfun.isNameValid
import de.valvonor.kuechen.utils.toplevelfun.isNetworkAvailable
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.cancellable
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Holds no task itself: almost every method reads TaskRepository.activeGraphTask.value at call
 * time. The state kept here is the loaded event and articles, the ticked articles, the
 * questionnaire under validation and the jobs of long-running collectors.
 */
class ActiveOrderViewModel(
    internal val repository: TaskRepository,
    internal val eventsRepository: EventsRepository,
    private val recordServiceRepository: RecordServiceRepository,
    internal val authRepository: AuthRepository,
) : BaseViewModel() {

    /**
     * The event of the order on screen. checkForActiveTask sets it and clearViewModelData resets
     * it to null. checkNextButtonCondition reads its category on the unloading step.
     */
    internal val eventMLD = MutableLiveData<Event?>()
    val eventLD = eventMLD.toLiveData()

    /**
     * Written only by checkNextButtonCondition, which re-evaluates it for a given step and task.
     */
    private val enableNextButtonMLD = MutableLiveData<Boolean>()
    val enableNextButtonLD = enableNextButtonMLD.toLiveData()

    /**
     * The loaded articles paired with the event's category. handleEventArticleCheck changes the
     * list inside the current pair in place before emitting it again. clearViewModelData replaces
     * it with an empty list and EventCategory.NONE.
     */
    internal val eventArticlesContainerMLD =
        MutableLiveData<Pair<MutableList<EventArticlesContainer>, EventCategory>>()
    val eventOrderGroupLD = eventArticlesContainerMLD.toLiveData()

    /**
     * updateTask emits the copy it built itself, with the new step and progress, rather than
     * reading the task back from the repository.
     */
    internal val activeTaskMLD = MutableLiveData<GraphTask?>()
    val activeTaskLD = activeTaskMLD.toLiveData()

    internal val showContentMLD = MutableLiveData<ContentType>()
    val showContentLD = showContentMLD.toLiveData()

    /**
     * Carries the questionnaire after validateQuestionnaire has set isError on unanswered required
     * entries. It is emitted only when validation fails, and as an empty list on clear.
     */
    private val invalidateQuestionnaireDataMLD =
        MutableLiveData<LiveEvent<List<GeneralQuestionPresentationData>>>()
    val invalidateQuestionnaireDataLD = invalidateQuestionnaireDataMLD.toLiveData()

    /**
     * Events of the paused tasks. checkForPausedTasks drops tasks whose event lookup returns null,
     * so this list can be shorter than the list of paused tasks.
     */
    internal val pausedTasksMLD = MutableLiveData<List<Event>>()
    val pausedTasksLD = pausedTasksMLD.toLiveData()

    private val invalidatePaymentMLD = MutableLiveData<LiveEvent<Boolean>>()
    val invalidatePaymentLD = invalidatePaymentMLD.toLiveData()

    private val invalidateSignatureMLD = MutableLiveData<LiveEvent<Boolean>>()
    val invalidateSignatureLD = invalidateSignatureMLD.toLiveData()

    /**
     * true marks the email as invalid and false clears the mark. validateSignature emits one or
     * the other on every run.
     */
    private val optionalEmailSignatureMLD = MutableLiveData<LiveEvent<Boolean>>()
    val optionalEmailSignatureLD = optionalEmailSignatureMLD.toLiveData()

    /**
     * true when navigation reaches the transmitting step, false after cancelTransmittingData has
     * moved the task back.
     */
    private val startTransmittingMLD = MutableLiveData<LiveEvent<Boolean>>()
    val startTransmittingLD = startTransmittingMLD.toLiveData()

    /**
     * Each transmit request mapped to its response, which may be null. The collector skips null
     * maps, so only non-null maps reach the screen.
     */
    private val activeGraphTaskRequestsMLD =
        MutableLiveData<LiveEvent<Map<TransmitObjectRequest, GenericResponse<*, *>?>>>()
    val activeGraphTaskRequestsLD = activeGraphTaskRequestsMLD.toLiveData()

    /**
     * true means the signature step is valid but navigation waits until the screen calls
     * navigateToNextStep again with forceNavigation. false is emitted on that forced pass.
     */
    private val activeOrderSideEffectMLD = MutableLiveData<LiveEvent<Boolean>>()
    val activeOrderSideEffectLD = activeOrderSideEffectMLD.toLiveData()

    /**
     * Emitted when there is no network, either before moving onto the transmitting step or on a
     * retry.
     */
    internal val showTransmitErrorDialogMLD = MutableLiveData<LiveEvent<Boolean>>()
    val showTransmitErrorDialogLD = showTransmitErrorDialogMLD.toLiveData()

    internal val showTransmitSuccessDialogMLD = MutableLiveData<LiveEvent<Boolean>>()
    val showTransmitSuccessDialogLD = showTransmitSuccessDialogMLD.toLiveData()

    private val invalidateServiceProtocolMLD = MutableLiveData<LiveEvent<Boolean>>()
    val invalidateServiceProtocolLD = invalidateServiceProtocolMLD.toLiveData()

    private val invalidateArrivedAtTheCustomerMLD = MutableLiveData<LiveEvent<Boolean>>()
    val invalidateArrivedAtTheCustomerLD = invalidateArrivedAtTheCustomerMLD.toLiveData()

    /**
     * A mutable copy made by setQuestionnaire. validateQuestionnaire replaces entries in it with
     * error-flagged copies. While it is null, the quality protocol step never validates.
     */
    private var questionnaire: MutableList<GeneralQuestionPresentationData>? = null

    /**
     * A CopyOnWriteArrayList, so the getEventArticles callback can read it on an IO coroutine
     * while handleEventArticleCheck changes it, without a ConcurrentModificationException.
     */
    internal val selectedEventArticles: MutableList<EventArticlesContainer> = CopyOnWriteArrayList()
    /**
     * Kept up to date by checkForRecordedServices and reset by clearViewModelData.
     */
    internal var anyImagesRecorded = false
    /**
     * Kept so that each call to checkForActiveTask can cancel the previous watcher before it
     * starts a new one.
     */
    private var activeTaskWatcherJob: Job? = null

    /**
     * Fires true on every emission of recordServicesFlow. The content of the emission isn't passed
     * on, so observers must reload what they need.
     */
    internal val recordServiceRepositoryEventsMLD = MutableLiveData<LiveEvent<Boolean>>()
    val recordServiceRepositoryEventsLD = recordServiceRepositoryEventsMLD.toLiveData()

    /**
     * Both collectors run in viewModelScope, so they stay active until the ViewModel is cleared.
     */
    init {
        viewModelScope.launch {
            // cancellable makes the collector check for cancellation before each emission it
            // handles.
            recordServiceRepository.recordServicesFlow
                .cancellable()
                .collect {
                    emitLD(recordServiceRepositoryEventsMLD, LiveEvent(true))
                }
        }
        viewModelScope.launch {
            collectActiveGraphTaskRequests()
        }
    }

    /**
     * With a null eventId the event of the current active task is loaded. For example, null with
     * an active task for event "A" emits that task and event "A". The watcher still receives the
     * eventId exactly as it was passed.
     */
    fun checkForActiveTask(eventId: String?) {
        var id = eventId
        launchIO(viewModelScope) {
            // The active task is read once, and that same snapshot feeds both the id fallback and
            // activeTaskMLD.
            val activeTask = TaskRepository.activeGraphTask.value
            if (eventId == null) {
                id = activeTask?.eventId
            }
            emitLD(activeTaskMLD, activeTask)
            emitLD(eventMLD, eventsRepository.getSingleEvent(id))
        }
        // One watcher at a time: it creates the task for a newly started event and follows the active task.
        activeTaskWatcherJob?.cancel()
        activeTaskWatcherJob = viewModelScope.launch(Dispatchers.IO) {
            ActiveTaskWatcher(eventId, this@ActiveOrderViewModel, Ref.ObjectRef<String?>().apply { element = eventId }).watch(this)
        }
    }

    private var pausedTasksJob: Job? = null
    private var recordedServicesJob: Job? = null

    /**
     * The isActive guard keeps repeated calls from starting a second collector. collectLatest
     * cancels a lookup that is still running when a newer paused-task list arrives.
     */
    fun checkForPausedTasks() {
        if (pausedTasksJob?.isActive == true) return
        pausedTasksJob = viewModelScope.launch(Dispatchers.IO) {
            TaskRepository.pausedTasks.collectLatest { pausedTasks ->
                emitLD(
                    pausedTasksMLD,
                    pausedTasks.mapNotNull { pausedTask -> eventsRepository.getSingleEvent(pausedTask.eventId) }
                )
            }
        }
    }

    /**
     * Guarded the same way as checkForPausedTasks. anyImagesRecorded turns true as soon as any
     * record service has a non-empty image list.
     */
    fun checkForRecordedServices() {
        if (recordedServicesJob?.isActive == true) return
        recordedServicesJob = viewModelScope.launch(Dispatchers.IO) {
            recordServiceRepository.recordServicesFlow.collectLatest { recordServices ->
                anyImagesRecorded = recordServices.any { recordService -> !recordService.images.isNullOrEmpty() }
            }
        }
    }

    /**
     * Does nothing when no event with this id is found. The articles themselves are loaded by
     * LoadEventArticlesUseCase, which receives hasInternet.
     */
    fun getEventArticles(eventId: String, hasInternet: Boolean) {
        launchIO(viewModelScope) {
            val event = eventsRepository.getSingleEvent(eventId)
            event?.let {
                LoadEventArticlesUseCase.loadEventArticles(
                    eventsRepository,
                    recordServiceRepository,
                    it,
                    hasInternet
                ) { eventArticles ->
                    // a reload keeps the positions ticked so far (selectedEventArticles) ticked
                    val reloaded = eventArticles.map { article ->
                        article.copy(isChecked = selectedEventArticles.any { it.epId == article.epId && it.orderPosNumber == article.orderPosNumber })
                    }
                    // The category falls back to EventCategory.NONE when the event has no
                    // properties or no category.
                    emitLD(
                        eventArticlesContainerMLD,
                        reloaded.toMutableList() to (it.properties?.category ?: EventCategory.NONE)
                    )
                }
            }
        }
    }

    /**
     * Applies only while the active task is on the arrived-at-the-customer step. On any other step
     * the change isn't stored. checkNextButtonCondition reads this flag on that step.
     */
    fun onPaymentCheckChanged(isChecked: Boolean) {
        if (getActiveOrderStep(TaskRepository.activeGraphTask.value?.activeOrderStep)
                .isArrivedAtTheCustomerStep()
        ) {
            launchIO(viewModelScope) {
                val task = TaskRepository.activeGraphTask.value?.copy(
                    paymentDueAvailable = isChecked
                )
                repository.updateTaskInCache(task)
            }
        }
    }

    /**
     * ignoreValidation skips the step's validator. forceNavigation matters only on the signature
     * step. After a valid step, the task is moved to the next step through updateTask.
     */
    fun navigateToNextStep(
        activity: Activity,
        ignoreValidation: Boolean = false,
        forceNavigation: Boolean = false
    ) {
        val currentActiveOrderStep = getActiveOrderStep(TaskRepository.activeGraphTask.value?.activeOrderStep)

        // Besides returning a result, the validators emit their own error LiveEvents. Steps
        // without a validator count as valid.
        val isStepValid = if (ignoreValidation) {
            true
        } else when {
            currentActiveOrderStep.isArrivedAtTheCustomerStep() -> {
                validateArrivedAtTheCustomer()
            }
            currentActiveOrderStep.isQualityProtocolStep() -> {
                validateQuestionnaire()
            }
            currentActiveOrderStep.isPaymentStep() -> {
                validatePayment()
            }
            currentActiveOrderStep.isSignatureStep() -> {
                validateSignature()
            }
            currentActiveOrderStep.isServiceProtocolStep() -> {
                validateServiceProtocol()
            }
            else -> true
        }

        // Starts as the validation result and is set to false on the signature step until
        // navigation is forced.
        var validationStepSucceed = isStepValid
        // On the signature step a side effect is emitted first; navigation only continues when forced.
        if (isStepValid && currentActiveOrderStep.isSignatureStep()) {
            if (!forceNavigation) {
                emitLD(activeOrderSideEffectMLD, LiveEvent(true))
                validationStepSucceed = false
            } else {
                emitLD(activeOrderSideEffectMLD, LiveEvent(false))
            }
        }

        if (validationStepSucceed) {
            // The last step has no next step, so nothing happens there.
            currentActiveOrderStep.getNextStep()?.let { nextStep ->
                if (nextStep.isTransmittingStep()) {
                    // Returning here leaves the task on its current step, so the user stays on the
                    // signature screen with the error dialog.
                    if (!isNetworkAvailable(activity)) {
                        emitLD(showTransmitErrorDialogMLD, LiveEvent(true))

                        return
                    }

                    // The null emission is dropped by collectActiveGraphTaskRequests, so it never
                    // reaches activeGraphTaskRequestsLD.
                    viewModelScope.launch {
                        TaskRepository.activeGraphTaskRequests.emit(null)
                    }

                    emitLD(startTransmittingMLD, LiveEvent(true))
                    transmitAllData()

                    // We don't return here, we still fall into "update task"
                }

                // The copy is built now, before updateTask launches its coroutine, from the active
                // task as it is at this moment.
                updateTask(nextStep, updateActiveOrderWithNewStep(nextStep))
            }
        }
    }

    /**
     * Runs no validation. The current task is passed unchanged with isNextStep = false. The first
     * step has no previous step, so nothing happens there.
     */
    fun navigateToPreviousStep() {
        val currentActiveOrderStep = getActiveOrderStep(TaskRepository.activeGraphTask.value?.activeOrderStep)

        currentActiveOrderStep.getPreviousStep()?.let { prevStep ->
            updateTask(
                prevStep,
                TaskRepository.activeGraphTask.value,
                false
            )
        }
    }

    /**
     * Finds the container by equality, replaces it in the loaded list with a copy carrying the new
     * check state, records or drops it in selectedEventArticles, stores the result in the task and
     * emits the list again.
     */
    fun handleEventArticleCheck(
        eventArticlesContainer: EventArticlesContainer,
        isChecked: Boolean
    ) {
        // Nothing happens before any articles have been emitted.
        val eventArticlesContainerList =
            eventArticlesContainerMLD.value?.first ?: return
        val positionToUpdate =
            eventArticlesContainerList.indexOfFirst { it == eventArticlesContainer }
        eventArticlesContainerList[positionToUpdate] =
            eventArticlesContainer.copy(isChecked = isChecked)


        if (isChecked) {
            selectedEventArticles.add(eventArticlesContainerList[positionToUpdate])
        } else {
            selectedEventArticles.remove(eventArticlesContainer)
        }

        // For example, with three articles of which two are checked, this is false, and
        // unloadingItemsChecked is stored as false.
        val allOrderArticlesChecked =
            eventArticlesContainerList.all { eventArticlesInfo -> eventArticlesInfo.isChecked }

        // Computed before the coroutine starts, so the stored positions match this call even if
        // the selection changes again.
        val checkedUnloadingItems = selectedEventArticles.map { checkedEventArticlesInfo -> checkedEventArticlesInfo.orderPosNumber }
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    checkedUnloadingItems = checkedUnloadingItems,
                    unloadingItemsChecked = allOrderArticlesChecked
                )
                    ?: return@launchIO
            )
        }

        // A new Pair holding the same, now changed, list, so observers receive a fresh value.
        val eventArticlesContainerGroup = eventArticlesContainerMLD.value?.copy(
            first = eventArticlesContainerList
        ) ?: return

        emitLD(eventArticlesContainerMLD, eventArticlesContainerGroup)
    }

    /**
     * The copy lets validateQuestionnaire flag errors without changing the caller's list.
     */
    fun setQuestionnaire(questionnaire: List<GeneralQuestionPresentationData>) {
        this.questionnaire = questionnaire.toMutableList()
    }

    fun updateAnsweredQuestions(answeredQuestions: List<AnsweredQuestion>?) {
        launchIO(viewModelScope) {
            // The page hands its answers on each time its view is made: the same answers aren't
            // written again, as that copy of the task could overwrite an edit made meanwhile.
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.takeIf { it.answeredQuestions.orEmpty() != answeredQuestions.orEmpty() }?.copy(
                    // a copy: the page adds to its list in place
                    answeredQuestions = answeredQuestions?.toList()
                ) ?: return@launchIO
            )
        }
    }

    /**
     * Like the other setters below, this writes a copy of the active task with one field changed,
     * and does nothing when there is no active task. checkNextButtonCondition needs this flag on
     * the service protocol step.
     */
    fun onAcceptanceProtocolChecked(isChecked: Boolean) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    acceptanceProtocolChecked = isChecked
                ) ?: return@launchIO
            )
        }
    }

    /**
     * This flag switches the image checks in validateServiceProtocol and
     * validateArrivedAtTheCustomer on or off.
     */
    fun onUsingImagesChecked(isChecked: Boolean) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    usingImagesChecked = isChecked
                ) ?: return@launchIO
            )
        }
    }

    /**
     * Stored on each text change as it comes in.
     */
    fun onAcceptanceProtocolNoteTextChange(note: String) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    acceptanceProtocolNote = note
                ) ?: return@launchIO
            )
        }
    }

    /**
     * The task is captured before the coroutine starts, so the event named to clearViewModelData
     * is that of the task that was paused.
     */
    fun pauseOrder() {
        val activeTask = TaskRepository.activeGraphTask.value ?: return
        launchIO(viewModelScope) {
            repository.pauseTask(activeTask)
            // Runs only after pauseTask has returned, in the same coroutine; the paused task is no
            // longer the active one, so its event is named.
            clearViewModelData(activeTask.eventId)
        }
    }

    /**
     * Does nothing when the event has no paused task. The categories passed to resumeTask come
     * from the step the task was paused on.
     */
    fun resumeOrder(event: Event) {
        launchIO(viewModelScope) {
            val pausedTask = repository.getPausedTasksByEventId(event.eventId) ?: return@launchIO
            val appliedCategories = getActiveOrderStep(pausedTask.activeOrderStep).appliedCategories
            repository.resumeTask(pausedTask, appliedCategories)
        }
    }

    /**
     * By default uses the step and task of the current active task. Without a task the position is
     * 0. A position that matches no branch, such as transmitting, emits nothing and the button
     * keeps its last state.
     */
    fun checkNextButtonCondition(
        position: Int = TaskRepository.activeGraphTask.value?.activeOrderStep ?: 0,
        task: GraphTask? = TaskRepository.activeGraphTask.value
    ) {
        when {
            (position == ActiveOrderStep.NAVIGATING_TO_CUSTOMER.ordinal) -> {
                emitLD(enableNextButtonMLD, true)
            }
            position == ActiveOrderStep.ARRIVED_AT_THE_CUSTOMER.ordinal -> {
                emitLD(enableNextButtonMLD, task?.paymentDueAvailable == true)
            }
            position == ActiveOrderStep.UNLOADING_ORDER.ordinal -> {
                // Only delivery orders need every article ticked. For example, a DELIVERY event
                // with unloadingItemsChecked false gives a disabled button, while any other
                // category enables it.
                val category = eventMLD.value?.properties?.category
                if (category == EventCategory.DELIVERY) {
                    emitLD(enableNextButtonMLD, task?.unloadingItemsChecked == true)
                } else {
                    emitLD(enableNextButtonMLD, true)
                }
            }
            position == ActiveOrderStep.QUALITY_PROTOCOL.ordinal -> {
                emitLD(enableNextButtonMLD, true)
            }
            position == ActiveOrderStep.SERVICE_PROTOCOL.ordinal -> {
                emitLD(enableNextButtonMLD, task?.acceptanceProtocolChecked == true)
            }
            position == ActiveOrderStep.PAYMENT.ordinal -> {
                emitLD(enableNextButtonMLD, task?.paymentDueFilled == true)
            }
            position == ActiveOrderStep.SIGNATURE.ordinal -> {
                // Without a task the button stays disabled. Every signature condition must hold,
                // including isNameValid(SignatureActiveOrderRVItemsFactory.MIN_NAME_CHARACTERS) on the customer name.
                val isEnabled = task?.let { graphTask ->
                    when {
                        graphTask.signatureTermsAndConditionsChecked != true -> false
                        graphTask.signatureDigitalSignatureChecked != true -> false
                        graphTask.signatureForwarderSignatureImageFilePath == null -> false
                        graphTask.signatureCustomerSignatureImageFilePath == null -> false
                        graphTask.signatureCustomerName == null -> false
                        !graphTask.signatureCustomerName.isNameValid(SignatureActiveOrderRVItemsFactory.MIN_NAME_CHARACTERS) -> false
                        else -> true
                    }
                } ?: false
                emitLD(enableNextButtonMLD, isEnabled)
            }
        }
    }

    /**
     * Required, along with the digital-signature flag, before checkNextButtonCondition enables the
     * signature step.
     */
    fun onSignatureTermsAndConditionsChecked(isChecked: Boolean) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    signatureTermsAndConditionsChecked = isChecked
                ) ?: return@launchIO
            )
        }
    }

    fun onSignatureDigitalSignatureChecked(isChecked: Boolean) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    signatureDigitalSignatureChecked = isChecked
                ) ?: return@launchIO
            )
        }
    }

    /**
     * No validator or button condition here reads the marketing flag.
     */
    fun onSignatureMarketingChecked(isChecked: Boolean) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    signatureMarketingChecked = isChecked
                ) ?: return@launchIO
            )
        }
    }

    /**
     * Read by both checkNextButtonCondition and validateSignature against
     * SignatureActiveOrderRVItemsFactory.MIN_NAME_CHARACTERS.
     */
    fun onSignatureCustomerNameTextChange(text: String) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    signatureCustomerName = text
                ) ?: return@launchIO
            )
        }
    }

    /**
     * validateSignature fails the step when this email is missing, empty or invalid.
     */
    fun onSignatureCustomerEmailTextChange(text: String) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    signatureCustomerEmail = text
                ) ?: return@launchIO
            )
        }
    }

    /**
     * The network check comes first, so without a connection neither the task nor the step
     * changes.
     */
    fun retryTransmittingData(activity: Activity) {
        if (!isNetworkAvailable(activity)) {
            emitLD(showTransmitErrorDialogMLD, LiveEvent(true))

            return
        }

        val currentActiveOrderStep = TaskRepository.activeGraphTask.value?.activeOrderStep

        // Fallback for a retry that is triggered outside the transmitting step.
        if (currentActiveOrderStep == null || currentActiveOrderStep != ActiveOrderStep.TRANSMITTING.ordinal) {
            // forceNavigation skips the confirmation side effect on the signature step, but that
            // step's validation still runs.
            navigateToNextStep(activity, forceNavigation = true)

            return
        }

        // Runs in the same coroutine, so the status is reset to NONE before the retry work is
        // enqueued.
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    transmittingStatus = TransmitDataStatus.NONE
                )
            )

            transmitAllData(true)
        }
    }

    /**
     * Sends the task back to the signature step with its transmit status reset, removes the cached
     * transmit request for its event and tells the screen that transmitting has stopped.
     */
    fun cancelTransmittingData() {
        launchIO(viewModelScope) {
            val updatedTask = TaskRepository.activeGraphTask.value?.copy(
                activeOrderStep = ActiveOrderStep.SIGNATURE.ordinal,
                transmittingStatus = TransmitDataStatus.NONE
            )

            repository.updateTaskInCache(updatedTask)
            repository.removeTransmitDataRequestInCache(updatedTask?.eventId)

            emitLD(startTransmittingMLD, LiveEvent(false))
        }
    }

    /**
     * The default argument is evaluated at call time from the active task. pauseOrder passes the
     * event id itself.
     */
    fun clearViewModelData(eventId: String? = TaskRepository.activeGraphTask.value?.eventId) {
        launchIO(viewModelScope) {
            // Delete all image files associated with the event before deleting the RecordService data
            val event = eventsRepository.getSingleEvent(eventId)
            // When the event isn't found or has no epId, no files or record services are removed,
            // but the view state below is still cleared.
            val epId = event?.getEpId()
            if (epId != null) {
                val recordServices =
                    recordServiceRepository.getRecordServicesByEpId(epId)
                recordServices?.forEach { recordService ->
                    recordService.images?.forEach { imagePath ->
                        imagePath?.let {
                            val imageFile = File(it)
                            if (imageFile.exists()) {
                                imageFile.delete()
                            }
                        }
                    }
                }
                // Removed only after the files are deleted, because their paths come from these
                // records.
                recordServiceRepository.removeRecordServicesByEpId(epId)
            }
            // Now clear the remaining view model data
            emitLD(eventMLD, null)
            // An empty list rather than null, so observers of eventOrderGroupLD still get a pair
            // to render.
            emitLD(eventArticlesContainerMLD, ArrayList<EventArticlesContainer>() to EventCategory.NONE)
            emitLD(activeTaskMLD, null)
            emitLD(invalidateQuestionnaireDataMLD, LiveEvent(ArrayList()))

            questionnaire = null

            selectedEventArticles.clear()
            anyImagesRecorded = false
        }
    }

    // Task is nullable; nothing is updated when there is no active task.
    private fun updateTask(
        activeOrderStep: ActiveOrderStep,
        activeTask: GraphTask?,
        isNextStep: Boolean = true
    ) {
        // Does nothing without a task. Otherwise it stores the new step and then refreshes
        // activeTaskMLD and the next button in that order.
        if (activeTask == null) return

        launchIO(viewModelScope) {
            updateOrderTask(activeOrderStep, activeTask, isNextStep)
            // The task as updateOrderTask stored it: with the new step and its progress.
            val updatedTask = activeTask.copy(percentComplete = activeOrderStep.progress, activeOrderStep = activeOrderStep.ordinal)
            emitLD(activeTaskMLD, updatedTask)
            // The copy is passed explicitly, so the button reflects the new step rather than the
            // defaults read from TaskRepository.activeGraphTask.
            checkNextButtonCondition(updatedTask.activeOrderStep, updatedTask)
        }
    }

    /**
     * Called only with the default forward direction in this class. Moving forward onto
     * UNLOADING_ORDER only sets paymentDueAvailable and leaves the step and progress of the copy
     * as they were. Every other step gets its own progress and ordinal.
     */
    private fun updateActiveOrderWithNewStep(
        activeOrderStep: ActiveOrderStep,
        isNavigatingForward: Boolean = true
    ): GraphTask? {
        return when (activeOrderStep) {
            ActiveOrderStep.UNLOADING_ORDER -> {
                if (isNavigatingForward)
                    TaskRepository.activeGraphTask.value?.copy(paymentDueAvailable = true)
                else
                    TaskRepository.activeGraphTask.value?.copy(
                        percentComplete = activeOrderStep.progress,
                        activeOrderStep = activeOrderStep.ordinal
                    )
            }
            else -> {
                TaskRepository.activeGraphTask.value?.copy(
                    percentComplete = activeOrderStep.progress,
                    activeOrderStep = activeOrderStep.ordinal
                )
            }
        }
    }

    /**
     * A required radio question needs a selectedAnswer, and a required text question needs any
     * non-null commentValue. Error flags are set here but never cleared. For example, two required
     * questions with one radio unanswered return false, and that entry is emitted with isError.
     */
    private fun validateQuestionnaire(): Boolean {
        return questionnaire?.let { questions ->
            var isQuestionnaireFilledOut = true
            questions.forEachIndexed { index, question ->
                if (question.required) {
                    if (question.type?.isRadioType() == true && question.selectedAnswer == null) {
                        isQuestionnaireFilledOut = false
                        questions[index] = question.copy(isError = true)
                    } else if (question.type?.isTextType() == true && question.commentValue == null) {
                        isQuestionnaireFilledOut = false
                        questions[index] = question.copy(isError = true)
                    }
                }
            }

            if (!isQuestionnaireFilledOut) {
                emitLD(invalidateQuestionnaireDataMLD, LiveEvent(questionnaire ?: ArrayList()))
            }

            isQuestionnaireFilledOut
        } ?: false
    }

    /**
     * A retainer needs a reason. For example, paymentDueRetainer 50.0 with no
     * paymentRetainerReason is invalid, while 0.0 is valid whatever the reason.
     */
    private fun validatePayment(): Boolean {
        val activeGraphTask = TaskRepository.activeGraphTask.value ?: return false

        var isPaymentValid = true
        if (activeGraphTask.paymentDueRetainer != 0.0
            && activeGraphTask.paymentRetainerReason == null
        ) {
            emitLD(invalidatePaymentMLD, LiveEvent(true))
            isPaymentValid = false
        }

        return isPaymentValid
    }

    /**
     * The name and email checks both run, so both error events can fire on a single call.
     */
    private fun validateSignature(): Boolean {
        val activeGraphTask = TaskRepository.activeGraphTask.value ?: return false

        var isSignatureValid = true
        if (activeGraphTask.signatureCustomerName.isNullOrEmpty() ||
            activeGraphTask.signatureCustomerName.isNameValid(SignatureActiveOrderRVItemsFactory.MIN_NAME_CHARACTERS).not()
        ) {
            isSignatureValid = false
            emitLD(invalidateSignatureMLD, LiveEvent(true))
        }
        if (!activeGraphTask.signatureCustomerEmail.isNullOrEmpty() &&
            activeGraphTask.signatureCustomerEmail.isEmailValid()
        ) {
            emitLD(optionalEmailSignatureMLD, LiveEvent(false))
        } else {
            isSignatureValid = false
            emitLD(optionalEmailSignatureMLD, LiveEvent(true))
        }

        return isSignatureValid
    }

    /**
     * With usingImagesChecked off, the step passes without checking images. The image rule belongs
     * to ServiceProtocolFragment.isAllImagesPresent.
     */
    private fun validateServiceProtocol(): Boolean {
        val activeGraphTask = TaskRepository.activeGraphTask.value ?: return false

        if (activeGraphTask.usingImagesChecked) {
            if (!ServiceProtocolFragment.isAllImagesPresent(activeGraphTask.serviceProtocolImages.orEmpty())) {
                emitLD(invalidateServiceProtocolMLD, LiveEvent(true))
                return false
            }
        }

        return true
    }

    /**
     * Same pattern as validateServiceProtocol, using the arrived-at-the-customer images and
     * ArrivedAtTheCustomerFragment.isAllImagesPresent.
     */
    private fun validateArrivedAtTheCustomer(): Boolean {
        val activeGraphTask = TaskRepository.activeGraphTask.value ?: return false

        if (activeGraphTask.usingImagesChecked) {
            if (!ArrivedAtTheCustomerFragment.isAllImagesPresent(activeGraphTask.arrivedAtTheCustomerImages.orEmpty())) {
                emitLD(invalidateArrivedAtTheCustomerMLD, LiveEvent(true))
                return false
            }
        }

        return true
    }

    /**
     * Because of the CONNECTED constraint, WorkManager holds the work until a network is
     * available. The worker reads the retry flag from input data under the key "isRetry".
     */
    private fun transmitAllData(isRetry: Boolean = false) {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val request = OneTimeWorkRequest.Builder(TransmitDataCoroutineWorker::class.java)
            .setConstraints(constraints)
            .setInputData(workDataOf("isRetry" to isRetry))
            .build()

        WorkManager.getInstance(CoreAppController.instance).enqueue(request)
    }

    /**
     * Replaces the whole image list of the service protocol step.
     */
    fun updateServiceProtocolImages(images: List<String>) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    serviceProtocolImages = images
                )
            )
        }
    }

    /**
     * Replaces the whole image list of the arrived-at-the-customer step.
     */
    fun updateArrivedAtTheCustomerImages(images: List<String>) {
        launchIO(viewModelScope) {
            repository.updateTaskInCache(
                TaskRepository.activeGraphTask.value?.copy(
                    arrivedAtTheCustomerImages = images
                )
            )
        }
    }

    /**
     * Suspends for the lifetime of viewModelScope. Null maps are skipped and every other map is
     * wrapped in a LiveEvent.
     */
    private suspend fun collectActiveGraphTaskRequests() {
        TaskRepository.activeGraphTaskRequests.collectLatest { requests ->
            requests?.let {
                emitLD(activeGraphTaskRequestsMLD, LiveEvent(it))
            }
        }
    }
}
