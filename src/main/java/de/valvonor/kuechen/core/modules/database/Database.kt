/*
 * Defines the app's Room database: the fourteen entity classes that become its tables, schema
 * version 48, the automatic upgrade steps and one accessor per DAO. Room generates the concrete
 * subclass and the DAO implementations. Callers therefore get DAOs only through these abstract
 * methods, on an instance that Room builds.
 */
package de.valvonor.kuechen.core.modules.database

import androidx.room.AutoMigration
import androidx.room.RoomDatabase

import de.valvonor.kuechen.core.modules.activeorder.data.RecordServiceRequest
import de.valvonor.kuechen.core.modules.activeorder.data.RetainerReason
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import de.valvonor.kuechen.core.modules.activeorder.data.TransmitDataRequest
import de.valvonor.kuechen.core.modules.batch.data.BatchContact
import de.valvonor.kuechen.core.modules.document.data.Document
import de.valvonor.kuechen.core.modules.document.data.DocumentType
import de.valvonor.kuechen.core.modules.events.data.Event
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticlesContainer
import de.valvonor.kuechen.core.modules.questionnaire.data.Questionnaire
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration
import de.valvonor.kuechen.core.modules.tasks.data.GraphTask
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.modules.activeorder.storage.RecordServiceDao
import de.valvonor.kuechen.core.modules.activeorder.storage.RetainerReasonDao
import de.valvonor.kuechen.core.modules.activeorder.storage.ServiceErrorReasonDao
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.questionnaire.storage.QuestionnaireDao
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao
import de.valvonor.kuechen.core.modules.users.storage.UsersDao

/**
 * Any change to a listed entity's columns needs a higher version and an upgrade path to it. Auto
 * migrations here cover only 39 to 40, 42 to 43 and 47 to 48, and each needs exported schema files
 * for both versions. The step from 46 to 47 is done by MIGRATION_46_47, which Room applies only if
 * it is added to the database builder.
 */
@androidx.room.Database(entities = [

    Event::class,
    Document::class,
    DocumentType::class,
    GraphTask::class,
    EventArticlesContainer::class,
    RecordServiceRequest::class,
    ServiceErrorReason::class,
    Questionnaire::class,
    RetainerReason::class,
    TransmitDataRequest::class,
    BatchContact::class,
    GraphUser::class,
    ExternalConfiguration::class,
    TourNumber::class,

    ], version = 48, autoMigrations = [

    AutoMigration(from = 39, to = 40, spec = AutoMigrationSpec_39_40::class),
    AutoMigration(from = 42, to = 43, spec = AutoMigrationSpec_42_43::class),

    AutoMigration(from = 47, to = 48, spec = AutoMigrationSpec_47_48::class),

    ])
/**
 * Room fills in each abstract method, and every DAO it returns runs its queries against this one
 * database instance.
 */
abstract class Database : RoomDatabase() {
    abstract fun eventsDao(): EventsDao
    /**
     * Returns EventArticlesDao; the event articles are reached through this accessor name.
     */
    abstract fun ordersDao(): EventArticlesDao
    abstract fun usersDao(): UsersDao

    abstract fun documentsDao(): DocumentsDao
    abstract fun questionnaireDao(): QuestionnaireDao
    abstract fun documentTypesDao(): DocumentTypesDao

    abstract fun tourNumberDao(): TourNumberDao

    abstract fun recordServiceDao(): RecordServiceDao
    abstract fun transmitDataDao(): TransmitDataDao

    abstract fun documentTasksDao(): TasksDao
    abstract fun batchDao(): BatchDao

    /**
     * externalConfigurationDao returns SetupDao and keysDao below returns ServiceErrorReasonDao.
     * Because accessor names differ from DAO type names, search by type when tracing how a table
     * is accessed.
     */
    abstract fun externalConfigurationDao(): SetupDao

    abstract fun retainerReasonDao(): RetainerReasonDao
    abstract fun keysDao(): ServiceErrorReasonDao
}
