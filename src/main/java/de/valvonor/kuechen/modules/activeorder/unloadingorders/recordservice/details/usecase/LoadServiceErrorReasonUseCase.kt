/*
 * Collects service error reasons from the repository on the IO dispatcher and reports each emitted
 * list to a callback, reloading at most once when an empty list arrives.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.details.usecase

import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.modules.activeorder.KeysRepository
import de.valvonor.kuechen.core.modules.activeorder.data.ServiceErrorReason
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

object LoadServiceErrorReasonUseCase {
    suspend fun loadServiceErrors(
        keysRepository: KeysRepository,
        onDataAvailable: (List<ServiceErrorReason>, ErrorResponse<*>?) -> Unit
    ) = withContext(Dispatchers.IO) {
        // Cleared after the first reload, so later empty emissions report an empty list instead of
        // reloading again.
        var shouldRetry = true
        // collectLatest cancels the block still running for an older emission, and the call does
        // not return until the flow completes.
        keysRepository.getServiceErrors().collectLatest { serviceErrors ->
            val errors = serviceErrors.orEmpty()
            // An empty cached list triggers a single reload from the repository
            if (errors.isEmpty() && shouldRetry) {
                shouldRetry = false

                // The reload's result becomes the error argument only when it is an ErrorResponse;
                // any other result gives null.
                onDataAvailable(
                    errors,
                    keysRepository.loadServiceErrors() as? ErrorResponse<*>
                )
            } else {
                onDataAvailable(
                    errors,
                    null
                )
            }
        }
    }
}
