/*
 * Fetches up to three support contacts at the same time and publishes them to observers as a
 * single AboutTheAppData. loadContacts first emits a loading state, then starts three repository
 * requests in a coroutine and awaits them in a fixed order. Each successful, non-null result is
 * copied, given its image URL and added to one of two lists. A final emit with the filled lists
 * ends the loading state.
 */
package de.valvonor.kuechen.modules.profile.about

import android.content.SharedPreferences
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import de.valvonor.kuechen.base.viewmodel.BaseViewModel
import de.valvonor.kuechen.core.base.SuccessResponse
import de.valvonor.kuechen.core.modules.users.UsersRepository
import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.utils.extensions.getPhotoGlideUrl
import de.valvonor.kuechen.core.utils.extensions.toLiveData
import de.valvonor.kuechen.modules.profile.about.items.AboutTheAppData
import de.valvonor.kuechen.utils.extensions.launchIO
import kotlinx.coroutines.async

class AboutAppViewModel(
    private val usersRepository: UsersRepository,
    private val preferences: SharedPreferences
) : BaseViewModel() {

    private val aboutTheAppDataMLD = MutableLiveData<AboutTheAppData>()
    /**
     * Observers get this read-only view, and only this ViewModel writes through the mutable
     * holder.
     */
    val aboutTheAppDataLD: LiveData<AboutTheAppData> = aboutTheAppDataMLD.toLiveData()


    fun loadContacts() {
        // Empty lists with contactsAreLoading = true clear any earlier contacts while the requests run.
        emitLD(
            aboutTheAppDataMLD,
            AboutTheAppData(generalUsers = emptyList(), loginNetworkUsers = emptyList(), contactsAreLoading = true)
        )

        // The lists are local to each call, so every loadContacts call builds its own result, and
        // overlapping calls each emit, with the last to finish setting the final value.
        val generalSupportUsers = arrayListOf<GraphUser>()
        val loginNetworkUsers = arrayListOf<GraphUser>()

        viewModelScope.launchIO {
            // All three requests start before any await, so they run concurrently, while awaiting
            // in this order keeps user 1 ahead of user 2 whichever returns first.
            val generalSupportUser1Response = async { usersRepository.getGeneralSupportUser1() }
            val generalSupportUser2Response = async { usersRepository.getGeneralSupportUser2() }

            val loginNetworkSupportUserResponse = async { usersRepository.getLoginNetworkSupportUser1() }

            val generalSupportUser1Res = generalSupportUser1Response.await()
            // A non-success response or null data is skipped, so generalUsers holds 0 to 2 entries
            // and loginNetworkUsers 0 or 1; if only user 2 fails, generalUsers holds just user 1.
            if (generalSupportUser1Res is SuccessResponse) {
                // General support contacts are flagged isGeneralSupport = true and the login network
                // contact false.
                val contact = generalSupportUser1Res.data?.copy(isGeneralSupport = true)
                if (contact != null) {
                    // The image URL is set on the copy, not on the object the repository returned.
                    contact.imageUrl = contact.getPhotoGlideUrl(preferences, isContactImage = true)
                    generalSupportUsers.add(contact)
                }
            }
            val generalSupportUser2Res = generalSupportUser2Response.await()
            if (generalSupportUser2Res is SuccessResponse) {
                val contact = generalSupportUser2Res.data?.copy(isGeneralSupport = true)
                if (contact != null) {
                    contact.imageUrl = contact.getPhotoGlideUrl(preferences, isContactImage = true)
                    generalSupportUsers.add(contact)
                }
            }

            val loginNetworkSupportUserRes = loginNetworkSupportUserResponse.await()
            if (loginNetworkSupportUserRes is SuccessResponse) {
                val contact = loginNetworkSupportUserRes.data?.copy(isGeneralSupport = false)
                if (contact != null) {
                    contact.imageUrl = contact.getPhotoGlideUrl(preferences, isContactImage = true)
                    loginNetworkUsers.add(contact)
                }
            }

            // A single emit after every await means observers see the loading state and then one
            // complete state, never a partly filled list.
            emitLD(
                aboutTheAppDataMLD,
                AboutTheAppData(
                    generalUsers = generalSupportUsers,
                    loginNetworkUsers = loginNetworkUsers,
                    contactsAreLoading = false
                )
            )
        }
    }
}
