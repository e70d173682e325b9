/*
 * Backs the developer options screen. Environment and Chucker visibility choices are passed
 * straight to the shared AppConfig. A full reset clears every database table in a coroutine
 * started with launchIO in viewModelScope, then restarts the process.
 */
package de.valvonor.kuechen.modules.profile.developer_options

import androidx.lifecycle.viewModelScope
import com.jakewharton.processphoenix.ProcessPhoenix
import de.valvonor.kuechen.AppController
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.common.AppConfig
import de.valvonor.kuechen.core.common.AppConfigData
import de.valvonor.kuechen.core.modules.database.Database
import de.valvonor.kuechen.utils.extensions.launchIO
import kotlinx.coroutines.delay

class DeveloperOptionsViewModel(
  val appConfig: AppConfig,
  private val database: Database
) : BaseViewModel() {

  fun setEnvironment(environment: AppConfigData.AppEnvironment) {
    appConfig.setEnvironment(environment)
  }

  fun setChuckerVisibilityEnabled(visibleSince: String?) {
    appConfig.setChuckerVisibility(visibleSince)
  }

  fun getChuckerVisibilityEnabled(): Boolean {
    return appConfig.appConfigData.canShowChuckerNotification()
  }

  fun resetAllData() {
    viewModelScope.launchIO {
      database.clearAllTables()
      delay(500)
      // ProcessPhoenix restarts the app process, so in-memory state built on the cleared data is
      // dropped rather than reused.
      ProcessPhoenix.triggerRebirth(AppController.getInstance())
    }
  }
}
