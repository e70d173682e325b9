/*
 * Decides at startup whether the user must go through login, and runs an interactive login when
 * asked. On creation, a background coroutine checks the stored login state and waits until a fixed
 * minimum splash time has passed. It then posts whether to navigate to login. login() calls the
 * repository with the configured settings; on success it loads the setup configuration before
 * signalling that login is no longer needed, and on any other response it posts a one-shot error
 * event.
 */
package de.valvonor.kuechen.modules.splash

import android.app.Activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.setup.SetupRepository
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.core.utils.toplevelfun.loge
import de.valvonor.kuechen.utils.extensions.launchIO

import kotlinx.coroutines.delay

private const val SPLASH_SCREEN_DELAY = 3000L

class SplashFragmentVM(
    private val repository: AuthRepository,
    private val setupRepository: SetupRepository,
    val appConfig: AppConfig
) : BaseViewModel() {

    private val shouldNavigateToLoginFlowMLD = MutableLiveData<Boolean>()
    val shouldNavigateToLoginFlowLD = shouldNavigateToLoginFlowMLD.toLiveData()

    private val loginErrorMLD = MutableLiveData<Event<Boolean>>()
    val loginErrorLD = loginErrorMLD.toLiveData()

    init {
        viewModelScope.launchIO {
            val start = System.currentTimeMillis()
            val isLoggedIn = repository.isLoggedIn()
            loge("Splash is user logged in $isLoggedIn")
            val execution = System.currentTimeMillis() - start
            // Example: if the login check takes 1200 ms, the wait is 1800 ms, so the splash lasts
            // about 3000 ms in total; a check longer than 3000 ms adds no wait.
            val waitTime = SPLASH_SCREEN_DELAY - execution
            if (waitTime > 0) {
                delay(waitTime)
            }

            emitLD(shouldNavigateToLoginFlowMLD, isLoggedIn.not())
        }
    }

    fun login(activity: Activity) {
        viewModelScope.launchIO {
            val config = appConfig.msalConfig

            when(val result = repository.login(config, activity)) {
                is SuccessResponse -> {
                    setupRepository.loadSetupConfiguration()

                    result.data?.let {
                        emitLD(shouldNavigateToLoginFlowMLD, false)
                    }
                }
                else -> emitLD(loginErrorMLD, Event(true))
            }
        }
    }
}
