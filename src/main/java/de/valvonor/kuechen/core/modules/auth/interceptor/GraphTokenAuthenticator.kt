/*
 * Handles 401 and 403 responses by acquiring a new token silently and retrying the original
 * request once with a fresh Authorization header. The suspend refresh runs inside runBlocking
 * because OkHttp calls authenticate synchronously. Returning null tells OkHttp to stop and deliver
 * the failed response.
 */
package de.valvonor.kuechen.core.modules.auth.interceptor

import de.valvonor.kuechen.core.LogoutReason
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.auth.data.Office365TokenWrapper
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrBlank
import de.valvonor.kuechen.core.utils.toplevelfun.getApplicationContext
import de.valvonor.kuechen.core.utils.toplevelfun.logd
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class GraphTokenAuthenticator : Authenticator, KoinComponent {

    private val authRepository: AuthRepository by inject()

    override fun authenticate(route: Route?, response: Response): Request? = runBlocking {
        // Only unauthorized or forbidden responses trigger a token refresh
        if ((response.code == 401 || response.code == 403) && response.priorResponse == null) {
            // A non-null priorResponse means this request was already retried, so only the first
            // failure triggers a refresh.
            logd("GraphTokenAuthenticator start token refresh!!")
            val res = authRepository.acquireTokenSilent() as SuccessResponse<Office365TokenWrapper>
            if (res.data?.token?.isNotNullOrBlank() == true) {
                // header() replaces the Authorization value sent originally instead of adding a
                // second one.
                return@runBlocking response.request.newBuilder()
                        .header("Authorization", getOffice365Token(res.data?.token!!))
                        .build()
            }

            // If no usable token came back, an error in the result logs the user out; without an
            // error, null is returned and no logout happens.
            if (res.data?.error != null) {
                getApplicationContext().logout(
                    LogoutReason.EXPIRED_TOKENS
                )
            }
        }
        return@runBlocking null
    }
}
