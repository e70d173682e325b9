/*
 * Builds the flat item list for the about screen: a version section, then a contacts section whose
 * rows forward taps to the caller's callback. The factory keeps no state, so each call returns a
 * fresh list.
 */
package de.valvonor.kuechen.modules.profile.about.items

import de.valvonor.kuechen.core.modules.users.data.GraphUser
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.common.rvitems.RVItemSingleText
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.Margins
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object AboutAppRVItemsFactory {

    fun createItems(
        data: AboutTheAppData,
        onAboutAppUserClick: (GraphUser) -> Unit
    ): List<BaseRecyclerViewItem<*>> {
        val items = mutableListOf<BaseRecyclerViewItem<*>>()
        // app version
        items.add(RVItemEventSectionHeader(HeaderData(getString(AboutAppHeader.APP_VERSION.title))))
        items.add(RVItemSingleText(data.appVersion, Margins(top = 0, bottom = 0)))
        // contacts
        if (data.generalUsers.isNotEmpty() || data.loginNetworkUsers.isNotEmpty())
            items.add(RVItemEventSectionHeader(HeaderData(getString(AboutAppHeader.CONTACT.title))))
        // General users come before login network users. Duplicates are not removed, so a user
        // found in both lists gets two rows.
        data.generalUsers.forEach { employee -> items.add(RVItemAboutAppUser(employee, onAboutAppUserClick)) }
        data.loginNetworkUsers.forEach { employee -> items.add(RVItemAboutAppUser(employee, onAboutAppUserClick)) }
        return items
    }

}
