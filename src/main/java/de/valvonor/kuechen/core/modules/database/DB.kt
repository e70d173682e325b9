/*
 * Holds SQL table and column names as compile-time constants, so they can be used inside Room
 * annotation arguments as well as in query strings. COLUMN groups some names per entity in nested
 * objects and keeps shared names at its top level, while TABLE lists the table names. Changing a
 * value renames the column or table in every annotation, query and migration that uses the
 * constant, not just the Kotlin identifier.
 */
package de.valvonor.kuechen.core.modules.database

object DB {

    object COLUMN {

        object ExternalConfiguration {
            const val ID = "id"
            const val COMPANY = "company"
            const val SERVICE_APP = "serviceapp"
        }

        object GraphUser {
            const val ID = "id"
            const val DISPLAY_NAME = "displayName"
            const val MAIL = "mail"
            const val IS_GENERAL_SUPPORT = "isGeneralSupport"
            const val OFFICE_LOCATION = "officeLocation"
            const val JOB_TITLE = "jobTitle"
            const val GIVEN_NAME = "givenName"
            const val SURNAME = "surname"
            const val USER_PRINCIPAL_NAME = "userPrincipalName"
            const val DATA_CONTEXT = "dataContext"
            const val PREFERRED_LANGUAGE = "preferredLanguage"
            const val MOBILE_PHONE = "mobilePhone"
            const val BUSINESS_PHONES = "businessPhones"
        }

        object GraphTask {
            const val IS_DELIVERY = "isDelivery"
        }

        const val CONTACT_PRESENCE_ID = "contactPresenceId"
        const val CONTACT_ID = "contactId"

        /**
         * Same text as the nested ExternalConfiguration.ID and GraphUser.ID; the nesting only
         * separates the Kotlin names, not the SQL names.
         */
        const val ID = "id"

        const val DESCRIPTION = "description"
        const val EVENT_ID = "eventId"
        const val TOUR_NUMBER = "tourNumber"
        const val REQUEST = "request"

        const val MAIL = "mail"

        const val CONTEXT = "context"
        const val GEO_ID = "geoId"
        const val DRIVER_INITIAL = "driverInitial"
        const val SELECTED = "selected"

        // For Document
        const val DOCUMENTS = "documents"
        const val DOC_FILE_ID = "docFileid"

        const val GEO_EVENT_ID = "geoEventId"
        const val GEO_EVENT_ORDER_ID = "geoEventOrderId"

        const val OPEN_CUSTOMER_SERVICE_ID = "openCustomerServiceId"

        const val TASK_ID = "taskId"
        const val TASK_STATUS = "taskStatus"

        const val QUESTION_ID = "questionId"

        // For Event

        const val EVENT_START_DATE = "startDate"
        /**
         * Prepended to the person names below: "sales" + PERSON_CITY gives salescity, and
         * "customer" + PERSON_COMPANY gives customercompanyName, both of which are columns in the
         * Event table built by MIGRATION_46_47.
         */
        const val EVENT_DATA_PREFIX_CUSTOMER = "customer"
        const val EVENT_DATA_PREFIX_SALES = "sales"
        /**
         * AutoMigrationSpec_47_48 renames the EventExtension column with this name to
         * transferDate.
         */
        const val EVENT_PAYMENT_DUE = "eventPaymentDue"
        const val EVENT_EXTENSION_ID = "eventExtensionId"

        const val PERSON_CITY = "city"
        const val PERSON_COMPANY = "companyName"
        const val PERSON_COUNTRY = "country"

        const val ARTICLE_POS_NUMBER = "orderPosNumber"
        const val ARTICLE_EP_ID_KEY = "epId"

    }

    /**
     * AutoMigrationSpec_42_43 reads BATCH_CONTACT, so changing that value changes which table the
     * 42 to 43 rename targets.
     */
    object TABLE {

        const val TOUR_NUMBER = "TourNumber"
        const val GRAPH_USER = "GraphUser"
        const val DOCUMENT = "Document"
        const val DOCUMENT_TYPE = "DocumentType"
        const val EVENT_ARTICLES = "EventArticles"
        const val QUESTIONNAIRE = "Questionnaire"
        const val EVENT = "Event"
        const val BATCH_CONTACT = "BatchContact"

        const val TRANSMIT_REQUEST = "TransmitRequest"
        const val RETAINER_REASON = "RetainerReason"
        const val SERVICE_ERROR_REASON = "ServiceErrorReason"
        const val RECORD_SERVICE = "RecordService"

        const val GRAPH_TASK = "GraphTask"

        const val EXTERNAL_CONFIGURATION = "ExternalConfiguration"

    }

}
