/*
 * Exercises the Room database and its DAOs in memory under Robolectric. Each test writes entities
 * through one or more DAOs and reads them back, checking round trips of nested objects, key and
 * conflict rules, updates of single fields and deletes. A new in-memory database is built for
 * every test instance with main-thread queries allowed, so suspend and plain DAO calls both run
 * inside runBlocking on the test thread. tearDown closes the database and stops Koin.
 */
package de.valvonor.kuechen.core.modules.database

import android.database.sqlite.SQLiteConstraintException
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.batch.data.BatchContactPresence
import de.valvonor.kuechen.core.modules.batch.data.PresenceType
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentStatus
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadField
import de.valvonor.kuechen.core.modules.document.data.DocumentUploadRequest
import de.valvonor.kuechen.core.modules.document.data.FileWrapperObject
import de.valvonor.kuechen.core.modules.document.data.SaveAsDocument
import de.valvonor.kuechen.core.modules.document.data.FileExtension
import de.valvonor.kuechen.core.modules.events.data.EventCategory
import de.valvonor.kuechen.core.modules.events.data.EventTaskState
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.events.data.articles.EventOrderType
import de.valvonor.kuechen.core.modules.events.data.geo.EventGeoData
import de.valvonor.kuechen.core.modules.events.data.geo.GeoProperties
import de.valvonor.kuechen.core.modules.events.data.geo.Geometry
import de.valvonor.kuechen.core.modules.events.data.order.ContactOption
import de.valvonor.kuechen.core.modules.events.data.order.Customer
import de.valvonor.kuechen.core.modules.events.data.order.Employee
import de.valvonor.kuechen.core.modules.events.data.order.EventOrder
import de.valvonor.kuechen.core.modules.events.data.order.EventProperties
import de.valvonor.kuechen.core.modules.events.data.order.Outlet
import de.valvonor.kuechen.core.modules.events.data.order.Person
import de.valvonor.kuechen.core.modules.order.data.BaseTransmitData
import de.valvonor.kuechen.core.modules.order.data.PaymentDue
import de.valvonor.kuechen.core.modules.order.data.PaymentDueMethod
import de.valvonor.kuechen.core.modules.order.data.TransmitData
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import de.valvonor.kuechen.core.modules.setup.data.CompanySetup
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tasks.data.TaskStatus
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {

    /**
     * Nothing outlives the test in memory; allowMainThreadQueries keeps Room from rejecting the
     * blocking calls made on the test thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), Database::class.java)
        .allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        stopKoin()
    }

    /**
     * An event with every nested part filled and a task state set after construction; the id is
     * repeated in the properties and geo data, so events with different ids differ throughout.
     */
    private fun event(id: String) = Event(
        eventId = id,
        properties = EventProperties("ep-$id", "1", true, DateTime(1_700_000_000_000), DateTime(1_700_003_600_000),
            EventCategory.ASSEMBLY, "D1", "Driver", "T1", "Tour", "V1", "Van", "K-123"),
        customer = Customer("Max", "Muster", "C1", "Max Muster", "1234",
            listOf(ContactOption(ContactOption.Type.MAIL, "max@kuechen.example"))),
        outlet = Outlet("O7"),
        order = EventOrder("OK1", "Van", "A-100", "note", 12.5, "T1"),
        employee = Employee(Person("Karlsruhe", "Kuechen GmbH", "DE", "Sales", "Eva Vertrieb", "Eva", "u1", "Seller",
            "eva@kuechen.example", "eva", "Office", "76131", "Str. 2", "Vertrieb", "eva@kuechen.example", "Member"), null),
        geoJSON = EventGeoData(Geometry(listOf(8.4, 49.0)),
            GeoProperties("g1", "DE", "Karlsruhe", "76131", "DE", "Hauptstr.", "1", true, "hint", "o1", id)),
        openCustomerServiceId = null,
        openCustomerServiceArticleCount = 2,
        openCustomerServiceArticleDeliverable = 1,
        paymentDue = PaymentDue(100f, 10f, 84f, 90f, 0f, 0f, 90.0)
    ).apply { eventTaskState = EventTaskState.IN_PROGRESS }

    @Test
    fun opensAtVersion48AndEventsReadBackWithTheirNestedParts() = runBlocking {
        // Opening the writable database creates the schema, whose version must be 48.
        assertEquals(48, database.openHelper.writableDatabase.version)
        val dao = database.eventsDao()
        val full = event("e1")
        // a customer-service event whose nested parts are all missing
        val bare = Event("e2", null, null, null, null, null, null, false, "cs1", null, null, null)
        dao.insert(listOf(full, bare))

        val readFull = dao.getSingleEvent("e1")!!
        assertEquals(full, readFull)
        // Checked on its own because it is set after construction rather than passed to the
        // constructor.
        assertEquals(EventTaskState.IN_PROGRESS, readFull.eventTaskState)
        assertEquals(bare, dao.getSingleEvent("e2"))
        // Only bare, the event that carries a customer-service id, is returned.
        assertEquals(listOf(bare), dao.getAllCustomerServiceEvents())
        assertEquals(setOf("e1", "e2"), dao.getSingleEventsList(arrayOf("e1", "e2"))!!.map { it.eventId }.toSet())
        assertEquals(2, dao.getAllEventsFlow().first()!!.size)

        // insertEvent with an existing id replaces the row: the new paymentDue of 3.0 is what
        // reads back.
        dao.insertEvent(full.copy(order = full.order!!.copy(paymentDue = 3.0)))
        assertEquals(3.0, dao.getSingleEvent("e1")!!.order!!.paymentDue)
        // Removes e2, the customer-service event, and leaves e1.
        dao.deleteCustomerServiceEvents()
        assertEquals(listOf("e1"), dao.getAllEvents()!!.map { it.eventId })
        dao.deleteEventByEventId("e1")
        // isExists is false once the table is empty.
        assertFalse(dao.isExists())
    }

    @Test
    fun tourNumbersAreKeyedByDriverAndNumberAndKeepTheirSelection() = runBlocking {
        val dao = database.tourNumberDao()
        // Both rows have tour number 11 but different first keys, so both are stored.
        dao.insert(listOf(TourNumber("AB", "11", "Nord", false), TourNumber("CD", "11", "Sued", false)))
        // persist on the AB/11 pair replaces the stored row, making it the only selected one.
        dao.persist(TourNumber("AB", "11", "Nord", true))
        assertEquals(listOf(TourNumber("AB", "11", "Nord", true)), dao.getSelectedTourNumbers())
        assertEquals(2, dao.getAllTourNumbersFlow().first().size)
        // insert must not replace an existing pair: the test expects a SQLiteConstraintException
        // and fails if none is thrown.
        try {
            dao.insert(listOf(TourNumber("CD", "11", "Sued", false)))
            fail("a stored driver and tour number pair must fail the insert")
        } catch (expected: SQLiteConstraintException) {
        }
        // deselectAll clears every selection flag, so the selected flow is empty.
        dao.deselectAll()
        assertTrue(dao.getSelectedTourNumbersFlow().first().isEmpty())
        dao.deleteTourNumbers()
        assertFalse(dao.isExists())
    }

    @Test
    fun batchContactsReadBackPerEventWithTheirPresence() = runBlocking {
        val dao = database.batchDao()
        // Named arguments leave the other user fields at their defaults, which must round-trip
        // too.
        val user = Office365User("c1", city = "Karlsruhe", mail = "eva@kuechen.example", businessPhones = listOf("0721 1"))
        dao.insert(listOf(
            BatchContact(user, BatchContactPresence("p1", PresenceType.RED), "e1"),
            BatchContact(Office365User("c2"), null, "e1"),
            BatchContact(user, null, "e2")
        ))

        // Sorted by user id so the check does not depend on the order rows come back in.
        val contacts = dao.getEventContacts("e1").sortedBy { it.user.id }
        // e1 has two contacts and the third belongs to e2; a null presence reads back as null.
        assertEquals(listOf(user, Office365User("c2")), contacts.map { it.user })
        assertEquals(BatchContactPresence("p1", PresenceType.RED), contacts[0].presence)
        assertNull(contacts[1].presence)
        // c1 is stored for both e1 and e2; the lookup by event and user returns e2's row.
        assertEquals("e2", dao.getEventContact("e2", "c1").eventId)
        dao.deleteBatchContacts()
        assertTrue(dao.getEventContacts("e1").isEmpty())
    }

    @Test
    fun setupQuestionnaireReasonsAndTransmitRequestsReadBackWhatWasWritten() = runBlocking {
        val setup = ExternalConfiguration(0, CompanySetup.defaultCompany, null)
        // Two inserts with id 0, the first without a company; the read-back must equal the second,
        // full one.
        database.externalConfigurationDao().insert(setup.copy(company = null))
        database.externalConfigurationDao().insert(setup)
        assertEquals(setup, database.externalConfigurationDao().getSetupConfiguration())

        val questionnaire = Questionnaire("delivery", emptyList(), emptyList())
        database.questionnaireDao().insert(questionnaire)
        database.questionnaireDao().insert(Questionnaire("assembly", emptyList(), emptyList()))
        // Two questionnaires are stored, but the flow for delivery yields only that one.
        assertEquals(questionnaire, database.questionnaireDao().getQuestionnaireFlow("delivery").first())

        // isSelected is set after construction and must survive the round trip.
        val retainerReason = RetainerReason("r1", "Anzahlung", "driver", 1).apply { isSelected = true }
        database.retainerReasonDao().insert(listOf(retainerReason))
        assertEquals(listOf(true), database.retainerReasonDao().getRetainerReasons().map { it.isSelected })
        database.keysDao().insert(listOf(ServiceErrorReason("s1", "Kratzer")))
        assertEquals(listOf(ServiceErrorReason("s1", "Kratzer")), database.keysDao().getServiceErrorReasonsFlow().first())
        database.keysDao().deleteServiceErrorReasons()
        assertTrue(database.keysDao().getServiceErrorReasonsFlow().first().isEmpty())

        // One request body is stored for both e1 and e2, and e2 also gets an upload request of
        // another type. Each must come back as its own type, and a stored SuccessResponse must
        // read back as a SuccessResponse.
        val request = BaseTransmitData(1, 2, "OK1", "C1", TransmitData(processComplete = true))
        val dao = database.transmitDataDao()
        val upload = DocumentUploadRequest(5, "Foto", SaveAsDocument.SINGLE, DocumentUploadField("A-100", "OK1", "1", "2",
            "Foto", "Max"), listOf(FileWrapperObject("f", "f.jpg", null, null, null)))
        dao.insert(listOf(TransmitDataRequest("e1", request, SuccessResponse(Unit)), TransmitDataRequest("e2", request, null),
            TransmitDataRequest("e2", upload, null)))
        val stored = dao.getTransmitDataRequests("e1").single()
        assertEquals(request, stored.request)
        assertTrue(stored.response is SuccessResponse<*>)
        assertEquals(setOf(request, upload), dao.getTransmitDataRequests("e2").map { it.request }.toSet())
        // Deleting by e1 leaves both of e2's rows.
        dao.deleteTransmitDataRequests("e1")
        assertTrue(dao.getTransmitDataRequests("e1").isEmpty())
        assertEquals(2, dao.getTransmitDataRequests("e2").size)
    }

    @Test
    fun tasksUsersDocumentsRecordServicesAndArticlesReadBackWhatWasWritten() = runBlocking {
        val task = GraphTask("ctx", "etag", "plan", "bucket", "Auftrag", "hint", "prio", 50, "t1", "e1", TaskStatus.ACTIVE, 2,
            true, listOf("a"), true, null, true, false, null, "note", true, PaymentDueMethod.CASH, 10.0, 5.0, "reason",
            true, true, false, "max@kuechen.example", "Max", null, null, null, null, null, listOf("img"), null, true)
        val tasks = database.documentTasksDao()
        tasks.insertTask(task)
        assertEquals(task, tasks.getTaskById("t1"))
        // updateTaskData writes percentComplete 100, which the active-task flow then shows.
        tasks.updateTaskData(task.copy(percentComplete = 100))
        assertEquals(listOf(100), tasks.getActiveTaskFlow().first().map { it.percentComplete })
        tasks.deleteTask("t1")
        assertTrue(tasks.getTasks().isEmpty())

        val user = GraphUser(listOf("0721 1"), "Eva", "Eva", "u1", "Seller", "eva@kuechen.example", null, null, null, "de",
            "Vertrieb", "eva@kuechen.example", true)
        database.usersDao().insertUser(user)
        assertEquals(user, database.usersDao().getUserByMail("eva@kuechen.example"))

        database.documentTypesDao().insert(listOf(DocumentType("Foto", 5, "Bild")))
        // The type is stored with the number 5 and looked up with the string "5".
        assertEquals(DocumentType("Foto", 5, "Bild"), database.documentTypesDao().getDocumentTypeById("5"))
        val document = Document(FileExtension.PDF, "url", "Rechnung", "5", null, "desc", null, DateTime(1_700_000_000_000),
            null, "d1", "f1", null, null, null, "f1", "e1", DocumentStatus.NONE, null, null, "Lieferant")
        val documents = database.documentsDao()
        documents.insert(document)
        // Only the status and the file path change for e1/f1; every other field must equal the
        // inserted document.
        documents.updateDocument("e1", "f1", DocumentStatus.DOWNLOAD_FINISHED, filePath = "/files/f1.pdf")
        assertEquals(document.copy(progress = DocumentStatus.DOWNLOAD_FINISHED, filePath = "/files/f1.pdf"),
            documents.getDocument("e1", "f1"))
        // Removes the documents by event id e1, which empties the table here.
        documents.removeDocumentsById("e1")
        assertTrue(documents.getAllDocuments().isEmpty())

        val recordService = RecordServiceRequest("10", "ep1", listOf(ServiceErrorReason("s1", "Kratzer")), null, "kaputt",
            "A1", "4711", "Lieferant", listOf("Tuer"))
        database.recordServiceDao().insert(recordService)
        // Read back by ep1 and 10, the two values the constructor takes in the opposite order.
        assertEquals(recordService, database.recordServiceDao().getRecordService("ep1", "10"))
        database.recordServiceDao().removeRecordServicesByEpId("ep1")
        assertTrue(database.recordServiceDao().getRecordServices().isEmpty())

        database.ordersDao().insert(listOf(EventArticlesContainer(EventOrderType.ITEM, "10", "ep1", emptyList(),
            articleNumber = 4711, openCustomerServiceArticleCount = 1, openCustomerServiceArticleDeliverable = 0)))
        val article = database.ordersDao().getEventArticle("ep1", "10")!!
        // Lists are equal only if their elements are, so articleNumber must read back as the Long
        // 4711L, not an Int.
        assertEquals(listOf(EventOrderType.ITEM, 4711L, 1), listOf(article.orderPosType, article.articleNumber,
            article.openCustomerServiceArticleCount))
        database.ordersDao().deleteEventArticlesByEpId("ep1")
        // getAllEventArticles is declared nullable; !! fails the test on null.
        assertTrue(database.ordersDao().getAllEventArticles()!!.isEmpty())
    }
}
