/*
 * Cache-first lookup of directory users: each support getter returns a locally stored user matched
 * by mail, otherwise it fetches from the API and stores a successful non-null result so the next
 * call stays local. Failures and null data pass through uncached, and getContactByEmail reads only
 * the cache.
 */
package de.valvonor.kuechen.core.modules.users

import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.getUserUrl
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.modules.users.net.UsersAPI
import de.valvonor.kuechen.core.modules.users.storage.UsersDao

class UsersRepository(
    private val api: UsersAPI,
    private val cache: UsersDao
) {

    suspend fun getGeneralSupportUser1(): GenericResponse<GraphUser, Unit> {
        // A cache hit returns early, wrapped as a SuccessResponse, so no network call happens.
        cache.getUserByMail("support.one@company.example")
            ?.let { return SuccessResponse(it) }

        return api.getGeneralSupportUser1(
            getUserUrl("support.one@company.example")
        ).apply {
            if (this is SuccessResponse)
                // Null data leaves only the apply block; the response is still returned, just not
                // cached.
                cache.insertUser(data ?: return@apply)
        }
    }

    suspend fun getGeneralSupportUser2(): GenericResponse<GraphUser, Unit> {
        cache.getUserByMail("support.two@company.example")
            ?.let { return SuccessResponse(it) }

        return api.getGeneralSupportUser1(
            getUserUrl("support.two@company.example")
        ).apply {
            if (this is SuccessResponse)
                cache.insertUser(data ?: return@apply)
        }
    }

    suspend fun getLoginNetworkSupportUser1(): GenericResponse<GraphUser, Unit> {
        cache.getUserByMail("network.support@company.example")
            ?.let { return SuccessResponse(it) }

        return api.getLoginNetworkSupportUser1(
            getUserUrl("network.support@company.example")
        ).apply {
            if (this is SuccessResponse)
                cache.insertUser(data ?: return@apply)
        }
    }

    /**
     * Never calls the network and returns null unless this user was cached earlier.
     */
    suspend fun getContactByEmail(email: String): GraphUser? =
        cache.getUserByMail(email)
}
