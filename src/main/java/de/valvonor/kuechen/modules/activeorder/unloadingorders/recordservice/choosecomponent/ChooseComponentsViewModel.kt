/*
 * Loads the components of one article position for an event and keeps track of which ones the user
 * has ticked. loadComponents adopts the caller's selection list and fetches the group on the IO
 * scope. It pre-checks components whose orderPosKey is already selected and then publishes the
 * list through orderSingleEventsLD. After that, onComponentCheck edits that same shared list as
 * boxes change.
 */
package de.valvonor.kuechen.modules.activeorder.unloadingorders.recordservice.choosecomponent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.events.EventsRepository
import de.valvonor.kuechen.core.modules.events.data.articles.EventArticle
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class ChooseComponentsViewModel(
    private val eventsRepository: EventsRepository
) : BaseViewModel() {


    private val orderSingleEventsMLD = MutableLiveData<List<EventArticle>?>()
    val orderSingleEventsLD: LiveData<List<EventArticle>?> = orderSingleEventsMLD.toLiveData()

    var selectedItems: MutableList<EventArticle> = mutableListOf()

    fun loadComponents(
        epId: String,
        articlePosNumber: String,
        selectedItems: MutableList<EventArticle>) {
        // The list is held by reference, not copied, so later adds and removes also change the
        // caller's list.
        this.selectedItems = selectedItems

        launchIO(viewModelScope) {
            val singleOrder = eventsRepository.getEventArticlesGroup(
                epId = epId,
                articlePosNumber = articlePosNumber
            )
            // mark every loaded component that is already among the selected ones
            singleOrder?.orderPosList?.forEach { singleEvent ->
                singleEvent.isChecked = selectedItems.any { it.orderPosKey == singleEvent.orderPosKey }
            }
            // A missing group or list is emitted as null.
            emitLD(orderSingleEventsMLD, singleOrder?.orderPosList)
        }
    }


    fun onComponentCheck(eventArticle: EventArticle, isChecked: Boolean) {
        if (isChecked) {
            selectedItems.add(eventArticle)
        } else {
            // Matching by orderPosKey removes every entry with that key, including duplicates
            // added earlier.
            selectedItems.removeIf { it.orderPosKey == eventArticle.orderPosKey }
        }
    }
}
