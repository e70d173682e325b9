/*
 * Runs load, add and delete requests against the repository in coroutines and publishes each
 * outcome as a new BlockTimeUIState through one LiveData. Each operation emits the current state
 * with its own loading flag set, awaits the repository, maps the response to a copied state, then
 * emits that state with the flag cleared. The latest published value is the only shared state. A
 * delete drops the entry before its request returns, and an add that leaves no error in the state
 * triggers a reload.
 */
package de.valvonor.kuechen.modules.profile.blocktime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.CoreAppController
import de.valvonor.kuechen.core.base.CancelledResponse
import de.valvonor.kuechen.core.base.ErrorResponse
import de.valvonor.kuechen.core.base.NetworkError
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.blocktime.BlockTimeRepository
import de.valvonor.kuechen.core.modules.blocktime.data.BlockTimeDto
import de.valvonor.kuechen.core.utils.Event
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

import org.joda.time.DateTime

class BlockTimeViewModel(private val blockTimeRepository: BlockTimeRepository) : BaseViewModel() {

    /**
     * Written only inside this class; observers get the read-only view below.
     */
    private val blockTimeUiStateMLD = MutableLiveData<BlockTimeUIState>()
    val blockTimeUiStateLD: LiveData<BlockTimeUIState> = blockTimeUiStateMLD.toLiveData()

    /**
     * Re-read on every access, so each copy builds on the latest value. Before the first emission
     * it falls back to an idle state with no entries and no events.
     */
    private val currentUIState get() = blockTimeUiStateLD.value ?: BlockTimeUIState(
        isGetLoading = false,
        isAddLoading = false,
        isDeleteLoading = false,
        blockTimes = listOf(),
        errorGet = null,
        successAdd = null,
        errorAdd = null,
        errorDelete = null
    )

    fun loadBlockTime(startDate: String? = null, endDate: String? = null) {
        viewModelScope.launchIO {
            blockTimeUiStateMLD.emitLD(
                currentUIState.copy(
                    isGetLoading = true,
                )
            )

            val response = blockTimeRepository.getBlockingTimes(startDate, endDate)

            // A cancelled response maps to null and falls back to the current state, so only the
            // loading flag changes.
            val newState = when (response) {
                is CancelledResponse -> null
                is ErrorResponse -> currentUIState.copy(
                    errorGet = Event(response.errorCode)
                )
                is SuccessResponse -> {
                    // A success without a payload empties the list rather than keeping the old
                    // entries.
                    val list = response.data?.data
                    currentUIState.copy(
                        blockTimes = list ?: emptyList(),
                        errorGet = null
                    )
                }
            } ?: currentUIState

            blockTimeUiStateMLD.emitLD(
                newState.copy(isGetLoading = false)
            )
        }
    }

    fun addBlockingTime(startDate: DateTime, endDate: DateTime, reasonForBlockTime: String) {
        viewModelScope.launchIO {
            blockTimeUiStateMLD.emitLD(
                currentUIState.copy(
                    isAddLoading = true,
                )
            )

            // The Joda DateTime values are sent as their toString() form, which is ISO 8601 text.
            val response = blockTimeRepository.postBlockingTime(
                startDate.toString(),
                endDate.toString(),
                reasonForBlockTime
            )

            // NetworkError is matched before ErrorResponse, so it takes its own branch even where
            // it would also match the general one. Only its errorData can reach the user; every
            // other failure shows the app's general error.
            val newState = when (response) {
                is CancelledResponse -> null
                is NetworkError -> {
                    val errorData = response.errorData
                    currentUIState.copy(
                        errorAdd = Event(errorData ?: CoreAppController.instance.getGeneralAppError())
                    )
                }
                is ErrorResponse -> currentUIState.copy(
                    errorAdd = Event(CoreAppController.instance.getGeneralAppError())
                )
                is SuccessResponse -> {
                    currentUIState.copy(
                        successAdd = Event(true),
                        errorAdd = null
                    )
                }
            } ?: currentUIState

            blockTimeUiStateMLD.emitLD(
                newState.copy(
                    isAddLoading = false
                )
            )

            // Reloads after a success. After a cancellation it reloads only if no earlier add
            // error is still in the state.
            if (newState.errorAdd == null) {
                loadBlockTime()
            }
        }
    }

    /**
     * Matches the entry by equality when updating the list, but deletes it on the server by its
     * tourKey.
     */
    fun deleteBlockingTime(blockTime: BlockTimeDto) {
        viewModelScope.launchIO {
            // Removed right away; put back at the same position if the request fails
            val index = currentUIState.blockTimes.indexOf(blockTime)
            // The minus operator drops only the first equal entry. For example, deleting B from
            // [A, B, C] gives [A, C], with index 1 kept.
            blockTimeUiStateMLD.emitLD(
                currentUIState.copy(
                    isDeleteLoading = true,
                    blockTimes = currentUIState.blockTimes - blockTime
                )
            )

            val response = blockTimeRepository.deleteBlockingTime(blockTime.tourKey)

            // On failure, [A, C] with index 1 becomes [A, B, C] again. An index of -1 is clamped
            // to 0, so that entry is inserted first.
            val newState = when (response) {
                is CancelledResponse -> null
                is ErrorResponse -> currentUIState.copy(
                    errorDelete = Event(response.errorCode),
                    blockTimes = currentUIState.blockTimes.toMutableList().apply {
                        // Uses the index read before the removal, within the list as it is now. A
                        // reload meanwhile may already hold the entry again.
                        if (blockTime !in this) add(index.coerceIn(0, size), blockTime)
                    }
                )
                is SuccessResponse -> {
                    // The removal above is posted and may not be the value yet: removed again here
                    currentUIState.copy(
                        errorDelete = null,
                        blockTimes = currentUIState.blockTimes - blockTime
                    )
                }
            } ?: currentUIState

            // The flag is cleared even on cancellation, when newState is the unchanged current
            // state.
            blockTimeUiStateMLD.emitLD(
                newState.copy(
                    isDeleteLoading = false
                )
            )
        }
    }
}
