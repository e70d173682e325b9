/*
 * Handles 401 and 403 responses by fetching a new token silently from AuthRepository. When that
 * works, it returns a copy of the failed request with a fresh Authorization header, and OkHttp
 * sends that copy again. Returning null makes OkHttp stop retrying and hand back the failed
 * response. If the token result carries an error, the app logs out with the expired-tokens reason.
 */
package de.valvonor.kuechen.core.base.authenticator

import de.valvonor.kuechen.core.LogoutReason
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.data.Office365TokenWrapper
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.toplevelfun.applicationContext
import de.valvonor.kuechen.core.utils.toplevelfun.logd

import java.io.IOException
import java.net.HttpURLConnection

import kotlinx.coroutines.runBlocking

import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Will be called by fail response code (401 or 403), follows after refresh token & retry request
 */
class TokenAuthenticator : Authenticator, KoinComponent {

    private val authRepository: AuthRepository by inject()

    /**
     * Synchronized, so requests that fail at the same moment fetch tokens one after another rather
     * than all at once.
     */
    @Throws(IOException::class, InterruptedException::class)
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.code == HttpURLConnection.HTTP_UNAUTHORIZED || response.code == HttpURLConnection.HTTP_FORBIDDEN) {
            logd("TokenAuthenticator start token refresh!!")

            // Blocks the OkHttp thread until the repository returns, because authenticate must
            // give back the retry request directly.
            return runBlocking<Request?> {
                val authResult = authRepository.acquireTokenSilent() as SuccessResponse<Office365TokenWrapper>
                // Nothing happens unless the result holds data.
                authResult.data?.let { tokenWrapper ->
                    tokenWrapper.token?.let { token ->
                        if (token.isNotNullOrBlank()) {
                            // A non-blank token ends the block at once, so the error check below
                            // is skipped.
                            return@runBlocking response.request.newBuilder().header("Authorization", getOffice365Token(token)).build()
                        }
                    }
                    tokenWrapper.error?.let {
                        applicationContext.logout(LogoutReason.EXPIRED_TOKENS)
                    }
                }
                // Reached when no usable token came back, so OkHttp does not retry.
                null
            }
        }
        // Any other status code does not trigger a token fetch.
        return null
    }
}
