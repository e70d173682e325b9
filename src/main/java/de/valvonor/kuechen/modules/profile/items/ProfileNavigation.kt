/*
 * Pairs a row's display title with the Type that tells which profile destination the row stands
 * for.
 */
package de.valvonor.kuechen.modules.profile.items

data class ProfileNavigation(
  val title: String,
  val type: Type
) {
  enum class Type {
    MINE_PROFILE,
    BLOCK_TIME,
    PRIVACY_POLICY,
    TERMS_OF_USE,
    IMPRINT,
    ABOUT,
    DEVELOPER_OPTIONS,
    TOUR_NUMBER_SELECTION,
    LOGOUT
  }
}
