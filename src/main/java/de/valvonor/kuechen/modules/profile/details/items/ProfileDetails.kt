/*
 * Holds the nullable title and subtitle and the drawable icon shown in one profile detail row.
 */
package de.valvonor.kuechen.modules.profile.details.items

import androidx.annotation.DrawableRes

data class ProfileDetails(
    val title: String?,
    val subtitle: String?,
    @DrawableRes val icon: Int,
)
