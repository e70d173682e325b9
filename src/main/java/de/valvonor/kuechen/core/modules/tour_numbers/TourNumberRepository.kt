/*
 * Keeps the local tour-number table in step with the server and exposes selection state from it.
 * loadTourNumbers guards itself with the TOUR_NUMBERS sync state and skips the network when rows
 * exist, unless forced. Otherwise it fetches the profile initials, then the tour numbers for those
 * initials, and replaces the table while keeping earlier selections. The remaining methods pass
 * straight through to the DAO.
 */
package de.valvonor.kuechen.core.modules.tour_numbers

import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.common.getGraphBaseUrl
import de.valvonor.kuechen.core.modules.synchronisation.SyncStatesRepository
import de.valvonor.kuechen.core.modules.synchronisation.data.SyncType
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber
import de.valvonor.kuechen.core.modules.tour_numbers.net.TourNumberAPI
import de.valvonor.kuechen.core.modules.tour_numbers.storage.TourNumberDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class TourNumberRepository(
    private val api: TourNumberAPI,
    private val tourNumberDao: TourNumberDao,
    private val syncRepository: SyncStatesRepository
) {

    fun isSynchInProgress() = syncRepository.isInProgress(SyncType.TOUR_NUMBERS)

    suspend fun loadTourNumbers(forceUpdate: Boolean = false) = withContext(Dispatchers.IO) {
        // A call made while another load runs returns at once, without waiting for that load.
        if (syncRepository.isInProgress(SyncType.TOUR_NUMBERS))
            return@withContext
        else syncRepository.setInProgress(SyncType.TOUR_NUMBERS)

        // Cached rows satisfy the call unless forceUpdate is set. The state must be marked done
        // here, because setInProgress was already called.
        if (tourNumberDao.isExists() && !forceUpdate) {
            syncRepository.setDone(SyncType.TOUR_NUMBERS)
            return@withContext
        }

        val initialsCall = api.getDriverInitials("${getGraphBaseUrl()}beta/me/profile/names/?\$select=displayName,initials")

        // The load continues only with exactly one profile name entry. Zero entries, several
        // entries or a failed call leave the table untouched, but the state still ends done.
        if (initialsCall is SuccessResponse && initialsCall.data?.value?.size == 1) {
            val initials = initialsCall.data.value[0].initials ?: ""

            val tourNumberCall = api.getTourNumbers(initials)
            // Selections are read before the table is wiped. For example, a selected
            // initial/number pair the server still returns stays selected, while a new pair starts
            // unselected.
            val selectedNumbers = tourNumberDao.getSelectedTourNumbers()
            if (tourNumberCall is SuccessResponse && tourNumberCall.data != null) {
                val numbers = tourNumberCall.data.mapNotNull { item ->
                    if (item.driverInitial != null && item.tourNumber != null)
                        TourNumber(
                            driverInitial = item.driverInitial,
                            tourNumber = item.tourNumber,
                            description = item.description ?: "",
                            selected = selectedNumbers.any { it.driverInitial == item.driverInitial && it.tourNumber == item.tourNumber }
                        )
                    else null
                }
                tourNumberDao.deleteTourNumbers()
                tourNumberDao.insert(numbers)
            }
        }
        syncRepository.setDone(SyncType.TOUR_NUMBERS)
    }

    suspend fun toggle(tourNumber: TourNumber) {
        tourNumberDao.persist(tourNumber.copy(selected = !tourNumber.selected))
    }

    suspend fun deselectAll() {
        tourNumberDao.deselectAll()
    }

    suspend fun removeAllEntries() {
        tourNumberDao.deleteTourNumbers()
    }

    fun getSelectedTourNumbers(): List<TourNumber> {
        return tourNumberDao.getSelectedTourNumbers()
    }

    fun getSelectedTourNumbersFlow(): Flow<List<TourNumber>> {
        return tourNumberDao.getSelectedTourNumbersFlow()
    }

    /**
     * Successive equal lists are dropped, so a rewrite that reproduces the same rows emits nothing
     * new.
     */
    val tourNumbersFlow: Flow<List<TourNumber>> get() {
        return tourNumberDao.getAllTourNumbersFlow().distinctUntilChanged()
    }
}
