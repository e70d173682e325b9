/*
 * Loads the external configuration from the API into the app controller and caches it, falling
 * back to the cached copy when the request does not succeed.
 */
package de.valvonor.kuechen.core.modules.setup

import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration
import de.valvonor.kuechen.core.modules.setup.net.SetupAPI
import de.valvonor.kuechen.core.modules.setup.storage.SetupDao

class SetupRepository(private val api: SetupAPI, private val cache: SetupDao) {

    suspend fun loadSetupConfiguration() {
        when (val result = api.getConfiguration()) {
            is SuccessResponse<*> -> {
                // A null payload returns here, leaving the controller's configuration unchanged
                // and writing nothing to the cache.
                CoreAppController.instance.externalConfiguration =
                    result.data as ExternalConfiguration? ?: return

                // Forcing the id to DEFAULT_SETUP_ID gives every cached copy the same primary key.
                cache.insert((result.data as ExternalConfiguration).copy(id = ExternalConfiguration.DEFAULT_SETUP_ID))
            }
            else -> {
                // With no cached configuration, the controller keeps its current value.
                val external = cache.getSetupConfiguration()
                if (external != null) {
                    CoreAppController.instance.externalConfiguration = external
                }
            }
        }
    }

}
