/*
 * Signs users in and out of Office 365 through MSAL's single-account client, which is built once
 * and kept in office365Holder. login chooses one of three paths: interactive sign-in, the profile
 * already stored, or a silent token request that can fall back to interactive sign-in. A
 * successful token goes into AuthCache and into preferences under "Office365Token", and then the
 * Graph user is fetched and saved through ProfileDao. signOut clears those same stores before
 * asking MSAL to sign out, and every public suspend function runs on Dispatchers.IO.
 */
package de.valvonor.kuechen.core.modules.auth

import android.app.Activity
import android.content.SharedPreferences
import com.microsoft.identity.client.AuthenticationCallback
import com.microsoft.identity.client.IAuthenticationResult
import com.microsoft.identity.client.ISingleAccountPublicClientApplication
import com.microsoft.identity.client.PublicClientApplication
import com.microsoft.identity.client.exception.MsalClientException
import com.microsoft.identity.client.exception.MsalException
import com.microsoft.identity.client.exception.MsalUiRequiredException
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.CancelledResponse
import de.valvonor.kuechen.core.base.ErrorCode
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.NetworkError
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.base.prefs.putString
import de.valvonor.kuechen.core.base.prefs.remove
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.auth.cache.AuthCache
import de.valvonor.kuechen.core.modules.auth.data.AuthDto
import de.valvonor.kuechen.core.modules.auth.data.Office365Holder
import de.valvonor.kuechen.core.modules.auth.data.Office365TokenWrapper
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.modules.auth.net.GraphAPI
import de.valvonor.kuechen.core.modules.auth.storage.ProfileDao
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrEmpty
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

open class AuthRepository(
    private val graphAPI: GraphAPI,
    private val authCache: AuthCache,
    private val office365Holder: Office365Holder,
    private val preferences: SharedPreferences,
    private val profileDao: ProfileDao,
    private val appConfig: AppConfig
) {
    val auth: AuthDto? get() = authCache.auth

    /**
     * Reads the key that acquireTokenSilent and handleSuccessLogin write; when the key is absent
     * the value is an empty string rather than null.
     */
    internal val savedToken: String? get() = preferences.getString("Office365Token", "")
    
    suspend fun signOut(configFile: File?, context: Activity?): GenericResponse<Boolean, Unit> =
        withContext(Dispatchers.IO) {
            // Local data is cleared before the context check, so a null activity still leaves
            // isLoggedIn false even though ErrorResponse is returned.
            cleanupCachedData()

            context ?: return@withContext ErrorResponse()

            val loggedOut = suspendCoroutine<Boolean> { continuation ->
                try {
                    // If building the client fails, pca stays null, the signOut call below yields
                    // null and the elvis resumes with false.
                    createPublicClientApplication(configFileRawId = configFile, context = context)

                    // Each path resumes the continuation once: true from onSignOut, and false from
                    // onError or a missing client.
                    office365Holder.pca?.signOut(object : ISingleAccountPublicClientApplication.SignOutCallback {
                        override fun onSignOut() {
                            continuation.resume(true)
                        }

                        override fun onError(exception: MsalException) {
                            continuation.resume(false)
                        }
                    }) ?: continuation.resume(false)
                } catch (e: Throwable) {
                    // An exception thrown while creating the client or starting sign-out also
                    // resumes with false, so the coroutine does not stay suspended.
                    continuation.resume(false)
                }
            }

            loge("Splash signout result: $loggedOut")

            // An MSAL sign-out failure is reported as NetworkError with UNKNOWN_ERROR, which
            // differs from the plain ErrorResponse returned for a missing activity.
            if (loggedOut) {
                SuccessResponse(true)
            } else {
                NetworkError(ErrorCode.UNKNOWN_ERROR)
            }
        }
    
    suspend fun login(configFile: File?, context: Activity?): GenericResponse<Office365User, Unit> =
        withContext(Dispatchers.IO) {
            createPublicClientApplication(configFileRawId = configFile, context = context)
            val user = profileDao.getUser()

            // When no saved user or token exists, interactive sign-in runs; when the user is
            // already logged in, the stored profile is returned without contacting MSAL or Graph.
            when {
                !isLoggedIn() -> interactiveSignIn(context)
                user != null -> SuccessResponse(user)
                else -> silentSignIn(true, context)
            }
        }

    /**
     * The client is built only when none exists yet; a failure is logged, and callers notice it
     * only because pca is still null.
     */
    private fun createPublicClientApplication(configFileRawId: File?, context: Activity?) {
        if (office365Holder.pca == null) {
            try {
                office365Holder.pca = PublicClientApplication.createSingleAccountPublicClientApplication(
                    context,
                    configFileRawId
                )
            } catch (e: Throwable) {
                loge("AuthRepository: login failed: ", e)
                ErrorResponse<Unit>()
            }
        }
    }

    suspend fun acquireTokenSilent(): GenericResponse<Office365TokenWrapper, Unit> =
        withContext(Dispatchers.IO) {
            try {
                // Unlike login and signOut, this builds the client from the application context
                // and appConfig.msalConfig, so it needs no activity.
                if (office365Holder.pca == null) {
                    office365Holder.pca =
                        PublicClientApplication.createSingleAccountPublicClientApplication(
                            CoreAppController.instance.applicationContext,
                            appConfig.msalConfig
                        )
                }
                val authority = office365Holder.pca?.configuration?.defaultAuthority?.authorityURL.toString()
                // This is the synchronous overload, which is why it runs inside the IO context.
                val result: IAuthenticationResult? = office365Holder.pca?.acquireTokenSilent(scopes, authority)
                val accessToken = result?.accessToken

                // Storing the token here lets isLoggedIn and savedToken see it.
                preferences.putString("Office365Token", accessToken)

                SuccessResponse(Office365TokenWrapper(accessToken, null))
            } catch (t: Throwable) {
                // A failure is wrapped as a SuccessResponse that carries the Throwable;
                // silentSignIn relies on this shape when it casts the result.
                SuccessResponse(Office365TokenWrapper(null, t))
            }
        }
    
    suspend fun isLoggedIn(): Boolean = withContext(Dispatchers.IO) {
        val user = getUser()
        val accessToken = preferences.getString("Office365Token", "")

        // Both a saved profile and a non-empty token are required; for example, a stored user with
        // an empty token returns false, and login then goes interactive.
        if (user != null && accessToken.isNotNullOrEmpty()) {
            return@withContext true
        }

        return@withContext false
    }
    
    suspend fun getUser(): Office365User? = withContext(Dispatchers.IO) {
        profileDao.getUser()
    }

    // MARK: - Implementation
    
    private suspend fun cleanupCachedData() {
        // Removing the token and the profile makes isLoggedIn return false until the next
        // successful login.
        preferences.remove("Office365Token")
        profileDao.saveUser(null)

        authCache.cleanup()
    }
    
    private suspend fun silentSignIn(
        attemptInteractiveSignInIfNeeded: Boolean,
        context: Activity?
    ): GenericResponse<Office365User, Unit> =
        withContext(Dispatchers.IO) {
            // The cast holds because acquireTokenSilent returns SuccessResponse on both its
            // success and failure paths.
            val silentLoginRes = acquireTokenSilent() as SuccessResponse

            if (silentLoginRes.data?.token != null) {
                return@withContext handleSuccessLogin(silentLoginRes.data?.token!!)
            }

            // When no token came back, the wrapped error, which may be null, decides whether
            // interactive sign-in is attempted.
            handleSilentSignInError(
                t = silentLoginRes.data?.error,
                attemptInteractiveSignInIfNeeded = attemptInteractiveSignInIfNeeded,
                context = context
            )
        }

    private suspend fun handleSuccessLogin(accessToken: String): GenericResponse<Office365User, Unit> {
        // Only office365Token is replaced, and any accessToken already in the cache is carried
        // over.
        authCache.auth = (
            AuthDto(
                office365Token = accessToken,
                accessToken = authCache.auth?.accessToken
            )
        )

        loge("ACCESS TOKEN stored: ${authCache.auth?.office365Token != null}")

        preferences.putString("Office365Token", accessToken)

        // The Graph lookup uses the MSAL current account id, and an empty string is sent when
        // there is no account.
        val userId = office365Holder.pca?.currentAccount?.currentAccount?.id
        val getUserRes = graphAPI.getUser(userId.orEmpty())

        // The profile is saved only on success with non-null data; a failed Graph response is
        // returned unchanged while the token stays stored.
        if (getUserRes is SuccessResponse) {
            val office365User = getUserRes.data ?: return getUserRes

            profileDao.saveUser(office365User)
        }

        return getUserRes
    }

    private suspend fun handleSilentSignInError(
        t: Throwable?,
        attemptInteractiveSignInIfNeeded: Boolean,
        context: Activity?
    ): GenericResponse<Office365User, Unit> {
        // Interactive sign-in is attempted only when the flag is set, and then only for
        // MsalUiRequiredException or for MsalClientException with one of the two codes below;
        // every other case ends in ErrorResponse.
        when (t) {
            is MsalUiRequiredException -> {
                // User interaction is required to obtain a new token
                if (attemptInteractiveSignInIfNeeded) {
                    return interactiveSignIn(context)
                }
            }
            is MsalClientException -> {
                /* No signed-in account is available */
                if (t.errorCode == "no_account_found" || t.errorCode == "no_current_account") {
                    if (attemptInteractiveSignInIfNeeded) {
                        return interactiveSignIn(context)
                    }
                }
            }
            else -> {
                loge("AuthRepository: Signing in failed: ${t?.printStackTrace()}")
            }
        }

        return ErrorResponse()
    }
    
    /**
     * Starts the interactive login flow
     */
    private suspend fun interactiveSignIn(activity: Activity?): GenericResponse<Office365User, Unit> {
        // Without an activity no UI can be shown, so sign-in fails at once.
        if (activity == null) {
            return ErrorResponse()
        }

        // When pca is null, signIn is never called and the elvis resumes with ErrorResponse, so
        // the coroutine cannot stay suspended.
        val callbackRes: GenericResponse<IAuthenticationResult?, Unit> =
            suspendCoroutine { continuation ->
                office365Holder.pca?.signIn(
                    activity,
                    null,
                    scopes,
                    object : AuthenticationCallback {
                        override fun onSuccess(authenticationResult: IAuthenticationResult?) {
                            continuation.resume(SuccessResponse(authenticationResult))
                        }

                        override fun onError(exception: MsalException) {
                            // The MSAL exception details are dropped, and callers receive only a
                            // generic error.
                            continuation.resume(ErrorResponse())
                        }

                        override fun onCancel() {
                            continuation.resume(CancelledResponse())
                        }
                    }) ?: continuation.resume(ErrorResponse())
            }

        return handleInteractiveSignIn(callbackRes)
    }

    private suspend fun handleInteractiveSignIn(callbackRes: GenericResponse<IAuthenticationResult?, Unit>): GenericResponse<Office365User, Unit> {
        // A success that carries a null result is treated the same as an error.
        return if (callbackRes is SuccessResponse && callbackRes.data != null) {
            handleSuccessLogin(callbackRes.data!!.accessToken)
        } else if (callbackRes is CancelledResponse) {
            CancelledResponse()
        } else {
            ErrorResponse()
        }
    }

    companion object {
        /**
         * The same scopes are requested by both the silent flow and the interactive flow.
         */
        internal val scopes = arrayOf(
            "Presence.Read.All",
            "User.Read.All",
            "Calendars.Read",
            "Tasks.ReadWrite"
        )
    }
}
