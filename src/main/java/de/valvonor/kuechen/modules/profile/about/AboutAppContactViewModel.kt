/*
 * Loads a single contact by email on an IO coroutine and publishes it through contactLD. If the
 * repository finds no match, nothing is emitted, so observers keep the earlier value or none.
 */
package de.valvonor.kuechen.modules.profile.about

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.modules.users.UsersRepository
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.utils.extensions.launchIO

class AboutAppContactViewModel(
    private val usersRepository: UsersRepository
) : BaseViewModel() {

    private val contactMLD = MutableLiveData<GraphUser>()
    /**
     * Read-only view of contactMLD, so only this view model can push contacts.
     */
    val contactLD: LiveData<GraphUser> = contactMLD.toLiveData()


    fun loadContactData(email: String) {
        viewModelScope.launchIO {
            // A null result returns from the coroutine before emitLD, leaving contactLD untouched.
            val contact = usersRepository.getContactByEmail(email)
                ?: return@launchIO

            contactMLD.emitLD(contact)
        }
    }
}
