/*
 * Builds the ordered list of recycler items for the profile details screen from an Office365User
 * and the given SharedPreferences. The list starts with the header items from
 * ProfileRVItemsFactory. Then comes one address row, followed by rows for the first business
 * phone, the mobile phone and the mail address. Each row is a RVItemProfileDetailsInfo wrapping a
 * ProfileDetails made by createDetailItem, and the order of the add calls is the order on screen.
 */
package de.valvonor.kuechen.modules.profile.details.items

import android.content.SharedPreferences

import androidx.annotation.DrawableRes

import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.utils.extensions.isNotNullOrEmpty
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.profile.items.ProfileRVItemsFactory
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem

object ProfileDetailsRVItemsFactory {

    /**
     * Returns a new list on each call. The address row is always added, so a user with no address
     * fields still gets a row whose subtitle is only line breaks and a space. Each phone and mail
     * row is added only when its value passes isNotNullOrEmpty.
     */
    fun createItems(
        profileData: Office365User,
        preferences: SharedPreferences,
    ): MutableList<BaseRecyclerViewItem<*>> {
        val items = mutableListOf<BaseRecyclerViewItem<*>>()

        // Profile details Header
        items.addAll(
            ProfileRVItemsFactory.createProfileHeaderItems(
                profileData,
                preferences
            )
        )

        // Address
        items.add(
            RVItemProfileDetailsInfo(
                createDetailItem(
                    title = getString(R.string.profile_table_row_title_address),
                    subTitle = buildAddressSubtitle(profileData),
                    icon = R.drawable.vd_profile_details_address
                )
            )
        )

        // Business Phones
        profileData.businessPhones?.firstOrNull()?.let {
            // Only the first businessPhones entry is used; a null or empty list adds no row. Phone
            // and mail rows put the value in the title and the label in the subtitle, the reverse
            // of the address row.
            if (it.isNotNullOrEmpty()) {
                items.add(
                    RVItemProfileDetailsInfo(
                        createDetailItem(
                            title = it,
                            subTitle = getString(R.string.profile_table_row_title_phone_business),
                            icon = R.drawable.vd_profile_deatails_info
                        )
                    )
                )
            }
        }

        // Mobile Phone
        profileData.mobilePhone?.let {
            if (it.isNotNullOrEmpty()) {
                items.add(
                    RVItemProfileDetailsInfo(
                        createDetailItem(
                            title = it,
                            subTitle = getString(R.string.profil_contact_phone_title_mobile),
                            icon = R.drawable.vd_profile_deatails_info
                        )
                    )
                )
            }
        }


        // Mail
        profileData.mail?.let {
            if (it.isNotNullOrEmpty()) {
                items.add(
                    RVItemProfileDetailsInfo(
                        createDetailItem(
                            title = it,
                            subTitle = getString(R.string.profil_contact_mail_title_mail),
                            icon = R.drawable.vd_profile_deatails_info
                        )
                    )
                )
            }
        }

        return items
    }

    /**
     * Produces three lines, e.g. "Acme\nMain St 1\n12345 Town". A null field is rendered as
     * empty text.
     */
    private fun buildAddressSubtitle(profileData: Office365User) =
        profileData.companyName.orEmpty() + "\n" + profileData.streetAddress.orEmpty() + "\n" + profileData.postalCode.orEmpty() + " " + profileData.city.orEmpty()

    /**
     * Maps the subTitle argument onto the subtitle field of ProfileDetails.
     */
    private fun createDetailItem(
        title: String?,
        subTitle: String?,
        @DrawableRes icon: Int
    ): ProfileDetails {
        return ProfileDetails(
            title = title,
            subtitle = subTitle,
            icon = icon
        )
    }

}
