/*
 * Exposes the repository's tour numbers as LiveData and passes selection changes to the
 * repository, each in its own coroutine on viewModelScope. Loading starts once at construction.
 * The UI reads results only through tourNumbersLD, which collects the repository flow on a private
 * single-thread dispatcher.
 */
package de.valvonor.kuechen.modules.profile.tour_number_selection

import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.tour_numbers.TourNumberRepository
import de.valvonor.kuechen.core.modules.tour_numbers.data.TourNumber

import java.util.concurrent.Executors

import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class TourNumberSelectionViewModel(
    private val tourNumberRepository: TourNumberRepository
) : BaseViewModel() {

    private val tourNumbersDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()

    val tourNumbersLD = tourNumberRepository.tourNumbersFlow.asLiveData(tourNumbersDispatcher)

    init {
        loadTourNumbers()
    }

    fun toggle(tourNumber: TourNumber) {
        viewModelScope.launch {
            tourNumberRepository.toggle(tourNumber)
        }
    }

    fun deselectAll() {
        viewModelScope.launch {
            tourNumberRepository.deselectAll()
        }
    }

    private fun loadTourNumbers() = viewModelScope.launch {
        tourNumberRepository.loadTourNumbers(true)
    }

    override fun onCleared() {
        super.onCleared()
        // The dispatcher wraps its own executor thread, so it is closed once the view model is
        // cleared.
        tourNumbersDispatcher.close()
    }
}
