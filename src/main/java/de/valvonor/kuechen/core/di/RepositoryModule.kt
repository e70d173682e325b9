/*
 * Tells Koin how to build the data layer. The private provide functions turn an injected Retrofit
 * into service interfaces, and the repositories are then built from those services and other
 * injected dependencies. Services are factories, so each lookup makes a new proxy. AuthCache and
 * every repository are singletons shared by all consumers. GraphAPI, BatchAPI and TaskAPI use the
 * Retrofit qualified "graphRetrofit", and the other services use the unqualified one. Koin
 * resolves lazily, so each Retrofit, SharedPreferences and other dependency asked for here must be
 * defined in a module loaded together with this one.
 */
package de.valvonor.kuechen.core.di

import android.content.SharedPreferences
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.RecordServiceRepository
import de.valvonor.kuechen.core.modules.activeorder.net.KeysAPI
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.cache.AuthCache
import de.valvonor.kuechen.core.modules.auth.net.GraphAPI
import de.valvonor.kuechen.core.modules.auth.storage.PreferencesProfileDao
import de.valvonor.kuechen.core.modules.auth.storage.ProfileDao
import de.valvonor.kuechen.core.modules.batch.BatchRepository
import de.valvonor.kuechen.core.modules.batch.net.BatchAPI
import de.valvonor.kuechen.core.modules.blocktime.BlockTimeRepository
import de.valvonor.kuechen.core.modules.blocktime.net.BlockTimeAPI
import de.valvonor.kuechen.core.modules.document.DocumentRepository
import de.valvonor.kuechen.core.modules.document.net.DocumentAPI
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.net.EventsAPI
import de.valvonor.kuechen.core.modules.order.OrderRepository
import de.valvonor.kuechen.core.modules.order.net.OrderAPI
import de.valvonor.kuechen.core.modules.questionnaire.QuestionnaireRepository
import de.valvonor.kuechen.core.modules.questionnaire.net.QuestionnaireAPI
import de.valvonor.kuechen.core.modules.setup.SetupRepository
import de.valvonor.kuechen.core.modules.setup.net.SetupAPI
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.core.modules.tasks.TaskRepository
import de.valvonor.kuechen.core.modules.tasks.net.TaskAPI
import de.valvonor.kuechen.core.modules.tour_numbers.TourNumberRepository
import de.valvonor.kuechen.core.modules.tour_numbers.net.TourNumberAPI
import de.valvonor.kuechen.core.modules.users.UsersRepository
import de.valvonor.kuechen.core.modules.users.net.UsersAPI
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val repositoryModule = module {

    // A single definition, so every class that injects AuthCache gets the same instance.
    single { AuthCache() }

    // The named qualifier picks a separate Retrofit definition. A plain get() would resolve the
    // unqualified Retrofit instead.
    factory { provideGraphAPI(get(named("graphRetrofit"))) }
    // An unqualified get() resolves Retrofit by type alone, so this service uses the default
    // Retrofit, not "graphRetrofit".
    factory { provideEventsAPI(get()) }

    factory { provideBatchAPI(get(named("graphRetrofit"))) }

    factory { provideTaskAPI(get(named("graphRetrofit"))) }

    factory { provideDocumentAPI(get()) }
    factory { provideOrderAPI(get()) }

    factory { provideKeysAPI(get()) }

    factory { provideQuestionnaireAPI(get()) }

    factory { provideUsersAPI(get()) }

    factory { provideSetupAPI(get()) }

    factory { provideBlockTimeAPI(get()) }

    // provideDriverAPI returns TourNumberAPI, so a TourNumberAPI requested by type resolves here.
    factory { provideDriverAPI(get()) }

    // Resolves the unqualified SharedPreferences, which is a different definition from the
    // "securePrefs" one passed to AuthRepository.
    factory { provideProfileDao(get()) }

    single {
        // Each get() is resolved by the type of the matching constructor parameter. Only the
        // fourth carries the "securePrefs" qualifier, so reordering AuthRepository's parameters
        // means moving that qualifier with them.
        AuthRepository(
            get(),
            get(),
            get(),
            get(named("securePrefs")),
            get(),
            get()
        )
    }
    single { SyncStatesRepository() }
    single { EventsRepository(get(),get(), get(), get(), get(), get()) }

    single { BatchRepository(get(), get()) }
    single { DocumentRepository(get(), get(), get()) }
    single { OrderRepository(get(), get()) }

    single { TaskRepository(get(), get(), get()) }

    single { KeysRepository(get(), get(), get()) }
    single { RecordServiceRepository(get()) }

    single { QuestionnaireRepository(get(), get()) }

    single { UsersRepository(get(), get()) }

    single { SetupRepository(get(), get()) }

    single { BlockTimeRepository(get(), get()) }

    single { TourNumberRepository(get(), get(), get()) }
}

/**
 * Retrofit.create returns a proxy that implements the interface. Its base URL and converters come
 * from whichever Retrofit was injected.
 */
private fun provideGraphAPI(retrofit: Retrofit): GraphAPI = retrofit.create(GraphAPI::class.java)
private fun provideEventsAPI(retrofit: Retrofit): EventsAPI = retrofit.create(EventsAPI::class.java)
private fun provideBatchAPI(retrofit: Retrofit): BatchAPI = retrofit.create(BatchAPI::class.java)
private fun provideDocumentAPI(retrofit: Retrofit): DocumentAPI = retrofit.create(DocumentAPI::class.java)
private fun provideOrderAPI(retrofit: Retrofit): OrderAPI = retrofit.create(OrderAPI::class.java)
private fun provideTaskAPI(retrofit: Retrofit): TaskAPI = retrofit.create(TaskAPI::class.java)
private fun provideKeysAPI(retrofit: Retrofit): KeysAPI = retrofit.create(KeysAPI::class.java)
private fun provideQuestionnaireAPI(retrofit: Retrofit): QuestionnaireAPI = retrofit.create(QuestionnaireAPI::class.java)

private fun provideUsersAPI(retrofit: Retrofit): UsersAPI = retrofit.create(UsersAPI::class.java)

private fun provideSetupAPI(retrofit: Retrofit): SetupAPI = retrofit.create(SetupAPI::class.java)

private fun provideBlockTimeAPI(retrofit: Retrofit): BlockTimeAPI = retrofit.create(BlockTimeAPI::class.java)

private fun provideDriverAPI(retrofit: Retrofit): TourNumberAPI = retrofit.create(TourNumberAPI::class.java)

/**
 * Wraps the preferences in PreferencesProfileDao, so consumers depend only on the ProfileDao
 * interface.
 */
private fun provideProfileDao(preferences: SharedPreferences): ProfileDao = PreferencesProfileDao(preferences = preferences)
