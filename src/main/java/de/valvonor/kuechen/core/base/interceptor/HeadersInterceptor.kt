/*
 * Adds JSON content headers, client version, OS, device and locale headers, and an Authorization
 * header when a token exists. It then passes the rebuilt request down the OkHttp chain.
 */
package de.valvonor.kuechen.core.base.interceptor

import android.os.Build

import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.utils.toplevelfun.applicationContext

import java.io.IOException
import java.util.Locale

import okhttp3.Interceptor
import okhttp3.Response

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class HeadersInterceptor : Interceptor, KoinComponent {

    private val authRepository: AuthRepository by inject()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val modifiedHeadersBuilder = request.newBuilder()
        // Android specific headers
        modifiedHeadersBuilder.addHeader("Content-Type", "application/json")
        // addHeader appends instead of replacing, so a header the request already has is sent
        // twice.
        modifiedHeadersBuilder.addHeader("Accept", "application/json")
        modifiedHeadersBuilder.addHeader("client-version", applicationContext.appVersionName)
        modifiedHeadersBuilder.addHeader("client-build", applicationContext.appVersionCode.toString())
        modifiedHeadersBuilder.addHeader("client-architecture", "Android")
        // An Android 14 device gives "14-34": the release string, a dash, then the SDK level.
        modifiedHeadersBuilder.addHeader("client-OS-version", Build.VERSION.RELEASE + "-" + Build.VERSION.SDK_INT)
        modifiedHeadersBuilder.addHeader("client-device", Build.MANUFACTURER + "-" + Build.MODEL)
        // Locale.toString joins language and country with an underscore.
        val localeCode = Locale.getDefault().toString() // de_DE
        modifiedHeadersBuilder.addHeader("client-language", localeCode)
        // Authorization token
        val office365Token = authRepository.auth?.office365Token ?:
            authRepository.savedToken
        // Uses the token from the current auth state first and the saved token second. If both are
        // null or empty, the request is sent without Authorization.
        if (office365Token != null && office365Token.isNotEmpty()) {
            modifiedHeadersBuilder.addHeader("Authorization", getOffice365Token(office365Token))
        }
        val newRequest = modifiedHeadersBuilder.build()
        return chain.proceed(newRequest)
    }
}
