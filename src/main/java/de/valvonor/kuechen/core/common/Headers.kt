/*
 * Shared HTTP header names and the JSON content-type value.
 */
package de.valvonor.kuechen.core.common

const val CONTENT_TYPE_JSON = "application/json"
const val CONTENT_TYPE = "Content-Type"
const val ACCEPT = "Accept"
const val ACCEPT_LANGUAGE = "Accept-Language"
const val AUTHORIZATION_KEY = "Authorization"
const val AUTHORIZATION_BEARER_KEY = "Bearer"


/**
 * Yields "Bearer <token>", with one space between scheme and token.
 */
fun getOffice365Token(token: String) = "$AUTHORIZATION_BEARER_KEY $token"
