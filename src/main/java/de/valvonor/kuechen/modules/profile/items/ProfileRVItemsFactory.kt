/*
 * Builds the ordered item list for the profile screen's RecyclerView. createItems starts with the
 * header block from createProfileHeaderItems: spacers, the round photo and the names. It then adds
 * three titled sections (general, legal and other), whose navigation rows take their titles from
 * createNavItem and share one navigationListener. A logout row and a bottom spacer close the list.
 * All titles are read through the top-level getString when the list is built, not when it is
 * shown.
 */
package de.valvonor.kuechen.modules.profile.items

import android.content.SharedPreferences
import de.valvonor.kuechen.R
import de.valvonor.kuechen.core.modules.auth.data.Office365User
import de.valvonor.kuechen.core.utils.extensions.getPhotoGlideUrl
import de.valvonor.kuechen.core.utils.toplevelfun.getString
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.HeaderData
import de.valvonor.kuechen.modules.events.details.pagerdetails.items.RVItemEventSectionHeader
import de.valvonor.kuechen.utils.recyclerv2.BaseRecyclerViewItem
import de.valvonor.kuechen.utils.recyclerv2.SpaceRvItem

object ProfileRVItemsFactory {

  /**
   * navigationListener may be null; it is handed unchanged to every navigation row and to the
   * logout row. The result always has 18 items: 5 header items, then a section header and 3 rows,
   * a section header and 3 rows, a section header and 2 rows, then logout and a spacer.
   */
  fun createItems(
    profileData: Office365User,
    preferences: SharedPreferences,
    navigationListener: ((ProfileNavigation.Type) -> Unit)?
  ): List<BaseRecyclerViewItem<*>> {
    val uiList = arrayListOf<BaseRecyclerViewItem<*>>()

    uiList.addAll(createProfileHeaderItems(
        profileData, preferences))

    uiList.add(
        RVItemEventSectionHeader(HeaderData(getString(EventDetailsSectionHeader.GENERAL.title))))
    uiList.add(
        RVItemProfileNavigation(
            createNavItem(ProfileNavigation.Type.MINE_PROFILE), navigationListener))
    uiList.add(
        RVItemProfileNavigation(
            createNavItem(ProfileNavigation.Type.BLOCK_TIME), navigationListener))
    uiList.add(
        RVItemProfileNavigation(createNavItem(ProfileNavigation.Type.TOUR_NUMBER_SELECTION)
        , navigationListener))
    uiList.add(
        RVItemEventSectionHeader(HeaderData(getString(EventDetailsSectionHeader.LEGAL.title))))
    uiList.add(
        RVItemProfileNavigation(
            createNavItem(ProfileNavigation.Type.PRIVACY_POLICY), navigationListener))
    uiList.add(
        RVItemProfileNavigation(
            createNavItem(ProfileNavigation.Type.TERMS_OF_USE), navigationListener))
    uiList.add(
        RVItemProfileNavigation(createNavItem(ProfileNavigation.Type.IMPRINT), navigationListener))

    uiList.add(
        RVItemEventSectionHeader(HeaderData(getString(EventDetailsSectionHeader.OTHER.title))))
    uiList.add(
        RVItemProfileNavigation(createNavItem(ProfileNavigation.Type.ABOUT), navigationListener))
    uiList.add(
        RVItemProfileNavigation(
            createNavItem(ProfileNavigation.Type.DEVELOPER_OPTIONS), navigationListener))

    // Logout does not go through createNavItem; its row type takes only the listener, so its
    // LOGOUT title in createNavItem goes unused here.
    uiList.add(RVItemProfileLogout(navigationListener))

    uiList.add(SpaceRvItem(height = 20))

    return uiList
  }

  /**
   * Returns exactly five items: spacers of height 50, 30 and 40 around the photo and names rows.
   * The photo URL comes from getPhotoGlideUrl with the given preferences and is typed as nullable
   * by RVItemProfileImage.
   */
  fun createProfileHeaderItems(
    profileData: Office365User,
    preferences: SharedPreferences
  ): List<BaseRecyclerViewItem<*>> {
    val uiItems = arrayListOf<BaseRecyclerViewItem<*>>()

    uiItems.add(SpaceRvItem(height = 50))
    uiItems.add(
      RVItemProfileImage(
        profileImageUrl = profileData.getPhotoGlideUrl(preferences),
      )
    )
    uiItems.add(
      SpaceRvItem(
        height = 30
      )
    )
    uiItems.add(
      RVItemProfileNames(
        office365User = profileData,
      )
    )

    uiItems.add(
      SpaceRvItem(
        height = 40
      )
    )

    return uiItems
  }

  /**
   * The when covers every Type and has no else branch, so adding a Type value stops compilation
   * until it gets a title here.
   */
  private fun createNavItem(type: ProfileNavigation.Type): ProfileNavigation {
    val title = when (type) {
      ProfileNavigation.Type.MINE_PROFILE -> getString(R.string.profile_table_row_title_my_information)
      ProfileNavigation.Type.BLOCK_TIME -> getString(R.string.calendar_event_type_list_block_days)
      ProfileNavigation.Type.PRIVACY_POLICY -> getString(R.string.profile_table_row_title_privacy_policy)
      ProfileNavigation.Type.TERMS_OF_USE -> getString(R.string.profile_table_row_title_terms_of_use)
      ProfileNavigation.Type.IMPRINT -> getString(R.string.profile_table_row_title_imprint)
      ProfileNavigation.Type.ABOUT -> getString(R.string.profile_table_row_title_about)
      ProfileNavigation.Type.LOGOUT -> getString(R.string.profile_table_row_title_logout)
      ProfileNavigation.Type.DEVELOPER_OPTIONS -> getString(R.string.label_developer_options)
      ProfileNavigation.Type.TOUR_NUMBER_SELECTION -> getString(R.string.label_tour_numbers)
    }

    return ProfileNavigation(title, type)
  }
}
