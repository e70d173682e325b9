package de.valvonor.kuechen

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric makes a new AppController for every test, which starts Koin, WorkManager and
 * androidx.startup; they are process-wide, so this forgets them before each test's app is made.
 */
class AppResetPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() = AppRun.stopApp()
}
