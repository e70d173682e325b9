/*
 * Wraps the block-time API so that each request carries the signed-in user's mail, which is read
 * from the auth repository anew on every call. Callers supply only the dates, the reason, the tour
 * type or the tour key. The API's response is returned unchanged, and no state is kept between
 * calls.
 */
package de.valvonor.kuechen.core.modules.blocktime

import de.valvonor.kuechen.core.base.ErrorMessage
import de.valvonor.kuechen.core.base.GenericResponse
import de.valvonor.kuechen.core.base.MiddlewareResponse
import de.valvonor.kuechen.core.modules.auth.AuthRepository
import de.valvonor.kuechen.core.modules.blocktime.data.BlockTimeDto
import de.valvonor.kuechen.core.modules.blocktime.net.BlockTimeAPI

class BlockTimeRepository(
    private val api: BlockTimeAPI,
    private val authRepository: AuthRepository,
) {
    suspend fun getBlockingTimes(
        startDate: String?,
        endDate: String?
    ): GenericResponse<MiddlewareResponse<List<BlockTimeDto>>, Unit> {
        val authUser = authRepository.getUser()
        // With no signed-in user, an empty mail is sent rather than failing before the request.
        return api.getBlockingTimes(authUser?.mail ?: "", startDate, endDate)
    }

    suspend fun postBlockingTime(
        startDate: String?,
        endDate: String?,
        reasonForBlockTime: String?,
        tourType: String? = "MONTAGETOUR"
    ): GenericResponse<MiddlewareResponse<BlockTimeDto>, ErrorMessage> {
        val authUser = authRepository.getUser()
        return api.postBlockingTime(authUser?.mail ?: "", startDate, endDate, reasonForBlockTime, tourType)
    }

    suspend fun deleteBlockingTime(tourKey: String?): GenericResponse<Void, Unit> {
        val authUser = authRepository.getUser()
        // A null tour key is sent as an empty string.
        return api.deleteBlockingTime(authUser?.mail ?: "", tourKey ?: "")
    }
}
