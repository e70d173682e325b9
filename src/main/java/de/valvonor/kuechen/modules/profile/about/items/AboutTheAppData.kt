/*
 * Holds the input for the about list. appVersion is read from getAppVersion on each construction
 * unless a value is passed.
 */
package de.valvonor.kuechen.modules.profile.about.items

import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.utils.toplevelfun.getAppVersion

data class AboutTheAppData(
    val appVersion: String = getAppVersion(),
    val generalUsers: List<GraphUser>,
    val loginNetworkUsers: List<GraphUser>,
    val contactsAreLoading: Boolean
)
