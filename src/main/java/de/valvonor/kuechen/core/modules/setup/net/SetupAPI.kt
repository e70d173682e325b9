/*
 * Retrofit interface whose suspending call sends GET configuration and returns it wrapped in
 * GenericResponse.
 */
package de.valvonor.kuechen.core.modules.setup.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.setup.data.ExternalConfiguration
import retrofit2.http.GET

interface SetupAPI {

    @GET("configuration")
    suspend fun getConfiguration(): GenericResponse<ExternalConfiguration, Unit>
}
