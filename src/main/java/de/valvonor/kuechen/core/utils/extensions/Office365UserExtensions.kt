/*
 * Applies the same photo URL scheme as for GraphUser to an Office365User. Contact images use the
 * users/{id} path, otherwise me/photo is used with the id as a fragment. Each request carries an
 * Authorization header built from the stored "Office365Token" preference, which is empty when
 * absent. Name and job title are turned into plain strings.
 */
package de.valvonor.kuechen.core.utils.extensions

import android.content.SharedPreferences

import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import de.valvonor.kuechen.core.common.getGraphBaseUrl
import de.valvonor.kuechen.core.common.getOffice365Token
import de.valvonor.kuechen.core.modules.auth.data.Office365User

fun Office365User.getPhotoGlideUrl(
    preferences: SharedPreferences,
    isContactImage: Boolean = false
) =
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
 * Null name parts become empty strings, so a user with only a given name gets that name followed
 * by a trailing space.
 */
fun Office365User.getFullName(): String = "${givenName ?: ""} ${surname ?: ""}"
fun Office365User.getJobTitle(): String = jobTitle ?: ""
