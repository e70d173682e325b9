/*
 * Registers a Koin module that opens one Room database per app environment and exposes each of its
 * DAOs as a singleton. The database definition resolves AppConfig from Koin to pick its file name.
 * Every DAO definition then resolves that same Database singleton, so all DAOs work on one shared
 * database file. Koin singles are created on first request, so nothing is built until something
 * injects a DAO or the Database.
 */
package de.valvonor.kuechen.core.di

import androidx.room.Room
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.activeorder.storage.RecordServiceDao
import de.valvonor.kuechen.core.modules.activeorder.storage.RetainerReasonDao
import de.valvonor.kuechen.core.modules.activeorder.storage.ServiceErrorReasonDao
import de.valvonor.kuechen.core.modules.activeorder.storage.TransmitDataDao
import de.valvonor.kuechen.core.modules.batch.storage.BatchDao
import de.valvonor.kuechen.core.modules.database.Database
import de.valvonor.kuechen.core.modules.database.MIGRATION_46_47
import de.valvonor.kuechen.core.modules.document.storage.DocumentTypesDao
import de.valvonor.kuechen.core.modules.document.storage.DocumentsDao
import de.valvonor.kuechen.core.modules.events.storage.EventArticlesDao
import de.valvonor.kuechen.core.modules.events.storage.EventsDao
import de.valvonor.kuechen.core.modules.questionnaire.storage.QuestionnaireDao
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao
import de.valvonor.kuechen.core.modules.tasks.storage.TasksDao
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao
import de.valvonor.kuechen.core.modules.users.storage.UsersDao
import de.valvonor.kuechen.core.utils.toplevelfun.applicationContext
import org.koin.dsl.module
import java.util.Locale

/**
 * Base of the file name; provideDatabase appends a dot and the environment, so each environment
 * has its own file and schema version.
 */
private const val DB_NAME = "de.valvonor.db"

val storageModule = module {
    // get() resolves AppConfig, which must be defined in another loaded Koin module, or the first
    // resolution of Database throws.
    single<Database> { provideDatabase(get()) }
    // Each DAO goes through get<Database>() rather than building its own database, so every DAO
    // shares the one instance and its connections.
    single<EventsDao> { get<Database>().eventsDao() }
    single<DocumentsDao> { get<Database>().documentsDao() }
    single<DocumentTypesDao> { get<Database>().documentTypesDao() }
    single<TasksDao> { get<Database>().documentTasksDao() }
    // Binding type and accessor name differ here and for several lines below; callers inject by
    // the binding type, so renaming an accessor does not affect injection sites.
    single<EventArticlesDao> { get<Database>().ordersDao() }
    single<RecordServiceDao> { get<Database>().recordServiceDao() }
    single<ServiceErrorReasonDao> { get<Database>().keysDao() }
    single<QuestionnaireDao> { get<Database>().questionnaireDao() }
    single<RetainerReasonDao> { get<Database>().retainerReasonDao() }
    single<TransmitDataDao> { get<Database>().transmitDataDao() }
    single<BatchDao> { get<Database>().batchDao() }
    single<UsersDao> { get<Database>().usersDao() }
    single<TourNumberDao> { get<Database>().tourNumberDao() }
    single<SetupDao> { get<Database>().externalConfigurationDao() }
}

// One database file per app environment.
private fun provideDatabase(appConfig: AppConfig): Database {
    // Only the 46→47 upgrade keeps data. Any other version change, including a downgrade, drops
    // and recreates every table. The file name is lowercased with Locale.ROOT so it does not
    // depend on the device locale; an environment named PROD opens "de.valvonor.db.prod".
    return Room
        .databaseBuilder(
            applicationContext,
            Database::class.java,
            "$DB_NAME.${appConfig.appConfigData.appEnvironment.name.lowercase(Locale.ROOT)}"
        )
        .addMigrations(MIGRATION_46_47)
        .fallbackToDestructiveMigration()
        .fallbackToDestructiveMigrationOnDowngrade()
        .build()
}
