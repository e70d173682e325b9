/*
 * Builds display values for a GraphUser: a Glide photo URL and a full name. Contact images use the
 * users/{id} photo path. Otherwise the me/photo path is used with the id appended as a fragment,
 * which keeps each user's URL string, and so Glide's cache key, distinct. The Authorization header
 * comes from the stored "Office365Token" preference, or an empty string if it is absent, passed
 * through getOffice365Token.
 */
package de.valvonor.kuechen.core.utils.extensions

import android.content.SharedPreferences

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import de.valvonor.kuechen.core.common.getGraphBaseUrl
import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.users.data.GraphUser

/**
 * Get a Glide url of the user photo.
 */
fun GraphUser.getPhotoGlideUrl(preferences: SharedPreferences, isContactImage: Boolean = false) =
    GlideUrl(
        if (isContactImage) "${getGraphBaseUrl()}v1.0/users/$id/photo/\$value"
        else "${getGraphBaseUrl()}v1.0/me/photo/\$value#$id",
        LazyHeaders.Builder()
            .addHeader(
                "Authorization",
                getOffice365Token(
                    preferences.getString(
                        "Office365Token",
                        ""
                    ) ?: ""
                )
            )
            .build()
    )

/**
 * Joins given name and surname with a single space.
 */
fun GraphUser.getFullName(): String = "$givenName $surname"
