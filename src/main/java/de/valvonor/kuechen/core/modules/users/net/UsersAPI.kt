/*
 * Declares Retrofit GET calls that each take the full request URL at call time through @Url and
 * suspend until the body is parsed into a GenericResponse carrying a GraphUser.
 */
package de.valvonor.kuechen.core.modules.users.net

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import retrofit2.http.GET
import retrofit2.http.Url

interface UsersAPI {


    @GET
    suspend fun getGeneralSupportUser1(@Url url: String): GenericResponse<GraphUser, Unit>

    @GET
    suspend fun getGeneralSupportUser2(@Url url: String): GenericResponse<GraphUser, Unit>

    @GET
    suspend fun getLoginNetworkSupportUser1(@Url url: String): GenericResponse<GraphUser, Unit>

}
