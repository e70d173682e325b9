/*
 * Runs as a WorkManager job that sends a finished order's collected data to the backend, driven by
 * one map from each request to its latest response, where null means not yet sent. On a first run
 * the build steps fill that map with order-data requests and Base64 document uploads; on a retry
 * it is reloaded from the task cache. executeTransmitDataEndpoints sends every pending or failed
 * entry concurrently and writes each result back into the same map. doWork then sends the
 * process-complete request on its own once it is the only unresolved entry. Each change to the map
 * is pushed through TaskRepository.emitTaskRequests, and the outcome is stored on the active
 * GraphTask as ERROR or SUCCESS.
 */
package de.valvonor.kuechen.core.modules.activeorder

import android.content.Context
import android.util.Base64

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataStatus
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitObjectRequest
import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadField
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.document.data.FileData
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.document.data.FileWrapperObject
import de.valvonor.kuechen.core.modules.document.data.SaveAsDocument
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.core.modules.order.data.CustomerServiceTransmitData
import de.valvonor.kuechen.core.modules.order.data.InvoiceChecklistTransmitData
import de.valvonor.kuechen.core.modules.order.data.PaymentDueTransmitData
import de.valvonor.kuechen.core.modules.order.data.QualityProtocolTransmitData
import de.valvonor.kuechen.core.modules.order.data.QuestionnaireTransmitData
import de.valvonor.kuechen.core.modules.order.data.QuestionnaireTypeSetTransmitData
import de.valvonor.kuechen.core.modules.order.data.SignatureTransmitData
import de.valvonor.kuechen.core.modules.order.data.StartOrderTransmitData
import de.valvonor.kuechen.core.modules.order.data.TransmitData
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.utils.extensions.countryCode
import de.valvonor.kuechen.core.utils.extensions.customerKey
import de.valvonor.kuechen.core.utils.extensions.customerNumber
import de.valvonor.kuechen.core.utils.extensions.displayName
import de.valvonor.kuechen.core.utils.extensions.epId
import de.valvonor.kuechen.core.utils.extensions.locality
import de.valvonor.kuechen.core.utils.extensions.orderKey
import de.valvonor.kuechen.core.utils.extensions.orderNumber
import de.valvonor.kuechen.core.utils.extensions.orderTour
import de.valvonor.kuechen.core.utils.extensions.orderVehicle
import de.valvonor.kuechen.core.utils.extensions.outletNumber
import de.valvonor.kuechen.core.utils.extensions.postalCode
import de.valvonor.kuechen.core.utils.extensions.typeId

import java.io.File
import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.runBlocking

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Needs repositories and AppConfig beyond the (Context, WorkerParameters) pair that WorkManager's
 * default factory can pass, so instances must come from a custom WorkerFactory that supplies them.
 */
class TransmitDataCoroutineWorker(
    private val eventsRepository: EventsRepository,
    private val recordServiceRepository: RecordServiceRepository,
    private val orderRepository: OrderRepository,
    private val documentRepository: DocumentRepository,
    private val taskRepository: TaskRepository,
    context: Context,
    workerParams: WorkerParameters,
    private val appConfig: AppConfig
) : CoroutineWorker(context, workerParams) {

    companion object {

        /**
         * Boolean input-data key: when true, doWork reloads the cached request map instead of
         * rebuilding it from the event; a missing key counts as false.
         */
        const val EXTRA_IS_RETRY = "isRetry"
    }

    override suspend fun doWork(): Result {
        // Without an active task there is nothing to send or mark, so the job fails without
        // writing any status to the cache.
        val activeGraphTask = TaskRepository.activeGraphTask.value ?: return Result.failure()
        val transmitDataList: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>
        if (inputData.getBoolean(EXTRA_IS_RETRY, false)) {
            transmitDataList = initTransmitRetryDataMap(activeGraphTask)
        } else {
            transmitDataList = initTransmitDataMap(activeGraphTask)
            // An empty fresh map means initTransmitDataMap hit a missing event field. An empty
            // retry map is not checked, and it reaches onSuccess because no entry can report an
            // error.
            if (transmitDataList.isEmpty()) return onFailure()
        }
        // Publishes the starting state before any network call; on a first run every entry is
        // still null here.
        TaskRepository.emitTaskRequests(transmitDataList)
        val responses = executeTransmitDataEndpoints(transmitDataList)

        // Saved before the process-complete request goes out, so a retry finds that entry still
        // null and every other entry with its real result.
        taskRepository.saveTransmitDataRequestToCache(eventId = activeGraphTask.eventId, transmitDataRequests = responses)

        // executeTransmitDataEndpoints never sends a BaseTransmitData whose processComplete is
        // set, so that entry always stays null. For example, with ten entries, nine successes
        // leave size 1 and the final request is sent. One failed upload makes size 2, and the
        // final request is held back.
        val startCustomerRequest = responses.filter { it.value == null || it.value is ErrorResponse }
        if (startCustomerRequest.size == 1) {
            // If the lone unresolved entry is a DocumentUploadRequest, the cast yields null and
            // the job ends through onFailure without uploading it.
            val request = startCustomerRequest.keys.first() as? BaseTransmitData ?: return onFailure()

            // The cache is cleared only when this final call succeeds. Otherwise the saved map
            // stays, and a retry re-sends the failed entries and then this request again.
            val response = orderRepository.transmitStartOrderData(baseTransmitData = request)
            if (response is SuccessResponse) taskRepository.removeTransmitDataRequestInCache(eventId = activeGraphTask.eventId)

            // Writing the response back lets the check below see a failed process-complete call.
            responses[request] = response
        }
        TaskRepository.emitTaskRequests(responses)

        // Only ErrorResponse entries count as failures; entries whose value is still null do not.
        if (responses.any { (_, value) -> value is ErrorResponse }) return onFailure()

        return onSuccess()
    }


    private suspend fun onFailure(): Result {
        // Reads the active task again instead of reusing the one doWork started with, and copies
        // it with only the status changed.
        val task = TaskRepository.activeGraphTask.value?.copy(transmittingStatus = TransmitDataStatus.ERROR)
        taskRepository.updateTaskInCache(task = task)
        // Returns failure, not retry, so WorkManager does not reschedule this job; a later run
        // needs EXTRA_IS_RETRY set to reuse the cached map.
        return Result.failure()
    }

    /**
     * activeOrderStep is reset to 0 together with the SUCCESS status.
     */
    private suspend fun onSuccess(): Result {
        val task = TaskRepository.activeGraphTask.value?.copy(
            activeOrderStep = 0,
            transmittingStatus = TransmitDataStatus.SUCCESS
        )
        taskRepository.updateTaskInCache(task = task)
        return Result.success()
    }

    /**
     * Mutates and returns the very map it receives, so callers that hold it see the new responses.
     */
    private suspend fun executeTransmitDataEndpoints(transmitDataList: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>): MutableMap<TransmitObjectRequest, GenericResponse<*, *>?> {
        // coroutineScope returns only after every async child has finished. An exception from one
        // request cancels the others and propagates out of doWork.
        coroutineScope {
            val requests =
                mutableMapOf<TransmitObjectRequest, Deferred<GenericResponse<*, *>?>>()

            // Selects pending (null) and previously failed entries, so on a retry the entries that
            // already succeeded are not sent again.
            transmitDataList.filter { it.value == null || it.value is ErrorResponse }.forEach { task ->
                when (task.key) {
                    is BaseTransmitData -> {
                        val request = task.key as BaseTransmitData
                        // A set processComplete marks the final request, which doWork sends by
                        // itself after all others have succeeded.
                        if (request.data.processComplete == null) {
                            requests[request] = this.async { orderRepository.transmitStartOrderData(baseTransmitData = request) }
                        }
                    }
                    else -> {
                        // Any key that is not a BaseTransmitData is treated as a
                        // DocumentUploadRequest.
                        val request = task.key as DocumentUploadRequest
                        requests[request] = this.async { documentRepository.uploadDocument(documentUploadRequest = request) }
                    }
                }
            }

            // Requests run concurrently, but results are awaited in insertion order. A quick later
            // upload is therefore recorded and emitted only after every earlier request has
            // finished.
            requests.forEach { (request, response) ->
                transmitDataList[request] = response.await()
                // Emits after each result so observers can follow progress entry by entry.
                TaskRepository.emitTaskRequests(transmitDataList)
            }
        }

        return transmitDataList
    }

    /**
     * Rebuilds the map from cached request/response pairs and keeps the stored responses, so
     * successful entries are skipped when sending. A later pair with an equal request replaces an
     * earlier one.
     */
    private suspend fun initTransmitRetryDataMap(activeGraphTask: GraphTask): MutableMap<TransmitObjectRequest, GenericResponse<*, *>?> {
        val transmitDataMap =
            mutableMapOf<TransmitObjectRequest, GenericResponse<*, *>?>()

        val requests = taskRepository.getTransmitDataRequests(eventId = activeGraphTask.eventId)
        requests.forEach { transmitDataResponseConfig ->
            transmitDataMap[transmitDataResponseConfig.request] = transmitDataResponseConfig.response
        }

        return transmitDataMap
    }

    /**
     * mutableMapOf keeps insertion order, so the order of the build calls below is the order in
     * which results are awaited and emitted.
     */
    private fun initTransmitDataMap(activeGraphTask: GraphTask): MutableMap<TransmitObjectRequest, GenericResponse<*, *>?> {
        val transmitDataMap =
            mutableMapOf<TransmitObjectRequest, GenericResponse<*, *>?>()

        // runBlocking on Dispatchers.IO blocks the thread running doWork until the event lookup
        // and every builder have finished.
        runBlocking(Dispatchers.IO) {
            // Each guard leaves the map empty when a value is missing, and doWork turns that into
            // onFailure. toInt throws NumberFormatException for a non-numeric id instead of
            // returning.
            val currentEvent = eventsRepository.getSingleEvent(activeGraphTask.eventId) ?: return@runBlocking
            val epId = currentEvent.epId?.toInt() ?: return@runBlocking
            val typeId = currentEvent.typeId?.toInt() ?: return@runBlocking
            val orderKey = currentEvent.orderKey ?: return@runBlocking
            val customerKey = currentEvent.customerKey ?: return@runBlocking
            // Required here so buildPaymentStep never drops its entry in this path.
            currentEvent.order?.paymentDue ?: return@runBlocking

            // Start order
            buildStartOrderStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

            // Invoice checklist
            buildInvoiceChecklistStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent
            )

            // Record services
            buildRecordServicesStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent
            )

            // Questionnaires
            buildQuestionnaireStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

            // Quality protocol
            buildQualityProtocolStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

            // Payment
            buildPaymentStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

            // Signature
            buildSignatureStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

            // Process complete step
            buildProcessCompleteStep(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent
            )

            // Images
            buildImageUploadRequests(
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap,
                graphTaskState = activeGraphTask
            )

            // Signature PDFs are added after the image uploads, and only for signature paths that
            // are set.
            buildSignatureUploadRequests(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                graphTaskState = activeGraphTask
            )

        }

        return transmitDataMap
    }

    /**
     * Sends the task's paymentDueAvailable and usingImagesChecked flags as the start-order
     * payload.
     */
    private fun buildStartOrderStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
            // Start order transmit data
            buildBaseTransmitDataRequest(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                transmitData = TransmitData(
                    startOrder = StartOrderTransmitData(
                        paymentDue = graphTaskState.paymentDueAvailable,
                        acceptedImageChecked = graphTaskState.usingImagesChecked,
                    )
                )
            )
    }

    /**
     * Sends a default-constructed InvoiceChecklistTransmitData, so this entry carries no values
     * from the task state.
     */
    private fun buildInvoiceChecklistStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event
    ) {
            // Invoice checklist step transmit data
            buildBaseTransmitDataRequest(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                transmitData = TransmitData(
                    invoiceChecklist = InvoiceChecklistTransmitData()
                )
            )
    }

    /**
     * Each record service becomes one CustomerServiceTransmitData. Null components are dropped and
     * a missing internal note becomes an empty string. customerServiceImages is true whenever the
     * image list is non-null and non-empty, even if it holds only null paths. Example: images =
     * [null] gives true here, while buildRecordServicesImageRequests skips that path and uploads
     * nothing.
     */
    private fun buildRecordServicesStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event
    ) {
        // When the repository returns null, customerService is sent as null, but the request is
        // still added.
        val recordServices: List<CustomerServiceTransmitData>? =
            recordServiceRepository.getRecordServicesByEpId(currentEvent.epId)?.map { recordService ->
                // Customer services transmit data
                CustomerServiceTransmitData(
                    orderPosKey = recordService.components?.filterNotNull() ?: emptyList(),
                    articleKey = recordService.articleKey,
                    serviceErrorKeys = recordService.errorReasons.map { it.serviceErrorKey },
                    complaintNote = recordService.compliantNote,
                    complaintNoteInternal = recordService.internalNote.orEmpty(),
                    customerServiceImages = recordService.images.isNullOrEmpty().not()
                )
            }

        buildBaseTransmitDataRequest(
            transmitDataMap = transmitDataMap,
            currentEvent = currentEvent,
            transmitData = TransmitData(
                customerService = recordServices
            )
        )
    }

    /**
     * A null answeredQuestions list yields an empty questionnaire list, and the entry is still
     * added. A missing typeSetUuid is sent as an empty string.
     */
    private fun buildQuestionnaireStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
        // Question transmit data
        val questions = graphTaskState.answeredQuestions.orEmpty().map { question ->
            QuestionnaireTransmitData(
                questionnaire = question.questionUuid,
                typeSet = QuestionnaireTypeSetTransmitData(
                    uuid = question.typeSetUuid.orEmpty(),
                    answer = question.selectedAnswerValue,
                    commentText = question.commentValue
                )
            )
        }

        buildBaseTransmitDataRequest(
            transmitDataMap = transmitDataMap,
            currentEvent = currentEvent,
            transmitData = TransmitData(
                questionnaire = questions
            )
        )
    }

    /**
     * The first QualityProtocolTransmitData argument is fixed to true; only the checked flag and
     * the note (empty when null) come from the task.
     */
    private fun buildQualityProtocolStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
            // Quality protocol transmit data
            buildBaseTransmitDataRequest(
                transmitDataMap = transmitDataMap,
                currentEvent = currentEvent,
                transmitData = TransmitData(
                    qualityProtocol = QualityProtocolTransmitData(
                        true,
                        graphTaskState.acceptanceProtocolChecked,
                        graphTaskState.acceptanceProtocolNote.orEmpty()
                    )
                )
            )
    }

    /**
     * Cash falls back to 0.0 when unset, while retainer, retainer reason and payment method are
     * passed through as they are, including null.
     */
    private fun buildPaymentStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
        // The currency is fixed to the one for Locale.GERMANY. currencyCode is its ISO 4217 code,
        // but symbol is rendered for the device's default locale and can differ between devices.
        val currency = Currency.getInstance(Locale.GERMANY)

        // initTransmitDataMap already returns early on a null paymentDue, so in this worker the
        // payment entry is always added.
        val paymentDue = currentEvent.order?.paymentDue ?: return

        // Payment transmit data
        buildBaseTransmitDataRequest(
            transmitDataMap = transmitDataMap,
            currentEvent = currentEvent,
            transmitData = TransmitData(
                payment = PaymentDueTransmitData(
                    currency = currency.currencyCode,
                    currencySymbol = currency.symbol,
                    paymentDue = paymentDue,
                    cash = graphTaskState.paymentDueCash ?: 0.0,
                    retainer = graphTaskState.paymentDueRetainer,
                    retainerKey = graphTaskState.paymentRetainerReason,
                    paymentMethodeKey = graphTaskState.paymentDueMethod
                )
            )
        )
    }

    /**
     * Null checkboxes default to false, and a null name or email defaults to an empty string, so
     * the payload always holds concrete values.
     */
    private fun buildSignatureStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
        // Signature transmit data
        buildBaseTransmitDataRequest(
            transmitDataMap = transmitDataMap,
            currentEvent = currentEvent,
            transmitData = TransmitData(
                signature = SignatureTransmitData(
                    checkboxTerms = graphTaskState.signatureTermsAndConditionsChecked
                        ?: false,
                    checkboxDigitalSignature = graphTaskState.signatureDigitalSignatureChecked
                        ?: false,
                    checkboxAdvertising = graphTaskState.signatureMarketingChecked ?: false,
                    customerName = graphTaskState.signatureCustomerName.orEmpty(),
                    customerEmail = graphTaskState.signatureCustomerEmail.orEmpty()
                )
            )
        )
    }

    /**
     * This is the entry that executeTransmitDataEndpoints skips. doWork sends it separately
     * through transmitStartOrderData once every other entry has succeeded.
     */
    private fun buildProcessCompleteStep(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event
    ) {
        // Process complete event
        buildBaseTransmitDataRequest(
            transmitDataMap = transmitDataMap,
            currentEvent = currentEvent,
            transmitData = TransmitData(
                processComplete = true
            )
        )
    }

    /**
     * Queues one Base64 image upload per image path from three sources: record services, arrival
     * images and service-protocol images. All of them are gated by usingImagesChecked below.
     */
    private fun buildImageUploadRequests(
        currentEvent: Event,
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        graphTaskState: GraphTask
    ) {
        // Reads the record services from the repository again rather than reusing the list mapped
        // in buildRecordServicesStep.
        fun buildRecordServicesImageRequests(
            currentEvent: Event,
            transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>
        ) {
            val recordServices: List<RecordServiceRequest> =
                recordServiceRepository.getRecordServicesByEpId(currentEvent.epId).orEmpty()

            // A null image path is skipped; return@forEach moves on to the next path instead of
            // leaving the loop.
            recordServices.forEach { recordService ->
                recordService.images?.forEach { imagePath ->
                    if (imagePath == null) return@forEach

                    val file = File(imagePath)
                    // Description, label and position all combine orderNumber and orderPosNumber.
                    // For example, orderNumber 1234 and position 2 give "1234-2 Kundendienst",
                    // "Kundendienst Bilder: 1234-2" and "1234-2". The file name without its
                    // extension becomes the upload name.
                    buildDocumentUploadRequest(
                        currentEvent = currentEvent,
                        documentDescription = "${currentEvent.orderNumber}-${recordService.orderPosNumber} Kundendienst",
                        label = "Kundendienst Bilder: ${currentEvent.orderNumber}-${recordService.orderPosNumber}",
                        customerServicePosition = "${currentEvent.orderNumber}-${recordService.orderPosNumber}",
                        articleNumber = recordService.articleNumber,
                        supplierName = recordService.supplierName,
                        plannedDeliveryDate = currentEvent.properties?.startDate,
                        tourVehicle = currentEvent.orderTour,
                        customerNumberNumber = currentEvent.outletNumber,
                        name = file.nameWithoutExtension,
                        file = file,
                        description = "",
                        filePath = imagePath,
                        mimeType = FileExtension.IMAGE,
                        transmitDataMap = transmitDataMap
                    )
                }
            }
        }

        fun buildArrivedAtCustomerImageRequests(
            graphTaskState: GraphTask,
            currentEvent: Event,
            transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>
        ) {
            // Every image here gets the same name, so only filename tells the files apart.
            graphTaskState.arrivedAtTheCustomerImages?.forEach { imagePath ->
                buildDocumentUploadRequest(
                    currentEvent = currentEvent,
                    documentDescription = "${currentEvent.orderNumber} Kundendienst",
                    label = "Kundendienst: ${currentEvent.orderNumber} / Angekommen",
                    customerServicePosition = currentEvent.orderNumber,
                    articleNumber = null,
                    supplierName = null,
                    plannedDeliveryDate = currentEvent.properties?.startDate,
                    tourVehicle = currentEvent.orderTour,
                    customerNumberNumber = currentEvent.outletNumber,
                    name = "KundendienstBilder",
                    file = File(imagePath),
                    description = "",
                    filePath = imagePath,
                    mimeType = FileExtension.IMAGE,
                    transmitDataMap = transmitDataMap
                )
            }
        }

        // Builds the same fields as the arrival uploads, including the shared name; only the label
        // differs, ending in "Abgeschlossen" instead of "Angekommen".
        fun buildServiceProtocolImageRequests(
            graphTaskState: GraphTask,
            currentEvent: Event,
            transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>
        ) {
            graphTaskState.serviceProtocolImages?.forEach { imagePath ->
                buildDocumentUploadRequest(
                    currentEvent = currentEvent,
                    documentDescription = "${currentEvent.orderNumber} Kundendienst",
                    label = "Kundendienst: ${currentEvent.orderNumber} / Abgeschlossen",
                    customerServicePosition = currentEvent.orderNumber,
                    articleNumber = null,
                    supplierName = null,
                    plannedDeliveryDate = currentEvent.properties?.startDate,
                    tourVehicle = currentEvent.orderTour,
                    customerNumberNumber = currentEvent.outletNumber,
                    name = "KundendienstBilder",
                    file = File(imagePath),
                    description = "",
                    filePath = imagePath,
                    mimeType = FileExtension.IMAGE,
                    transmitDataMap = transmitDataMap
                )
            }
        }

        // The same flag is sent as acceptedImageChecked in the start-order step. When it is false, no
        // image is uploaded at all, though record services still report customerServiceImages from their own
        // image lists.
        if (graphTaskState.usingImagesChecked) {
            buildRecordServicesImageRequests(
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap
            )

            buildArrivedAtCustomerImageRequests(
                graphTaskState = graphTaskState,
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap,
            )

            buildServiceProtocolImageRequests(
                graphTaskState = graphTaskState,
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap
            )
        }
    }

    /**
     * Adds a PDF upload for each signature document path that is set; a null path adds nothing.
     */
    private fun buildSignatureUploadRequests(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        graphTaskState: GraphTask
    ) {
        // Unlike the image uploads, these send orderVehicle as tourVehicle, no planned delivery
        // date, no position and the fixed outlet value "05".
        fun buildSignatureRequest(
            currentEvent: Event,
            transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
            signaturePath: String,
            label: String,
            name: String,
            description: String
        ) {
            buildDocumentUploadRequest(
                currentEvent = currentEvent,
                documentDescription = "Kundendienst",
                label = label,
                customerServicePosition = null,
                articleNumber = null,
                supplierName = null,
                plannedDeliveryDate = null,
                tourVehicle = currentEvent.orderVehicle,
                customerNumberNumber = "05",
                name = name,
                file = File(signaturePath),
                description = description,
                filePath = signaturePath,
                mimeType = FileExtension.PDF,
                transmitDataMap = transmitDataMap
            )
        }

        val customerSignaturePath = graphTaskState.signatureCustomerSignatureDocumentFilePath
        if (customerSignaturePath != null) {
            buildSignatureRequest(
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap,
                signaturePath = customerSignaturePath,
                label = "Signature - Customer",
                name = "customerSignature",
                description = "Signature - customerSignature"
            )
        }

        val forwarderSignaturePath =
            graphTaskState.signatureForwarderSignatureDocumentFilePath
        if (forwarderSignaturePath != null) {
            buildSignatureRequest(
                currentEvent = currentEvent,
                transmitDataMap = transmitDataMap,
                signaturePath = forwarderSignaturePath,
                label = "Signature - ServicePartner",
                name = "servicePartnerSignature",
                description = "Signature - servicePartnerSignature"
            )
        }
    }

    // Build the transmit data requests

    private fun buildBaseTransmitDataRequest(
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>,
        currentEvent: Event,
        transmitData: TransmitData
    ) {

        // Repeats the guards from initTransmitDataMap, so in this worker they pass; a missing
        // value would only skip this one entry.
        val epId = currentEvent.epId?.toInt() ?: return
        val typeId = currentEvent.typeId?.toInt() ?: return
        val orderKey = currentEvent.orderKey ?: return
        val customerKey = currentEvent.customerKey ?: return

        // The null value marks the request as pending, so executeTransmitDataEndpoints picks it
        // up.
        transmitDataMap[BaseTransmitData(
            epId = epId,
            typeId = typeId,
            orderKey = orderKey,
            customerKey = customerKey,
            data = transmitData
        )] = null
    }

    /**
     * Every upload uses appConfig.uploadRecordServiceFileId as its document type, creator "APP"
     * and exactly one file. The file is read fully into memory while the map is built, so a
     * missing or unreadable file throws from readBytes before any request is sent.
     */
    private fun buildDocumentUploadRequest(
        currentEvent: Event,
        documentDescription: String,
        label: String,
        customerServicePosition: String?,
        articleNumber: String?,
        supplierName: String?,
        plannedDeliveryDate: DateTime?,
        tourVehicle: String?,
        customerNumberNumber: String?,
        name: String,
        file: File,
        description: String,
        mimeType: FileExtension,
        filePath: String,
        transmitDataMap: MutableMap<TransmitObjectRequest, GenericResponse<*, *>?>
    ) {
        // Joda's print with a null instant formats the current time, so the signature uploads,
        // which pass no planned date, get the build time; the pattern has no zone or milliseconds.
        // Base64.DEFAULT breaks the encoded text into lines, and size is left null.
        transmitDataMap[DocumentUploadRequest(
            documentTypeId = appConfig.uploadRecordServiceFileId,
            documentDescription = documentDescription,
            documentSaveAs = SaveAsDocument.SINGLE,
            fields = DocumentUploadField(
                orderNumber = currentEvent.orderNumber,
                orderKey = currentEvent.orderKey.orEmpty(),
                epId = currentEvent.epId.orEmpty(),
                typeId = currentEvent.typeId.orEmpty(),
                label = label,
                creator = "APP",
                customerNumber = currentEvent.customerNumber,
                countryZip = "${currentEvent.countryCode} ${currentEvent.postalCode}",
                city = currentEvent.locality,
                countryZipCity = "${currentEvent.countryCode} ${currentEvent.postalCode} ${currentEvent.locality}",
                customerName = currentEvent.displayName,
                customerServicePosition = customerServicePosition,
                articleNumber = articleNumber,
                supplierName = supplierName,
                tourDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss")
                    .print(plannedDeliveryDate),
                tourVehicle = tourVehicle,
                outletNumber = customerNumberNumber
            ),
            files = listOf(
                FileWrapperObject(
                    name = name,
                    filename = file.name,
                    description = description,
                    file = FileData(
                        mimeType = mimeType.mimeType,
                        size = null,
                        bytes = Base64.encodeToString(file.readBytes(), Base64.DEFAULT)
                    ),
                    filePath = filePath
                )
            )
        )] = null
    }
}
