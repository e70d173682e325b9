/*
 * Koin wiring for two HTTP stacks: one for the app's own API and one for Microsoft Graph. Each
 * stack builds an OkHttpClient from a header interceptor, the shared logging and Chucker
 * interceptors, and an authenticator. It then wraps that client in a Retrofit with a base URL from
 * AppConfig, ResponseCallAdapterFactory and a Gson converter. OkHttpClient and Retrofit are each
 * bound twice, so the Graph pair carries named qualifiers and a plain get() resolves the
 * unqualified app pair.
 */
package de.valvonor.kuechen.core.di

import android.content.Context

import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager

import de.valvonor.kuechen.core.gson
import de.valvonor.kuechen.core.base.authenticator.TokenAuthenticator
import de.valvonor.kuechen.core.base.interceptor.HeadersInterceptor
import de.valvonor.kuechen.core.base.net.ResponseCallAdapterFactory
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.auth.data.Office365Holder
import de.valvonor.kuechen.core.modules.auth.interceptor.GraphHeadersInterceptor
import de.valvonor.kuechen.core.modules.auth.interceptor.GraphTokenAuthenticator
import de.valvonor.kuechen.core.modules.batch.converter.BatchEventContactSerializer
import de.valvonor.kuechen.core.modules.batch.data.BatchSingleResponse
import de.valvonor.kuechen.core.modules.events.converter.DateTimeSerializer

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.joda.time.DateTime
import org.koin.android.ext.koin.androidApplication
import org.koin.core.qualifier.named
import org.koin.dsl.module

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val networkModule = module {

    // A factory binding, so every get() of this type builds a new interceptor.
    factory { HeadersInterceptor() }
    single { provideHttpLoggingInterceptor() }
    single { TokenAuthenticator() }
    // The four get() calls resolve by parameter type, including the ChuckerInterceptor singleton
    // bound at the end of this module.
    single { provideOkHttpClient(get(), get(), get(), get()) }
    factory { provideRetrofitConverterFactory() }
    single { provideRetrofit(get(), get(), get()) }

    // For authentication to Microsoft Graph
    single { Office365Holder() }
    // The qualifier strings here must match the get(named(...)) lookups below, or resolution
    // fails.
    factory(named("graphHeader")) { GraphHeadersInterceptor() }
    single(named("graphAuth")) { GraphTokenAuthenticator() }
    single(named("graphOkHttp")) {
        provideMicrosoftGraphOkHttpClient(
            get(named("graphHeader")), get(),
            get(named("graphAuth")), get()
        )
    }
    single(named("graphRetrofit")) { provideMicrosoftGraphRetrofit(get(named("graphOkHttp")), get()) }

    single {
        provideChuckerInterceptor(
            androidApplication(),
            get()
        )
    }
}

/**
 * Seconds, applied to connect, write and read alike, so each phase may take up to two minutes.
 */
const val TIMEOUT_VALUE = 120L

internal fun provideOkHttpClient(
    headersInterceptor: HeadersInterceptor,
    loggingInterceptor: HttpLoggingInterceptor,
    tokenAuthenticator: TokenAuthenticator,
    chuckerInterceptor: ChuckerInterceptor

): OkHttpClient {
    // Application interceptors run in the order added, so logging and Chucker see the headers the
    // first interceptor sets; OkHttp consults the authenticator when a response asks for
    // credentials.
    return OkHttpClient().newBuilder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .authenticator(tokenAuthenticator)
        .connectTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .build()
}

/**
 * newBuilder copies the shared gson settings and adds the DateTime and BatchSingleResponse
 * adapters to the copy only.
 */
internal fun provideRetrofitConverterFactory(): Converter.Factory = GsonConverterFactory.create(
    gson.newBuilder()
        .registerTypeAdapter(DateTime::class.java, DateTimeSerializer())
        .registerTypeAdapter(BatchSingleResponse::class.java, BatchEventContactSerializer())
        .create()
)

/**
 * Notifications follow the app config flag, captured calls are kept for one week, the two listed
 * headers are redacted, and stored bodies are capped at 250000 bytes.
 */
internal fun provideChuckerInterceptor(context: Context, appConfig: AppConfig) =
    ChuckerInterceptor.Builder(context)
        .collector(
            ChuckerCollector(
                context,
                appConfig.getAppConfigData().canShowChuckerNotification(),
                RetentionManager.Period.ONE_WEEK
            )
        )
        .redactHeaders("Authorization", "Bearer")
        .maxContentLength(250000L)
        .alwaysReadResponseBody(true)
        .build()

internal fun provideHttpLoggingInterceptor(): HttpLoggingInterceptor {
    val logging = HttpLoggingInterceptor()
    // Level NONE makes this interceptor log nothing, although it stays in both chains.
    logging.level = HttpLoggingInterceptor.Level.NONE
    return logging
}

internal fun provideRetrofit(
    okHttpClient: OkHttpClient,
    converterFactory: Converter.Factory,
    appConfig: AppConfig
): Retrofit {
    val baseApiUrl = appConfig.getBaseApiUrl()
    return Retrofit.Builder()
        .baseUrl(baseApiUrl)
        .client(okHttpClient)
        .addCallAdapterFactory(ResponseCallAdapterFactory())
        .addConverterFactory(converterFactory)
        .build()
}

/**
 * Calls provideRetrofitConverterFactory directly instead of through Koin, giving Graph responses
 * the same Gson adapters.
 */
internal fun provideMicrosoftGraphRetrofit(okHttpClient: OkHttpClient, appConfig: AppConfig): Retrofit = Retrofit.Builder()
    .baseUrl(appConfig.graphBaseUrl)
    .client(okHttpClient)
    .addCallAdapterFactory(ResponseCallAdapterFactory())
    .addConverterFactory(provideRetrofitConverterFactory())
    .build()

/**
 * Matches provideOkHttpClient step for step but uses the Graph header interceptor and
 * authenticator.
 */
internal fun provideMicrosoftGraphOkHttpClient(
    headersInterceptor: GraphHeadersInterceptor,
    loggingInterceptor: HttpLoggingInterceptor,
    tokenAuthenticator: GraphTokenAuthenticator,
    chuckerInterceptor: ChuckerInterceptor

): OkHttpClient {
    return OkHttpClient().newBuilder()
        .addInterceptor(headersInterceptor)
        .addInterceptor(loggingInterceptor)
        .addInterceptor(chuckerInterceptor)
        .authenticator(tokenAuthenticator)
        .connectTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .writeTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .readTimeout(TIMEOUT_VALUE, TimeUnit.SECONDS)
        .build()
}
