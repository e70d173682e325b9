/*
 * Adds a JSON Content-Type header to every outgoing request and passes the request down the OkHttp
 * chain. When a token is available, it also adds an Authorization header formatted by
 * getOffice365Token. The token comes from the repository's current auth model and falls back to
 * the saved token when the model or its token is null.
 */
package de.valvonor.kuechen.core.modules.auth.interceptor

import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GraphHeadersInterceptor : Interceptor, KoinComponent {

    private val authRepository: AuthRepository by inject()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
                .newBuilder()
                .apply {
                    addHeader("Content-Type", "application/json")
                    val authModel  = authRepository.auth
                    val token = authModel?.office365Token ?: authRepository.savedToken
                    loge("Auth HEADER token present: ${!token.isNullOrEmpty()}")
                    // A null or empty token leaves out the Authorization header, so the request is
                    // sent without credentials.
                    if (token != null && token.isNotEmpty()) {
                        addHeader("Authorization", getOffice365Token(token))
                    }
                }
                .build()
        return chain.proceed(request)
    }
}
